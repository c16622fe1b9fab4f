/*
 * Keeps one shared ExoPlayer for streaming audio, plus a media notification and a foreground
 * service that keep playback going after a screen stops. Activity lifecycle callbacks create the
 * player lazily and pass it back with the saved window and position, so the caller can prepare and
 * seek. Releasing the player saves those values first. initializeAudioNotificationManager must run
 * before onStopActivityStartNotificationPlayer can attach the player to the notification. Each
 * posted notification starts the service, and going idle or releasing detaches the player and
 * sends the service a NotificationId of 0. isPlayingVal stands in for the playing state when no
 * player exists, and the speed dialog updates selection flags in a list that lives as long as the
 * object.
 */
package com.practice.studymaterial.exo_player

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.practice.studymaterial.R
import com.practice.studymaterial.exo_player.audioPlayer.DescriptionAdapterStudy
import com.practice.studymaterial.exo_player.audioPlayer.PlaybackSpeedListingAdapterStudy
import unnamed.MyDialog

object MyExoPlayerAudioManager {

    /**
     * Applied to each newly built player as its initial playWhenReady, and reset to false when
     * playback ends.
     */
    internal var playWhenReady: Boolean = false
    /**
     * Filled by saveLastPlayingStates on release and zeroed when playback ends; handed to the
     * onPlayerInitialized callback on the next initialization.
     */
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private var playerNotificationManager: PlayerNotificationManager? = null
    /**
     * The most recent notification reported by the notification manager's posted callback.
     */
    var activeNotification: Notification? = null
    var player: SimpleExoPlayer? = null
    /**
     * Used by isPlaying() only while player is null; set true when a notification is posted and
     * false when one is cancelled or playback ends.
     */
    internal var isPlayingVal: Boolean = false
    var topicId = -1

    /**
     * Options for the speed dialog, with 1.00 "Normal" selected at first; the dialog keeps exactly
     * one entry selected, and the choice survives between dialogs because the list belongs to the
     * object.
     */
    internal val arrayPlaybackSpeedModel = listOf(
        PlaybackSpeedModelStudy(0.25f, "0.25x"),
        PlaybackSpeedModelStudy(0.50f, "0.50x"),
        PlaybackSpeedModelStudy(0.75f, "0.75x"),
        PlaybackSpeedModelStudy(1.00f, "Normal", true),
        PlaybackSpeedModelStudy(1.25f, "1.25x"),
        PlaybackSpeedModelStudy(1.50f, "1.50x"),
        PlaybackSpeedModelStudy(1.75f, "1.75x"),
        PlaybackSpeedModelStudy(2.00f, "2x")
    )

