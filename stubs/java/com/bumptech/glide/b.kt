// Stand-in for Glide's request builder (obfuscated names kept): hands each load to Universal Image Loader.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.j
import com.bumptech.glide.request.f_2
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

class b {
    private val options = DisplayImageOptions.Builder().cacheInMemory(true)
    private var url: String? = null
    private var listener: f_2<Drawable>? = null

    fun a(url: String?) = apply { this.url = url }

    fun a(placeholder: Int) = apply { options.showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder) }

    fun a(strategy: j) = apply { options.cacheOnDisk(strategy.cacheOnDisk) }

    fun b(listener: f_2<Drawable>) = apply { this.listener = listener }

    fun a(imageView: ImageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options.build(), object : SimpleImageLoadingListener() {
            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason) {
                listener?.onLoadFailed(GlideException(failReason.type.name), imageUri, null, true)
            }

            override fun onLoadingComplete(imageUri: String?, view: View, loadedImage: Bitmap?) {
                listener?.onResourceReady(BitmapDrawable(view.resources, loadedImage), imageUri, null, DataSource.REMOTE, true)
            }
        })
    }

    companion object {
        @JvmStatic
        fun d(context: Context) = b()
    }
}
