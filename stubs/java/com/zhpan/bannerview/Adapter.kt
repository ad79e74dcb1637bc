// Stand-ins for BannerViewPager's adapter d_2 and view holder e_2 (obfuscated names kept).
package com.zhpan.bannerview

import android.view.View

abstract class d_2<T> {
    abstract fun bindData(holder: e_2<T>, data: T, position: Int, pageSize: Int)

    abstract fun getLayoutId(viewType: Int): Int
}

class e_2<T>(@JvmField val itemView: View)
