/*
 * Wraps a SimpleExoPlayer inside an AppCompatActivity whose layout must supply every player view
 * and button looked up by id here, and drives it through the activity lifecycle. A Builder checks
 * for an activity and a non-empty list of quality URLs, then copies the start settings into the
 * manager; the caller then runs initialize(), which wires the views, restores saved state, picks a
 * starting quality and builds the player. onResume builds the player and onPause releases it, and
 * releasePlayer records the track parameters, window and position that the next initializePlayer
 * seeks back to. Quality changes follow one of two paths: server MPD videos get a track override
 * on renderer 0 of the running player, while other types rebuild the player from the newly chosen
 * URL. Touches go to a gesture detector, orientation changes switch the layout between inline and
 * fullscreen, and selection dialogs pick quality and playback speed.
 */
package com.practice.studymaterial.exo_player

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.practice.studymaterial.R
import com.practice.studymaterial.exo_player.extensionFunctions.PlayerErrorMessageProviderStudy
import com.practice.studymaterial.exo_player.extensionFunctions.exitFullScreen
import com.practice.studymaterial.exo_player.extensionFunctions.hide
import com.practice.studymaterial.exo_player.extensionFunctions.setFullScreen
import com.practice.studymaterial.exo_player.extensionFunctions.show
import com.practice.studymaterial.exo_player.extensionFunctions.toast
import com.practice.studymaterial.exo_player.playerGestures.VideoGestureListener
import com.practice.studymaterial.exo_player.playerGestures.ViewGestureListenerStudy
import com.practice.studymaterial.utils.SharePrefStudy
import unnamed.MyDialog
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.text.DecimalFormat
import java.util.Locale
import java.util.UUID

/**
 * The constructor is private, so instances come only from Builder.build(); the activity is held
 * for the manager's whole life and is used for every view lookup, window change and dialog.
 */
