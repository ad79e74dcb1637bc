/*
 * Shows a platform's name as the title and its description as the body, fetched by the accountid
 * extra after the views are set up. show is the one place both texts are written, which lets
 * subclasses swap the request but keep the display.
 */
package com.drabetro.cloud.officialaccount.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabetro.cloud.base.BaseActivity;
import com.drabetro.cloud.officialaccount.entity.PlatformDetailEntity;
import com.drabetro.cloud.views.TitleView;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.xjmty.ptsl.R;

public class PublicPlatformDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.act_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void afterViewInit() {
        // A missing extra is sent as an empty accountid value, since the request encodes null as
        // an empty string.
        CTMediaCloudRequest.getInstance().requestOAPlatformDetail(getIntent().getStringExtra("accountid"), PlatformDetailEntity.class,
                new CmsSubscriber<PlatformDetailEntity>(activity) {
                    @Override
                    public void onSuccess(PlatformDetailEntity platform) {
                        show(platform.getName(), platform.getDescription());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        show("", getString(R.string.failed));
                    }
                });
    }

    /**
     * Called on the main thread by the CmsSubscriber handler, after setContentView has run.
     */
    protected void show(String title, String text) {
        ((TitleView) findView(R.id.title_view)).setTitle(title);
        ((TextView) findView(R.id.tv_content)).setText(text);
    }

    @Override
    public void onClick(View v) {
    }
}
