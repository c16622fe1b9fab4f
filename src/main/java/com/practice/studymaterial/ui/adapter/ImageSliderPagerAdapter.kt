/*
 * Supplies ViewPager pages for a list of banners: each page is inflated from a row layout and
 * added to the container. Its image is loaded with Glide from a base URL read from shared
 * preferences joined to the banner's image path. Tapping the image reports the page index through
 * onClick. The inflated page view is itself the key object, so isViewFromObject only needs an
 * equality check and destroyItem removes that same view.
 */
package com.practice.studymaterial.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Banners
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy
import java.util.ArrayList
import kotlinx.android.synthetic.main.row_item_image_slider.view.*

class ImageSliderPagerAdapter(
    private val act: Activity,
    var banners: ArrayList<Banners>,
    var onClick: ((position: Int) -> Unit)
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return banners.size
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object is the inflated root view, so this cast requires the row layout's root to
        // be a LinearLayout.
        container.removeView(`object` as LinearLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {

        val banner = banners[position]
        val v = LayoutInflater.from(act).inflate(R.layout.row_item_image_slider, container, false)
        container.addView(v)
        // The base URL is read on every page creation and prefixed to the image path.
        val url =
            SharePrefStudy.getSharePreferenceStringValue(Constants.BANNER_IMAGE_BASEURL) + banner.image
        Glide.with(act).load(url).placeholder(R.drawable.ic_place_holder_study).into(
            v.imgImageSlider
        )
        v.imgImageSlider.setOnClickListener {
            onClick.invoke(position)
        }

        return v
    }
}
