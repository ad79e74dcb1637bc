/*
 * Adapts the click callback of b to the OnItemClickListener interface, so subclasses only take a
 * listener in their constructor.
 */
package com.drabetro.cloud.adapters;

import android.content.Context;
import android.view.View;

import com.cmstopcloud.librarys.views.refresh.b;

public abstract class RecyclerViewBaseAdapter<T> extends b<T> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerViewBaseAdapter(Context context, OnItemClickListener listener) {
        super(context);
        // The lambda passes its two values to the listener in swapped order.
        setOnItemClickListener((position, view) -> listener.onItemClick(view, position));
    }
}
