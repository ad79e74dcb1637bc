/*
 * Runs the app by hand without assertions. SplashActivity starts with the member id from the
 * member system property, or as a guest, and once it asks for the next screen, HomeActivity is
 * opened, idled and its visible text printed.
 */
package com.drabetro.cloud;

import static org.robolectric.Shadows.*;

import android.view.*;
import android.widget.*;

import com.drabetro.cloud.activities.HomeActivity;
import com.drabetro.cloud.activities.SplashActivity;

import org.junit.*;

public class StartApp extends Cms {
    @Test
    public void start() throws Exception {
        String memberId = System.getProperty("member", "");
        SplashActivity splash = open(SplashActivity.class, memberId);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash is torn down here because close only tears down the last opened controller.
        controller.pause().stop().destroy();
        View screen = open(HomeActivity.class, memberId).getWindow().getDecorView();
        for (int i = 0; i < 100; i++) {
            idle();
        }
        print(screen);
    }

    private static void print(View view) {
        // Visible TextViews with text are printed depth first, so the output follows the view
        // tree's order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("| " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
