// Stand-in for the vendor's TimerUtils: the "last refreshed" label.
package com.cmstopcloud.librarys.utils;

import java.text.SimpleDateFormat;
import java.util.*;

public class TimerUtils {
    public static String formatFreshDateTime(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
