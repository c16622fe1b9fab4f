// Stand-in for RecyclerTabLayout (com.nshmura:recyclertablayout), which the registry does not serve:
// a horizontal strip of tabs kept on the ViewPager's page.
package com.nshmura.recyclertablayout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

class RecyclerTabLayout(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var viewPager: ViewPager? = null

    /**
     * In this stub this only keeps the pager, unlike the library, which also builds and installs
     * its default tab adapter.
     */
    fun setUpWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
    }

    fun setUpWithAdapter(adapter: Adapter<*>) {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.adapter = adapter
        (adapter.viewPager ?: viewPager)?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                adapter.currentIndicatorPosition = position
                adapter.notifyDataSetChanged()
                scrollToPosition(position)
            }
        })
    }

    abstract class Adapter<T : RecyclerView.ViewHolder?>(val viewPager: ViewPager?) : RecyclerView.Adapter<T>() {
        var currentIndicatorPosition = 0
    }
}
