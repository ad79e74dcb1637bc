/*
 * Sends GET requests for CMS content and hands the parsed JSON back on the main thread. Each
 * request method only builds a path and calls get. get reads the base URL on the calling thread,
 * then does the network work and Gson parsing on a shared cached thread pool. It posts onSuccess
 * or onFailure through the subscriber's handler.
 */
package com.drabetro.ctmediacloud;

import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.google.gson.Gson;
import com.xjmty.ptsl.R;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.*;

public class CTMediaCloudRequest {
    private static final CTMediaCloudRequest INSTANCE = new CTMediaCloudRequest();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();

    public static CTMediaCloudRequest getInstance() {
        return INSTANCE;
    }

    public <T> void requestOAAreaList(Class<T> cls, CmsSubscriber<T> subscriber) {
        get("oa/areas", cls, subscriber);
    }

    public <T> void requestOASubscribeList(String memberId, int page, int pageSize, String areaId, String type, String keyword,
                                           Class<T> cls, CmsSubscriber<T> subscriber) {
        get("oa/subscribe?memberid=" + encode(memberId) + "&page=" + page + "&pagesize=" + pageSize + "&areaid=" + encode(areaId)
                + "&type=" + encode(type) + "&keyword=" + encode(keyword), cls, subscriber);
    }

    public <T> void requestOAHomePage(String memberId, String location, String recommendIds, int page, int pageSize,
                                      Class<T> cls, CmsSubscriber<T> subscriber) {
        get("oa/home?memberid=" + encode(memberId) + "&location=" + encode(location) + "&recommendids=" + encode(recommendIds)
                + "&page=" + page + "&pagesize=" + pageSize, cls, subscriber);
    }

    public <T> void requestOAPlatformDetail(String accountId, Class<T> cls, CmsSubscriber<T> subscriber) {
        get("oa/platform?accountid=" + encode(accountId), cls, subscriber);
    }

    public <T> void requestOANewsDetail(String contentId, Class<T> cls, CmsSubscriber<T> subscriber) {
        get("oa/news?contentid=" + encode(contentId), cls, subscriber);
    }

    public <T> void requestLiveList(int type, Class<T> cls, CmsSubscriber<T> subscriber) {
        get("live?type=" + type, cls, subscriber);
    }

    public <T> void requestOnDemandList(String trsUrl, Class<T> cls, CmsSubscriber<T> subscriber) {
        get(trsUrl, cls, subscriber);
    }

    public <T> void requestSplashAds(Class<T> cls, CmsSubscriber<T> subscriber) {
        get("splash", cls, subscriber);
    }

    /**
     * Null becomes an empty value, and URLEncoder uses form encoding, so "a b&c" becomes
     * "a+b%26c".
     */
    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private <T> void get(String path, Class<T> cls, CmsSubscriber<T> subscriber) {
        // When the cms.url system property is set, it overrides the base URL resource; the path is
        // appended with no separator added.
        String url = System.getProperty("cms.url", subscriber.context.getString(R.string.cms_url)) + path;
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200 becomes an IOException, so it reaches onFailure with
                // the code and path in its message.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // Gson returns null for an empty body, so onSuccess can receive null.
                    T result = gson.fromJson(reader, cls);
                    subscriber.handler.post(() -> subscriber.onSuccess(result));
                }
            } catch (IOException | RuntimeException e) {
                // RuntimeException is caught too, so Gson parse errors also end in onFailure
                // rather than escaping the pool thread.
                subscriber.handler.post(() -> subscriber.onFailure(e.toString()));
            }
        });
    }
}
