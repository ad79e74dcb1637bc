// Stand-in for androidx's FragmentPagerAdapter (obfuscated name kept): puts getItem's fragment in the pager and tells the shown page.
package androidx.fragment.app;

import android.view.*;

import com.android.internal.widget.PagerAdapter;

public abstract class r extends PagerAdapter {
    private final FragmentManager manager;
    private Fragment primary;

    public r(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (fragment.view == null) {
            fragment.setUserVisibleHint(false);
            manager.add(container, fragment);
        } else {
            container.addView(fragment.view);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((Fragment) object).view);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != primary) {
            if (primary != null) {
                primary.setUserVisibleHint(false);
            }
            primary = (Fragment) object;
            primary.setUserVisibleHint(true);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
