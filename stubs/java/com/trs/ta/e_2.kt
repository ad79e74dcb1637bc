// Stand-in for the TRS analytics SDK (obfuscated name kept): logs each event.
package com.trs.ta

import android.util.Log

object e_2 {
    @JvmStatic
    fun a() = this

    fun onEvent(eventId: String, extras: Map<String, Any?>) {
        Log.i("TRS", "$eventId $extras")
    }
}
