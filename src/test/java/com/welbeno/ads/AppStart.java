package com.welbeno.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start: plays the host's part. With the comic server stand-in that ServerTestBase starts, it
 * launches the manifest's launcher activity, lets the splash pass, and prints the screen it
 * reaches and the comics listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ServerTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        System.out.println("Launched " + splash.getLocalClassName());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        System.out.println("Reached " + screen.getLocalClassName());
        // The container holds the support library's wrapper of the list fragment's view.
        ViewGroup wrapper = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        ListView list = (ListView) wrapper.getChildAt(0);
        await(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  " + list.getAdapter().getItem(i));
        }
    }
}
