// Stand-in for AdCircleProgress (com.app.adprogressbarlib), which the registry does not serve: a
// ring that fills to `progress` percent, the quiz timer.
package com.app.adprogressbarlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class AdCircleProgress(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f; color = Color.LTGRAY }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f; color = Color.parseColor("#1565C0") }

    override fun onDraw(canvas: Canvas) {
        val box = RectF(8f, 8f, width - 8f, height - 8f)
        canvas.drawOval(box, track)
        canvas.drawArc(box, -90f, 360f * progress / 100f, false, arc)
    }
}
