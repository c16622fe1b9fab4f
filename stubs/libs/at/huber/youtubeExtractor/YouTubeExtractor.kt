// Stand-in for android-youtubeExtractor (at.huber.youtubeExtractor), which the registry does not
// serve. Extracting streams needs YouTube's own servers, which cannot be had here, so extraction
// always reports that no streams were found; the app then plays YouTube in its WebView page.
package at.huber.youtubeExtractor

import android.content.Context
import android.util.SparseArray

class Format(val ext: String, val height: Int, val audioBitrate: Int)

class YtFile(val format: Format, val url: String)

class VideoMeta

abstract class YouTubeExtractor(context: Context) {
    abstract fun onExtractionComplete(ytFiles: SparseArray<YtFile?>?, vMeta: VideoMeta?)

    fun extract(youtubeLink: String) = onExtractionComplete(null, null)
}
