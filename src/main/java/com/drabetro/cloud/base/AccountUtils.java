package com.drabetro.cloud.base;

import android.content.Context;

public class AccountUtils {
    public static String getMemberId(Context context) {
        return context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("memberid", "");
    }
}
