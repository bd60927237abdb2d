/*
 * Runs as a plain Java program: main drives JUnit over this class and exits with its result. The
 * single test asks the package manager for the launch intent and builds that activity through a
 * full Robolectric lifecycle. It then prints the screen's title, the last URL its web view loaded
 * and the navigation entries, with the selected one marked.
 */
package com.mivorio.dev137436.app610997;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's start: opens the manifest's launcher screen in Robolectric and prints what it shows.
 * Run by exec-maven-plugin: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        // The exit code follows the run, so any failure or exception in the test gives 1.
        System.exit(junit.run(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher screen, and the next line then fails
        // the test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the action bar and web view exist before they are read.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Screen: " + launcher.getSimpleName() + " (" + screen.getTitle() + ")");
        System.out.println("Page:   " + ScreensTest.web(screen).getLastLoadedUrl());
        Spinner navigation = NavigationTest.navigationSpinner(screen);
        SpinnerAdapter entries = navigation.getAdapter();
        int selected = navigation.getSelectedItemPosition();
        System.out.println("Navigation:");
        for (int i = 0; i < entries.getCount(); i++) {
            // For example, on the first screen the first entry prints as "  * Page 1" and the rest
            // are indented without a mark.
            System.out.println((i == selected ? "  * " : "    ") + entries.getItem(i));
        }
    }
}
