package com.calrolix.ffb.kabei;

import android.app.Activity;

import com.calrolix.ffb.libhttpserverapi.request.AppVersionApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.server.PushServer;

/**
 * Starts the app as Android would (README, "Start"): the stand-in servers (backend and push), then the application
 * and its launcher in Robolectric. Each screen the app opens is drawn to target/screens/ and its
 * texts are printed. -Dstart.seed=FILE seeds the backend first. Not a test: run with
 * -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        PushServer push = new PushServer();
        push.start();
        // The push server is tied to this backend before any screen opens.
        push.follow(host.backend);
        System.out.println("backend " + host.backend.url() + ", push port " + push.port());
        String seed = System.getProperty("start.seed");
        if (seed != null) {
            host.backend.seed(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8));
        }
        Activity screen = AppHost.start(LauncherAct.class, null);
        // The result is ignored here: if the check never answers, the launcher is still shown.
        AppHost.runUntil(() -> AppVersionApi.loadAppVersion(AppHost.app()) != null);
        show(1, screen);
        AppHost.answerPermissions(screen, true);
        // Screens 2 to 9 at most, and the loop stops as soon as no new screen was started.
        for (int n = 2; n < 10; n++) {
            // Settling before startNext lets the pending start be issued, and settling after it
            // lets the new screen lay out before it is drawn.
            AppHost.settle();
            screen = AppHost.startNext();
            if (screen == null) {
                break;
            }
            AppHost.settle();
            show(n, screen);
        }
        push.stop();
        host.stop();
    }

    private static void show(int n, Activity screen) throws Exception {
        String name = n + "-" + screen.getClass().getSimpleName();
        System.out.println("screen " + AppHost.shot(screen, name) + ": " + AppHost.texts(screen));
    }
}
