/*
 * Robolectric tests of the subscription screen, using helpers inherited from Cms and waiting with
 * await for the asynchronous requests to settle.
 */
package com.drabetro.cloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.view.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;
import androidx.viewpager.widget.*;

import com.drabetro.cloud.views.LoadingView;
import com.drabetro.cloud.xinjiang.activities.MineAttentionActivity;
import com.drabetro.cloud.xinjiang.attention.AreaPlatformFragment;
import com.xjmty.ptsl.R;

import org.junit.*;
import org.robolectric.shadows.*;

public class AttentionTest extends Cms {
    @Test
    public void areasRetryAfterAFailurePageAskForAFailedPageAgainAndBlacklistedOnlyToasts() throws Exception {
        // With up(false) in effect, the first area request is expected to fail and show the failed
        // text; the tap after up(true) retries it.
        up(false);
        MineAttentionActivity activity = open(MineAttentionActivity.class, "m1");
        LoadingView failed = activity.findViewById(R.id.loading_view);
        await(() -> activity.getString(R.string.failed).contentEquals(failed.getText()));
        up(true);
        failed.performClick();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        await(() -> failed.getVisibility() == View.GONE && pager.getChildCount() > 0);
        AreaPlatformFragment area = (AreaPlatformFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = area.getView().findViewById(R.id.recycler_view);
        LoadingView loading = area.getView().findViewById(R.id.loading_view);
        // The first page is expected to hold 15 items.
        await(() -> list.getAdapter().getItemCount() == 15);
        up(false);
        area.onLoadMore(null);
        // A failed load more must still ask for page 2 and then clear the loading flag.
        await(() -> requested("/down/oa/subscribe?memberid=m1&page=2") && !loading.isLoading());
        up(true);
        area.onLoadMore(null);
        // The retried page 2 adds one item, taking the count from 15 to 16; a further load more
        // adds none.
        await(() -> list.getAdapter().getItemCount() == 16);
        area.onLoadMore(null);
        await(() -> !loading.isLoading());
        area.onRefresh(null);
        // Refresh starts over from page 1, back to 15 items.
        await(() -> list.getAdapter().getItemCount() == 15);
        pager.setCurrentItem(1);
        RecyclerView county = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_view);
        await(() -> county.getChildCount() == 2);
        county.getChildAt(0).performClick();
        // The first county row is blacklisted: it only shows a toast and starts no activity.
        assertEquals(activity.getString(R.string.platform_isblack), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        county.getChildAt(1).performClick();
        // The second row opens the detail screen with its account id.
        assertEquals("p18", shadowOf(activity).getNextStartedActivity().getStringExtra("accountid"));
    }

    @Test
    public void anAreaWithoutSubscriptionsShowsTheEmptyView() throws Exception {
        MineAttentionActivity activity = open(MineAttentionActivity.class, "m2");
        ViewPager pager = activity.findViewById(R.id.viewpager);
        await(() -> pager.getChildCount() > 0);
        LoadingView empty = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.loading_view);
        // For m2, the first area is expected to show the empty text.
        await(() -> activity.getString(R.string.empty).contentEquals(empty.getText()));
    }
}
