// Stand-in for Glide's Target (obfuscated name kept): the stand-in loads straight into the ImageView and passes none.
package com.bumptech.glide.request.k;

public interface i<R> {
}