class ExoPlayerManager private constructor(
        private val mActivity: AppCompatActivity,
        private val mVideoQualityList: List<VideoQualityModel>
) : View.OnClickListener, PlaybackPreparer,
        PlayerControlView.VisibilityListener,
        VideoGestureListener, View.OnTouchListener {

    /*********LISTENERS*********/

    override fun onVisibilityChange(visibility: Int) {}


    /*********WHOLE PLAYER*********/

    private var mDefVideoQuality: String? = null
    private var mDefVideoSpeed = 1f

    /**
     * Collects settings with chained setters in any order; nothing is checked until build(), and
     * unset fields keep the defaults declared below.
     */
    class Builder() {
        private var mActivity: AppCompatActivity? = null
        private var videoList: List<VideoQualityModel>? = null
        private var savedInstanceState: Bundle? = null
        /**
         * Compared with VideoTypesStudy.SERVER_MPD_VIDEO in the manager to choose between
         * track-override quality switching and URL-based quality switching.
         */
        private var videoType: Int = 0
        private var startAutoPlay: Boolean = false
        private var startPosition: Long = 0
        /**
         * Copied into mStartWindow; initialize() overwrites it either from the saved bundle or
         * through clearStartPosition(), so it takes effect only if the manager is prepared without
         * initialize().
         */
        private var startWindow: Int = 0
        private var startFullScreen: Boolean = false
        private var isMute: Boolean = false
        /**
         * A quality label such as "720p"; initialize() and setInitialMpdQuality match it against
         * qQuality exactly.
         */
        private var defVideoQuality: String? = null
        private var defVideoSpeed: Float = 1f


        /**
         * Despite the name, this only stores the activity and returns the same builder; build()
         * fails if it was never called.
         */
        fun getInstance(mActivity: AppCompatActivity): Builder {
            this.mActivity = mActivity
            return this
        }

        fun setVideoUrlsList(videoList: List<VideoQualityModel>): Builder {
            this.videoList = videoList
            return this
        }

        fun setVideoType(videoType: Int): Builder {
            this.videoType = videoType
            return this
        }

        fun setSavedInstanceState(savedInstanceState: Bundle?): Builder {
            this.savedInstanceState = savedInstanceState
            return this
        }

        fun setStartAutoPlay(startAutoPlay: Boolean): Builder {
            this.startAutoPlay = startAutoPlay
            return this
        }

        fun setStartWindow(startWindow: Int): Builder {
            this.startWindow = startWindow
            return this
        }

        fun setStartPosition(startPosition: Long): Builder {
            this.startPosition = startPosition
            return this
        }

        fun startFullScreen(startFullScreen: Boolean): Builder {
            this.startFullScreen = startFullScreen
            return this
        }

        fun isMute(isMute: Boolean): Builder {
            this.isMute = isMute
            return this
        }

        fun setDefaultVideoQuality(quality: String): Builder {
            this.defVideoQuality = quality
            return this
        }

        fun setDefaultVideoSpeed(speed: Float): Builder {
            this.defVideoSpeed = speed
            return this
        }

        /**
         * Throws when the activity is missing or the list is null or empty, so initializePlayer
         * can always fall back to mVideoQualityList[0] without an index error.
         */
        @Throws(RuntimeException::class)
        fun build(): ExoPlayerManager {
            if (mActivity == null)
                throw RuntimeException("Activity cannot be null!")
            if (videoList == null || videoList!!.isEmpty())
                throw RuntimeException("Video urls cannot be empty!")

            val manager = ExoPlayerManager(
                    mActivity!!, videoList!!
            )

            // These fields are assigned after the constructor and its init blocks have run, so
            // nothing in the init blocks can depend on them; initialize() must be called after
            // build() for them to take effect.
            manager.mSavedInstanceState = savedInstanceState
            manager.mVideoType = videoType
            manager.mStartAutoPlay = startAutoPlay
            manager.mStartWindow = startWindow
            manager.mStartPosition = startPosition
            manager.mStartFullScreen = startFullScreen
            manager.isMute = isMute
            manager.mDefVideoQuality = defVideoQuality
            manager.mDefVideoSpeed = defVideoSpeed
            return manager
        }
    }

    companion object {
        /**
         * Named constants kept for callers; none of the code below reads the ABR values.
         */
        const val ABR_ALGORITHM_DEFAULT = "default"
        const val ABR_ALGORITHM_RANDOM = "random"

        /**
         * Accepted values for mSphericalStereoMode, matched in initializeSphericalStereoMode.
         */
        const val SPHERICAL_STEREO_MODE_MONO = "mono"
        const val SPHERICAL_STEREO_MODE_TOP_BOTTOM = "top_bottom"
        const val SPHERICAL_STEREO_MODE_LEFT_RIGHT = "left_right"

        private const val TAG = "ExoPlayerManager"

        // Saved instance state keys.
        const val KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters"
        /**
         * Bundle keys read in initialize(); the window, position and auto-play values are restored
         * only when the bundle also holds track selector parameters under
         * KEY_TRACK_SELECTOR_PARAMETERS.
         */
        const val KEY_WINDOW = "window"
        const val KEY_POSITION = "position"
        const val KEY_AUTO_PLAY = "auto_play"

        /**
         * Also used as the shared-preference key under which the chosen quality label is saved
         * after a quality pick.
         */
        const val KEY_DEF_VIDEO_QUALITY = "defVideoQuality"
        const val KEY_DEF_VIDEO_SPEED = "defVideoSpeed"

        /**
         * Scales a byte count by 1024 at each step with at most one decimal. For example, 2048
         * becomes 2048 / 1024 = 2 and gives "2 KB", while 5,000,000 becomes 4882 after the integer
         * division, then 4882 / 1024 ≈ 4.77, which is not above 1024, so the result is "4.8 MB".
         */
        fun getReadableFileSize(size: Long): String {
            val sizedf = DecimalFormat("###.#")
            var readableFileSize = 0f
            var sizeUnit = " KB"
            if (size > 1024) {
                // Integer division happens before the conversion to float, so the KB value has no
                // fraction; only the MB and GB steps keep decimals.
                readableFileSize = (size / 1024).toFloat()
                if (readableFileSize > 1024) {
                    readableFileSize /= 1024
                    if (readableFileSize > 1024) {
                        readableFileSize /= 1024
                        sizeUnit = " GB"
                    } else {
                        sizeUnit = " MB"
                    }
                }
            }
            return sizedf.format(readableFileSize.toDouble()) + sizeUnit
        }
    }

    /*********BASE VIEWS*********/

    var isFullScreen: Boolean = false

    /**********FOR THE BASE CALL************/

    private val mExoPlayerUtils = ExoPlayerUtilsStudy.getInstance(mActivity.applicationContext)
    /**
     * Shared by every media source factory in getMediaSource, so all stream types load through the
     * same upstream setup from ExoPlayerUtilsStudy.
     */
    private var mDataSourceFactory: DataSource.Factory = mExoPlayerUtils.buildDataSourceFactory()

    /**********COOKIE MANAGER************/

    private val mDefaultCookieManager: CookieManager

    /**
     * Accepts cookies only from the server that set them; initialize() installs this manager as
     * the process-wide default CookieHandler, so the cookie jar applies to every java.net
     * connection in the app, not only to the player.
     */
    init {
        mDefaultCookieManager = CookieManager()
        mDefaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }


    /**********FOR TRACK SELECTION**********/
    var mTrackSelectorParameters: DefaultTrackSelector.Parameters =
        DefaultTrackSelector.ParametersBuilder().build()
    /**
     * Null until initializePlayer builds the player and cleared again by releasePlayer;
     * changeMpdQuality and updateTrackSelectorParameters therefore do nothing useful while no
     * player exists.
     */
    private var mTrackSelector: DefaultTrackSelector? = null

    /**
     * Reset to null with each new player so that onTracksChanged checks support and warns again
     * for the first track set of that player.
     */
    private var lastSeenTrackGroupArray: TrackGroupArray? = null


    /***********PLAYER********/

    private var mPlayer: SimpleExoPlayer? = null
    /**
     * Built once for each player instance and reused by later initializePlayer calls while the
     * player lives; releasePlayer clears it so the next build uses the currently chosen URL.
     */
    private var mMediaSource: MediaSource? = null
    /**
     * At most one instance is held; buildDrmSessionManagerV18 releases the old one before it
     * creates another, and releasePlayer releases it as well.
     */
    private var mMediaDrm: FrameworkMediaDrm? = null


    /***********EXTRAS**********/
    private var mSavedInstanceState: Bundle? = null

    // 1 = adaptive stream, its source type is inferred from the url
    private var mVideoType = 0
    /**
     * Applied to playWhenReady when the player is built; initialize(), clearStartPosition and
     * updateStartPosition keep it current.
     */
    var mStartAutoPlay: Boolean = false
    /**
     * C.INDEX_UNSET means no seek: initializePlayer then prepares with resetPosition set to true.
     */
    var mStartWindow: Int = 0
    var mStartPosition: Long = 0

    /**
     * Read only in initialize(): when the device is in portrait, this requests landscape through
     * toggleFullScreen.
     */
    var mStartFullScreen: Boolean = false

    private var mSphericalStereoMode: String? = null


    /**********FOR QUALITIES**********/
    private var mCurPlayingQualityModel: VideoQualityModel? = null

    /**********FOR SPEED*********/
    private var mCurPlaySpeed: VideoPlaybackSpeedModel = VideoPlaybackSpeedModel("Normal", 1f)

    /**********FOR MPD QUALITIES**********/
    private var mMpdVideoQualityList = mutableListOf<VideoQualityMpdModel>()
    /**
     * -1 means no MPD track has been chosen yet; the READY state handler uses it to trigger the
     * first changeMpdQuality, and the MPD quality dialog opens only once it is set.
     */
    private var mCurMPDTrack = -1


    /************Touch Listeners**************/
    private var mCurVolume: Int = -1
    /**
     * Together with mCurVolume (-1 means not read yet) and mMaxVolume, this drives the gesture
     * volume changes on STREAM_MUSIC.
     */
    private var mAudioManager: AudioManager? = null
    private var mMaxVolume: Int = 0
    private var isMute: Boolean = false
    /**
     * -1 matches the window's "no override" brightness value, and updateBrightness treats it as
     * unread and reads the window attribute again.
     */
    private var mCurBrightness: Float = -1.0f
    private var mGestureDetector: GestureDetector? = null

    /**
     * Running total that the bandwidth meter listener in initializePlayer adds to; it is never
     * reset when the player is rebuilt.
     */
    private var totalBytesTransferred: Long = 0

    /**
     * Runs after the fields above, in declaration order, so mAudioManager and the gesture detector
     * exist before initialize() reads volume levels or onTouch forwards events.
     */
    init {
        mCurVolume = -1
        mAudioManager = this.mActivity.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        mCurBrightness = -1.0f

        // The gesture listener gets this manager as its VideoGestureListener, so detected taps and
        // scrolls come back as onSingleTap, onHorizontalScroll and onVerticalScroll.
        mGestureDetector = GestureDetector(this.mActivity, ViewGestureListenerStudy(this.mActivity, this))
    }

    /**
     * Must run once after build(), because it reads the fields build() assigns; onResume only
     * re-runs initializePlayer and does not repeat this setup.
     */
    fun initialize() {
        initializeViews()

        // Installs the manager's cookie manager only if another handler is the current default, so
        // repeated calls do not replace it again.
        if (CookieHandler.getDefault() != mDefaultCookieManager) {
            CookieHandler.setDefault(mDefaultCookieManager)
        }

        // Volume levels are stream indices from 0 to mMaxVolume; updateVolume later uses them as
        // its baseline.
        mAudioManager?.let {
            mCurVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            mMaxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }
        mCurBrightness = mActivity.window.attributes.screenBrightness

        val trackSel =
            mSavedInstanceState?.getParcelable<DefaultTrackSelector.Parameters>(KEY_TRACK_SELECTOR_PARAMETERS)
        // Restoring needs both a bundle and stored selector parameters; otherwise
        // clearStartPosition makes playback start at the default position with auto-play on.
        if (mSavedInstanceState != null &&
            trackSel != null
        ) {
            mTrackSelectorParameters = trackSel
            mStartAutoPlay = mSavedInstanceState!!.getBoolean(KEY_AUTO_PLAY)
            mStartWindow = mSavedInstanceState!!.getInt(KEY_WINDOW)
            mStartPosition = mSavedInstanceState!!.getLong(KEY_POSITION)
        } else {
            clearStartPosition()
        }

        /*
        For spherical video
         */
        if (mSphericalStereoMode != null) {
            initializeSphericalStereoMode()
        }

        val orientation = mActivity.resources.configuration.orientation
        // Any orientation other than portrait, landscape or undefined, counts as fullscreen here,
        // matching the split in onOrientationChange.
        isFullScreen = orientation != Configuration.ORIENTATION_PORTRAIT
        // toggleFullScreen only requests landscape; the layout switches later, when the resulting
        // configuration change reaches onOrientationChange.
        if (mStartFullScreen && !isFullScreen) {
            toggleFullScreen()
        }

        // MPD videos choose their quality from stream tracks after the player is READY, so only
        // the URL-list types pick a model here.
        if (mVideoType != VideoTypesStudy.SERVER_MPD_VIDEO) {
            when {
                // singleOrNull returns null when no label matches or when more than one does, and
                // initializePlayer then falls back to the first list entry.
                mDefVideoQuality != null && mDefVideoQuality!!.isNotEmpty() -> {
                    mCurPlayingQualityModel =
                        mVideoQualityList.singleOrNull { it.qQuality == mDefVideoQuality }
                }
            }
        }


        // Builds the player last, so that the restored start position, parameters and chosen
        // quality are already in place.
        initializePlayer()
    }

    /**
     * Sets the inline portrait layout: full width, height from content, and a fixed-width 16:9
     * frame (about 1.78 width to height).
     */
    private fun initializeViews() {
        mActivity.findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams =
            (mActivity.findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams as RelativeLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

        mActivity.findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        mActivity.findViewById<PlayerView>(R.id.playerView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        mActivity.findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).setAspectRatio(
            16 / 9f
        )

        // All three buttons go through onClick, which branches on the view id.
        mActivity.findViewById<ImageView>(R.id.btnQuality).setOnClickListener(this@ExoPlayerManager)

        mActivity.findViewById<ImageView>(R.id.btnFullScreen).setOnClickListener(this@ExoPlayerManager)

        mActivity.findViewById<ImageView>(R.id.btnPlaySpeed).setOnClickListener(this@ExoPlayerManager)

        mActivity.findViewById<PlayerView>(R.id.playerView).setControllerVisibilityListener(this)

        //for showing error msg
        mActivity.findViewById<PlayerView>(R.id.playerView).setErrorMessageProvider(
            PlayerErrorMessageProviderStudy(mActivity.applicationContext)
        )

        // grab the focus
        mActivity.findViewById<PlayerView>(R.id.playerView).requestFocus()
    }

    /**
     * Each supported mode assumes the PlayerView's video surface is a SphericalGLSurfaceView, so
     * the cast throws if the layout uses another surface type; any other value only shows a toast.
     */
    private fun initializeSphericalStereoMode() {
        when (mSphericalStereoMode) {
            SPHERICAL_STEREO_MODE_LEFT_RIGHT -> (mActivity.findViewById<PlayerView>(R.id.playerView).videoSurfaceView as SphericalGLSurfaceView).setDefaultStereoMode(
                    C.STEREO_MODE_LEFT_RIGHT)
            SPHERICAL_STEREO_MODE_MONO -> (mActivity.findViewById<PlayerView>(R.id.playerView).videoSurfaceView as SphericalGLSurfaceView).setDefaultStereoMode(
                    C.STEREO_MODE_MONO)
            SPHERICAL_STEREO_MODE_TOP_BOTTOM -> (mActivity.findViewById<PlayerView>(R.id.playerView).videoSurfaceView as SphericalGLSurfaceView).setDefaultStereoMode(
                    C.STEREO_MODE_TOP_BOTTOM)
            else -> mActivity.toast(R.string.error_unrecognized_stereo_mode)
        }
    }

    /**
     * Safe to call again while a player exists: then only the seek, prepare and touch listener
     * steps repeat, with the kept media source.
     */
    private fun initializePlayer() {

        // mVideoQualityList cannot be empty because build() rejects that, so index 0 always
        // exists.
        if (mCurPlayingQualityModel == null)
            mCurPlayingQualityModel = mVideoQualityList[0]

        if (mPlayer == null) {

            val uri = Uri.parse(mCurPlayingQualityModel?.videoUrl)

            // Both checks return early without building a player, leaving mPlayer null; a later
            // onResume repeats the attempt.
            if (!Util.checkCleartextTrafficPermitted(MediaItem.fromUri(uri))) {
                mActivity.toast(R.string.error_cleartext_not_permitted)
                return
            }
            // The URI is checked for external storage access; the method stops when a permission
            // request was started.
            if (Util.maybeRequestReadExternalStoragePermission(mActivity, MediaItem.fromUri(uri))) {
                return
            }

            val meter = DefaultBandwidthMeter.Builder(mActivity).build()
            // Adds each transfer's byte count to totalBytesTransferred; events are delivered on
            // the Handler of the thread that built the player.
            meter.addEventListener(Handler()) { _, bytesTransferred, _ ->
                totalBytesTransferred += bytesTransferred
            }

            val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()

            val renderersFactory = mExoPlayerUtils.buildRenderersFactory(false)
            mTrackSelector = DefaultTrackSelector(mActivity, trackSelectionFactory)
            // Restores the parameters saved by updateTrackSelectorParameters, so track choices
            // survive a release and rebuild.
            mTrackSelector!!.parameters = mTrackSelectorParameters
            lastSeenTrackGroupArray = null
            mPlayer = SimpleExoPlayer.Builder(mActivity, renderersFactory).setTrackSelector(mTrackSelector!!)
                    .setLoadControl(DefaultLoadControl()).setBandwidthMeter(meter).build()
            mPlayer?.addListener(PlayerEventListener())

            mPlayer?.playWhenReady = mStartAutoPlay

            mPlayer?.addAnalyticsListener(EventLogger(mTrackSelector!!))

            mActivity.findViewById<PlayerView>(R.id.playerView).player = mPlayer

            // Lets the PlayerView call preparePlayback, which retries the player.
            mActivity.findViewById<PlayerView>(R.id.playerView).setPlaybackPreparer(this)

            // here we have only 1 media source
            val mediaSources = arrayOfNulls<MediaSource>(1)
            // A one-element array filled in a loop; the result is the single source kept in
            // mMediaSource.
            for (i in mediaSources.indices) {
                mediaSources[i] = getMediaSource(uri)
            }
            mMediaSource = mediaSources[0]
            // Re-applies mCurPlaySpeed to each new player, so a chosen speed survives quality
            // changes and pause/resume rebuilds.
            setPlaybackSpeed()
        }

        // Example: after releasePlayer stored window 0 and position 42000 ms, the player seeks
        // there and prepare keeps that position; with C.INDEX_UNSET it skips the seek and prepare
        // resets the position.
        val haveStartPosition = mStartWindow != C.INDEX_UNSET
        if (haveStartPosition) {
            mPlayer?.seekTo(mStartWindow, mStartPosition)
        }
        // The last argument false keeps the player's state instead of clearing it.
        mPlayer?.prepare(mMediaSource!!, !haveStartPosition, false)

        // Set on every call, so touches keep reaching onTouch and the gesture detector after a
        // rebuild.
        mActivity.findViewById<PlayerView>(R.id.playerView).setOnTouchListener(this)
    }


    /**
     * Only matters before initialize() runs, which is the only reader of the saved bundle.
     */
    fun setSavedInstanceState(savedInstanceState: Bundle?) {
        this.mSavedInstanceState = savedInstanceState
    }

    private fun getMediaSource(uri: Uri): MediaSource {
        // Server MPD videos infer the stream type from the uri; other types choose HLS only when the uri
        // contains "M3U8" in any case, else progressive.
        return if (mVideoType == VideoTypesStudy.SERVER_MPD_VIDEO) {
            // An inferred type outside the four cases throws IllegalStateException, which leaves
            // initializePlayer without a media source.
            val inferredContentType = Util.inferContentType(uri, "")

            when (inferredContentType) {
                C.TYPE_DASH -> DashMediaSource.Factory(mDataSourceFactory)
                        .createMediaSource(uri)
                C.TYPE_SS -> SsMediaSource.Factory(mDataSourceFactory)
                        .createMediaSource(uri)
                C.TYPE_HLS -> HlsMediaSource.Factory(mDataSourceFactory)
                        .createMediaSource(uri)
                C.TYPE_OTHER -> ProgressiveMediaSource.Factory(mDataSourceFactory)
                        .createMediaSource(uri)
                else -> {
                    throw IllegalStateException("Unsupported type: $inferredContentType")
                }
            }
        } else {
            if (uri.toString().toUpperCase(Locale.getDefault()).contains("M3U8"))
                HlsMediaSource.Factory(mDataSourceFactory)
                        .createMediaSource(uri)
            else
                ProgressiveMediaSource.Factory(mDataSourceFactory)
                        .createMediaSource(uri)
        }
    }


    /**
     * Sets playWhenReady only when the player is not already playing, and does nothing when no
     * player exists.
     */
    private fun playPlayer() {

        if (mPlayer != null) {
            if (!mPlayer!!.isPlaying)
                mPlayer!!.playWhenReady = true

        }
    }

    private fun pausePlayer() {
        if (mPlayer != null) {
            if (mPlayer!!.isPlaying)
                mPlayer!!.playWhenReady = false
        }
    }


    //not setting any window or position info
    fun clearStartPosition() {
        // With auto-play on and both values unset, initializePlayer starts at the default position
        // and plays as soon as it is ready.
        mStartAutoPlay = true
        mStartWindow = C.INDEX_UNSET
        mStartPosition = C.TIME_UNSET
    }


    /**
     * Copies the live selector parameters, including any MPD override, so the next player starts
     * with the same track choices.
     */
    fun updateTrackSelectorParameters() {
        if (mTrackSelector != null) {
            mTrackSelectorParameters = mTrackSelector!!.parameters
        }
    }

    /**
     * Negative content positions are stored as 0; releasePlayer calls this just before release so
     * the rebuilt player resumes at the same place.
     */
    fun updateStartPosition() {
        if (mPlayer != null) {
            mStartAutoPlay = mPlayer!!.playWhenReady
            mStartWindow = mPlayer!!.currentWindowIndex
            mStartPosition = Math.max(0, mPlayer!!.contentPosition)
        }
    }

    /**
     * Only source errors are checked; the cause chain is followed to its end, so a
     * BehindLiveWindowException wrapped at any depth returns true.
     */
    private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false
        }
        var cause: Throwable? = e.sourceException
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }


    /**
     * Builds a license callback whose requests go through the HTTP data source factory, then
     * creates a fresh FrameworkMediaDrm for the uuid and stores it for later release; creating it
     * can throw UnsupportedDrmException.
     */
    @Throws(UnsupportedDrmException::class)
    private fun buildDrmSessionManagerV18(
            uuid: UUID, licenseUrl: String, keyRequestPropertiesArray: Array<String>?,
            multiSession: Boolean
    ): DefaultDrmSessionManager {
        val httpDataSourceFactory = mExoPlayerUtils.buildHttpDataSourceFactory()
        val drmCallback =
                HttpMediaDrmCallback(licenseUrl, httpDataSourceFactory)
        // Read as alternating key and value entries: ["A", "1", "B", "2"] sets A=1 and B=2, and a
        // trailing key without a value is skipped because the loop stops at size - 1.
        if (keyRequestPropertiesArray != null) {
            var i = 0
            while (i < keyRequestPropertiesArray.size - 1) {
                drmCallback.setKeyRequestProperty(
                        keyRequestPropertiesArray[i],
                        keyRequestPropertiesArray[i + 1]
                )
                i += 2
            }
        }
        releaseMediaDrm()
        mMediaDrm = FrameworkMediaDrm.newInstance(uuid)
        return DefaultDrmSessionManager(uuid, mMediaDrm!!, drmCallback, null, multiSession)
    }

    private fun releaseMediaDrm() {
        if (mMediaDrm != null) {
            mMediaDrm!!.release()
            mMediaDrm = null
        }
    }


    /**
     * Saves parameters and position before release so initializePlayer can restore them; the DRM
     * instance is released even when no player exists.
     */
    fun releasePlayer() {
        if (mPlayer != null) {
            updateTrackSelectorParameters()
            updateStartPosition()
            mPlayer?.release()
            mPlayer = null
            mMediaSource = null
            mTrackSelector = null
        }
        releaseMediaDrm()
    }


    //////Function Implementation
    private fun getMpdTrackQualityList(trackGroups: TrackGroupArray): MutableList<VideoQualityMpdModel> {
        val trackList = mutableListOf<VideoQualityMpdModel>()
        for (i in 0 until trackGroups.length) {
            for (j in 0 until trackGroups[i].length) {
                val qName = "${trackGroups[i].getFormat(j).height}p"
                trackList.add(
                        VideoQualityMpdModel(
                                qName,
                                qName,
                                qName,
                                j
                        )
                )
            }
        }
        if (trackList.size > 1)
            // Sorts by numeric height: "1080p", "360p", "720p" becomes 360, 720, 1080, so index 0
            // afterwards is the lowest height. A format without a known height gives a label that
            // toInt cannot parse and throws.
            trackList.sortBy { it.qQuality.replace("p", "").toInt() }
        return trackList
    }

    /**
     * The track list is built only on the first call, so later calls reuse the labels collected
     * from the first track groups.
     */
    private fun setInitialMpdQuality(trackGroups: TrackGroupArray) {
        if (mMpdVideoQualityList.isEmpty())
            mMpdVideoQualityList = getMpdTrackQualityList(trackGroups)

        if (mMpdVideoQualityList.isEmpty()) {
            return
        }

        when {
            mDefVideoQuality != null &&
                    mDefVideoQuality!!.isNotEmpty() -> {   //Default trackIndex/quality is set
                // Only a unique exact label match is used; otherwise mCurMPDTrack stays as it was
                // and the fallback below picks the lowest height.
                val defaultQuality = mMpdVideoQualityList.singleOrNull { it.qQuality == mDefVideoQuality }
                if (defaultQuality != null)
                    mCurMPDTrack = defaultQuality.qIndex
            }
        }


        if (mCurMPDTrack == -1)
            mCurMPDTrack = mMpdVideoQualityList[0].qIndex
    }

    /**
     * Applies mCurMPDTrack as a selection override on group 0 of renderer 0. A null mapped-track
     * info makes checkNotNull throw, and the method ends without any change.
     */
    private fun changeMpdQuality() {
        try {
            val mappedTrackInfo = Assertions.checkNotNull(mTrackSelector?.currentMappedTrackInfo)
            val trackSelectorParameters = mTrackSelector?.parameters
            if (mappedTrackInfo != null && trackSelectorParameters != null) {
                // renderer index 0 is used for the quality tracks
                val trackGroups = mappedTrackInfo.getTrackGroups(0)
                // On the first call from the READY handler no track is chosen yet, so the list and
                // the default track are set up here.
                if (mCurMPDTrack == -1)     //trackIndex is not set here from quality
                    setInitialMpdQuality(trackGroups)


                if (mMpdVideoQualityList.isEmpty())
                    return

                val isDisabled = trackSelectorParameters.getRendererDisabled(0)

                // Earlier overrides on renderer 0 are cleared and its disabled flag is kept as it
                // was, so only the new override applies.
                val overrideBuilder = trackSelectorParameters.buildUpon()
                overrideBuilder.clearSelectionOverrides(0)
                    .setRendererDisabled(0, isDisabled)

                val override = trackSelectorParameters.getSelectionOverride(
                        0,
                        trackGroups
                )

                // Selects the single track mCurMPDTrack within group 0, which locks that quality
                // instead of letting adaptive selection change it.
                val sOverride = DefaultTrackSelector.SelectionOverride(0, mCurMPDTrack)
                val overrideLength = override?.tracks?.size ?: 0
                for (i in 0 until overrideLength) {
                }

                for (i in 0 until sOverride.tracks.size) {
                }

                overrideBuilder.setSelectionOverride(
                        0,
                        trackGroups,
                        sOverride
                )

                // Takes effect on the running player without a rebuild, and
                // updateTrackSelectorParameters later saves it with the rest of the parameters.
                mTrackSelector?.setParameters(overrideBuilder)
            }
        } catch (e: Exception) {
        }
    }


    //Extras
    override fun preparePlayback() {
        // Re-prepares the existing source after an error, keeping the current position.
        mPlayer?.retry()
    }

    /****************PLAYER STATE EVENTS****************/
    fun onResume() {
        // Pairs with onPause, which releases the player: each resume builds a new player from the
        // saved start window, position and parameters.
        initializePlayer()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            mActivity.findViewById<PlayerView>(R.id.playerView).onResume()
        }
    }

    /**
     * Unlike onPause, this keeps the player and its buffers and only stops playback.
     */
    fun onPausePlayer(applicationContext: Context, onPlayerPaused: (Long) -> Unit) {
        if (mPlayer != null) {

            // The callback gets the position paused at; the !! throws only if mPlayer turns null
            // between the check and this line.
            val pos = mPlayer?.currentPosition!!
            mPlayer?.playWhenReady = false

            onPlayerPaused(pos)
        }
    }

    fun onPlayPlayer() {
        if (mPlayer != null)
            mPlayer?.playWhenReady = true
    }


    /**
     * Releasing stores the position and track parameters that the next onResume restores.
     */
    fun onPause() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            mActivity.findViewById<PlayerView>(R.id.playerView).onPause()
        }
        releasePlayer()
    }

    /****************************************************/
    fun onWindowFocusChanged() {
        // Re-applies the fullscreen window flags only when the player is playing or ready.
        if (isFullScreen) {
            if (mPlayer?.isPlaying == true || mPlayer?.playbackState == Player.STATE_READY) {
                mActivity.findViewById<RelativeLayout>(R.id.playerViewRoot)
                    .setFullScreen()
            }
        }
    }

    private inner class PlayerEventListener : Player.EventListener {
        /**
         * Shows the spinner while buffering and hides it when ready; other states leave it as it
         * is.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    mActivity.findViewById<ProgressBar>(R.id.playerSpinner).show()
                }
                Player.STATE_IDLE -> {

                }
                Player.STATE_READY -> {
                    mActivity.findViewById<ProgressBar>(R.id.playerSpinner).hide()
                    // Runs only while no MPD track is chosen, so the first READY picks the default
                    // quality; later READY events leave the user's choice alone.
                    if (mVideoType == VideoTypesStudy.SERVER_MPD_VIDEO && mCurMPDTrack == -1)
                        changeMpdQuality()
                }
                Player.STATE_ENDED -> {

                }
                else -> {
                }
            }
        }


        override fun onTracksChanged(
                trackGroups: TrackGroupArray,
                trackSelections: TrackSelectionArray
        ) {
            // Compares by reference, so the warnings appear once per new track set and not on
            // every selection change within it.
            if (trackGroups !== lastSeenTrackGroupArray) {
                val mappedTrackInfo = mTrackSelector?.currentMappedTrackInfo
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                    ) {
                        mActivity.toast(R.string.error_unsupported_video)
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                    ) {
                        mActivity.toast(R.string.error_unsupported_audio)
                    }
                }
                lastSeenTrackGroupArray = trackGroups
            }
        }

        override fun onPlayerError(e: ExoPlaybackException) {
        }
    }


    /*********PlayerView Manager**************/

    //******Aspect Ratio Manager


    private fun setPlayerAspectRatio() {
        // The ratio is height divided by width. For example, in fullscreen on a 2340-wide by
        // 1080-high landscape display it is 1080 / 2340 ≈ 0.46 and is used as is; when not
        // fullscreen the frame always gets 16:9. Any exception falls back to 16:9.
        with(mActivity) {
            try {
                val displayMetrics = resources.displayMetrics

                val screenRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels
                Log.e(TAG, "setPlayerAspectRatio Ratio A : ${screenRatio}")

                val finalRatio = when {
                    (screenRatio < 0 || !isFullScreen) -> (16 / 9f)
                    else -> screenRatio
                }

                Log.e(TAG, "setPlayerAspectRatio Ratio ${finalRatio}")

                findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).setAspectRatio(
                    finalRatio
                )
            } catch (t: Throwable) {
                Log.e(TAG, "setPlayerAspectRatio ${t}")
                mActivity.findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).setAspectRatio(
                        16 / 9f
                )
            }
        }
    }


    /**
     * Only requests an orientation; the layout itself changes in onOrientationChange when the
     * configuration change arrives.
     */
    fun toggleFullScreen() {
        // Portrait switches to landscape and anything else to portrait.
        mActivity.requestedOrientation = if (mActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    /**
     * Expects the activity to pass its configuration changes and root view here, and the layout
     * must contain playerViewAudio as well as playerView.
     */
    fun onOrientationChange(newConfig: Configuration, rootView: View) {
        with(mActivity) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                isFullScreen = false
                findViewById<RelativeLayout>(R.id.playerViewRoot)
                    .exitFullScreen()
                findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams =
                    (findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams as RelativeLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).resizeMode =
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                findViewById<PlayerView>(R.id.playerView).resizeMode =
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                findViewById<PlayerView>(R.id.playerViewAudio).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH


                findViewById<ImageView>(R.id.btnFullScreen)
                    .setImageResource(R.drawable.exo_controls_fullscreen_enter)
            } else {
                // Fullscreen fills the parent both ways and uses RESIZE_MODE_FILL, so the video
                // stretches to the view bounds.
                isFullScreen = true

                findViewById<RelativeLayout>(R.id.playerViewRoot)
                    .setFullScreen()
                findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams =
                    (findViewById<RelativeLayout>(R.id.playerViewRoot).layoutParams as RelativeLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                findViewById<AspectRatioFrameLayout>(R.id.playerAspectRatioView).resizeMode =
                    AspectRatioFrameLayout.RESIZE_MODE_FILL
                findViewById<PlayerView>(R.id.playerView).resizeMode =
                    AspectRatioFrameLayout.RESIZE_MODE_FILL
                findViewById<PlayerView>(R.id.playerViewAudio).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL


                findViewById<ImageView>(R.id.btnFullScreen)
                    .setImageResource(R.drawable.exo_controls_fullscreen_exit)
            }

            // Runs after isFullScreen is updated, because setPlayerAspectRatio reads it to choose
            // between 16:9 and the screen ratio.
            setPlayerAspectRatio()

            // Removes system-window padding in fullscreen and restores it in portrait.
            rootView.fitsSystemWindows = !isFullScreen
        }
    }

    /****curPlaySpeed*****/
    private fun setPlaybackSpeed() {
        // Only the speed is set; the pitch keeps the PlaybackParameters default for the speed-only
        // constructor.
        val speedParam = PlaybackParameters(mCurPlaySpeed.speedValue)
        mPlayer?.playbackParameters = speedParam
    }


    private fun showControls() {}



    /*****For Touch Actions*******/

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // On finger lift the stored volume and brightness are refreshed so the next gesture starts
        // from the actual levels; while muted the volume is left alone so the level to restore is
        // kept.
        if (event?.action == MotionEvent.ACTION_UP) {

            if (!isMute)
                mCurVolume = mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

            mCurBrightness = mActivity.window.attributes.screenBrightness

            mActivity.findViewById<LinearLayout>(R.id.mCenterLayout).visibility = View.GONE

            if (mGestureDetector != null) {
                mGestureDetector!!.onTouchEvent(event)
            }

        } else {
            if (mGestureDetector != null) {
                mGestureDetector!!.onTouchEvent(event)
            }
        }

        // Always consumes the touch, so the PlayerView's own touch handling does not run and
        // controller toggling happens through onSingleTap.
        return true
    }

    /******TOUCH functionality implementation*********/
    override fun onHorizontalScroll(seekForward: Boolean) {

    }


    override fun onVerticalScroll(percent: Float, direction: Int) {
    }


    override fun onSingleTap() {
        if (mActivity.findViewById<PlayerView>(R.id.playerView).isControllerVisible)
            mActivity.findViewById<PlayerView>(R.id.playerView).hideController()
        else
            mActivity.findViewById<PlayerView>(R.id.playerView).showController()
    }



    /******Volume Brightness******/

    private fun toggleMute() {
        // Unmuting sets the player volume to mCurVolume, the stored stream index, and muting sets
        // it to 0; isMute flips after either branch.
        if (isMute) {
            mPlayer?.volume = mCurVolume.toFloat()
        } else {
            mPlayer?.volume = 0f
        }

        isMute = !isMute
    }


    /**
     * perc is a fraction of the full range. Example with mMaxVolume 15 and mCurVolume 5: perc 0.2
     * gives 0.2*15 + 5 = 8, and perc -0.5 gives -7.5 + 5 = -2.5, which truncates to -2 and is
     * clamped to 0.
     */
    private fun updateVolume(perc: Float) {
        Log.v("SeekLog", "$perc $mCurVolume")
        mActivity.findViewById<LinearLayout>(R.id.mCenterLayout).visibility = View.VISIBLE

        if (mCurVolume == -1) {
            mCurVolume = mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
            if (mCurVolume < 0) mCurVolume = 0
        }

        var index = (perc * mMaxVolume + mCurVolume).toInt()
        if (index > mMaxVolume)
            index = mMaxVolume
        if (index < 0)
            index = 0
        // Raising the volume above 0 by gesture clears the mute flag, so a later onTouch refreshes
        // mCurVolume again.
        if (index > 0 && isMute)
            isMute = false

        mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0)

        val i = index * 100 / mMaxVolume
    }


    private fun updateBrightness(perc: Float) {
        Log.v("SeekLog", "$perc $mCurBrightness")
        // The -1 sentinel, like the window's no-override value, is replaced by a fresh read, and
        // readings at or below 0.01 are raised to 0.01.
        if (mCurBrightness == -1.0f) {
            mCurBrightness = mActivity.window.attributes.screenBrightness
            if (mCurBrightness <= 0.01f) mCurBrightness = 0.01f
        }
        mActivity.findViewById<LinearLayout>(R.id.mCenterLayout).visibility = View.VISIBLE
        val lp = mActivity.window.attributes
        // Example: with mCurBrightness 0.5, perc 0.7 gives 1.2, which is clamped to 1.0, and perc
        // -0.6 gives -0.1, which is clamped to 0.01.
        lp.screenBrightness = mCurBrightness + perc
        if (lp.screenBrightness >= 1.0f) {
            lp.screenBrightness = 1.0f
        } else if (lp.screenBrightness <= 0.01f) {
            lp.screenBrightness = 0.01f
        }
        mActivity.window.attributes = lp
    }


    /*********Custom Button Click Listeners**********/


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnQuality -> {
                Log.v(TAG, "Quality Sel Click ${mVideoQualityList.size}")
                // MPD videos switch tracks inside the running stream, while other types rebuild
                // the player from another URL.
                if (mVideoType == VideoTypesStudy.SERVER_MPD_VIDEO)
                    onMpdVideoQualityChangeClick()
                else
                    onVideoQualityChangeClick()
            }
            R.id.btnFullScreen -> {    //FullScreen / FullScreenExit
                toggleFullScreen()
            }
            R.id.btnPlaySpeed -> {
                onSpeedChangeClick()
            }
        }
    }

    private fun onVideoQualityChangeClick() {
        // With one URL there is nothing to choose from, so the click does nothing.
        if (mVideoQualityList.size > 1) {

            //Pause Before the dialog opens
            var wasPlaying = false
            if (mPlayer != null) {
                wasPlaying = mPlayer!!.isPlaying
            }
            if (wasPlaying) {
                pausePlayer()
            }

            // Dialog ids are model hash codes, and the picked id is mapped back with single(),
            // which throws if no model or more than one model has that hash.
            val videoQualityDialog = mVideoQualityList.map {
                SelectionDialogModel(
                        it.hashCode(),
                        it.qQuality
                )
            }

            MyDialog.DialogInfo.selectSelectionListDialog(mActivity,
                "Select quality :",
                videoQualityDialog,
                SelectionDialogModel(
                        mCurPlayingQualityModel?.hashCode() ?: 0,
                        mCurPlayingQualityModel?.qQuality
                ),
                { it ->
                    val curVideoQModel = mVideoQualityList.single { itV -> itV.hashCode() == it.id }

                    mCurPlayingQualityModel = curVideoQModel

                    SharePrefStudy.saveSharedPreferenceStringValue(
                            KEY_DEF_VIDEO_QUALITY,
                            mCurPlayingQualityModel?.qQuality!!
                    )

                    // Rebuilding is what switches the URL: releasePlayer clears the media source
                    // and saves the position, and initializePlayer builds a new source from
                    // mCurPlayingQualityModel and seeks back to that position.
                    releasePlayer()
                    initializePlayer()
                },
                {
                    // This callback only resumes playback if it was playing before the dialog; the
                    // quality is left unchanged.
                    if (wasPlaying) {
                        playPlayer()
                    }
                })
        }
    }

    private fun onMpdVideoQualityChangeClick() {
        // Requires at least two MPD qualities and a track already chosen by the first READY, so
        // the current entry can be marked in the dialog.
        if (mMpdVideoQualityList.size > 1 && mCurMPDTrack != -1) {
            //Pause Before the dialog opens
            var wasPlaying = false
            if (mPlayer != null) {
                wasPlaying = mPlayer!!.isPlaying
            }
            if (wasPlaying) {
                pausePlayer()
            }


            // qIndex serves as the dialog id, so the lookup below finds the picked model directly.
            val videoQualityDialog = mMpdVideoQualityList.map {
                SelectionDialogModel(it.qIndex, it.qQuality)
            }

            val currentQuality = mMpdVideoQualityList.singleOrNull { it.qIndex == mCurMPDTrack }
            if (currentQuality != null) {
                MyDialog.DialogInfo.selectSelectionListDialog(mActivity,
                    "Select quality :",
                    videoQualityDialog,
                    SelectionDialogModel(currentQuality.qIndex, currentQuality.qQuality),
                    { it ->
                        val curMPDTrackModel =
                            mMpdVideoQualityList.single { itV -> itV.qIndex == it.id }

                        mCurMPDTrack = curMPDTrackModel.qIndex


                        SharePrefStudy.saveSharedPreferenceStringValue(
                                KEY_DEF_VIDEO_QUALITY,
                                curMPDTrackModel.qQuality
                        )

                        // Applies the new override to the live player without a rebuild; playback
                        // then resumes if it was playing before the dialog.
                        changeMpdQuality()

                        if (wasPlaying) {
                            playPlayer()
                        }
                    },
                    {
                        if (wasPlaying) {
                            playPlayer()
                        }
                    })
            }
        }
    }

    /*******playbackSpeed*******/
    private fun onSpeedChangeClick() {

        // Speed can only be changed once the player is playing or ready.
        if ((mPlayer?.isPlaying == true || mPlayer?.playbackState == Player.STATE_READY)) {

            var wasPlaying = false
            if (mPlayer != null) {
                wasPlaying = mPlayer!!.isPlaying
            }
            if (wasPlaying) {
                pausePlayer()
            }

            // Ids are hash codes of the models from getPlaybackSpeeds(), so mCurPlaySpeed is
            // marked only if its hash equals one of theirs, and the picked id is mapped back with
            // single().
            val videoPlaybackSpeedList = VideoPlaybackSpeedModel.getPlaybackSpeeds().map {
                SelectionDialogModel(
                        it.hashCode(),
                        it.pSpeed
                )
            }

            MyDialog.DialogInfo.selectSelectionListDialog(mActivity,
                "Select Playback Speed :",
                videoPlaybackSpeedList,
                SelectionDialogModel(mCurPlaySpeed.hashCode(), mCurPlaySpeed.pSpeed),
                { it ->
                    val curPlaySpeedVal =
                        VideoPlaybackSpeedModel.getPlaybackSpeeds().single { itP ->
                            itP.hashCode() == it.id
                        }
                    mCurPlaySpeed = curPlaySpeedVal
                    // Applied to the current player right away; initializePlayer re-applies it
                    // whenever a new player is built.
                    setPlaybackSpeed()
                    if (wasPlaying) {
                        playPlayer()
                    }
                },
                {
                    if (wasPlaying) {
                        playPlayer()
                    }
                })
        }
    }

}
