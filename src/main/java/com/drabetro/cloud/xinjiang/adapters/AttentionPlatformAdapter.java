/*
 * Shows each subscribed platform as one text row with its name, using item_text for every row. Row
 * clicks reach the listener through RecyclerViewBaseAdapter.
 */
package com.drabetro.cloud.xinjiang.adapters;

import android.content.Context;
import android.view.*;
import android.widget.TextView;

import com.cmstopcloud.librarys.views.refresh.RecyclerViewWithHeaderFooter;
import com.drabetro.cloud.adapters.RecyclerViewBaseAdapter;
import com.drabetro.cloud.officialaccount.entity.PlatformDetailEntity;
import com.xjmty.ptsl.R;

public class AttentionPlatformAdapter extends RecyclerViewBaseAdapter<PlatformDetailEntity> {
    public AttentionPlatformAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public RecyclerViewWithHeaderFooter.b createHolder(ViewGroup parent, int viewType) {
        // The root of item_text must be a TextView, since bindItem casts the holder's itemView to
        // one.
        return new RecyclerViewWithHeaderFooter.b(LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void bindItem(RecyclerViewWithHeaderFooter.b holder, int position) {
        ((TextView) holder.itemView).setText(mList.get(position).getName());
    }
}
