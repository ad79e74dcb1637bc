/*
 * Shows one area's subscribed platform accounts in a paged list with pull-to-refresh and
 * load-more. loadData requests page pageIndex for the area id taken from the fragment arguments.
 * On page 1 it replaces the adapter contents, on later pages it appends to them, and after a
 * non-empty result it advances pageIndex. Pull-to-refresh, the failed-state retry and
 * onTabResumeFragment all reset to page 1 first, while load-more keeps the current page. Tapping a
 * row opens the account detail, unless the row's isblack value is 1.
 */
package com.drabetro.cloud.xinjiang.attention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.cloud.adapters.RecyclerViewBaseAdapter;
import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.officialaccount.activity.PublicPlatformDetailActivity;
import com.drabetro.cloud.officialaccount.entity.PlatformListEntity;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.cloud.xinjiang.adapters.AttentionPlatformAdapter;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.cmstopcloud.librarys.utils.AnimationUtil;
import com.cmstopcloud.librarys.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xjmty.ptsl.R;

public class AreaPlatformFragment extends BaseFragment implements RecyclerViewBaseAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    private String areaId;
    private SmartRefreshLayout refreshLayout;
    private AttentionPlatformAdapter platformAdapter;
    private LoadingView loadingView;
    /**
     * The next page to request, starting at 1. It advances only after a non-empty successful load,
     * so after a failed or empty response the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 15;

    @Override
    protected void initView(View view) {
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView rvContent = (RecyclerView) findView(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        platformAdapter = new AttentionPlatformAdapter(currentActivity, this);
        rvContent.setAdapter(platformAdapter);
        loadingView = (LoadingView) findView(R.id.loading_view);
        // The retry starts over from page 1, so a later success replaces the list instead of
        // appending to it.
        loadingView.setFailedClickListener(() -> {
            pageIndex = 1;
            loadData();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments, areaId stays null and is passed to the request as is.
            areaId = getArguments().getString("area_id");
        }
    }

    @Override
    protected void afterViewInit() {
        loadData();
    }

    private void finishRefreshing() {
        // Both are called whatever kind of load started the request, so the header and footer
        // indicators stop in every case.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadData() {
        // loadingView is null until initView runs, so an earlier call is skipped; a load already
        // in flight also blocks a second one, for example load-more during a refresh.
        if (loadingView == null || loadingView.isLoading()) {
            return;
        }
        // The flag is set before the request goes out, so the guard above sees it at once.
        loadingView.setIsLoading(true);
        CTMediaCloudRequest.getInstance().requestOASubscribeList(AccountUtils.getMemberId(currentActivity), pageIndex, pageSize, areaId,
                "0", "", PlatformListEntity.class, new CmsSubscriber<PlatformListEntity>(currentActivity) {
                    @Override
                    public void onSuccess(PlatformListEntity platformListEntity) {
                        finishRefreshing();
                        if (platformListEntity == null || platformListEntity.getData() == null || platformListEntity.getData().size() == 0) {
                            // An empty first page shows the empty state; an empty later page just
                            // ends loading and keeps the rows already shown.
                            if (pageIndex == 1) {
                                loadingView.showEmpty();
                            } else {
                                loadingView.stopLoading();
                            }
                            return;
                        }
                        loadingView.stopLoading();
                        // Page 1 replaces the list, for example after pull-to-refresh; pages 2 and
                        // up append to it.
                        if (pageIndex == 1) {
                            platformAdapter.clear();
                        }
                        platformAdapter.appendToList(platformListEntity.getData());
                        pageIndex++;
                        // setNoMoreData takes the inverse of isNextpage, so isNextpage false shows
                        // the end of the list and stops further load-more.
                        refreshLayout.setNoMoreData(!platformListEntity.isNextpage());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        finishRefreshing();
                        // A failure on page 1 shows the retry view; a failure on a later page
                        // keeps the current rows and leaves pageIndex unchanged, so the next
                        // load-more asks for the same page.
                        if (pageIndex == 1) {
                            loadingView.showFailed();
                        } else {
                            loadingView.stopLoading();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Accounts with isblack 1 only show a toast and never open the detail screen.
        if (platformAdapter.getList().get(position).getIsblack() == 1) {
            ToastUtils.show(currentActivity, currentActivity.getResources().getString(R.string.platform_isblack));
            return;
        }
        Intent intent = new Intent(currentActivity, PublicPlatformDetailActivity.class);
        // The detail screen gets the account id under "accountid".
        intent.putExtra("accountid", platformAdapter.getList().get(position).getAccountId());
        startActivity(intent);
        AnimationUtil.setActivityAnimation(currentActivity, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Resetting before loadData makes the response replace the list instead of appending to
        // it.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTabResumeFragment() {
        super.onTabResumeFragment();
        // refreshLayout is null if the tab is resumed before initView. autoRefresh then goes
        // through onRefresh, which reloads from page 1.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
