// Stand-in for androidx.viewpager.widget.ViewPager: the platform's internal ViewPager, holding a list of page listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.*;

public class ViewPager extends com.android.internal.widget.ViewPager {
    public interface OnPageChangeListener extends com.android.internal.widget.ViewPager.OnPageChangeListener {
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listeners.forEach(listener -> listener.onPageScrolled(position, positionOffset, positionOffsetPixels));
            }

            @Override
            public void onPageSelected(int position) {
                listeners.forEach(listener -> listener.onPageSelected(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listeners.forEach(listener -> listener.onPageScrollStateChanged(state));
            }
        });
    }

    public void a(OnPageChangeListener listener) {
        listeners.add(listener);
    }
}
