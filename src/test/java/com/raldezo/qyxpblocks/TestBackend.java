package com.raldezo.qyxpblocks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in, one per test JVM on the port that qyxp.host names, and a wait for its answers. */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        // Started once per JVM; every test and the app's fixed host share this instance and port.
        if (server == null) {
            try {
                server = new BackendServer().start(Integer.getInteger("qyxp.backend.port"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the action with the stand-in stopped (connections refused), then starts it again on the same port. */
    public static void whileStopped(Runnable action) {
        BackendServer stopped = get();
        stopped.stop();
        try {
            action.run();
        } finally {
            // Restarted in finally so later tests find it even when the action throws.
            try {
                stopped.start(Integer.getInteger("qyxp.backend.port"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads), or fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Idles before sleeping, so callbacks already posted run before the condition is
            // checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs what the answer posted after the condition came true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
