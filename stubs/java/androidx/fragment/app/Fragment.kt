// Stand-ins for androidx.fragment.app: a small fragment host and its pager adapter.
package androidx.fragment.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.android.internal.widget.PagerAdapter

private const val DESTROYED = -1
private const val CREATED = 0
private const val RESUMED = 1

open class Fragment {
    internal lateinit var activity: Activity
    internal var state = CREATED
    var view: View? = null
        internal set
    var arguments: Bundle? = null
    val resources get() = activity.resources
    private var children: FragmentManager? = null
    val childFragmentManager get() = children ?: FragmentManager(activity, this).also { children = it }

    fun startActivity(intent: Intent) = activity.startActivity(intent)

    open fun setUserVisibleHint(isVisibleToUser: Boolean) {}

    open fun onAttach(context: Context) {}

    /**
     * This stub returns an empty FrameLayout by default, whereas androidx Fragment returns null
     * from onCreateView unless it is given a layout id.
     */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(activity)

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Only the resume, pause and destroy callbacks run here, whereas androidx also calls onCreate,
     * onViewCreated, onStart and onStop, none of which this class has.
     */
    internal fun moveTo(newState: Int) {
        if (newState == state) return
        state = newState
        when (newState) {
            RESUMED -> onResume()
            CREATED -> onPause()
            else -> onDestroy()
        }
        children?.dispatch(newState)
    }
}

open class FragmentActivity : Activity() {
    val supportFragmentManager = FragmentManager(this, null)

    override fun onResume() {
        super.onResume()
        supportFragmentManager.dispatch(RESUMED)
    }

    override fun onPause() {
        supportFragmentManager.dispatch(CREATED)
        super.onPause()
    }

    override fun onDestroy() {
        supportFragmentManager.dispatch(DESTROYED)
        super.onDestroy()
    }
}

class FragmentManager internal constructor(private val activity: Activity, private val parent: Fragment?) {
    private val fragments = ArrayList<Fragment>()
    private var state = parent?.state ?: CREATED

    fun beginTransaction() = FragmentTransaction(this)

    internal fun container(id: Int): ViewGroup = (parent?.view ?: activity.window.decorView).findViewById(id)

    internal fun add(container: ViewGroup, fragment: Fragment) {
        fragments.add(fragment)
        fragment.activity = activity
        fragment.onAttach(activity)
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null)
        container.addView(fragment.view)
        fragment.moveTo(state)
    }

    internal fun replace(container: ViewGroup, fragment: Fragment) {
        for (old in fragments.filter { it.view?.parent === container }) {
            fragments.remove(old)
            old.moveTo(CREATED)
            old.moveTo(DESTROYED)
            container.removeView(old.view)
        }
        add(container, fragment)
    }

    internal fun dispatch(newState: Int) {
        state = newState
        ArrayList(fragments).forEach { it.moveTo(newState) }
    }
}

class FragmentTransaction internal constructor(private val manager: FragmentManager) {
    private val operations = ArrayList<() -> Unit>()

    fun replace(containerId: Int, fragment: Fragment) = apply { operations.add { manager.replace(manager.container(containerId), fragment) } }

    /**
     * The operations run at once, whereas androidx commit schedules them on the main thread and
     * leaves immediate effect to commitNow.
     */
    fun commit() {
        operations.forEach { it() }
        operations.clear()
    }
}

abstract class FragmentPagerAdapter(private val manager: FragmentManager) : PagerAdapter() {
    private var primary: Fragment? = null

    abstract fun getItem(position: Int): Fragment

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = getItem(position)
        if (fragment.view == null) {
            fragment.setUserVisibleHint(false)
            manager.add(container, fragment)
        } else {
            container.addView(fragment.view)
        }
        return fragment
    }

    /**
     * Only the view is removed and the fragment stays in the manager, whereas androidx detaches
     * the fragment and destroys its view.
     */
    override fun destroyItem(container: ViewGroup, position: Int, fragment: Any) = container.removeView((fragment as Fragment).view)

    override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any?) {
        if (fragment !== primary) {
            primary?.setUserVisibleHint(false)
            primary = fragment as Fragment
            fragment.setUserVisibleHint(true)
        }
    }

    override fun isViewFromObject(view: View, fragment: Any) = (fragment as Fragment).view === view
}
