package com.drabetro.cloud.officialaccount.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabetro.cloud.base.BaseActivity;
import com.drabetro.cloud.officialaccount.entity.PlatformItem;
import com.drabetro.cloud.views.TitleView;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.xjmty.ptsl.R;

public class PlatformNewsDetailActivity extends BaseActivity {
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
        CTMediaCloudRequest.getInstance().requestOANewsDetail(getIntent().getStringExtra("contentid"), PlatformItem.class,
                new CmsSubscriber<PlatformItem>(activity) {
                    @Override
                    public void onSuccess(PlatformItem item) {
                        ((TitleView) findView(R.id.title_view)).setTitle(item.getTitle());
                        ((TextView) findView(R.id.tv_content)).setText(item.getContent());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ((TextView) findView(R.id.tv_content)).setText(R.string.failed);
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }
}
