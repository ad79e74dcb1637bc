/*
 * Lays out on-demand channels as image tiles with a title, two per row, and sizes each image in
 * code from the value of e.a.a.j.i.b minus the side and middle gaps. createHolder builds an
 * OnDemandViewHolder for each row, and the adapter's bindItem passes it the entity at that
 * position from mList. The holder reads its own adapterPosition to decide the top margin.
 */
package com.drabetro.cloud.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.drabetro.cloud.entities.DemandListEntity.DemandEntity
import com.drabetro.cloud.views.RoundImageView
import com.cmstopcloud.librarys.views.refresh.RecyclerViewWithHeaderFooter
import com.cmstopcloud.librarys.views.refresh.b
import com.xjmty.ptsl.R

class OnDemandAdapter(context: Context) : b<DemandEntity>(context) {
    class OnDemandViewHolder(itemView: View) : RecyclerViewWithHeaderFooter.b(itemView) {
        fun bindItem(demandEntity: DemandEntity) {
            val params: LinearLayout.LayoutParams = itemView.findViewById<RoundImageView>(com.wondertek.cj_yun.R.id.roundIV).layoutParams as LinearLayout.LayoutParams
            val space15 = itemView.context.resources.getDimensionPixelSize(R.dimen.DIMEN_15DP)
            // Worked through the height below: with 1080 from that call, 45 for 15dp and 21 for
            // 7dp, (1080 - 90 - 21) / 2 = 484, then 484 * 96 / 169 = 274 pixels, each division
            // truncating.
            val space7 = itemView.context.resources.getDimensionPixelSize(R.dimen.DIMEN_7DP)
            //两列排列，按169:96的宽高比计算图片高度
            params.height = (e.a.a.j.i.b(itemView.context) - space15 * 2 - space7) / 2 * 96 / 169
            //第一行加上边距
            params.topMargin = if (adapterPosition / 2 == 0) space15 else 0
            // The margin test gives 0 for positions 0 and 1, so both tiles of the top row get
            // space15; a holder with no position (-1) also yields 0 under Kotlin's truncating
            // division. Setting the params back makes the view lay out again with the new height.
            itemView.findViewById<RoundImageView>(com.wondertek.cj_yun.R.id.roundIV).layoutParams = params
            com.bumptech.glide.Glide.with(itemView.context).load(demandEntity.channelIcon)
                    .placeholder(R.drawable.default_sixteen_nine_big_pic)
                    .into(itemView.findViewById<RoundImageView>(com.wondertek.cj_yun.R.id.roundIV))
            itemView.findViewById<TextView>(com.wondertek.cj_yun.R.id.tvTitle).text = demandEntity.channelTitle
        }
    }

    override fun bindItem(viewHolder: RecyclerViewWithHeaderFooter.b?, position: Int) {
        (viewHolder as OnDemandViewHolder).bindItem(mList[position])
    }

    override fun createHolder(viewGroup: ViewGroup?, viewType: Int): RecyclerViewWithHeaderFooter.b {
        val view = LayoutInflater.from(mContext).inflate(R.layout.on_demand_item_view, null)
        return OnDemandViewHolder(view)
    }

}
