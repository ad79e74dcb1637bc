// Stand-in for BannerViewPager's view holder (obfuscated name kept).
package com.zhpan.bannerview;

import android.view.View;

public class e_2<T> {
    public final View itemView;

    public e_2(View itemView) {
        this.itemView = itemView;
    }
}
