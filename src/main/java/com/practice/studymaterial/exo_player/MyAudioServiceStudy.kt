/*
 * Runs as a foreground service showing MyExoPlayerAudioManager.activeNotification under the id
 * passed in the start intent.
 */
package com.practice.studymaterial.exo_player

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MyAudioServiceStudy : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra both yield 0, which takes the stop path.
        val notificationId = intent?.extras?.getInt("NotificationId") ?: 0
        if (notificationId == 0) {
            stopForeground(true)
            stopSelf()
        } else {
            startForeground(notificationId, MyExoPlayerAudioManager.activeNotification)
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
