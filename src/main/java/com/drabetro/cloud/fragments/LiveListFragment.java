/*
 * Shows a vertical list of live items for the tab number given in the arguments. initView builds
 * the list and the loading view, and afterViewInit sends the request. BaseFragment triggers that
 * request once, and the loading view triggers it again when tapped after a failure. Success hides
 * the loading view and adds the items; failure shows the retry text.
 */
package com.drabetro.cloud.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.*;

import com.drabetro.cloud.adapters.BroadcastAdapter;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.entities.NewItem;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.xjmty.ptsl.R;

import java.util.Arrays;

public class LiveListFragment extends BaseFragment {
    private BroadcastAdapter adapter;
    private LoadingView loadingView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        RecyclerView list = (RecyclerView) findView(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(currentActivity));
        adapter = new BroadcastAdapter(currentActivity);
        list.setAdapter(adapter);
        loadingView = (LoadingView) findView(R.id.loading_view);
        // The retry calls the same request method; it can only be reached while the failed text is
        // shown.
        loadingView.setFailedClickListener(this::afterViewInit);
    }

    @Override
    protected void afterViewInit() {
        // A missing currentTab argument reads as 0, giving the query live?type=0.
        CTMediaCloudRequest.getInstance().requestLiveList(getArguments().getInt("currentTab"), NewItem[].class,
                new CmsSubscriber<NewItem[]>(currentActivity) {
                    @Override
                    public void onSuccess(NewItem[] items) {
                        loadingView.stopLoading();
                        // Items are appended and never replace earlier ones.
                        adapter.appendToList(Arrays.asList(items));
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        loadingView.showFailed();
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }
}
