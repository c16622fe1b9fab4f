package com.obrivio.richimagetextviewmodule

/** Told the source of an HTML image that the user tapped. */
interface ImageClickInterface {
    /**
     * imageSource is the tapped image's source and may be null.
     */
    fun onClick(imageSource: String?)
}
