// Stand-in for the vendor's adapter base: creates and binds holders, and passes item taps to an ItemClickListener.
package com.cmstopcloud.librarys.views.refresh;

import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderFooterRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewWithHeaderFooter.b> {
    public interface ItemClickListener {
        void itemClick(int position, View view);
    }

    private ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public abstract void bindItem(RecyclerViewWithHeaderFooter.b holder, int position);

    public abstract RecyclerViewWithHeaderFooter.b createHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerViewWithHeaderFooter.b onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewWithHeaderFooter.b holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(holder.getAdapterPosition(), view);
            }
        });
        bindItem(holder, position);
    }
}
