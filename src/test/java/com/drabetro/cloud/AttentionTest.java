package com.drabetro.cloud;

import static com.drabetro.cloud.Cms.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.r;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.cloud.officialaccount.activity.PublicPlatformDetailActivity;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.cloud.xinjiang.activities.MineAttentionActivity;
import com.drabetro.cloud.xinjiang.attention.AreaPlatformFragment;
import com.xjmty.ptsl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AttentionTest {
    private MineAttentionActivity activity;
    private ViewPager pager;

    private RecyclerView page(int index) throws Exception {
        await(() -> pager.getChildCount() > index);
        return pager.getChildAt(index).findViewById(R.id.recycler_view);
    }

    private void open(String memberId, boolean up) throws Exception {
        Cms.start(memberId);
        Cms.up(up);
        activity = Robolectric.buildActivity(MineAttentionActivity.class).setup().get();
        pager = activity.findViewById(R.id.viewpager);
    }

    @Test
    public void areaTabsPageTheMembersPlatformsAndALaterFailureAsksForThatPageAgain() throws Exception {
        open("m1", true);
        RecyclerView list = page(0);
        await(() -> list.getAdapter().getItemCount() == 15);
        AreaPlatformFragment area = (AreaPlatformFragment) ((r) pager.getAdapter()).getItem(0);
        Cms.up(false);
        area.onLoadMore(null);
        LoadingView loading = pager.getChildAt(0).findViewById(R.id.loading_view);
        await(() -> Cms.lastRequest("/down/oa/subscribe").contains("page=2") && !loading.isLoading());
        Cms.up(true);
        area.onLoadMore(null);
        await(() -> list.getAdapter().getItemCount() == 16);
        area.onRefresh(null);
        await(() -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void selectingATabRefreshesItAndABlacklistedPlatformOnlyToasts() throws Exception {
        open("m1", true);
        pager.setCurrentItem(1);
        RecyclerView list = page(1);
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(1, Cms.lastRequest("/oa/subscribe?memberid=m1&page=1&pagesize=15&areaid=2").length() > 0 ? 1 : 0);
        list.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.platform_isblack), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(1).performClick();
        assertEquals("p18", shadowOf(activity).getNextStartedActivity().getStringExtra("accountid"));
    }

    @Test
    public void failedAreasShowTheFailedViewAndATapRetries() throws Exception {
        open("m1", false);
        LoadingView loading = activity.findViewById(R.id.loading_view);
        await(() -> activity.getString(R.string.failed).contentEquals(loading.getText()));
        Cms.up(true);
        loading.performClick();
        await(() -> pager.getAdapter().getCount() == 2 && loading.getVisibility() == View.GONE);
    }

    @Test
    public void aMemberWithoutSubscriptionsSeesTheEmptyView() throws Exception {
        open("m2", true);
        page(0);
        LoadingView loading = pager.getChildAt(0).findViewById(R.id.loading_view);
        await(() -> activity.getString(R.string.empty).contentEquals(loading.getText()));
    }
}
