package com.drabetro.cloud;

import static org.robolectric.Shadows.*;

import android.graphics.*;
import android.view.*;
import android.widget.*;

import com.drabetro.cloud.activities.HomeActivity;
import com.drabetro.cloud.activities.SplashActivity;

import java.io.*;

import org.junit.*;
import org.robolectric.annotation.*;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends Cms {
    @Test
    public void start() throws Exception {
        String memberId = System.getProperty("member", "");
        SplashActivity splash = open(SplashActivity.class, memberId);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        controller.pause().stop().destroy();
        View screen = open(HomeActivity.class, memberId).getWindow().getDecorView();
        for (int i = 0; i < 100; i++) {
            idle();
        }
        print(screen);
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    private static void print(View view) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("| " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
