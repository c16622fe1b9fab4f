package com.practice.studymaterial.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** The star rating of the feedback dialog. */
class SvgRatingBar(context: Context, attrs: AttributeSet? = null) : AppCompatRatingBar(context, attrs)
