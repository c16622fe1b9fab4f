package com.practice.studymaterial.exo_player

import androidx.annotation.Keep

/**
 * Integer codes stored in VideoModel.videoServerType.
 */
@Keep
object VideoTypesStudy {

    const val YOUTUBE_VIDEO = 0 // Youtube Videos
    const val SERVER_MPD_VIDEO = 1 // Videos from servers
    const val VIMEO_VIDEO = 2 // vimeo videos
}
