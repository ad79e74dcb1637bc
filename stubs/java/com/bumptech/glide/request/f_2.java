// Stand-in for Glide's RequestListener (obfuscated name kept).
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.k.i;

public interface f_2<R> {
    boolean onLoadFailed(GlideException e, Object model, i<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, i<R> target, DataSource dataSource, boolean isFirstResource);
}
