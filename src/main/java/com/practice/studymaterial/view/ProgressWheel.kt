package com.practice.studymaterial.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinning wheel of the study screens' progress dialog. */
class ProgressWheel(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    init {
        // Always indeterminate: it spins and shows no amount.
        isIndeterminate = true
    }
}
