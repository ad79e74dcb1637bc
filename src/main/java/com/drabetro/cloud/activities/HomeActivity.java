/*
 * Builds the four-tab home screen: a ViewPager over fixed fragment instances, with a
 * TabPageIndicator as its tab strip. initData gives each fragment its arguments, and initView,
 * which BaseActivity runs right after, wires the pager to the same array, so tabs, titles and
 * arguments all share one index. The last two tabs are both LiveTabFragment and differ only by the
 * isTV flag.
 */
package com.drabetro.cloud.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.cloud.adapters.BaseFragmentPagerAdapter;
import com.drabetro.cloud.base.*;
import com.drabetro.cloud.entities.MenuChildEntity;
import com.drabetro.cloud.fragments.LiveTabFragment;
import com.drabetro.cloud.views.*;
import com.drabetro.cloud.xinjiang.attention.*;
import com.viewpagerindicator.TabPageIndicator;
import com.xjmty.ptsl.R;

public class HomeActivity extends BaseActivity {
    /**
     * Built once with the activity; getItem hands out these same instances, so their arguments
     * must be set before the pager attaches them.
     */
    private final BaseFragment[] pages = {new SubscriptionFragment(), new PublicPlatformFragment(), new LiveTabFragment(), new LiveTabFragment()};
    private String[] titles;

    @Override
    protected int getLayoutId() {
        return R.layout.act_attention;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titles = new String[]{getString(R.string.subscription), getString(R.string.shi_liu_hao), getString(R.string.broadcast), getString(R.string.tv)};
        for (int i = 0; i < pages.length; i++) {
            Bundle bundle = new Bundle();
            // Menu ids start at 1: index 0 becomes id 1 with the subscription title, and index 3
            // becomes id 4 with the TV title.
            bundle.putSerializable("entity", new MenuChildEntity(i + 1, titles[i]));
            bundle.putBoolean("isTV", i == 3);
            pages[i].setArguments(bundle);
        }
    }

    @Override
    protected void initView() {
        ((TitleView) findView(R.id.title_view)).setTitle(getString(R.string.app_name));
        ((LoadingView) findView(R.id.loading_view)).stopLoading();
        ViewPager viewPager = (ViewPager) findView(R.id.viewpager);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabPageIndicator) findView(R.id.indicator)).setViewPager(viewPager);
    }

    @Override
    protected void afterViewInit() {
    }

    @Override
    public void onClick(View v) {
    }
}
