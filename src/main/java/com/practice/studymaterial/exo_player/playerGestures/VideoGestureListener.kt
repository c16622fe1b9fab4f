/*
 * Callbacks for single taps, horizontal seeks and vertical side scrolls.
 */
package com.practice.studymaterial.exo_player.playerGestures

interface VideoGestureListener {
    fun onSingleTap()

    fun onHorizontalScroll(seekForward: Boolean)

    fun onVerticalScroll(percent: Float, direction: Int)
}
