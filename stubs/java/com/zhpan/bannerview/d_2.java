// Stand-in for BannerViewPager's adapter (obfuscated name kept).
package com.zhpan.bannerview;

public abstract class d_2<T> {
    public abstract void bindData(e_2<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
