// Stand-in for the obfuscated screen utility: b(context) is the screen width in pixels.
package e.a.a.j;

import android.content.Context;

public class i {
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
