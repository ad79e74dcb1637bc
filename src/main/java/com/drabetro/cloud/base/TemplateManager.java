package com.drabetro.cloud.base;

import android.content.Context;

import com.xjmty.ptsl.R;

public class TemplateManager {
    public static int[] getGradientThemeColor(Context context) {
        return new int[]{context.getColor(R.color.theme_start), context.getColor(R.color.theme_end)};
    }
}
