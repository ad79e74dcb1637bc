/*
 * Drives HomeActivity against CmsServer, once as a member with subscriptions and once as a guest,
 * and checks the pages of its outer pager: the subscription area, the public-platform feed, and
 * the broadcast and TV tab sets. page selects an outer page and waits for that page's fragment
 * view. news reads the feed's adapter out of its pull-to-refresh list. Each change comes from an
 * EventBus post, a click, a lifecycle move or a direct call on the feed fragment. Each result is
 * awaited through view identity, item counts or the server's request log.
 */
package com.drabetro.cloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.content.res.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;
import androidx.viewpager.widget.*;

import com.cmstopcloud.librarys.views.refresh.*;
import com.drabetro.cloud.activities.HomeActivity;
import com.drabetro.cloud.adapters.BroadcastMainAdapter;
import com.drabetro.cloud.entities.NewItem;
import com.drabetro.cloud.officialaccount.entity.PlatformDetailEntity;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.cloud.xinjiang.attention.PublicPlatformFragment;
import com.drabetro.common.KeyConcernEvent;
import com.tencent.map.geolocation.*;
import com.xjmty.ptsl.R;

import de.greenrobot.event.*;
import java.util.*;
import platform.news.ui.adapter.PlatformNewsAdapter;

import org.junit.*;
import org.robolectric.shadows.*;

public class HomeTest extends Cms {
    private HomeActivity home;

    private Fragment page(int index) throws Exception {
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // The wait can only end if getItem returns the fragment the pager attached, because only
        // an attached fragment is given a view.
        await(() -> page.getView() != null);
        return page;
    }

    private static PlatformNewsAdapter news(Fragment page) {
        return (PlatformNewsAdapter) ((PullToRefreshRecyclerView) page.getView().findViewById(R.id.public_platform)).getRefreshableView().getAdapter();
    }

    @Test
    public void memberSeesSubscriptionsAndAPagedFeedOpeningOnlyNews() throws Exception {
        // The time is taken in seconds, to bound the timestamp the feed saves when it loads.
        long start = System.currentTimeMillis() / 1000;
        home = open(HomeActivity.class, "m1");
        FrameLayout content = page(0).getView().findViewById(R.id.fl_content);
        await(() -> content.getChildCount() == 1 && ((RecyclerView) content.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 15);
        // The old child is kept so the wait can tell that NewItem rebuilt the area instead of
        // reusing the view.
        View subscribed = content.getChildAt(0);
        EventBus.getDefault().post(new NewItem());
        await(() -> content.getChildAt(0) != subscribed);
        content.findViewById(R.id.tv_all_attention).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith("MineAttentionActivity"));
        PublicPlatformFragment feed = (PublicPlatformFragment) page(1);
        await(() -> news(feed).getItemCount() == 15);
        assertTrue(ShadowLog.getLogsForTag("TRS").get(0).msg.startsWith("A0010"));
        // The value is read as seconds, so a value saved in milliseconds would exceed the upper
        // bound.
        long saved = home.getSharedPreferences("xml_utils", 0).getLong("XJ_PLATFORM_FRAGMENT", 0);
        assertTrue(saved >= start && saved <= System.currentTimeMillis() / 1000);
        // Null is passed as the refresh view, and the second page must add three items, taking the
        // count from 15 to 18.
        feed.onPullUpToRefresh(null);
        await(() -> news(feed).getItemCount() == 18);
        assertEquals(6, news(feed).getCustomViewType(17));
        feed.itemClick(1, null);
        feed.itemClick(17, null);
        // getNextStartedActivity removes the intent it returns, so this null shows that neither
        // click started anything before item 0 is tried.
        assertNull(shadowOf(home).getNextStartedActivity());
        feed.itemClick(0, null);
        assertEquals("n1", shadowOf(home).getNextStartedActivity().getStringExtra("contentid"));
        assertEquals(1, news(feed).getList().get(0).isReaded());
        feed.onPullUpToRefresh(null);
        LoadingView loading = feed.getView().findViewById(R.id.loading_view);
        await(() -> !loading.isLoading());
        assertEquals(View.GONE, loading.getVisibility());
        // CmsServer leaves platforms listed in recommendids out of first_recommend, so the refresh
        // must send p19 back as already shown and start again at page 1.
        EventBus.getDefault().post(new KeyConcernEvent());
        await(() -> requested("recommendids=p19&page=1"));
    }

