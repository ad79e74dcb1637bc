// Stand-in for Glide's disk cache strategy (obfuscated names kept): a caches on disk, d does not.
package com.bumptech.glide.load.engine;

public class j {
    public static final j a = new j(true);
    public static final j d = new j(false);
    public final boolean cacheOnDisk;

    private j(boolean cacheOnDisk) {
        this.cacheOnDisk = cacheOnDisk;
    }
}
