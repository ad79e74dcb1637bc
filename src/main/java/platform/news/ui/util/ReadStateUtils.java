/*
 * Keeps read flags per tag in the read_state preferences file. markAsRead tints a title view with
 * the read color at once, while the write is applied in the background.
 */
package platform.news.ui.util;

import android.content.*;
import android.view.View;
import android.widget.TextView;

import com.xjmty.ptsl.R;

public class ReadStateUtils {
    public static void markAsRead(Context context, View view, String tag) {
        preferences(context).edit().putBoolean(tag, true).apply();
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(context.getColor(R.color.read));
        }
    }

    public static boolean isRead(Context context, String tag) {
        // Unknown tags read as unread.
        return preferences(context).getBoolean(tag, false);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("read_state", Context.MODE_PRIVATE);
    }
}
