// Stand-ins for the vendor's utilities: transitions, toasts, the refresh label and SharedPreferences values.
package com.cmstopcloud.librarys.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AnimationUtil {
    @JvmStatic
    fun setActivityAnimation(activity: Activity, type: Int) = activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

object ToastUtils {
    @JvmStatic
    fun show(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

object TimerUtils {
    @JvmStatic
    fun formatFreshDateTime(millis: Long): String = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(millis))
}

class XmlUtils private constructor(context: Context) {
    private val preferences = context.getSharedPreferences("xml_utils", Context.MODE_PRIVATE)

    fun saveKey(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = XmlUtils(context)
    }
}
