// Stand-in for SmartRefreshLayout over the pull-to-refresh stand-in: b() refreshes, c()/e() finish, f(noMoreData).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.cmstopcloud.librarys.views.refresh.PullToRefreshBases;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends PullToRefreshBases<RecyclerView> implements RefreshLayout, PullToRefreshBases.OnRefreshListener<RecyclerView> {
    private OnRefreshLoadMoreListener listener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollLoadEnabled(true);
        setOnRefreshListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setRefreshableView((RecyclerView) getChildAt(0));
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBases<RecyclerView> refreshView) {
        listener.onRefresh(this);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBases<RecyclerView> refreshView) {
        listener.onLoadMore(this);
    }

    public void b() {
        doPullRefreshing(true, 0);
    }

    public void c() {
        onPullDownRefreshComplete();
    }

    public void e() {
        onPullUpRefreshComplete();
    }

    public void f(boolean noMoreData) {
        setHasMoreData(!noMoreData);
    }
}
