// Stand-ins for Glide's GlideException and its disk cache strategy j (obfuscated name kept): a caches on disk, d does not.
package com.bumptech.glide.load.engine

class GlideException(message: String) : Exception(message)

class j private constructor(@JvmField val cacheOnDisk: Boolean) {
    companion object {
        @JvmField val a = j(true)
        @JvmField val d = j(false)
    }
}
