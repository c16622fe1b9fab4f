// Stand-in for Anko's sdk27-coroutines listeners (the registry does not serve Anko).
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View.onScrollChange(handler: (View?, Int, Int, Int, Int) -> Unit) {
    // Calls the handler directly, not in a coroutine as Anko does.
    setOnScrollChangeListener { v, x, y, oldX, oldY -> handler(v, x, y, oldX, oldY) }
}
