// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which the
// registry does not serve: only the members this app calls, over OkHttp.
package com.androidnetworking

import android.content.Context
import okhttp3.OkHttpClient

object AndroidNetworking {
    internal var client: OkHttpClient = OkHttpClient()

    fun initialize(context: Context, okHttpClient: OkHttpClient) {
        client = okHttpClient
    }
}
