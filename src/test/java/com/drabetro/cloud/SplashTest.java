/*
 * Checks the splash flow. With a guest, SplashActivity must hand over to HomeActivity.
 * SplashAdAdapter, hosted in a BannerViewPager on a bare Activity, must report image, video and
 * failure events and control the video's sound. The ad files come from CmsServer's files/ folder,
 * whose URL up returns, and events collects the listener's calls for await to check.
 */
package com.drabetro.cloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.view.*;
import android.widget.*;

import com.drabetro.cloud.activities.HomeActivity;
import com.drabetro.cloud.activities.SplashActivity;
import com.drabetro.cloud.adapters.SplashAdAdapter;
import com.drabetro.cloud.entities.SplashAdEntity;
import com.xjmty.ptsl.R;
import com.zhpan.bannerview.*;

import java.util.*;

import org.junit.*;

import xyz.doikki.videoplayer.player.VideoView;

public class SplashTest extends Cms {
    private final List<String> events = new ArrayList<>();

    @Test
    public void theImageAdStaysThenHomeOpens() throws Exception {
        SplashActivity splash = open(SplashActivity.class, "");
        // peek leaves the intent queued, so the next line can take it and check it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsReportReadinessAndFailuresAndTheVideoPlaysMutedUntilTapped() throws Exception {
        Activity activity = open(Activity.class, "");
        SplashAdAdapter adapter = new SplashAdAdapter(activity);
        adapter.setListener(new SplashAdAdapter.OnReady() {
            public void onVideoReady() {
                events.add("video");
            }

            public void onBitmapReady(int type, int width, int height) {
                events.add("bitmap" + type);
            }

            public void onError(int type) {
                events.add("error" + type);
            }
        });
        BannerViewPager<SplashAdEntity> banner = new BannerViewPager<>(activity);
        // A limit of 3 keeps all four pages bound at once, so every ad loads without paging.
        banner.setOffscreenPageLimit(3);
        activity.setContentView(banner);
        String files = up(true) + "files/";
        banner.create(adapter, Arrays.asList(new SplashAdEntity(files + "splash.png", files + "clip.mp4", 1),
                new SplashAdEntity(files + "splash.png", files + "none.mp4", 1), new SplashAdEntity(files + "splash.png", null, 0), new SplashAdEntity(files + "none.png", null, 0)));
        await(() -> events.containsAll(Arrays.asList("bitmap2", "video", "error2", "bitmap1", "error1")));
        View page = banner.getChildAt(0);
        ImageView mute = page.findViewById(R.id.iv_mute);
        FrameLayout container = page.findViewById(R.id.video_container);
        VideoView<?> player = (VideoView<?>) container.getChildAt(0);
        assertTrue(mute.getVisibility() == View.VISIBLE && player.isMute());
        mute.performClick();
        // Drawables are compared by constant state because getDrawable returns a new instance on
        // each call.
        assertTrue(!player.isMute() && mute.getDrawable().getConstantState() == activity.getDrawable(R.drawable.ad_volume).getConstantState());
        // Binding the same page again must replace its player rather than add a second one.
        adapter.bindData(new BaseViewHolder<>(page), new SplashAdEntity(files + "splash.png", files + "clip.mp4", 1), 0, 4);
        assertEquals(1, container.getChildCount());
    }
}
