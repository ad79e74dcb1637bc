// Stand-in for the vendor's RecyclerView with header and footer slots; b is its view holder.
package com.cmstopcloud.librarys.views.refresh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithHeaderFooter extends RecyclerView {
    public RecyclerViewWithHeaderFooter(Context context) {
        super(context, null);
    }

    public static class b extends RecyclerView.ViewHolder {
        public b(View itemView) {
            super(itemView);
        }
    }
}
