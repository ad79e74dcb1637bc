// Stand-in for the zt.player video manager: no list video plays in these screens, so there is nothing to pause.
package com.zt.player;

public class IjkVideoPlayerManager {
    private static final IjkVideoPlayerManager INSTANCE = new IjkVideoPlayerManager();

    public static IjkVideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public void onPause() {
    }
}
