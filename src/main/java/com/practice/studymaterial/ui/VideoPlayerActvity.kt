/*
 * Plays a subtopic's video full screen, either as an embedded YouTube page in a WebView or through
 * an ExoPlayer-based player. onCreate reads the Lsubtopic from the intent, wraps it in a
 * VideoModel and picks the path by whether the URL contains the YouTube address. For YouTube,
 * manageIFrame builds an HTML page from raw-resource script and style plus a Plyr-wrapped iframe,
 * and a JavaScript bridge switches between the spinner and the WebView. Otherwise the URL, type
 * and a stored token go to the view model, and keepObserving builds the video player once quality
 * models arrive. Most lifecycle callbacks leave the video manager alone while the shared audio
 * manager reports that it is playing.
 */
package com.practice.studymaterial.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.practice.studymaterial.R
import com.practice.studymaterial.exo_player.ExoPlayerManager
import com.practice.studymaterial.exo_player.MyExoPlayerAudioManager
import com.practice.studymaterial.exo_player.VideoModel
import com.practice.studymaterial.exo_player.extensionFunctions.hide
import com.practice.studymaterial.exo_player.extensionFunctions.show
import com.practice.studymaterial.model.Lsubtopic
import com.practice.studymaterial.ui.fragment.TopicContentFragment
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.viewmodel.StudyCourseViewModel

/**
 * Screen that hosts both the WebView player and the ExoPlayer views, and moves playback between
 * the full video player and a mini audio player.
 */
class VideoPlayerActvity : AppCompatActivity() {
    /**
     * Exo player manager
     */
    private var exoPlayerManager: ExoPlayerManager? = null
    /**
     * Kept from onCreate so that initPlayer can hand it to an existing manager; it is null on a
     * first launch and set only after the activity is recreated.
     */
    private var mSavedInstanceState: Bundle? = null

    /**
     * Lsubtopic Content
     */
    var topicContent: Lsubtopic? = null

    /**
     * Video Model
     */
    private var videoModel: VideoModel? = null

    /**
     * View Model
     */
    private lateinit var viewModel: StudyCourseViewModel

    companion object {
        /**
         * New Instance
         *
         * @param act Activity
         * @param topicContent Lsubtopic
         */
        fun newInstance(act: Activity, topicContent: Lsubtopic) {
            // Starts the activity instead of returning one; the extra key is shared with
            // TopicContentFragment, and onCreate reads the value back with getSerializableExtra
            // under the same key.
            val intent = Intent(act, VideoPlayerActvity::class.java)
            intent.putExtra(TopicContentFragment.TOPIC_CONTENT, topicContent)
            act.startActivity(intent)
        }
    }

