// Stand-ins for DKPlayer's VideoView (a renderer): decodes nothing; state 2 when its URL opens, -1 when not.
package xyz.doikki.videoplayer.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

abstract class AbstractPlayer

class VideoView<P : AbstractPlayer>(context: Context) : FrameLayout(context) {
    interface OnStateChangeListener {
        fun onPlayerStateChanged(playerState: Int)

        fun onPlayStateChanged(playState: Int)
    }

    private val listeners = ArrayList<OnStateChangeListener>()
    private var url: String? = null
    private var mute = false
    val isMute get() = mute

    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setScreenScaleType(screenScaleType: Int) {}

    fun setLooping(looping: Boolean) {}

    fun setPlayerBackgroundColor(color: Int) = setBackgroundColor(color)

    fun release() = listeners.clear()

    fun addOnStateChangeListener(listener: OnStateChangeListener) = listeners.add(listener)

    /**
     * Only probes the URL on a background thread and reports 2 (prepared) or -1 (error);
     * DKPlayer's start goes on to play, reporting preparing and playing states.
     */
    fun start() {
        thread {
            val state = try {
                if ((URL(url).openConnection() as HttpURLConnection).responseCode < 400) 2 else -1
            } catch (e: IOException) {
                -1
            }
            Handler(Looper.getMainLooper()).post { listeners.forEach { it.onPlayStateChanged(state) } }
        }
    }
}
