/*
 * Clips the image to a rounded rectangle as large as the view, with a radius that subclasses can
 * change.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.xjmty.ptsl.R;

public class RoundImageView extends ImageView {
    private final Path clip = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float cornerRadius() {
        return getResources().getDimension(R.dimen.DIMEN_7DP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cornerRadius();
        // The one Path is reset and rebuilt on each draw, so it follows size changes without new
        // allocations.
        clip.reset();
        clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
