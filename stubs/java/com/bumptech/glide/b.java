// Stand-in for Glide's request builder (obfuscated names kept): hands each load to Universal Image Loader.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.*;
import com.bumptech.glide.request.f_2;
import com.nostra13.universalimageloader.core.*;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class b {
    private final DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true);
    private String url;
    private f_2<Drawable> listener;

    public static b d(Context context) {
        return new b();
    }

    public b a(String url) {
        this.url = url;
        return this;
    }

    public b a(int placeholder) {
        options.showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder);
        return this;
    }

    public b a(j strategy) {
        options.cacheOnDisk(strategy.cacheOnDisk);
        return this;
    }

    public b b(f_2<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    public void a(ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options.build(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (listener != null) {
                    listener.onLoadFailed(new GlideException(failReason.getType().name()), imageUri, null, true);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (listener != null) {
                    listener.onResourceReady(new BitmapDrawable(view.getResources(), loadedImage), imageUri, null, DataSource.REMOTE, true);
                }
            }
        });
    }
}
