package com.practice.studymaterial.utils

import android.app.Activity
import android.view.WindowManager

object CommonObj {
    fun hideSoftKeyBarAct(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /** "HH:mm:ss" to milliseconds. */
    fun convertTimeIntomilliseconds(time: String): Long {
        // Exactly three parts are expected: fewer throw, more are ignored, and a non-number
        // throws. Example: "01:05:03" gives 3,903,000.
        val (hours, minutes, seconds) = time.split(":").map { it.trim().toLong() }
        return ((hours * 60 + minutes) * 60 + seconds) * 1000
    }

    /** "HH:mm:ss" to a duration such as "1 hr 5 min" or "30 min". */
    fun convertTimeIntoDuration(time: String): String = convertSecondsIntotext((convertTimeIntomilliseconds(time) / 1000).toInt())

    /** Seconds to a duration such as "1 hr 5 min 3 sec", leaving out leading zero parts. */
    fun convertSecondsIntotext(totalSeconds: Int): String {
        val parts = listOf(totalSeconds / 3600 to "hr", totalSeconds % 3600 / 60 to "min", totalSeconds % 60 to "sec")
        // Only leading zero parts drop; inner and trailing zeros stay. 3600 gives "1 hr 0 min 0
        // sec", and 0 gives "0 sec".
        return parts.dropWhile { it.first == 0 }.joinToString(" ") { "${it.first} ${it.second}" }.ifEmpty { "0 sec" }
    }
}
