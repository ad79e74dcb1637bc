/*
 * Shows a tabbed screen of area platform lists. After the views exist it requests the area list,
 * and on a non-empty result it hands the list to the inner pager adapter. The adapter builds one
 * AreaPlatformFragment per entry and refreshes both the ViewPager and the TabPageIndicator. The
 * LoadingView blocks overlapping requests and offers a retry on failure. Selecting a tab calls
 * onTabResumeFragment on the matching fragment, which makes that fragment refresh its list.
 */
package com.drabetro.cloud.xinjiang.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.cloud.adapters.BaseFragmentPagerAdapter;
import com.drabetro.cloud.base.BaseActivity;
import com.drabetro.cloud.officialaccount.entity.PlatformTypeListEntity;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.cloud.views.TitleView;
import com.drabetro.cloud.xinjiang.attention.AreaPlatformFragment;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.viewpagerindicator.TabPageIndicator;
import com.xjmty.ptsl.R;

import java.util.ArrayList;
import java.util.List;

public class MineAttentionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private TabPageIndicator tabIndicator;
    private LoadingView loadingView;
    /**
     * Created once in initView; its platform list stays null, so the pager shows no tabs until
     * loadAreaList succeeds.
     */
    private AttentionPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        TitleView titleView = (TitleView) findView(R.id.title_view);
        titleView.setTitle(getResources().getString(R.string.attention_page));
        tabIndicator = (TabPageIndicator) findView(R.id.indicator);
        ViewPager viewPager = (ViewPager) findView(R.id.viewpager);
        pagerAdapter = new AttentionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The indicator needs the pager's adapter to be set already, so setAdapter must run before
        // setViewPager.
        tabIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        loadingView = (LoadingView) findView(R.id.loading_view);
        loadingView.setFailedClickListener(new LoadingView.OnFailedClickListener() {
            @Override
            public void onFailedClick() {
                // Retry after a failed load sends the same area-list request again.
                loadAreaList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_attention;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void afterViewInit() {
        // Loading starts only after initView, because loadAreaList uses loadingView and
        // pagerAdapter, which are created there.
        loadAreaList();
    }

    private void loadAreaList() {
        // While a request is in flight this returns early, so a retry tap during loading does not
        // send a second request.
        if (loadingView.isLoading()) {
            return;
        }
        loadingView.startLoading();
        CTMediaCloudRequest.getInstance().requestOAAreaList(PlatformTypeListEntity.class, new CmsSubscriber<PlatformTypeListEntity>(activity) {
            @Override
            public void onSuccess(PlatformTypeListEntity platformTypeListEntity) {
                // A null body, a null list and a list of zero entries all count as empty;
                // setPlatformTypes is skipped, so the pager keeps whatever tabs it already had.
                if (platformTypeListEntity == null || platformTypeListEntity.getList() == null || platformTypeListEntity.getList().size() == 0) {
                    loadingView.showEmpty();
                    return;
                }
                loadingView.stopLoading();
                // The tabs appear only here, after the loading view is hidden.
                pagerAdapter.setPlatformTypes(platformTypeListEntity.getList());
            }

            @Override
            public void onFailure(String errorMsg) {
                loadingView.showFailed();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager position indexes the prebuilt fragment list, so selecting tab 2 resumes
        // fragments.get(2), and that fragment then auto-refreshes its list.
        pagerAdapter.getItem(position).onTabResumeFragment();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class AttentionPagerAdapter extends BaseFragmentPagerAdapter {
        private List<PlatformTypeListEntity.PlatformTypeEntity> platformTypes;
        List<AreaPlatformFragment> fragments = new ArrayList<>();

        public AttentionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Replacing the list rebuilds the fragments, then notifies the pager and the indicator;
         * the indicator needs its own notify call to redraw its tab titles.
         */
        public void setPlatformTypes(List<PlatformTypeListEntity.PlatformTypeEntity> platformTypes) {
            this.platformTypes = platformTypes;
            createFragments();
            notifyDataSetChanged();
            tabIndicator.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // This stays zero until setPlatformTypes has run.
            return platformTypes == null ? 0 : platformTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return platformTypes == null ? "" : platformTypes.get(position).getName();
        }

        @Override
        public AreaPlatformFragment getItem(int index) {
            // Returns the prebuilt fragment rather than a new one; index i matches
            // platformTypes.get(i) because createFragments adds fragments in list order.
            if (platformTypes.size() != 0) {
                return fragments.get(index);
            }
            return null;
        }

        /**
         * Adds one fragment per platform type to fragments, each given its area id under
         * "area_id", which AreaPlatformFragment.initData reads back.
         */
        private void createFragments() {
            for (PlatformTypeListEntity.PlatformTypeEntity entity : platformTypes) {
                AreaPlatformFragment fragment = new AreaPlatformFragment();
                fragment.setEnableLazyLoad(true);
                Bundle bundle = new Bundle();
                bundle.putString("area_id", entity.getArea_id());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
    }
}
