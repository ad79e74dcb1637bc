/*
 * Lists the platforms passed in the att_entity argument and links to their details and to the full
 * subscription screen. Nothing is fetched: the list comes wholly from the arguments, so
 * afterViewInit is empty. Row taps arrive through RecyclerViewBaseAdapter as onItemClick, and
 * other taps arrive through onClick.
 */
package com.drabetro.cloud.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.*;

import com.drabetro.cloud.adapters.RecyclerViewBaseAdapter;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.officialaccount.activity.PublicPlatformDetailActivity;
import com.drabetro.cloud.officialaccount.entity.PlatformDetailEntity;
import com.drabetro.cloud.xinjiang.activities.MineAttentionActivity;
import com.drabetro.cloud.xinjiang.adapters.AttentionPlatformAdapter;
import com.xjmty.ptsl.R;

import java.util.List;

public class SubscribedPlatformFragment extends BaseFragment implements RecyclerViewBaseAdapter.OnItemClickListener {
    private AttentionPlatformAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribed;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(View view) {
        RecyclerView list = (RecyclerView) findView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(currentActivity));
        adapter = new AttentionPlatformAdapter(currentActivity, this);
        list.setAdapter(adapter);
        // The argument must hold a List of PlatformDetailEntity; the cast is unchecked, so any
        // other type fails later, when a row is read.
        adapter.appendToList((List<PlatformDetailEntity>) getArguments().getSerializable("att_entity"));
        findView(R.id.tv_all_attention).setOnClickListener(this);
    }

    @Override
    protected void afterViewInit() {
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(currentActivity, PublicPlatformDetailActivity.class);
        // position indexes the adapter's own list, so it matches the rows as they were bound.
        intent.putExtra("accountid", adapter.getList().get(position).getAccountId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // v is ignored, so any view given this listener opens the full list.
        startActivity(new Intent(currentActivity, MineAttentionActivity.class));
    }
}
