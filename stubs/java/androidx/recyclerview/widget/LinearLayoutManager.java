// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the platform's internal one.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }
}
