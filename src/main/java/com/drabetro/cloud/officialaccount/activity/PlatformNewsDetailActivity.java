/*
 * Reuses the platform detail screen for one news item: only the request changes. It fetches by the
 * contentid extra and shows the item's title and content through the inherited show. A failure
 * shows an empty title and the failed text, as the parent does.
 */
package com.drabetro.cloud.officialaccount.activity;

import com.drabetro.cloud.officialaccount.entity.PlatformItem;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.xjmty.ptsl.R;

public class PlatformNewsDetailActivity extends PublicPlatformDetailActivity {
    @Override
    protected void afterViewInit() {
        CTMediaCloudRequest.getInstance().requestOANewsDetail(getIntent().getStringExtra("contentid"), PlatformItem.class,
                new CmsSubscriber<PlatformItem>(activity) {
                    @Override
                    public void onSuccess(PlatformItem item) {
                        show(item.getTitle(), item.getContent());
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        show("", getString(R.string.failed));
                    }
                });
    }
}
