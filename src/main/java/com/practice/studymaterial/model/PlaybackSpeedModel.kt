/*
 * Pairs a playback speed multiplier with its label and a mutable selection flag, defaulting to 1f,
 * "1x" and unselected.
 */
package com.practice.studymaterial.model

data class PlaybackSpeedModel(val playbackSpeed: Float = 1f, val playbackTitle: String = "1x", var isSelected: Boolean = false)
