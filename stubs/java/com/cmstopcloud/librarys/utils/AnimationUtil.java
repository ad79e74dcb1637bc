// Stand-in for the vendor's AnimationUtil: the transition of a newly opened screen.
package com.cmstopcloud.librarys.utils;

import android.app.Activity;

public class AnimationUtil {
    public static void setActivityAnimation(Activity activity, int type) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
