package com.practice.studymaterial.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Lsubtopic
import com.practice.studymaterial.lessonPage
import com.practice.studymaterial.signIn
import com.practice.studymaterial.ui.fragment.TopicContentFragment
import com.practice.studymaterial.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    /** The video lesson of topic 612 (Variables), for the signed-in user. */
    private fun videoLesson(): Lsubtopic {
        signIn()
        return lessonPage(612, 0)
    }

    @Test
    fun aYouTubeAddressPlaysInThePlayerPage() {
        val lesson = videoLesson().apply { subtopicVideo.videoPath = "https://www.youtube.com/watch?v=abc123XYZ&t=42" }
        val player = Robolectric.buildActivity(VideoPlayerActvity::class.java, Intent(RuntimeEnvironment.getApplication(), VideoPlayerActvity::class.java)
            .putExtra(TopicContentFragment.TOPIC_CONTENT, lesson)).setup().get()
        assertEquals(View.GONE, player.findViewById<View>(R.id.exoView).visibility)
        val page = shadowOf(player.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("youtube.com/embed/abc123XYZ?"))
        assertTrue(page.data.contains("plyr__video-embed iframe")) // the page's own style (raw/ayp)
        assertTrue(page.data.contains("new Plyr('#player'")) // and script (raw/ayp_js)
    }

    @Test
    fun aServerStreamPlaysInTheExoPlayer() {
        val player = Robolectric.buildActivity(VideoPlayerActvity::class.java, Intent(RuntimeEnvironment.getApplication(), VideoPlayerActvity::class.java)
            .putExtra(TopicContentFragment.TOPIC_CONTENT, videoLesson())).setup().get()
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.exoView).visibility)
        waitUntil { player.findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView).player != null }
        player.findViewById<View>(R.id.btnFullScreen).performClick()
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.requestedOrientation)
    }
}
