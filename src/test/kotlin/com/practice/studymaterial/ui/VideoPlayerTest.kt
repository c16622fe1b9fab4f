/*
 * Robolectric tests of the lesson video screen, VideoPlayerActvity: YouTube watch links shown in a
 * web page, server and Vimeo streams played in ExoPlayer, quality and speed sheets, full screen,
 * audio-only playback with its service and notification, and failing addresses. Playback needs the
 * device set up first. The @Before method registers a pass-through raw audio decoder so ExoPlayer
 * can decode the WAV media the StubServer serves. DeviceAudioTrack makes the audio clock advance
 * only as time passes. playUntil advances the main looper 10 ms before each check, so players
 * reach READY and keep playing. Bottom-sheet helpers read and click rows in whichever dialog shows
 * last.
 */
package com.practice.studymaterial.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioTrack
import android.media.MediaFormat
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.practice.studymaterial.R
import com.practice.studymaterial.exo_player.MyAudioServiceStudy
import com.practice.studymaterial.exo_player.MyExoPlayerAudioManager
import com.practice.studymaterial.model.Lsubtopic
import com.practice.studymaterial.lessonPage
import com.practice.studymaterial.signIn
import com.practice.studymaterial.ui.fragment.TopicContentFragment
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.waitUntil
import com.practice.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.time.Duration

/**
 * A device's audio output, which plays what it is given as the clock runs; Robolectric's counts
 * all that is written as played at once, so a player would end as soon as it loaded.
 */
@Implements(AudioTrack::class)
class DeviceAudioTrack : ShadowAudioTrack() {
    /**
     * The real AudioTrack behind this shadow; its sample rate turns elapsed milliseconds into
     * frames.
     */
    @RealObject private lateinit var track: AudioTrack
    /**
     * Uptime in milliseconds when play() was called; -1 means play() has not been called yet, so
     * the head stays at 0.
     */
    private var playingSince = -1L

    @Implementation
    override fun play() {
        // Recorded before super.play() so the first position query already has a start time.
        playingSince = SystemClock.uptimeMillis()
        super.play()
    }

    /**
     * The position is the smaller of the frames written, as the superclass reports them, and the
     * frames the elapsed time allows. At 44100 Hz, 250 ms after play gives 250 * 44100 / 1000 =
     * 11025 frames, or 8000 if only 8000 were written. The product is computed as Long because
     * uptime is Long.
     */
    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        if (playingSince < 0) 0 else minOf(super.getPlaybackHeadPosition().toLong(), (SystemClock.uptimeMillis() - playingSince) * track.sampleRate / 1000).toInt()
}

