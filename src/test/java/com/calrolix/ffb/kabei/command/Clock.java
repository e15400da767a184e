package com.calrolix.ffb.kabei.command;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Lets the app's timers run: the main looper's clock moves on while replies arrive. */
public class Clock {
    public static boolean runFor(long seconds, Callable<Boolean> condition) throws Exception {
        // Each step moves the main looper 250 ms, so runFor(10) covers 40 steps or 10 s of app
        // time. The short real sleep lets replies from other threads arrive between steps. Returns
        // false if the condition never holds.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
            if (condition.call()) {
                return true;
            }
        }
        return false;
    }
}
