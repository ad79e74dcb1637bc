/*
 * Shows splash ads in a banner while they are fetched, then opens HomeActivity once. An empty,
 * null or failed response, or an ad error, leaves at once; a ready video or bitmap leaves after
 * AD_MILLIS. Every route goes through goHome, whose leaving flag keeps later callbacks from
 * starting a second home screen.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.*;

import com.drabetro.cloud.adapters.SplashAdAdapter;
import com.drabetro.cloud.entities.SplashAdEntity;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Arrays;

public class SplashActivity extends Activity implements SplashAdAdapter.OnReady {
    /**
     * How long an ad stays on screen once its media is ready, 3000 ms.
     */
    private static final long AD_MILLIS = 3000;
    private boolean leaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BannerViewPager<SplashAdEntity> banner = new BannerViewPager<>(this);
        setContentView(banner);
        CTMediaCloudRequest.getInstance().requestSplashAds(SplashAdEntity[].class, new CmsSubscriber<SplashAdEntity[]>(this) {
            @Override
            public void onSuccess(SplashAdEntity[] ads) {
                if (ads == null || ads.length == 0) {
                    goHome(0);
                    return;
                }
                SplashAdAdapter adapter = new SplashAdAdapter(SplashActivity.this);
                adapter.setListener(SplashActivity.this);
                banner.create(adapter, Arrays.asList(ads));
            }

            @Override
            public void onFailure(String errorMsg) {
                goHome(0);
            }
        });
    }

    @Override
    public void onVideoReady() {
        goHome(AD_MILLIS);
    }

    @Override
    public void onBitmapReady(int type, int width, int height) {
        goHome(AD_MILLIS);
    }

    @Override
    public void onError(int type) {
        goHome(0);
    }

    private void goHome(long delayMillis) {
        // Only the first call counts: if a bitmap and then a video report ready, the second call
        // returns here and the first delay stands.
        if (leaving) {
            return;
        }
        leaving = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }, delayMillis);
    }
}
