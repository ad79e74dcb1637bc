// Stand-in for Glide's Target (obfuscated name kept).
package com.bumptech.glide.request.k;

public interface i<R> {
}
