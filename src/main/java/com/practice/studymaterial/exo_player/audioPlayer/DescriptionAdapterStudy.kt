/*
 * Supplies the media notification's title, large icon and tap action for one fixed audio item; a
 * PlayerNotificationManager calls these methods whenever it rebuilds the notification. None of
 * them reads the player argument, so the content stays the same whatever is playing.
 */
package com.practice.studymaterial.exo_player.audioPlayer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.practice.studymaterial.exo_player.AudioModelStudy

class DescriptionAdapterStudy constructor(
    private val context: Context,
    private val audioModel : AudioModelStudy,
    private val bitmap: Bitmap? = null
) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * A null audioTitle becomes an empty title.
     */
    override fun getCurrentContentTitle(player: Player): String = audioModel.audioTitle ?: ""

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return createPendingIntent()

    }

    override fun getCurrentContentText(player: Player): String? {

        return null
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        return bitmap
    }

    private fun createPendingIntent(): PendingIntent {
        // The intent carries only an action string and no component, so the system resolves it to
        // whichever activity declares that action.
        val newIntent = Intent("com.kautilyaclasses.app.activities.HomeActivity")
        newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // With request code 0 and FLAG_UPDATE_CURRENT, each call updates the same PendingIntent
        // rather than creating another.
        return PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
