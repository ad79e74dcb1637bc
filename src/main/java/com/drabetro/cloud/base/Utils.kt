/*
 * Small static helpers callable from Java: the stored member id, a rounded solid drawable, and the
 * theme's two gradient colors.
 */
package com.drabetro.cloud.base

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.xjmty.ptsl.R

object AccountUtils {
    @JvmStatic
    fun getMemberId(context: Context): String = context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("memberid", "")!!
}

object ShapeUtils {
    @JvmStatic
    fun createRectangleGradientDrawable(radius: Int, color: Int) = GradientDrawable().apply {
        cornerRadius = radius.toFloat()
        setColor(color)
    }
}

object TemplateManager {
    @JvmStatic
    fun getGradientThemeColor(context: Context) = intArrayOf(context.getColor(R.color.theme_start), context.getColor(R.color.theme_end))
}
