// Stand-ins for BannerViewPager, its adapter d_2 and view holder e_2 (obfuscated names kept).
package com.zhpan.bannerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.internal.widget.PagerAdapter
import com.android.internal.widget.ViewPager

abstract class d_2<T> {
    abstract fun bindData(holder: e_2<T>, data: T, position: Int, pageSize: Int)

    abstract fun getLayoutId(viewType: Int): Int
}

class e_2<T>(@JvmField val itemView: View)

class BannerViewPager<T>(context: Context) : ViewPager(context) {
    fun create(adapter: d_2<T>, data: List<T>) {
        setAdapter(object : PagerAdapter() {
            override fun getCount() = data.size

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = LayoutInflater.from(context).inflate(adapter.getLayoutId(0), container, false)
                container.addView(page)
                adapter.bindData(e_2(page), data[position], position, data.size)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)

            override fun isViewFromObject(view: View, page: Any) = view === page
        })
    }
}
