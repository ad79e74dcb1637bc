// Stand-in for androidx.viewpager.widget.ViewPager: the platform's internal ViewPager, holding a list of page listeners.
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet

class ViewPager(context: Context, attrs: AttributeSet?) : com.android.internal.widget.ViewPager(context, attrs) {
    interface OnPageChangeListener : com.android.internal.widget.ViewPager.OnPageChangeListener

    private val listeners = ArrayList<OnPageChangeListener>()

    init {
        setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                listeners.forEach { it.onPageScrolled(position, positionOffset, positionOffsetPixels) }

            override fun onPageSelected(position: Int) = listeners.forEach { it.onPageSelected(position) }

            override fun onPageScrollStateChanged(state: Int) = listeners.forEach { it.onPageScrollStateChanged(state) }
        })
    }

    /**
     * Listeners cannot be removed here and stay for the pager's life, whereas androidx also has
     * removeOnPageChangeListener.
     */
    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        listeners.add(listener)
    }
}
