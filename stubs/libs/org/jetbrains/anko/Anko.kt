// Stand-in for Anko (org.jetbrains.anko:anko-commons), which the registry does not serve: only the
// helpers this app calls.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals
import java.util.concurrent.Executors

inline fun <reified T : android.app.Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

/**
 * Reading this or linkTextColor works here; Anko marks both getters as errors and throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var TextView.linkTextColor: Int
    get() = linkTextColors.defaultColor
    set(value) = setLinkTextColor(value)

fun Context.runOnUiThread(block: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post { block() }
}

private val background = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: T.() -> Unit) {
    background.submit { task() }
}
