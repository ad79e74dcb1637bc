// Stand-in for androidx.recyclerview.widget.GridLayoutManager: the platform's internal one.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends com.android.internal.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