    private fun initializeAudioPlayer(
        applicationContext: Context,
        onPlayerInitialized: (
            player: SimpleExoPlayer?,
            window: Int,
            playBackPosition: Long
        ) -> Unit
    ) {
        // Builds and registers the listener only once; later calls reuse the existing player and
        // just report it.
        if (player == null) {
            player = SimpleExoPlayer.Builder(applicationContext, DefaultRenderersFactory(applicationContext))
                .setTrackSelector(DefaultTrackSelector(applicationContext))
                .setLoadControl(DefaultLoadControl()).build()
            player?.playWhenReady = playWhenReady
            player?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        SimpleExoPlayer.STATE_IDLE -> {
                            Log.d("ExoPlayerState", "IDLE")
                            // Entering idle detaches the notification and sends the service its
                            // stop intent through removeNotificationPlayer.
                            removeNotificationPlayer(applicationContext)
                        }
                        SimpleExoPlayer.STATE_BUFFERING -> {
                            Log.d("ExoPlayerState", "OnBuffering")
                        }
                        SimpleExoPlayer.STATE_READY -> {
                            Log.d("ExoPlayerState", "READY")
                        }
                        SimpleExoPlayer.STATE_ENDED -> {
                            Log.d("ExoPlayerState", "ENDED")
                            // After the end, the next initialization starts at window 0, position
                            // 0, without auto-playing.
                            resetPlaybackSeekWindow()
                            MyExoPlayerAudioManager.playWhenReady = false
                            isPlayingVal = false
                        }
                    }
                }
            })
        }
        // Runs whether or not a player was just built.
        onPlayerInitialized(player, currentWindow, playbackPosition)
    }

    fun buildMediaSource(applicationContext: Context, audioUrl: String): MediaSource {
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(applicationContext, "")
        // A progressive source plays a single media file from the parsed URL.
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(audioUrl))
    }

    /**
     * Meant for an activity's onStop: the player is attached to the notification only while it is
     * actually playing.
     */
    fun onStopActivityStartNotificationPlayer() {
        if (player?.isPlaying == true) {
            startNotificationPlayer()
        }
    }

    fun onStartPlayer(
        applicationContext: Context,
        onPlayerInitialized: (
            player: SimpleExoPlayer?,
            window: Int,
            playBackPosition: Long
        ) -> Unit
    ) {
        // On API 24+ the player is created in onStart; onResumePlayer covers older versions.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            initializeAudioPlayer(applicationContext, onPlayerInitialized)
        }
    }

    fun onResumePlayer(
        applicationContext: Context,
        onPlayerInitialized: (
            player: SimpleExoPlayer?,
            window: Int,
            playBackPosition: Long
        ) -> Unit
    ) {
        // Below API 24 the player is created here, and on any version it is rebuilt if it was
        // released in the meantime.
        if (Util.SDK_INT < Build.VERSION_CODES.N || player == null) {
            initializeAudioPlayer(applicationContext, onPlayerInitialized)
        }
    }

    fun onPausePlayer(
        applicationContext: Context,
        onPlayerPaused: (playbackPosition: Long) -> Unit
    ) {
        // Pauses only and keeps the player alive, so the position can be reported and playback
        // resumed.
        player?.let {
            // onPlayerPaused gets the position paused at.
            val playbackPosition = it.currentPosition
            it.playWhenReady = false
            onPlayerPaused(playbackPosition)
        }
    }

    fun onPlay() {
        player?.playWhenReady = true
    }

    fun isPlaying(): Boolean {
        // The live player's state wins; the flag is the answer only when no player exists.
        return player?.isPlaying ?: isPlayingVal
    }

    internal fun setPlaybackSpeed(playbackSpeed: Float = 1.0f) {
        // Only speed is given, so pitch keeps its default of 1.
        player?.playbackParameters = PlaybackParameters(playbackSpeed)
    }

    /**
     * Stored so the next initializeAudioPlayer can pass them to its callback.
     */
    private fun saveLastPlayingStates() {
        player?.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
        }
    }

    internal fun resetPlaybackSeekWindow() {
        playbackPosition = 0
        currentWindow = 0
    }

    /**
     * Lets a screen tear down without cutting off audio that is still playing.
     */
    fun releasePlayerIfNotPlaying(context: Context?) {
        if (player?.isPlaying != true) {
            releasePlayer(context)
        }
    }

    /**
     * States are saved and the notification detached before release, and then player is cleared so
     * the next initialization builds a fresh instance.
     */
    internal fun releasePlayer(context: Context?) {
        player?.let {
            saveLastPlayingStates()
            removeNotificationPlayer(context)
            it.release()
            player = null
        }
    }

    /**
     * Created once and needs a non-null context; notification id 1, with a fixed title,
     * description and bitmap for the description adapter.
     */
    fun initializeAudioNotificationManager(context: Context?) {
        context?.let { cntxt ->
            if (playerNotificationManager == null) {
                playerNotificationManager =
                    PlayerNotificationManager.createWithNotificationChannel(
                        cntxt,
                        cntxt.getString(R.string.channel_id_audio_player),
                        R.string.channel_name,
                        R.string.channel_description,
                        1,
                        DescriptionAdapterStudy(
                            context,
                            AudioModelStudy("Title", "Description"),
                            BitmapFactory.decodeResource(
                                cntxt.resources,
                                R.drawable.dummy1
                            )
                        ),
                        object : PlayerNotificationManager.NotificationListener {
                            override fun onNotificationCancelled(
                                notificationId: Int,
                                dismissedByUser: Boolean
                            ) {
                                Log.d("OnNotificationCancelled", "Triggered")
                                // Only a user dismissal releases the player; other cancellations
                                // just clear the flag.
                                if (dismissedByUser) {
                                    releasePlayer(context)
                                }
                                isPlayingVal = false
                            }

                            override fun onNotificationPosted(
                                notificationId: Int,
                                notification: Notification,
                                ongoing: Boolean
                            ) {
                                if (notification != null) {
                                    Log.d("NotificationPosted", "Ongoing: $ongoing")
                                    activeNotification = notification
                                    isPlayingVal = true
                                    // Each post starts the service again and passes it the
                                    // notification id.
                                    startForegroundServicePlayer(context, notificationId)
                                }
                            }
                        }
                    )
                playerNotificationManager?.apply {
                    // Previous and next are hidden, fast-forward and rewind step by 10,000 ms, and
                    // a stop button is shown.
                    setUseNavigationActions(false)
                    setFastForwardIncrementMs(10 * 1000)
                    setRewindIncrementMs(10 * 1000)
                    setUseStopAction(true)
                    setSmallIcon(R.drawable.ic_playback_speed)
                    setColor(ContextCompat.getColor(cntxt, R.color.appThemeColor))
                }
            }
        }
    }

    private fun startNotificationPlayer() {
        // removeNotificationPlayer reverses this with setPlayer(null).
        playerNotificationManager?.setPlayer(player)
    }

    fun removeNotificationPlayer(context: Context?) {
        // With a null context nothing happens, and the player is not detached either.
        context?.let {
            playerNotificationManager?.setPlayer(null)
            stopForegroundServicePlayer(context)
        }
    }

    fun showPlaybackSpeedDialog(act: Activity?) {
        act?.let { activity ->
            val dialog = MyDialog(activity).getDialog(R.layout.dialog_play_back_speed)
            val adapter = PlaybackSpeedListingAdapterStudy(activity) { playbackSpeedItem ->
                arrayPlaybackSpeedModel.forEach {
                    it.isSelected = playbackSpeedItem.playbackSpeed == it.playbackSpeed
                }
                setPlaybackSpeed(playbackSpeedItem.playbackSpeed)
                dialog.dismiss()
            }

            dialog.findViewById<RecyclerView>(R.id.rvPlaybackSpeed).apply {
                this.adapter = adapter
            }

            // The adapter gets the shared list, so the flags from earlier picks show the current
            // speed.
            adapter.speeds = arrayPlaybackSpeedModel

            dialog.show()
        }
    }

    fun startForegroundServicePlayer(context: Context?, notificationId: Int) {
        context?.let {
            val intent = Intent(context, MyAudioServiceStudy::class.java)
            intent.putExtra("NotificationId", notificationId)

            // From API 26 startForegroundService is used; earlier versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.startForegroundService(intent)
            else
                context.startService(intent)
        }
    }

    private fun stopForegroundServicePlayer(context: Context?) {
        context?.let {
            Log.d("StoppingForeground", "ForegroundService -> Stopped")
            val intent = Intent(context, MyAudioServiceStudy::class.java)
            // Sent through startService on this path, where the other path sends the real
            // notification id.
            intent.putExtra("NotificationId", 0)
            context.startService(intent)
        }
    }
}
