package com.drabetro.cloud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cms.CmsServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

final class Cms {
    private static HttpServer server;

    static void start(String memberId) throws IOException {
        if (server == null) {
            server = CmsServer.start(0);
        }
        up(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit().putString("memberid", memberId).commit();
    }

    static void up(boolean up) {
        System.setProperty("cms.url", "http://127.0.0.1:" + server.getAddress().getPort() + (up ? "/" : "/down/"));
    }

    static String lastRequest(String path) {
        return CmsServer.log.stream().filter(line -> line.startsWith(path)).reduce((a, b) -> b).orElse("");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
