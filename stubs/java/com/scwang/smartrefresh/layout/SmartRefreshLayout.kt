// Stand-in for SmartRefreshLayout over the pull-to-refresh stand-in.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.cmstopcloud.librarys.views.refresh.PullToRefreshBases
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : PullToRefreshBases<RecyclerView>(context, attrs), RefreshLayout {
    init {
        setScrollLoadEnabled(true)
    }

    /**
     * Only a RecyclerView as the first child works in this stub, while SmartRefreshLayout accepts
     * any content view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        attach(getChildAt(0) as RecyclerView)
    }

    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener) = setOnRefreshListener(object : OnRefreshListener<RecyclerView> {
        override fun onPullDownToRefresh(refreshView: PullToRefreshBases<RecyclerView>) = listener.onRefresh(this@SmartRefreshLayout)

        override fun onPullUpToRefresh(refreshView: PullToRefreshBases<RecyclerView>) = listener.onLoadMore(this@SmartRefreshLayout)
    })

    fun autoRefresh() = doPullRefreshing(true, 0)

    fun finishRefresh() = onPullDownRefreshComplete()

    fun finishLoadMore() = onPullUpRefreshComplete()

    fun setNoMoreData(noMoreData: Boolean) = setHasMoreData(!noMoreData)
}
