// Stand-in for the vendor's pull-to-refresh list: a vertical RecyclerViewWithHeaderFooter.
package com.cmstopcloud.librarys.views.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class PullToRefreshRecyclerView extends PullToRefreshBases<RecyclerViewWithHeaderFooter> {
    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerViewWithHeaderFooter view = new RecyclerViewWithHeaderFooter(context);
        view.setLayoutManager(new LinearLayoutManager(context));
        setRefreshableView(view);
    }
}
