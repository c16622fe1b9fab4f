// Stand-in for Realm (io.realm), which cannot run on the JVM (it needs its Gradle transformer and
// Android-only native libraries). The app only initialises it and stores nothing in it.
package io.realm

import android.content.Context

object Realm {
    /**
     * Empty: nothing is set up, unlike the library's init.
     */
    @JvmStatic
    fun init(context: Context) {}
}
