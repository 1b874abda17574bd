package com.welbeno.ads;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.welbeno.ads.api.API;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import comicserver.ComicServer;

/**
 * Starts the comic server stand-in, points the app at it and gives the device an id.
 */
public abstract class ServerTestBase {

    protected ComicServer server;

    @Before
    public void startServer() throws IOException {
        server = new ComicServer();
        System.setProperty(API.MAIN_URL_SETTING, server.url());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(API.MAIN_URL_SETTING);
    }

    /**
     * Runs the main looper, advancing its clock, until the condition holds or five seconds pass.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("Timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
