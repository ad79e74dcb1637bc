// Stand-in for ViewPagerIndicator's TabPageIndicator: a tab per page title.
package com.viewpagerindicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Tabs share the width equally and never scroll, and colours are fixed; the library's
 * TabPageIndicator is a HorizontalScrollView styled through theme attributes.
 */
class TabPageIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ViewPager.OnPageChangeListener {
    private lateinit var viewPager: ViewPager

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        removeAllViews()
        val adapter = viewPager.adapter
        for (page in 0 until adapter.count) {
            addView(TextView(context).apply {
                text = adapter.getPageTitle(page)
                gravity = Gravity.CENTER
                setOnClickListener { viewPager.currentItem = page }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        onPageSelected(viewPager.currentItem)
    }

    override fun onPageSelected(position: Int) {
        for (tab in 0 until childCount) {
            (getChildAt(tab) as TextView).apply {
                isSelected = tab == position
                setTextColor(if (isSelected) Color.rgb(30, 136, 229) else Color.DKGRAY)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
