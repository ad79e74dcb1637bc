// Stand-in for BannerViewPager: pages of data, each inflated and bound by a d_2 adapter.
package com.zhpan.bannerview;

import android.content.Context;
import android.view.*;

import com.android.internal.widget.*;

import java.util.List;

public class BannerViewPager<T> extends ViewPager {
    public BannerViewPager(Context context) {
        super(context);
    }

    public void create(d_2<T> adapter, List<T> data) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(0), container, false);
                container.addView(page);
                adapter.bindData(new e_2<>(page), data.get(position), position, data.size());
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }
}
