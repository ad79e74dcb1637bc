// Stand-ins for the vendor's pull-to-refresh views and list adapters (b: obfuscated name kept).
package com.cmstopcloud.librarys.views.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class PullToRefreshBases<T : RecyclerView>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    interface OnRefreshListener<V : RecyclerView> {
        fun onPullDownToRefresh(refreshView: PullToRefreshBases<V>)

        fun onPullUpToRefresh(refreshView: PullToRefreshBases<V>)
    }

    lateinit var refreshableView: T
    private val header = TextView(context)
    private val footer = TextView(context).apply { text = "…" }
    private var listener: OnRefreshListener<T>? = null
    private var scrollLoad = false
    private var hasMoreData = true
    private var downY = 0f

    protected fun attach(view: T) {
        refreshableView = view
        if (view.parent == null) addView(view)
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        addView(footer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        onPullDownRefreshComplete()
        onPullUpRefreshComplete()
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: com.android.internal.widget.RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && scrollLoad && hasMoreData && !recyclerView.canScrollVertically(1)) {
                    listener?.let {
                        footer.visibility = VISIBLE
                        it.onPullUpToRefresh(this@PullToRefreshBases)
                    }
                }
            }
        })
    }

    fun setOnRefreshListener(listener: OnRefreshListener<T>) {
        this.listener = listener
    }

    /**
     * The argument is ignored, so more items load only by scrolling to the end while scroll
     * loading is on, never by pulling the footer up; the library's pull-to-refresh base turns
     * pull-up loading on or off with it.
     */
    fun setPullLoadEnabled(enabled: Boolean) {}

    fun setScrollLoadEnabled(enabled: Boolean) {
        scrollLoad = enabled
    }

    fun setHasMoreData(hasMoreData: Boolean) {
        this.hasMoreData = hasMoreData
    }

    fun setLastUpdatedLabel(label: CharSequence) {
        header.text = label
    }

    fun setFooterBackgroundColor(color: Int) = footer.setBackgroundColor(color)

    fun setOnScrollListener(scrollListener: RecyclerView.OnScrollListener) = refreshableView.addOnScrollListener(scrollListener)

    /**
     * smoothScroll is ignored and the header simply becomes visible; the library's version scrolls
     * the header into view, smoothly or not as asked.
     */
    fun doPullRefreshing(smoothScroll: Boolean, delayMillis: Long) {
        postDelayed({
            listener?.let {
                header.visibility = VISIBLE
                it.onPullDownToRefresh(this)
            }
        }, delayMillis)
    }

    fun onPullDownRefreshComplete() {
        header.visibility = GONE
    }

    fun onPullUpRefreshComplete() {
        footer.visibility = GONE
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downY = event.y
        } else if (event.action == MotionEvent.ACTION_UP && event.y - downY > height / 8f && !refreshableView.canScrollVertically(-1)) {
            doPullRefreshing(true, 0)
        }
        return super.dispatchTouchEvent(event)
    }
}

abstract class HeaderFooterRecyclerAdapter : RecyclerView.Adapter<RecyclerViewWithHeaderFooter.b>() {
    fun interface ItemClickListener {
        fun itemClick(position: Int, view: View)
    }

    private var itemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    abstract fun bindItem(holder: RecyclerViewWithHeaderFooter.b?, position: Int)

    abstract fun createHolder(parent: ViewGroup?, viewType: Int): RecyclerViewWithHeaderFooter.b

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerViewWithHeaderFooter.b, position: Int) {
        holder.itemView.setOnClickListener { itemClickListener?.itemClick(holder.adapterPosition, it) }
        bindItem(holder, position)
    }
}

abstract class b<T>(@JvmField protected val mContext: Context) : HeaderFooterRecyclerAdapter() {
    @JvmField
    protected val mList: MutableList<T> = ArrayList()
    val list: List<T> get() = mList

    fun appendToList(list: List<T>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = mList.size
}

class RecyclerViewWithHeaderFooter(context: Context) : RecyclerView(context, null) {
    open class b(itemView: View) : RecyclerView.ViewHolder(itemView)
}

class PullToRefreshRecyclerView(context: Context, attrs: AttributeSet?) : PullToRefreshBases<RecyclerViewWithHeaderFooter>(context, attrs) {
    init {
        attach(RecyclerViewWithHeaderFooter(context).apply { layoutManager = LinearLayoutManager(context) })
    }
}
