// Stand-in for Glide's Target.
package com.bumptech.glide.request.target;

/**
 * This interface is empty, whereas Glide's Target declares load callbacks and size requests.
 */
public interface Target<R> {
}
