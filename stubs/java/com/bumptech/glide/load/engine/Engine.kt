// Stand-ins for Glide's GlideException and DiskCacheStrategy.
package com.bumptech.glide.load.engine

class GlideException(message: String) : Exception(message)

/**
 * This is an enum of two values, whereas Glide's DiskCacheStrategy is a class that also has NONE,
 * DATA and AUTOMATIC.
 */
enum class DiskCacheStrategy { ALL, RESOURCE }
