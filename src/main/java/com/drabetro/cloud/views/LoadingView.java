/*
 * A text view that stands in for content while it loads, showing loading, empty or failed text,
 * and hides itself once the content is there. Only the failed state makes a tap call the retry
 * listener.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.xjmty.ptsl.R;

public class LoadingView extends TextView {
    public interface OnFailedClickListener {
        void onFailedClick();
    }

    private OnFailedClickListener failedClickListener;
    /**
     * loading is the flag callers poll through isLoading; it starts false even though the first
     * text shown is the loading text.
     */
    private boolean loading, failed;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setText(R.string.loading);
        setOnClickListener(view -> {
            if (failed && failedClickListener != null) {
                failedClickListener.onFailedClick();
            }
        });
    }

    public void setFailedClickListener(OnFailedClickListener failedClickListener) {
        this.failedClickListener = failedClickListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setIsLoading(boolean loading) {
        this.loading = loading;
    }

    public void startLoading() {
        show(R.string.loading, false);
        // Set after show, because show clears loading for the other states.
        loading = true;
    }

    public void stopLoading() {
        loading = false;
        setVisibility(GONE);
    }

    public void showEmpty() {
        show(R.string.empty, false);
    }

    public void showFailed() {
        show(R.string.failed, true);
    }

    /**
     * Each visible state clears loading and records whether taps should retry.
     */
    private void show(int text, boolean failed) {
        loading = false;
        this.failed = failed;
        setText(text);
        setVisibility(VISIBLE);
    }
}
