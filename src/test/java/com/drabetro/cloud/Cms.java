/*
 * Base for the Robolectric tests: one CmsServer per JVM answers the app, and each test starts with
 * cms.url at its root. open stores a member id and brings an activity up, keeping its controller
 * for close to tear down. await polls a condition while idle lets real time and the main looper
 * advance.
 */
package com.drabetro.cloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.os.*;

import cms.CmsServer;
import com.sun.net.httpserver.*;

import java.time.*;
import java.util.function.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;

@RunWith(RobolectricTestRunner.class)
public abstract class Cms {
    private static HttpServer server;
    protected ActivityController<? extends Activity> controller;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // Port 0 picks a free port, and the static field keeps one server for every test in
            // the JVM.
            server = CmsServer.start(0);
        }
        up(true);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    protected <T extends Activity> T open(Class<T> screen, String memberId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit().putString("memberid", memberId).commit();
        ActivityController<T> started = Robolectric.buildActivity(screen).setup();
        controller = started;
        return started.get();
    }

    static String up(boolean up) {
        // No path that CmsServer answers starts with down/, so up(false) makes every request get a
        // 404.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + (up ? "/" : "/down/");
        System.setProperty("cms.url", url);
        return url;
    }

    static boolean requested(String request) {
        return CmsServer.log.stream().anyMatch(line -> line.contains(request));
    }

    static void idle() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 300 rounds, so a condition that never holds fails after roughly
        // three seconds of sleep.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
