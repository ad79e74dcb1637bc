// Stand-in for the TRS analytics SDK (obfuscated name kept): logs each event.
package com.trs.ta;

import android.util.Log;

import java.util.Map;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 a() {
        return INSTANCE;
    }

    public void onEvent(String eventId, Map<String, Object> extras) {
        Log.i("TRS", eventId + " " + extras);
    }
}
