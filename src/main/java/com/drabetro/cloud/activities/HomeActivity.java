package com.drabetro.cloud.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.cloud.adapters.BaseFragmentPagerAdapter;
import com.drabetro.cloud.base.BaseActivity;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.entities.MenuChildEntity;
import com.drabetro.cloud.fragments.LiveTabFragment;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.cloud.views.TitleView;
import com.drabetro.cloud.xinjiang.attention.PublicPlatformFragment;
import com.drabetro.cloud.xinjiang.attention.SubscriptionFragment;
import com.viewpagerindicator.TabPageIndicator;
import com.xjmty.ptsl.R;

public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private BaseFragment[] pages;
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.act_attention;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String[] titles = {getString(R.string.subscription), getString(R.string.shi_liu_hao), getString(R.string.broadcast), getString(R.string.tv)};
        pages = new BaseFragment[]{channel(new SubscriptionFragment(), 1, titles[0]), channel(new PublicPlatformFragment(), 2, titles[1]),
                live(false), live(true)};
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
                return ((MenuChildEntity) pages[position].getArguments().getSerializable("entity")).getName();
            }
        });
        ((TabPageIndicator) findView(R.id.indicator)).setViewPager(viewPager);
        viewPager.a(this);
    }

    private BaseFragment channel(BaseFragment fragment, int menuId, String name) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", new MenuChildEntity(menuId, name));
        fragment.setArguments(bundle);
        return fragment;
    }

    private BaseFragment live(boolean tv) {
        BaseFragment fragment = channel(new LiveTabFragment(), tv ? 4 : 3, getString(tv ? R.string.tv : R.string.broadcast));
        fragment.getArguments().putBoolean("isTV", tv);
        return fragment;
    }

    @Override
    protected void afterViewInit() {
    }

    @Override
    public void onPageSelected(int position) {
        pages[currentPage].onTabPauseFragment();
        pages[position].onTabResumeFragment();
        currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
    }
}
