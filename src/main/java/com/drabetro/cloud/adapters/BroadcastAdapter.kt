/*
 * Binds NewItem entries to list rows built by createHolder, each showing a round thumbnail, the
 * title, a fixed label string and a coloured tag strip. The adapter's bindItem takes the item at
 * the given position from list and hands it to BroadcastViewHolder.bindItem, which looks up every
 * view again on each bind.
 */
package com.drabetro.cloud.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.drabetro.cloud.base.ShapeUtils
import com.drabetro.cloud.base.TemplateManager
import com.drabetro.cloud.entities.NewItem
import com.drabetro.cloud.views.CircleImageView
import com.cmstopcloud.librarys.views.refresh.RecyclerViewWithHeaderFooter
import com.cmstopcloud.librarys.views.refresh.b
import com.xjmty.ptsl.R

class BroadcastAdapter(context: Context) : b<NewItem>(context) {
    class BroadcastViewHolder(itemView: View) : RecyclerViewWithHeaderFooter.b(itemView) {
        fun bindItem(newItem: NewItem) {
            // DiskCacheStrategy.ALL keeps both the source data and the decoded image on disk, so a
            // thumb URL seen before is served locally on later binds.
            com.bumptech.glide.Glide.with(itemView.context).load(newItem.thumb).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(itemView.findViewById<CircleImageView>(com.wondertek.cj_yun.R.id.tv_item_image))
            itemView.findViewById<TextView>(com.wondertek.cj_yun.R.id.tv_item_title).text = newItem.title
            itemView.findViewById<TextView>(com.wondertek.cj_yun.R.id.tv_live_bill).setText(R.string.excellent_bill)

            val radius = itemView.context.resources.getDimensionPixelSize(R.dimen.DIMEN_2DP)
            // Index 1 is read from the theme gradient colours, so the returned collection must
            // hold at least two entries or this line throws.
            val color = TemplateManager.getGradientThemeColor(itemView.context)[1]
            itemView.findViewById<LinearLayout>(com.wondertek.cj_yun.R.id.tv_live_tag_layout).background = ShapeUtils.createRectangleGradientDrawable(radius, color)
        }
    }

    /**
     * The cast holds only because createHolder returns a BroadcastViewHolder for every view type.
     */
    override fun bindItem(viewHolder: RecyclerViewWithHeaderFooter.b?, position: Int) {
        (viewHolder as BroadcastViewHolder).bindItem(list[position])
    }

    override fun createHolder(viewGroup: ViewGroup?, viewType: Int): RecyclerViewWithHeaderFooter.b {
        val view = LayoutInflater.from(mContext).inflate(R.layout.new_broadcast_item_layout, null)
        return BroadcastViewHolder(view)
    }

}
