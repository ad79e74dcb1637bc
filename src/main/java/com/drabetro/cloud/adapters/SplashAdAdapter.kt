/*
 * Fills splash-ad banner pages from SplashAdEntity, loading the image on every page and, when
 * is_video is 1, also playing the video in a fresh VideoView. Progress goes to the OnReady
 * listener: onBitmapReady with 1 for an image ad or 2 for a video ad once the image arrives,
 * onVideoReady at player state 2, and onError with 1 for a failed image on an image ad or 2 at
 * player state -1. Nothing is loaded or played unless the context constructor was used.
 */
package com.drabetro.cloud.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drabetro.cloud.entities.SplashAdEntity
import com.drabetro.cloud.helper.logD
import com.xjmty.ptsl.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.VideoView

/**
 *  描述：视频广告填充数据
 */
class SplashAdAdapter : BaseBannerAdapter<SplashAdEntity> {
    /**
     * Null until setListener is called; every callback goes through a safe call, so events raised
     * before then are dropped.
     */
    private var listener: OnReady? = null
    /**
     * Set only by the one-argument constructor; the no-argument one leaves it null.
     */
    private var mContext: Context? = null

    constructor() {}
    constructor(context: Context) : this() {
        mContext = context
    }

    fun setListener(listener: OnReady) {
        this.listener = listener
    }

    override fun bindData(holder: BaseViewHolder<SplashAdEntity>, data: SplashAdEntity, position: Int, pageSize: Int) {
        val ivSplash = holder.itemView.findViewById<ImageView>(R.id.iv_splash_ad)
        val layout = holder.itemView.findViewById<FrameLayout>(R.id.video_container)
        val iv_mute = holder.itemView.findViewById<ImageView>(R.id.iv_mute)
        mContext?.let { Glide.with(it).load(data.image).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                logD("onException: bindData" + e?.message)
                // A failed image is reported only for image ads; a video ad's failures come
                // through player state -1 instead.
                if (data.is_video != 1) {
                    listener?.onError(1)
                }
                // Returning false here and in onResourceReady lets Glide go on to apply the
                // drawable or error state to ivSplash itself.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                logD("onResourceReady: bindData")
                if (data.is_video != 1) {
                    listener?.onBitmapReady(1, 0, 0)
                } else {
                    listener?.onBitmapReady(2, 0, 0)
                }
                return false
            }

        }).into(ivSplash) }

        (layout.getChildAt(0) as? VideoView<*>)?.release()
        // Banner pages are reused, so the player left by an earlier bind is released on the line
        // above and the container is cleared here, keeping players from stacking up in it.
        layout.removeAllViews()
        if (data.is_video == 1) {
            mContext?.let {
                val videoPlayer = VideoView<AbstractPlayer>(it)
                videoPlayer.setScreenScaleType(5)
                videoPlayer.setLooping(true)
                videoPlayer.setPlayerBackgroundColor(Color.TRANSPARENT)
                videoPlayer.setUrl(data.video)
                layout.addView(videoPlayer)
                // The click listener captures this page's player and swaps the icon to match the
                // new mute state on each tap.
                iv_mute.setOnClickListener {
                    if (videoPlayer.isMute) {
                        videoPlayer.setMute(false)
                        iv_mute.setImageResource(R.drawable.ad_volume)
                    } else {
                        videoPlayer.setMute(true)
                        iv_mute.setImageResource(R.drawable.ad_mute)
                    }
                }

                videoPlayer.addOnStateChangeListener(object : VideoView.OnStateChangeListener {
                    override fun onPlayStateChanged(playState: Int) {
                        // Only states -1 and 2 are acted on, and the mute button is made visible
                        // only on state 2.
                        when (playState) {
                            -1 -> {
                                listener?.onError(2)
                            }
                            2 -> {
                                iv_mute.visibility = View.VISIBLE
                                listener?.onVideoReady()
                            }
                        }
                        logD("onPlayStateChanged: $playState")
                    }

                    override fun onPlayerStateChanged(playerState: Int) {

                    }
                })
                videoPlayer.start()
                // Muting right after start means every video ad begins silent, and the first tap
                // unmutes it.
                videoPlayer.setMute(true)
                layout.visibility = View.VISIBLE
            }

        } else {
            // For an image ad the container and mute button are hidden, so a page reused from a
            // video ad shows no leftover controls.
            layout.visibility = View.GONE
            iv_mute.visibility = View.GONE
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.splash_ad_layout
    }

    interface OnReady {
        //视频准备完成
        fun onVideoReady()

        //传入类型 1为图片 2为视频
        fun onBitmapReady(type: Int, width: Int, height: Int)
        fun onError(type: Int)
    }
}