    /**
     * On Create
     *
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSavedInstanceState = savedInstanceState
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // A window feature has to be requested before setContentView, so this call must stay ahead
        // of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_video_player)

        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this)[StudyCourseViewModel::class.java]

        topicContent = intent?.getSerializableExtra(TopicContentFragment.TOPIC_CONTENT) as Lsubtopic

        topicContent?.apply {
            // A missing video type falls back to 0, and a missing name or path stays null inside
            // the model.
            videoModel = VideoModel(
                lsubtopicContent?.name,
                subtopicVideo?.videoPath,
                videoServerType = subtopicVideo?.videoType ?: 0
            )


            if ((videoModel?.url ?: "").contains("https://www.youtube.com")) {
                manageIFrame()
            } else {
                findViewById<RelativeLayout>(R.id.exoView).visibility = View.VISIBLE
                if (videoModel != null) {
                    // Setting value on the LiveData runs on the main thread and notifies its
                    // active observers; a missing URL is sent as "" and a missing type as 0.
                    val paramsMap: HashMap<String, Any> = HashMap()
                    paramsMap["VideoUrl"] = videoModel?.url ?: ""
                    paramsMap["VideoType"] = videoModel?.videoServerType ?: 0
                    paramsMap["VideoToken"] =
                        SharePrefStudy.getSharePreferenceStringValue("vimeo_access_token")
                    viewModel.videoUrlParamsMLD.value = paramsMap
                }
            }
        }


        // Registered on both paths; on the YouTube path the observer does nothing unless the view
        // model delivers a non-empty quality list.
        keepObserving()
    }

    /**
     * Hides the ExoPlayer container, configures the WebView, attaches the JavaScript bridge and
     * loads a locally built HTML page around the YouTube embed.
     */
    private fun manageIFrame() {
        findViewById<RelativeLayout>(R.id.exoView).visibility = View.GONE

        val webSettings: WebSettings = findViewById<WebView>(R.id.webView).settings

        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Lets the page start media without a tap on the WebView.
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        val cookieManager = CookieManager.getInstance()


        cookieManager.setAcceptCookie(true)
        // setAcceptThirdPartyCookies exists only from API 21, hence the version guard; the iframe
        // content comes from a different host than the page's base URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(findViewById(R.id.webView), true)
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()

        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Each time a load reports 100 percent, the WebView is revealed and the spinner
                // hidden 2000 ms later on the main thread.
                if (progress == 100) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
                        findViewById<ProgressBar>(R.id.progressBarWeb).visibility = View.GONE
                    }, 2000)
                }
                super.onProgressChanged(view, progress)
            }
        }
        // Exposes the bridge to page scripts under the name VideoPlayerJSInterFace; only its
        // methods marked @JavascriptInterface can be called from JavaScript.
        findViewById<WebView>(R.id.webView).addJavascriptInterface(
            VideoPlayerJSInterFace(this),
            "VideoPlayerJSInterFace"
        )

        // take the video id from the "watch?v=" part of the url (any other address is passed on
        // whole, and the embedded player reports it)
        val videoId = videoModel?.url?.substringAfter("watch?v=")

        // drop the start time parameter
        val finalVideoId = if (videoId != null && videoId.contains("&t=")) {
            // Cuts at the first "&t=": "abc123&t=42s" becomes "abc123", while "abc123&list=x" is
            // kept whole and its "&" is later HTML-encoded.
            videoId.substring(0, videoId.indexOf("&t="))
        } else {
            videoId
        }


        // Each raw resource is read in one call, sized by available(). If the script read fails,
        // playerScript keeps its earlier value and playerStyle is cleared. If only the style read
        // fails, only playerStyle is cleared.
        try {
            val raw = resources.openRawResource(R.raw.ayp_js)
            val jsBuffer = ByteArray(raw.available())
            raw.read(jsBuffer)
            // trimIndent strips the shared leading indentation, so the tag lines start at column
            // zero.
            playerScript = """                          
                <script type="text/javascript">               
                ${String(jsBuffer)}
                </script>
                """.trimIndent()
            raw.close()
            try {
                val rawStyle = resources.openRawResource(R.raw.ayp)
                val btStyle = ByteArray(rawStyle.available())
                rawStyle.read(btStyle)
                playerStyle = """
            <style type="text/css">
            
            ${String(btStyle)}
            
            </style>
            """.trimIndent()
                rawStyle.close()
            } catch (ex: Exception) {
                // exc holds the last failure from reading the raw resources.
                exc = ex
                playerStyle = ""
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            exc = ex
            playerStyle = ""
            ex.printStackTrace()
        }

        // The style goes in the head. The custom script (playerScript) is appended after the player
        // library script, so it runs once that library has loaded. The id is HTML-encoded, and a
        // null id becomes the literal text "null".
        val html = "<html><head><meta name=\"viewport\" content=\"viewport-fit=cover, width=100%, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
                playerStyle +
                "<link rel=\"stylesheet\" href=\"https://cdn.plyr.io/3.6.1/plyr.css\"></head>" +
                "<body style='margin:0' class=\"yt_spayee\">" +
                "<div class=\"plyr__video-embed\" id=\"player\">" +
                "    <iframe\n    src=\"https://www.youtube.com/embed/" +
                TextUtils.htmlEncode(finalVideoId ?: "null") +
                "?iv_load_policy=3&amp;" +
                "    modestbranding=1&amp;" +
                "    playsinline=1&amp;" +
                "    showinfo=0&amp;" +
                "    rel=0&amp;" +
                "    enablejsapi=1;\"\n" +
                "    allowfullscreen\n" +
                "    allowtransparency\n" +
                "    data-gtm-yt-inspected-10450955_7=true\n" +
                "    style=height:100%;width:100%\n" +
                "    ></iframe>" +
                "</div>" +
                "<script src=\"https://cdn.plyr.io/3.6.1/plyr.polyfilled.js\"></script>" +
                playerScript +
                "</body></html>"

        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
                "https://youtube.com", html,
                "text/html", "UTF-8", null
            )

    }

    /**
     * The two strings start empty and are filled by manageIFrame, so a part that fails to load
     * simply drops out of the generated HTML.
     */
    var exc: Exception? = null
    var playerScript: String = ""
    var playerStyle: String = ""
    val TAG = "VideoPlayerActvity"

    /**
     * Bridge called by page JavaScript; the WebView runs these methods on a background thread, so
     * any view change is posted with runOnUiThread.
     */
    class VideoPlayerJSInterFace(val activity: AppCompatActivity) {

        @JavascriptInterface
        fun onPlayerReady() {
            Log.d("VideoPlayerJSInterFace", "onPlayerReady")
        }

        @JavascriptInterface
        fun onError() {

        }

        /**
         * INVISIBLE keeps the WebView's layout size while the spinner shows; onStartPlayback
         * reverses this switch.
         */
        @JavascriptInterface
        fun onPlayButtonClicked() {
            activity.runOnUiThread {
                activity.findViewById<ProgressBar>(R.id.progressBarWeb).visibility = View.VISIBLE
                activity.findViewById<WebView>(R.id.webView).visibility = View.INVISIBLE
            }
            Log.d("VideoPlayerJSInterFace", "onPlayButtonClicked")
        }

        @JavascriptInterface
        fun onPlaybackPaused() {
            Log.d("VideoPlayerJSInterFace", "onPlaybackPaused")
        }

        @JavascriptInterface
        fun onPlaybackEnded() {
            Log.d("VideoPlayerJSInterFace", "onPlaybackEnded")
        }

        @JavascriptInterface
        fun enterFullscreen() {
            Log.d("VideoPlayerJSInterFace", "enterFullscreen")
        }

        @JavascriptInterface
        fun exitFullScreen() {

        }

        @JavascriptInterface
        fun onStartPlayback() {
            Log.d("VideoPlayerJSInterFace", "onStartPlayback")
            activity.runOnUiThread {
                // The code is already on the UI thread here; the handler only adds a 300 ms delay
                // before the WebView comes back.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    activity.findViewById<ProgressBar>(R.id.progressBarWeb).visibility =
                        View.GONE
                    activity.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
                }, 300)

            }
        }
    }


    /**
     * Keep Observing
     *
     */
    private fun keepObserving() {
        try {
            // The observer is tied to this activity's lifecycle: it gets the current value when
            // the activity starts and every later emission, and each emission replaces the stored
            // quality models and the two click listeners.
            viewModel.videoQualityModelsLD.observe(this) {
                try {
                    videoModel?.qualityModels = it

                    if (!videoModel?.qualityModels.isNullOrEmpty()) {
                        // check audio is playing
                        // in background initialize player
                        Log.v("AudioPlayerState", "1 Is Playing ${MyExoPlayerAudioManager.isPlaying()}")

                        // when audio player not running
                        if (!MyExoPlayerAudioManager.isPlaying())
                            // While background audio is playing, the video player is not built,
                            // and the mini audio view stays as it is.
                            initPlayer()

                        // init audio player
                        // also handle video click on when player is mini mode
                        findViewById<PlayerView>(R.id.playerViewAudio)
                            .findViewById<ImageView>(R.id.btnPlayVideo).setOnClickListener {
                                // Switch back to video: the video manager is built if needed, the
                                // audio is paused, and only in the pause callback are the views
                                // swapped and video playback resumed.
                                if (exoPlayerManager == null) initPlayer()
                                MyExoPlayerAudioManager.onPausePlayer(applicationContext) {
                                    findViewById<PlayerView>(R.id.playerViewAudio).hide()
                                    findViewById<PlayerView>(R.id.playerView).show()
                                    exoPlayerManager!!.onPlayPlayer()
                                }
                            }
                        // listen to audio only: the video pauses and the mini audio player plays
                        findViewById<PlayerView>(R.id.playerView)
                            .findViewById<ImageView>(R.id.btnPlayAudio).setOnClickListener {
                                // The views are swapped only inside the pause callback, and the
                                // audio player is then started with onAudioPlayerInitialized as
                                // its ready callback before play is called.
                                exoPlayerManager?.onPausePlayer(applicationContext) {
                                    findViewById<PlayerView>(R.id.playerView).hide()
                                    findViewById<PlayerView>(R.id.playerViewAudio).show()
                                    MyExoPlayerAudioManager.onStartPlayer(applicationContext, ::onAudioPlayerInitialized)
                                    MyExoPlayerAudioManager.onPlay()
                                }
                            }
                    }
                } catch (tEX: Throwable) {
                    // Errors are logged and not rethrown, so a failure leaves the views and
                    // listeners as they were.
                    Log.e("VideoPlayerAct", "keepObserving: inner exce=> ${tEX.localizedMessage}")
                }
            }
        } catch (tex: Throwable) {
            Log.e("VideoPlayerAct", "keepObserving: outer exce=> ${tex.localizedMessage}")
        }

    }


    /**
     * On Audio Player Initialized
     *
     * @param player SimpleExoPlayer?
     * @param currentWindow Int
     * @param playbackPosition Long
     */
    private fun onAudioPlayerInitialized(
        player: SimpleExoPlayer?,
        currentWindow: Int,
        playbackPosition: Long
    ) {
        // Callback from MyExoPlayerAudioManager.onStartPlayer; it attaches the player to the mini
        // audio view and sets up the speed button.
        player?.let { exPlayer ->
            findViewById<PlayerView>(R.id.playerViewAudio)?.player = exPlayer

            // if player not running
            if (!MyExoPlayerAudioManager.isPlaying()) {
                // Prepares from the subtopic's video path only when audio is not already playing;
                // in this ExoPlayer 2 API the two false arguments keep the current position and
                // state instead of resetting them.
                exPlayer.prepare(
                    MyExoPlayerAudioManager.buildMediaSource(
                        applicationContext,
                        topicContent?.subtopicVideo?.videoPath ?: ""
                    ),
                    false,
                    false
                )
                // The notification manager is set up only together with a fresh prepare.
                MyExoPlayerAudioManager.initializeAudioNotificationManager(this)
            }
            // player speed
            findViewById<PlayerView>(R.id.playerViewAudio)
                .findViewById<ImageView>(R.id.imgPlaybackSpeed).setOnClickListener {
                    MyExoPlayerAudioManager.showPlaybackSpeedDialog(this@VideoPlayerActvity)
                }
        }

    }


    /**
     * Init Player
     *
     */
    private fun initPlayer() {
        // Called from the quality observer, from the play-video button, and from onStart and
        // onResume; the view setup below is repeated on every call.
        Log.v("AudioPlayerState", "Is Playing ${MyExoPlayerAudioManager.isPlaying()}")

        findViewById<PlayerView>(R.id.playerView).show()
        findViewById<PlayerView>(R.id.playerView)
            .findViewById<ImageButton>(R.id.nextButton).visibility =
            View.GONE
        findViewById<PlayerView>(R.id.playerView)
            .findViewById<ImageButton>(R.id.previousButton).visibility =
            View.GONE
        findViewById<PlayerView>(R.id.playerView)
            .findViewById<ImageView>(R.id.btnBack).setColorFilter(Color.WHITE)
        findViewById<PlayerView>(R.id.playerView).findViewById<ImageView>(R.id.btnBack)
            .setOnClickListener {
                onBackPressed()
            }
        findViewById<ImageView>(R.id.btnFullScreen)
            .setImageResource(R.drawable.exo_controls_fullscreen_enter)

        // The first call builds the manager from the quality models, with autoplay on, and later
        // calls reuse it; when the activity returns from the background while audio is not
        // playing, both onStart and onResume come here.
        if (exoPlayerManager == null) {
            if (videoModel != null) {
                exoPlayerManager =
                    ExoPlayerManager.Builder()
                        .getInstance(this)
                        .setVideoUrlsList(videoModel!!.qualityModels!!)
                        .setVideoType(videoModel!!.videoServerType)
                        .setStartAutoPlay(true)
                        .build()
                exoPlayerManager?.initialize()
            }
        } else {
            // Restores state only when the activity was recreated, then resumes the existing
            // manager.
            mSavedInstanceState?.let { exoPlayerManager?.setSavedInstanceState(it) }
            exoPlayerManager?.onResume()
        }

        findViewById<PlayerView>(R.id.playerView)
            .findViewById<ImageButton>(R.id.previousButton).setOnClickListener {
            }
        findViewById<PlayerView>(R.id.playerView)
            .findViewById<ImageButton>(R.id.nextButton).setOnClickListener {
            }
    }


    /**
     * On New Intent
     *
     * @param intent Intent
     */
    override fun onNewIntent(intent: Intent) {
        // Runs when a new intent reaches this running instance; unless audio is playing, the video
        // is released and its start position cleared.
        super.onNewIntent(intent)
        exoPlayerManager?.apply {
            if (!MyExoPlayerAudioManager.isPlaying()) {
                releasePlayer()
                clearStartPosition()
            }
        }
        // setIntent makes the new intent the one that getIntent returns; the field itself is not
        // reset, so a later initPlayer takes the branch that resumes the existing manager.
        setIntent(intent)
    }


    /**
     * On Start
     *
     */
    override fun onStart() {
        super.onStart()
        // While audio plays and the activity is visible again, the notification player is removed;
        // otherwise an existing video manager is set up again.
        if (MyExoPlayerAudioManager.isPlaying()) {
            MyExoPlayerAudioManager.removeNotificationPlayer(applicationContext)
        } else if (exoPlayerManager != null) {
            initPlayer()
        }
    }

    /**
     * On Resume
     *
     */
    override fun onResume() {
        super.onResume()
        if (exoPlayerManager != null) {
            initPlayer()
        }
    }

    /**
     * On Pause
     *
     */
    override fun onPause() {
        // Background audio is left running; only the video is paused.
        if (!MyExoPlayerAudioManager.isPlaying()) {
            exoPlayerManager?.onPause()
        }
        super.onPause()
    }


    /**
     * On Stop
     *
     */
    override fun onStop() {
        // When audio is playing, it is handed to the notification player so it continues after the
        // activity stops; otherwise the video is paused.
        if (MyExoPlayerAudioManager.isPlaying()) {
            MyExoPlayerAudioManager.onStopActivityStartNotificationPlayer()
        } else {
            exoPlayerManager?.onPause()
        }
        super.onStop()
    }

    /**
     * On Window Focus Changed
     *
     * @param hasFocus Boolean
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Acts only when focus is gained, the manager exists and audio is not playing.
        if (hasFocus && exoPlayerManager != null) {
            if (!MyExoPlayerAudioManager.isPlaying()) {
                exoPlayerManager!!.onWindowFocusChanged()
            }
        }
    }

    /**
     * On Configuration Changed
     *
     * @param newConfig Configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Android calls this only for configuration changes the activity declares it handles, and
        // recreates the activity for any others; the root layout is passed so the manager can
        // rearrange it for the new orientation.
        if (exoPlayerManager != null) {
            if (!MyExoPlayerAudioManager.isPlaying()) {
                val rootLayout = findViewById<LinearLayout>(R.id.rootViewTopicVideoDetail)
                exoPlayerManager!!.onOrientationChange(newConfig, rootLayout)
            }
        }
    }

}
