/*
 * Swipes are ignored while pagingEnabled is false, which is its starting value. setCurrentItem
 * still moves the pages, because only touch handling is gated.
 */
package com.practice.studymaterial.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;

/** A ViewPager that the user can swipe only while paging is enabled; code can always move it. */
public class SwipeLockableStudyViewPager extends ViewPager {
    private boolean pagingEnabled = false;

    public SwipeLockableStudyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getPagingEnabled() {
        return pagingEnabled;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when disabled also leaves touches to the child views instead of claiming
        // them for a drag.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
