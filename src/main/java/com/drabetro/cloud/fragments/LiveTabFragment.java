/*
 * Nests a tabbed pager inside a home tab, choosing the TV or broadcast tab names and source path
 * from the isTV argument.
 */
package com.drabetro.cloud.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.cloud.adapters.*;
import com.drabetro.cloud.base.BaseFragment;
import com.viewpagerindicator.TabPageIndicator;
import com.xjmty.ptsl.R;

import java.util.*;

public class LiveTabFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.act_attention;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        // The shared act_attention layout brings its own title and loading views, which this tab
        // does not use.
        findView(R.id.title_view).setVisibility(View.GONE);
        findView(R.id.loading_view).setVisibility(View.GONE);
        // An absent isTV reads as false, which gives the broadcast set.
        boolean tv = getArguments().getBoolean("isTV");
        ArrayList<String> tabs = new ArrayList<>(Arrays.asList(getResources().getStringArray(tv ? R.array.tv_tabs : R.array.broadcast_tabs)));
        String trsUrl = getResources().getString(tv ? R.string.tv_trs_url : R.string.broadcast_trs_url);
        ViewPager viewPager = (ViewPager) findView(R.id.viewpager);
        // Uses the child fragment manager, since these pages live inside this fragment rather than
        // directly in the activity.
        viewPager.setAdapter(tv ? new TVMainPagerAdapter(getChildFragmentManager(), tabs, trsUrl)
                : new BroadcastMainAdapter(getChildFragmentManager(), tabs, trsUrl));
        ((TabPageIndicator) findView(R.id.indicator)).setViewPager(viewPager);
    }

    @Override
    protected void afterViewInit() {
    }

    @Override
    public void onClick(View v) {
    }
}
