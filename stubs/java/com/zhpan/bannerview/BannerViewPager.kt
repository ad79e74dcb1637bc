// Stand-ins for BannerViewPager, its BaseBannerAdapter and BaseViewHolder.
package com.zhpan.bannerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.internal.widget.PagerAdapter
import com.android.internal.widget.ViewPager

abstract class BaseBannerAdapter<T> {
    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    abstract fun getLayoutId(viewType: Int): Int
}

class BaseViewHolder<T>(@JvmField val itemView: View)

/**
 * Pages neither turn by themselves nor loop here, while the library's banner auto-plays and loops
 * by default.
 */
class BannerViewPager<T>(context: Context) : ViewPager(context) {
    fun create(adapter: BaseBannerAdapter<T>, data: List<T>) {
        setAdapter(object : PagerAdapter() {
            override fun getCount() = data.size

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = LayoutInflater.from(context).inflate(adapter.getLayoutId(0), container, false)
                container.addView(page)
                adapter.bindData(BaseViewHolder(page), data[position], position, data.size)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)

            override fun isViewFromObject(view: View, page: Any) = view === page
        })
    }
}
