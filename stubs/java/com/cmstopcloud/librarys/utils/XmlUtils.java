// Stand-in for the vendor's XmlUtils: values kept in SharedPreferences.
package com.cmstopcloud.librarys.utils;

import android.content.*;

public class XmlUtils {
    private final SharedPreferences preferences;

    private XmlUtils(Context context) {
        preferences = context.getSharedPreferences("xml_utils", Context.MODE_PRIVATE);
    }

    public static XmlUtils getInstance(Context context) {
        return new XmlUtils(context);
    }

    public void saveKey(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