    @Test
    public void guestSeesOnePublicFeedOpenNewOnceAndSendsFixAndShownRecommendations() throws Exception {
        // An empty member id is the guest case.
        home = open(HomeActivity.class, "");
        FrameLayout content = page(0).getView().findViewById(R.id.fl_content);
        await(() -> content.getChildCount() == 1);
        View publicFeed = content.getChildAt(0);
        // Pausing and resuming must rebuild the area once and leave a single new child.
        controller.pause().resume();
        await(() -> content.getChildAt(0) != publicFeed);
        assertEquals(1, content.getChildCount());
        View resumed = content.getChildAt(0);
        EventBus.getDefault().post(new NewItem());
        await(() -> content.getChildAt(0) != resumed);
        assertNull(content.getChildAt(0).findViewById(R.id.fl_content));
        PlatformDetailEntity platform = new PlatformDetailEntity("p19", null, null, 0, false);
        // No wait follows the post, so the area must swap in the platform's view while the event
        // is delivered, and a second post of the same platform must keep that view.
        EventBus.getDefault().post(platform);
        View opened = content.getChildAt(0);
        assertNotNull(opened.findViewById(R.id.tv_all_attention));
        EventBus.getDefault().post(platform);
        assertSame(opened, content.getChildAt(0));
        PublicPlatformFragment feed = (PublicPlatformFragment) page(1);
        await(() -> news(feed).getItemCount() == 1);
        // The fix has coordinates 0,0 and the city Urumqi, and the call passes error 0 with an
        // empty reason.
        feed.onLocationChanged(new TencentLocation() {
            public double getLatitude() {
                return 0;
            }

            public double getLongitude() {
                return 0;
            }

            public String getCity() {
                return "Urumqi";
            }

            public String getStreetNo() {
                return "Unknown";
            }
        }, 0, "");
        EventBus.getDefault().post(new KeyConcernEvent());
        // %2C is the encoded comma, and the match is a substring of the raw query, so more ids may
        // follow p1.
        await(() -> requested("location=Urumqi&recommendids=p1%2C"));
    }

    @Test
    public void broadcastAndTvTabsShowLiveRowsAndOnDemandGrids() throws Exception {
        home = open(HomeActivity.class, "");
        ViewPager tabs = page(2).getView().findViewById(R.id.viewpager);
        var broadcast = (FragmentPagerAdapter) tabs.getAdapter();
        // Waiting on tab 1 works because the pager builds the page next to the current one before
        // that page is selected.
        await(() -> broadcast.getItem(1).getView() != null);
        assertEquals(2, broadcast.getItem(0).getArguments().getInt("currentTab"));
        RecyclerView live = broadcast.getItem(0).getView().findViewById(R.id.recycler_view);
        await(() -> live.getChildCount() == 2);
        View row = live.getChildAt(0);
        assertEquals("Radio 1", ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
        assertEquals(home.getString(R.string.excellent_bill), ((TextView) row.findViewById(R.id.tv_live_bill)).getText().toString());
        assertEquals(home.getColor(R.color.theme_end), ((GradientDrawable) row.findViewById(R.id.tv_live_tag_layout).getBackground()).getColor().getDefaultColor());
        tabs.setCurrentItem(1);
        RecyclerView grid = broadcast.getItem(1).getView().findViewById(R.id.recycler_view);
        await(() -> grid.getChildCount() == 3);
        Resources res = home.getResources();
        int space15 = res.getDimensionPixelSize(R.dimen.DIMEN_15DP);
        LinearLayout.LayoutParams second = (LinearLayout.LayoutParams) grid.getChildAt(1).findViewById(R.id.roundIV).getLayoutParams();
        // The expected height is half the width left after two 15dp side spaces and a 7dp gap,
        // scaled by 96/169 with integer steps. At 1px per dp, a 320px screen gives (320-30-7)/2 =
        // 141, then 141*96/169 = 80.
        assertEquals((res.getDisplayMetrics().widthPixels - space15 * 2 - res.getDimensionPixelSize(R.dimen.DIMEN_7DP)) / 2 * 96 / 169, second.height);
        assertEquals(space15, second.topMargin);
        assertEquals(0, ((LinearLayout.LayoutParams) grid.getChildAt(2).findViewById(R.id.roundIV).getLayoutParams()).topMargin);
        var tv = (FragmentPagerAdapter) ((ViewPager) page(3).getView().findViewById(R.id.viewpager)).getAdapter();
        assertEquals(1, tv.getItem(0).getArguments().getInt("currentTab"));
        assertTrue(tv.getItem(1).getArguments().getBoolean("isTV"));
        // Position 5 of the TV adapter, and position 1 of a two-title BroadcastMainAdapter, must
        // each fall back to a plain Fragment instead of failing.
        assertEquals(Fragment.class, tv.getItem(5).getClass());
        assertEquals("", tv.getPageTitle(5));
        assertEquals(Fragment.class, new BroadcastMainAdapter(page(2).getChildFragmentManager(), new ArrayList<>(List.of("a", "b")), "").getItem(1).getClass());
    }
}
