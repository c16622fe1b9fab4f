package com.practice.studymaterial.exo_player.playerGestures

import android.content.Context
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.WindowManager
import kotlin.math.abs

/**
 * Handles all the gestures for video playback
 *
 * @param context context instance of the calling app
 * @param listener VideoGestureListener instance to capture the events
 */
class ViewGestureListenerStudy(private val context: Context, private val listener: VideoGestureListener) : GestureDetector.SimpleOnGestureListener() {

    companion object {
        private const val TAG = "ViewGestureListener"
        /**
         * The minimum travel in raw pixels, along the dominant axis, before a scroll is reported.
         */
        private const val SWIPE_THRESHOLD = 60

        val SWIPE_LEFT = 1
        val SWIPE_RIGHT = 2

        /**
         * Utility method to get the device width in number of pixels.
         *
         * @param  context      Context instance of calling app
         * @return              screen width in metric pixels
         */
        fun getDeviceWidth(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

        /**
         * Utility method to get the device height in number of pixels.
         *
         * @param  context      Context instance of calling app
         * @return              screen height in metric pixels
         */
        fun getDeviceHeight(context: Context): Int {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(metrics)
            return metrics.heightPixels
        }
    }

    /**
     * onSingleTapUp notifies the listener of a single tap.
     *
     * @param  e        event instance for touch action
     * @return          Boolean (true)
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener.onSingleTap()
        // Returning true marks the tap as consumed.
        return true
    }

    /**
     * onScroll gesture event check for horizontal and vertical scrolling and then calls the relative listener implementation class.
     *
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

        // Both are measured from the start point minus the current point.
        val diffX = e1.rawX - e2.rawX
        val diffY = e1.rawY - e2.rawY

        // The axis with the larger travel wins; on a tie the scroll is treated as vertical.
        if (abs(diffX) > abs(diffY)) { // Horizontal scroll
            if (abs(diffX) > SWIPE_THRESHOLD) {
                // Dragging right makes the start minus current value negative, so this means
                // forward.
                listener.onHorizontalScroll(diffX < 0)

            }
        } else { // Vertical scroll
            if (abs(diffY) > SWIPE_THRESHOLD) {
                // Only the outer fifths of the width react. On a 1080 px wide screen, a start x
                // below 216 is the left side and above 864 is the right side; the middle does
                // nothing.
                if (e1.x < getDeviceWidth(context) * 1.0 / 5){ // Left side
                    // For example, a 192 px upward drag on a 1920 px tall screen gives 0.1.
                    listener.onVerticalScroll(diffY / getDeviceHeight(context), SWIPE_LEFT)
                } else if (e1.x > getDeviceWidth(context) * 4.0 / 5){ // Right side
                    listener.onVerticalScroll(diffY / getDeviceHeight(context), SWIPE_RIGHT)
                }

            }
        }

        // Every scroll is reported as consumed, even when it is too short or starts in the middle
        // band.
        return true
    }
}
