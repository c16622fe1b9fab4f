/*
 * Holds one playback speed choice: its value, label and selection flag.
 */
package com.practice.studymaterial.exo_player

data class PlaybackSpeedModelStudy(val playbackSpeed: Float = 1.00f, val playbackTitle: String = "1x", var isSelected:Boolean=false)
