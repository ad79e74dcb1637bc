// Stand-in for zt.player's video manager: no list video plays in these screens, so there is nothing to pause.
package com.zt.player

object IjkVideoPlayerManager {
    @JvmStatic
    fun getInstance() = this

    fun onPause() {}
}