/**
 * The Config shadow replaces AudioTrack for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceAudioTrack::class])
class VideoPlayerTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Media codecs are the device's: this one has a raw audio decoder (PCM passes through), enough for the stub's WAV media. */
    @Before
    fun device() {
        // Only the MIME type is set, so the codec is offered for any audio/raw track, whatever its
        // rate or channel count.
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "audio/raw") }
        // The name here must match the one given to addDecoder below, or the listed codec has no
        // behaviour behind it.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("raw.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build())
        // The buffers are 8192 bytes for input and for output, and each input buffer is copied to
        // output unchanged.
        ShadowMediaCodec.addDecoder("raw.decoder", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
    }

    /** Waits while the clock runs, as playback needs. */
    private fun playUntil(condition: () -> Boolean) = waitUntil {
        // idleFor advances Robolectric's clock as well as running due tasks, and that clock is the
        // uptime DeviceAudioTrack reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // Checked after every 10 ms step, so a condition is seen at most one step after it becomes
        // true.
        condition()
    }

    /** The video lesson of topic 612 (Variables), for the signed-in user. */
    private fun videoLesson(): Lsubtopic {
        // Called before lessonPage, so the lesson is fetched as the signed-in user.
        signIn()
        return lessonPage(612, 0)
    }

    /** The player screen as the lesson's play button opens it. */
    private fun open(lesson: Lsubtopic): ActivityController<VideoPlayerActvity> = Robolectric.buildActivity(VideoPlayerActvity::class.java,
        Intent(app, VideoPlayerActvity::class.java).putExtra(TopicContentFragment.TOPIC_CONTENT, lesson)).setup()

    /** The screen's video player once it is ready to play. */
    private fun readyPlayer(screen: VideoPlayerActvity): Player {
        // The view exists right after setup, but its player may be attached later, so only the
        // view is taken here.
        val view = screen.findViewById<PlayerView>(R.id.playerView)
        // The ?. lets the wait go on while no player is attached yet.
        playUntil { view.player?.playbackState == Player.STATE_READY }
        // Non-null here, because the wait only ends once a player has reported READY.
        return view.player!!
    }

    /** The rows of the bottom sheet showing now, laid out; none if no sheet shows. */
    private fun sheetRows(): List<View> {
        // A sheet that was dismissed earlier is still the latest dialog, so isShowing is checked.
        // Such a sheet gives no rows.
        val list = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        // Dialogs are not laid out here, and a RecyclerView makes its rows only at layout. Rows
        // below 2000 px would not become children.
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * An empty list means either that no sheet shows or that the sheet has no rows. The tests
     * treat both the same.
     */
    private fun sheetTexts() = sheetRows().map { it.findViewById<TextView>(R.id.txtQuality).text.toString() }

    /** Clicks the row of the bottom sheet that reads [text]. */
    private fun choose(text: String) = sheetRows().single { it.findViewById<TextView>(R.id.txtQuality).text == text }.performClick()

    /** The address of the media the player plays. */
    private fun Player.address() = currentMediaItem!!.playbackProperties!!.uri.toString()

    @Test
    fun aYouTubeAddressPlaysInThePlayerPage() {
        // The extra "&t=42" checks that only the v parameter reaches the embed address, followed
        // directly by its own "?".
        val lesson = videoLesson().apply { subtopicVideo.videoPath = "https://www.youtube.com/watch?v=abc123XYZ&t=42" }
        val player = open(lesson).get()
        assertEquals(View.GONE, player.findViewById<View>(R.id.exoView).visibility)
        // Holds only the last loadDataWithBaseURL call, so the page must be built as data rather
        // than loaded from a URL.
        val page = shadowOf(player.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("youtube.com/embed/abc123XYZ?"))
        assertTrue(page.data.contains("plyr__video-embed iframe")) // the page's own style (raw/ayp)
        assertTrue(page.data.contains("new Plyr('#player'")) // and script (raw/ayp_js)
    }

    @Test
    fun aServerStreamPlaysInTheExoPlayer() {
        // The lesson's own videoPath is a stream on the StubServer, so it plays in ExoPlayer as it
        // stands.
        val lesson = videoLesson()
        val screen = open(lesson).get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.exoView).visibility)
        val player = readyPlayer(screen)
        assertEquals(lesson.subtopicVideo.videoPath, player.address())
        assertTrue(player.playWhenReady)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.playerSpinner).visibility)

        // the controls lie see-through over the picture, each button with its own icon
        val controls = screen.findViewById<PlayerView>(R.id.playerView).findViewById<ViewGroup>(R.id.exo_controller).getChildAt(0)
        // The cast requires the controls' first child to have a plain colour background; alpha
        // below 255 means the picture shows through.
        assertTrue(android.graphics.Color.alpha((controls.background as android.graphics.drawable.ColorDrawable).color) < 255)
        // Eight buttons. If any two shared an icon resource, the set would be smaller than the
        // list.
        val icons = listOf(R.id.btnBack, R.id.btnPlayAudio, R.id.btnPlaySpeed, R.id.btnQuality, R.id.btnFullScreen, R.id.exo_rew, R.id.exo_pause, R.id.exo_ffwd)
            .map { shadowOf(screen.findViewById<android.widget.ImageView>(it).drawable).createdFromResId }
        assertEquals(icons.size, icons.toSet().size)
    }

    @Test
    fun aVimeoVideoOffersItsQualitiesAndSwitchingKeepsThePosition() {
        // The type 2 lesson gets its stream list from the StubServer, which offers 360 and 720
        // versions of the same media.
        val lesson = videoLesson().apply { subtopicVideo.videoType = 2; subtopicVideo.videoPath = "https://vimeo.com/76979871" }
        val screen = open(lesson).get()
        val first = readyPlayer(screen)
        assertTrue(first.address().endsWith("/media/loops-360.wav"))
        // The position is read back after the seek rather than assumed to be 4000, and the same
        // value is expected after the switch.
        first.seekTo(4000)
        val position = first.currentPosition
        screen.findViewById<View>(R.id.btnQuality).performClick()
        assertEquals(listOf("360", "720"), sheetTexts())
        choose("720")
        // Read straight after the click, with no wait, so the new player must already be attached.
        val second = screen.findViewById<PlayerView>(R.id.playerView).player!!
        assertTrue(second !== first)
        assertTrue(second.address().endsWith("/media/loops-720.wav"))
        // Equal right away, so the new player starts at the old position rather than seeking after
        // it loads.
        assertEquals(position, second.currentPosition)
        // The chosen quality is stored as the default for later videos.
        assertEquals("720", SharePrefStudy.getSharePreferenceStringValue("defVideoQuality"))
    }

    @Test
    fun theSpeedButtonOffersNormalTo2XAndAppliesIt() {
        val screen = open(videoLesson()).get()
        val player = readyPlayer(screen)
        screen.findViewById<View>(R.id.btnPlaySpeed).performClick()
        // The rows come in this order, and the label chosen below sets the same speed as a float.
        assertEquals(listOf("Normal", "1.2X", "1.5X", "1.7X", "2X"), sheetTexts())
        choose("1.5X")
        assertEquals(1.5f, player.playbackParameters.speed)
    }

    @Test
    fun fullScreenTurnsTheScreenAndTheLayoutFollowsAndBackLeaves() {
        val controller = open(videoLesson())
        val screen = controller.get()
        readyPlayer(screen)
        screen.findViewById<View>(R.id.btnFullScreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.requestedOrientation)
        // Robolectric does not rotate by itself after the orientation request, so the landscape
        // change is applied by hand.
        controller.configurationChange(Configuration(screen.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue(controller.get() === screen) // the screen turns without being made again
        // In landscape the player's root fills the screen's height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.findViewById<View>(R.id.playerViewRoot).layoutParams.height)
        // The button's icon switches to the exit icon.
        assertEquals(R.drawable.exo_controls_fullscreen_exit, shadowOf(screen.findViewById<android.widget.ImageView>(R.id.btnFullScreen).drawable).createdFromResId)
        screen.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun listeningToAudioOnlyPlaysInTheMiniPlayerAndInTheBackground() {
        // The controller is kept so the screen can later be paused, stopped and started again.
        val controller = open(videoLesson())
        val screen = controller.get()
        val video = readyPlayer(screen)
        screen.findViewById<View>(R.id.btnPlayAudio).performClick()
        // The video player pauses rather than playing alongside the audio.
        assertTrue(!video.playWhenReady)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.playerView).visibility)
        val miniPlayer = screen.findViewById<PlayerView>(R.id.playerViewAudio)
        assertEquals(View.VISIBLE, miniPlayer.visibility)
        // MyExoPlayerAudioManager holds its own player, which the mini player shows.
        playUntil { MyExoPlayerAudioManager.isPlaying() }
        assertTrue(miniPlayer.player === MyExoPlayerAudioManager.player)

        // the mini player's speed dialog
        miniPlayer.findViewById<View>(R.id.imgPlaybackSpeed).performClick()
        // Here the speed list is in a dialog of its own, not the bottom sheet the video controls
        // use, so it is laid out directly.
        val speeds = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvPlaybackSpeed)
        speeds.layout(0, 0, 1000, 2000)
        speeds.findViewHolderForAdapterPosition(5)!!.itemView.performClick() // 1.50x
        assertEquals(1.5f, MyExoPlayerAudioManager.player!!.playbackParameters.speed)

        // leaving the screen while it plays: the notification, and the service in the foreground
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Leaving the screen while audio plays leads to a notification and to MyAudioServiceStudy
        // being started.
        controller.pause().stop()
        waitUntil { notifications.allNotifications.isNotEmpty() }
        // Robolectric only records the start, so the service is built and started below from that
        // same intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(MyAudioServiceStudy::class.java.name, started.component!!.className)
        // Flags 0 and start id 1.
        val service = Robolectric.buildService(MyAudioServiceStudy::class.java, started).create().startCommand(0, 1).get()
        // The service's foreground notification must be the very object that is showing, not just
        // an equal one.
        assertTrue(shadowOf(service).lastForegroundNotification === notifications.allNotifications.single())

        // returning removes it, and the service is told to stop
        controller.start()
        // Coming back removes the notification.
        waitUntil { notifications.allNotifications.isEmpty() }
        // The stop request carries the notification's id, 0; -1 would mean the extra is missing.
        assertEquals(0, shadowOf(app).nextStartedService.getIntExtra("NotificationId", -1))

        // back to the video: the audio pauses
        miniPlayer.findViewById<View>(R.id.btnPlayVideo).performClick()
        // Switching back to the video pauses the shared audio player.
        assertTrue(!MyExoPlayerAudioManager.isPlaying())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.playerView).visibility)
    }

    @Test
    fun aYouTubeIdPlaysItsOneStreamWithNoQualityPicker() {
        // A type 0 path is a bare YouTube id. The StubServer gives it a single stream.
        val lesson = videoLesson().apply { subtopicVideo.videoType = 0; subtopicVideo.videoPath = "dQw4w9WgXcQ" }
        val screen = open(lesson).get()
        val player = readyPlayer(screen)
        assertTrue(player.address().endsWith("/media/functions-360.wav"))
        screen.findViewById<View>(R.id.btnQuality).performClick()
        // Passes whether the click shows an empty sheet or none at all.
        assertEquals(emptyList<String>(), sheetTexts())
    }

    @Test
    fun unknownAddressesShowThePlayersErrorInsteadOfCrashing() {
        // A file the StubServer does not have, so every request for it fails.
        val missing = videoLesson().apply { subtopicVideo.videoPath = StubServer.shared().baseUrl() + "/media/missing.wav" }
        val screen = open(missing).get()
        val error = screen.findViewById<PlayerView>(R.id.playerView).findViewById<TextView>(R.id.exo_error_message)
        waitUntil { // the player tries a missing file again, a second or two apart, before it gives up
            // Steps of a whole second, because ExoPlayer waits between retries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            error.visibility == View.VISIBLE
        }
        // The player view shows the app's generic error text in place of a crash.
        assertEquals(app.getString(R.string.error_generic), error.text.toString())

        val notWatch = videoLesson().apply { subtopicVideo.videoPath = "https://www.youtube.com/embed/abc123XYZ" }
        // Passes as long as opening the screen throws nothing; no view is checked.
        open(notWatch) // a YouTube address without "watch?v=" opens the page instead of crashing
    }
}
