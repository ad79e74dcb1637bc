/*
 * A callback pair for one request. Its handler is bound to the context's main looper, so both
 * callbacks run on the main thread.
 */
package com.drabetro.ctmediacloud.base;

import android.content.Context;
import android.os.Handler;

public abstract class CmsSubscriber<T> {
    public final Context context;
    public final Handler handler;

    public CmsSubscriber(Context context) {
        this.context = context;
        handler = new Handler(context.getMainLooper());
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String errorMsg);
}
