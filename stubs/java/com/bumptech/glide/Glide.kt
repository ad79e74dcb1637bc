// Stand-in for Glide: hands each load to Universal Image Loader.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

object Glide {
    fun with(context: Context) = RequestBuilder()
}

class RequestBuilder {
    private val options = DisplayImageOptions.Builder().cacheInMemory(true)
    private var url: String? = null
    private var listener: RequestListener<Drawable>? = null

    fun load(url: String?) = apply { this.url = url }

    fun placeholder(placeholder: Int) = apply { options.showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder) }

    /**
     * The strategy argument is ignored and disk caching is always turned on, unlike Glide.
     */
    fun diskCacheStrategy(strategy: DiskCacheStrategy) = apply { options.cacheOnDisk(true) }

    fun listener(listener: RequestListener<Drawable>) = apply { this.listener = listener }

    fun into(imageView: ImageView) {
        // Listener results are ignored and the image always shows, whereas in Glide a true return
        // stops the target from being updated.
        ImageLoader.getInstance().displayImage(url, imageView, options.build(), object : SimpleImageLoadingListener() {
            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason) {
                listener?.onLoadFailed(GlideException(failReason.type.name), imageUri, null, true)
            }

            override fun onLoadingComplete(imageUri: String?, view: View, loadedImage: Bitmap?) {
                listener?.onResourceReady(BitmapDrawable(view.resources, loadedImage), imageUri, null, DataSource.REMOTE, true)
            }
        })
    }
}
