/*
 * Turns an ExoPlaybackException into the text shown to the user. Every exception starts from the
 * generic message. Only renderer failures caused by decoder initialization get a specific one,
 * chosen by whether a codec was found, whether querying decoders failed, or whether a secure
 * decoder was required.
 */
package com.practice.studymaterial.exo_player.extensionFunctions

import android.content.Context
import android.util.Pair

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.practice.studymaterial.R

class PlayerErrorMessageProviderStudy(private val appContext: Context) : ErrorMessageProvider<ExoPlaybackException> {
    override fun getErrorMessage(e: ExoPlaybackException): Pair<Int, String> {
        var errorString: String = appContext.getString(R.string.error_generic)
        // The type is checked before rendererException is read, so that accessor is used only for
        // renderer errors.
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            val cause = e.rendererException
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                errorString = if (cause.codecInfo?.name == null) {
                    if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                        appContext.getString(R.string.error_querying_decoders)
                    } else if (cause.secureDecoderRequired) {
                        appContext.getString(R.string.error_no_secure_decoder, cause.mimeType)
                    } else {
                        appContext.getString(R.string.error_no_decoder, cause.mimeType)
                    }
                } else {
                    // A named codec was found but failed to start, so its name goes into the
                    // message.
                    appContext.getString(R.string.error_instantiating_decoder, cause.codecInfo?.name)
                }
            }
        }
        // The first element is 0 for every error.
        return Pair.create(0, errorString)
    }
}
