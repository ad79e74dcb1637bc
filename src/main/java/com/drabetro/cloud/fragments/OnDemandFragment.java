/*
 * Shows on-demand channels in a two-column grid, loaded from the trsUrl path given in the
 * arguments. The flow matches the live list: afterViewInit requests once through BaseFragment and
 * again when the failed view is tapped. Success hides the loading view and appends the entity's
 * list; failure shows the retry text.
 */
package com.drabetro.cloud.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.*;

import com.drabetro.cloud.adapters.OnDemandAdapter;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.entities.DemandListEntity;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.xjmty.ptsl.R;

public class OnDemandFragment extends BaseFragment {
    private OnDemandAdapter adapter;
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
        RecyclerView grid = (RecyclerView) findView(R.id.recycler_view);
        // Span count 2 places item i in row i / 2 and column i % 2; for example, item 5 goes in
        // row 2, column 1.
        grid.setLayoutManager(new GridLayoutManager(currentActivity, 2));
        adapter = new OnDemandAdapter(currentActivity);
        grid.setAdapter(adapter);
        loadingView = (LoadingView) findView(R.id.loading_view);
        loadingView.setFailedClickListener(this::afterViewInit);
    }

    @Override
    protected void afterViewInit() {
        // trsUrl becomes the whole request path after the base URL, with no encoding, unlike the
        // query values built in CTMediaCloudRequest.
        CTMediaCloudRequest.getInstance().requestOnDemandList(getArguments().getString("trsUrl"), DemandListEntity.class,
                new CmsSubscriber<DemandListEntity>(currentActivity) {
                    @Override
                    public void onSuccess(DemandListEntity entity) {
                        loadingView.stopLoading();
                        adapter.appendToList(entity.getList());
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
