/*
 * Rounds the corners by half the shorter side, so 100 by 60 gives 30 and a square view becomes a
 * circle.
 */
package com.drabetro.cloud.views;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends RoundImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
