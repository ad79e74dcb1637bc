// Stand-ins for androidx.recyclerview.widget: the platform's internal RecyclerView and its layout managers.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class RecyclerView(context: Context, attrs: AttributeSet?) : com.android.internal.widget.RecyclerView(context, attrs) {
    abstract class ViewHolder(itemView: View) : com.android.internal.widget.RecyclerView.ViewHolder(itemView)

    abstract class Adapter<VH : ViewHolder> : com.android.internal.widget.RecyclerView.Adapter<VH>()

    abstract class OnScrollListener : com.android.internal.widget.RecyclerView.OnScrollListener()
}

/**
 * Only the context constructor exists here, whereas androidx also takes orientation and
 * reverse-layout arguments.
 */
class LinearLayoutManager(context: Context) : com.android.internal.widget.LinearLayoutManager(context)

class GridLayoutManager(context: Context, spanCount: Int) : com.android.internal.widget.GridLayoutManager(context, spanCount)
