/*
 * Builds ExoPlayer data source and renderer factories around one shared on-disk cache owned by a
 * single lazily created instance. Construction first points the download directory at the app
 * cache directory, then opens a SimpleCache beneath it that evicts least recently used content
 * beyond 20 MB. buildDataSourceFactory serves reads from that cache and falls back to an upstream
 * factory whose HTTP requests carry the user agent.
 */
package com.practice.studymaterial.exo_player

import android.content.Context
import android.util.Log
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class ExoPlayerUtilsStudy  /* Prevent Direct Instance */
private constructor(private val context: Context) {

    // Both lateinit fields are assigned during init, so they are usable as soon as construction
    // returns.
    lateinit var downloadDirectory: File
    lateinit var downloadCache: Cache


    private val userAgent: String by lazy {
        Util.getUserAgent(context, "MyExoPlayer")
    }

    // Lazy, so the database is first opened when initDownloadCache builds the SimpleCache.
    private val databaseProvider: DatabaseProvider by lazy {
        ExoDatabaseProvider(context)
    }

    // The directory must be set before the cache, because initDownloadCache reads
    // downloadDirectory; reversing the calls would throw UninitializedPropertyAccessException.
    init {
        initDownloadDirectory()
        initDownloadCache()
    }



    /**
     * Returns a [DataSource.Factory].
     */
    fun buildDataSourceFactory(): DataSource.Factory {
        // Handles whatever the cache cannot serve, with HTTP routed through
        // buildHttpDataSourceFactory.
        val upstreamFactory = DefaultDataSourceFactory(context, buildHttpDataSourceFactory())
        return buildReadOnlyCacheDataSource(upstreamFactory, downloadCache)
    }


    /**
     * Returns a [HttpDataSource.Factory].
     */
    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent)
    }

    fun buildRenderersFactory(preferExtensionRenderer : Boolean): RenderersFactory {
        var lExtensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        // useExtensionRenderers returns false, so the mode stays OFF and preferExtensionRenderer
        // has no effect.
        if (useExtensionRenderers()) {
            lExtensionRendererMode = if(preferExtensionRenderer) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        }
        return DefaultRenderersFactory(context)
                .setExtensionRendererMode(lExtensionRendererMode);
    }

    private fun useExtensionRenderers(): Boolean {

        return false;
    }


    private fun initDownloadDirectory() {
        //IMPORTANT:  Dont concat  "/Download"  here. instead directly use it
        this.downloadDirectory = context.cacheDir

        Log.v(TAG, "downDir $downloadDirectory")
    }

    private fun initDownloadCache() {
        val downloadContentDirectory = File(downloadDirectory, DOWNLOAD_CONTENT_DIRECTORY)

        // 20 * 1024 * 1024 = 20,971,520 bytes; once cached content exceeds this, least recently
        // used spans are evicted.
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(MAX_PREVIEW_CACHE_SIZE_IN_BYTES)
        downloadCache = SimpleCache(downloadContentDirectory, cacheEvictor, databaseProvider)
    }




    companion object {

        const val MAX_PREVIEW_CACHE_SIZE_IN_BYTES : Long = 20 * 1024 * 1024 // 20 MB
        private const val TAG = "ExoPlayerUtils"
        private const val DOWNLOAD_ACTION_FILE = "actions"
        private const val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
        private const val DOWNLOAD_CONTENT_DIRECTORY = "KautilyaPlayerCache"


        private var exoPlayerUtils: ExoPlayerUtilsStudy? = null


        /**
         * Only the context from the first call is kept; later calls return that same instance
         * whatever context they pass.
         */
        fun getInstance(appContext: Context): ExoPlayerUtilsStudy {
            if (exoPlayerUtils == null) {
                exoPlayerUtils = ExoPlayerUtilsStudy(appContext)
            }

            return exoPlayerUtils!!
        }


        // Read-only cache for streaming: cached data is read, nothing is written back.
        private fun buildReadOnlyCacheDataSource(
                upstreamFactory: DataSource.Factory, cache: Cache): CacheDataSourceFactory {
            // FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read bypass the cache and go
            // upstream instead of failing playback.
            return CacheDataSourceFactory(
                    cache,
                    upstreamFactory,
                    FileDataSourceFactory(), /* cacheWriteDataSinkFactory= */
                    null,
                    CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                    null)
        }
    }
}
