// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor), which the registry does not
// serve. YouTube's own servers cannot be reached here, so it asks the local server that the
// `studyapp.server` setting names for a video's streams (GET <base>/www.youtube.com/streams?v=ID)
// and reports them by itag on the main thread; without that setting it reports none.
package at.huber.youtubeExtractor

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import org.json.JSONObject
import java.net.URL

class Format(val ext: String, val height: Int, val audioBitrate: Int)

class YtFile(val format: Format, val url: String)

class VideoMeta

abstract class YouTubeExtractor(context: Context) {
    abstract fun onExtractionComplete(ytFiles: SparseArray<YtFile?>?, vMeta: VideoMeta?)

    fun extract(youtubeLink: String) {
        val videoId = Uri.parse(youtubeLink).getQueryParameter("v") ?: youtubeLink.substringAfterLast('/')
        Thread {
            val files = try {
                System.getProperty("studyapp.server")?.let { streams(URL("$it/www.youtube.com/streams?v=" + Uri.encode(videoId)).readText()) }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { onExtractionComplete(files, VideoMeta()) }
        }.start()
    }

    private fun streams(reply: String): SparseArray<YtFile?>? {
        val body = JSONObject(reply)
        if (!body.getBoolean("_status")) return null
        val streams = body.getJSONObject("_data").getJSONArray("streams")
        val files = SparseArray<YtFile?>()
        for (i in 0 until streams.length()) {
            val stream = streams.getJSONObject(i)
            files.put(stream.getInt("itag"), YtFile(Format(stream.getString("ext"), stream.getInt("height"), stream.getInt("audio_bitrate")), stream.getString("url")))
        }
        return files
    }
}
