// Stand-in for DKPlayer's VideoView (a renderer): decodes nothing; reports state 2 (prepared) when its URL opens, -1 when not.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.os.*;
import android.widget.FrameLayout;

import java.io.IOException;
import java.net.*;
import java.util.*;

public class VideoView<P extends AbstractPlayer> extends FrameLayout {
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private String url;
    private boolean mute;

    public VideoView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setScreenScaleType(int screenScaleType) {
    }

    public void setLooping(boolean looping) {
    }

    public void setPlayerBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public void start() {
        new Thread(() -> {
            int state;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                state = connection.getResponseCode() < 400 ? 2 : -1;
                connection.disconnect();
            } catch (IOException e) {
                state = -1;
            }
            int playState = state;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (OnStateChangeListener listener : listeners) {
                    listener.onPlayStateChanged(playState);
                }
            });
        }).start();
    }
}
