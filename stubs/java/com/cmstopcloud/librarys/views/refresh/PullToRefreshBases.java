// Stand-in for the vendor's pull-to-refresh base: a pull down at the top refreshes, scrolling to the end loads more.
package com.cmstopcloud.librarys.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

public class PullToRefreshBases<T extends RecyclerView> extends FrameLayout {
    public interface OnRefreshListener<V extends RecyclerView> {
        void onPullDownToRefresh(PullToRefreshBases<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBases<V> refreshView);
    }

    private final TextView header;
    private final TextView footer;
    private T refreshableView;
    private OnRefreshListener<T> listener;
    private boolean scrollLoad, hasMoreData = true;
    private float downY;

    public PullToRefreshBases(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        footer = new TextView(context);
        footer.setText("…");
    }

    protected void setRefreshableView(T view) {
        refreshableView = view;
        if (view.getParent() == null) {
            addView(view);
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        onPullDownRefreshComplete();
        onPullUpRefreshComplete();
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(com.android.internal.widget.RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && scrollLoad && hasMoreData && listener != null && !recyclerView.canScrollVertically(1)) {
                    footer.setVisibility(VISIBLE);
                    listener.onPullUpToRefresh(PullToRefreshBases.this);
                }
            }
        });
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setPullLoadEnabled(boolean enabled) {
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoad = enabled;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        header.setText(label);
    }

    public void setFooterBackgroundColor(int color) {
        footer.setBackgroundColor(color);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        refreshableView.addOnScrollListener(scrollListener);
    }

    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        postDelayed(() -> {
            if (listener != null) {
                header.setVisibility(VISIBLE);
                listener.onPullDownToRefresh(this);
            }
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        header.setVisibility(GONE);
    }

    public void onPullUpRefreshComplete() {
        footer.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > getHeight() / 8f && !refreshableView.canScrollVertically(-1)) {
            doPullRefreshing(true, 0);
        }
        return super.dispatchTouchEvent(event);
    }
}
