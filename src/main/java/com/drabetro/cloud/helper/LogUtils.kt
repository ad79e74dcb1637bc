/*
 * Writes a debug-level log line under the fixed tag cloud.
 */
package com.drabetro.cloud.helper

import android.util.Log

fun logD(message: String) {
    Log.d("cloud", message)
}
