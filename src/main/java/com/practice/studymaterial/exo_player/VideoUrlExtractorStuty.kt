/*
 * Turns a video reference into a flow of VideoQualityModel lists, chosen by a video type. YouTube
 * references go through a callback-based extractor that is bridged into a suspending call. Vimeo
 * references have a numeric id pulled out, and a details request is made for it; the returned
 * "files" JSON is mapped to models. Any other type is wrapped as one "MPD" entry holding the url
 * unchanged. Failures show up as a null emission, or as no emission at all when the Vimeo request
 * itself throws.
 */
package com.practice.studymaterial.exo_player

import android.content.Context
import android.util.Log
import android.util.SparseArray
import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.practice.studymaterial.api.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class VideoUrlExtractorStuty(val context: Context) {

    /**
     * Logs full request and response bodies through HttpLoggingInterceptor and also passes traffic
     * through Stetho.
     */
    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder().addInterceptor(StethoInterceptor()).addInterceptor(
            HttpLoggingInterceptor().apply {
                this.level = HttpLoggingInterceptor.Level.BODY
            }
        ).build()

    /**
     * Uses the scalars converter, so responses from this instance arrive as plain strings, with
     * coroutine Deferred call support.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.vimeo.com/")
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    private val networking = retrofit.create(RetrofitClient::class.java)

    /**
     * common function for extract video urls
     * receive video url / unique id and video type (0 - youtube, 2 - vimeo, other - url used as is)
     *
     * for youtube
     * return the mp4 streams with audio, sorted by quality
     *
     * for vimeo
     * return the files listed by the vimeo details api
     */
    fun getExtractedVideoModels(url: String, videoType: Int, vimeoToken: String): Flow<List<VideoQualityModel>?> = flow {
        Log.v(TAG, "getExtractedVideoModels $url   |    $videoType")
        when (videoType) {
            // extractYoutubeVideoUrl suspends until the extractor callback resumes it, so this
            // branch emits exactly once, either a list or null.
            VideoTypesStudy.YOUTUBE_VIDEO -> emit(extractYoutubeVideoUrl(url))
            // Re-emits whatever the Vimeo flow produces; because that flow can finish without
            // emitting, collectors may receive no value at all.
            VideoTypesStudy.VIMEO_VIDEO -> extractVimeoVideoUrl(url).collect { emit(it) }
            else -> emit(mutableListOf(VideoQualityModel("MPD", "MPD", "MPD", url)))
        }
    }

    /**
     * fetch the vimeo video files for the provided url / unique id
     */
    internal fun extractVimeoVideoUrl(url: String): Flow<List<VideoQualityModel>?> = flow {
        // The outer try covers id extraction and the request, and the inner try covers parsing, so
        // parse errors emit null while request errors emit nothing.
        try {
            val id = getExtractedIdentifier(url)
            Log.v(TAG, "getExtractedIdentifier ${id}")
            // Goes through networkingGson from the api package rather than this class's
            // networking; if that client is null, the safe calls give a null jsonObject and null
            // is emitted.
            val jsonObject = com.practice.studymaterial.api.Retrofit.networkingGson
                ?.vimeoVideoDetails(params = hashMapOf("vimeo_key" to id))?.await()
            if (jsonObject == null) {
                Log.v(TAG, "Empty Response Vimeo")
                emit(null)
            } else {
                try {
                    val results = mutableListOf<VideoQualityModel>()
                    // Expects {"_data":{"files":[...]}}; a missing key or a wrong JSON type throws
                    // here and is caught below, discarding the whole list.
                    val files = jsonObject.get("_data").asJsonObject.get("files").asJsonArray

                    files.forEach {
                        val video = it.asJsonObject
                        // Height is optional and becomes an empty string when absent, while
                        // "quality" and "link" are required, so any file lacking them aborts
                        // parsing for every file.
                        var height: String = ""
                        if (video.has("height")) {
                            height = video.get("height").asString
                        }
                        val quality = video.get("quality").asString
                        val videoUrl = video.get("link").asString
                        // The height string fills both of the first two model fields.
                        results.add(VideoQualityModel(height, height, quality, videoUrl))
                    }
                    // An empty files array emits an empty list rather than null.
                    emit(results)
                } catch (ex: Throwable) {
                    Log.v(TAG, "extractVimeoVideoUrl Parsing Exc $ex")
                    emit(null)
                }
            }
        } catch (ex: Throwable) {
            // request failures end the flow without emitting
        }
    }

    /**
     * for extracted identifier from url
     *
     * @param url   url or unique id
     */
    private fun getExtractedIdentifier(url: String): String {
        // Any exception while splitting yields an empty id, which is still sent as vimeo_key.
        return try {
            // An empty input passes this check, since the loop never runs, and is returned
            // unchanged.
            if (url.isDigitsOnly()) {
                url
            } else {
                // For a non-numeric input, the id is the first all-digit part between "/"s, e.g.
                // "12345/abcde" and "https://vimeo.com/12345?h=1" give "12345"; without one, the
                // text before the first "/". A string with no "/" is returned whole.
                url.substringBefore("?").split("/").run { firstOrNull { it.isNotEmpty() && it.isDigitsOnly() } ?: if (this.isNotEmpty()) this[0] else "" }
            }
        } catch (ex: Throwable) {
            ""
        }
    }

    /**
     * Character.isDigit also accepts non-ASCII Unicode digits, so such ids pass as numeric.
     */
    private fun CharSequence.isDigitsOnly(): Boolean {
        for (i in 0 until length) {
            if (!Character.isDigit(this[i])) {
                return false
            }
        }
        return true
    }

    /**
     * extract youtube video urls for the provided youtube url and return the mp4 streams with audio, sorted by quality
     *
     * @param url   youtube video url
     */
    internal suspend fun extractYoutubeVideoUrl(url: String): List<VideoQualityModel>? = suspendCancellableCoroutine {
        // Extraction runs in GlobalScope and is not tied to the caller, so cancelling the caller
        // does not stop it; only the callback below resumes the continuation.
        GlobalScope.launch(Dispatchers.IO) {
            object : YouTubeExtractor(context) {
                override fun onExtractionComplete(ytFiles: SparseArray<YtFile?>?, vMeta: VideoMeta?) {
                    if (ytFiles != null) {
                        Log.v(TAG, "Extracted Url $ytFiles \n 720p${ytFiles[22]?.url}")
                        val results = mutableListOf<VideoQualityModel>()
                        for (i in 0 until ytFiles.size()) {
                            val itag = ytFiles.keyAt(i)
                            val ytFile = ytFiles.valueAt(i)
                            // Skips entries whose url is null or empty.
                            if (!ytFile?.url.isNullOrEmpty() && ytFile != null) {
                                Log.v(TAG, "Extracted Url $ytFile")
                                // Keeps only mp4 formats with a positive audio bitrate, so formats
                                // without audio are dropped.
                                if (ytFile.format.ext == "mp4" && ytFile.format.audioBitrate > 0) {
                                    val quality = "${ytFile.format.height}p"
                                    // Keeps one entry per height, and the first file seen wins;
                                    // duplicates are never added, so singleOrNull finds at most
                                    // one match.
                                    if (results.singleOrNull { it.qQuality == quality } == null) {
                                        results.add(VideoQualityModel(quality, quality, quality, ytFile.url))
                                    }
                                }
                            }
                        }
                        // Sorts numerically after stripping "p": "1080p" becomes 1080 and sorts
                        // after 360, where a plain string sort would put it first.
                        it.resume(results.sortedBy { it.qQuality.replace("p", "").toInt() }) { ex ->
                            Log.e(TAG, "Exception $ex")
                        }
                    } else {
                        Log.e(TAG, "Exception not found")
                        // A null file map resumes with null, which getExtractedVideoModels emits
                        // as is.
                        it.resume(null) { ex ->
                            Log.e(TAG, "Exception $ex")
                        }
                    }
                }
            }.extract(url)
        }
    }

    /**
     * TAG is used only for logging; the three public keys are not read anywhere in this class.
     */
    companion object {

        private const val TAG = "VideoUrlExtractor"
        const val VIDEO_TYPE = "VideoType"
        const val VIDEO_URL = "VideoUrl"
        const val VIMEO_TOKEN = "VideoToken"
    }
}
