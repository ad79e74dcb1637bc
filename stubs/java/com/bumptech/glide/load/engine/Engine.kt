// Stand-ins for Glide's GlideException and disk cache strategy j (obfuscated name kept).
package com.bumptech.glide.load.engine

class GlideException(message: String) : Exception(message)

class j private constructor(@JvmField val cacheOnDisk: Boolean) {
    companion object {
        @JvmField val a = j(true)
        @JvmField val d = j(false)
    }
}
