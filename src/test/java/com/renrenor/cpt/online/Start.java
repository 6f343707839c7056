/*
 * Runs as a program. main starts the local test backend, which sets the api.base.url property. It
 * then runs this class's single test through JUnit; that test opens the manifest's launcher
 * activity under Robolectric and prints the visible texts in its window. Failures print their
 * stack traces and make the exit code 1. launch is also used by StartTest.
 */
package com.renrenor.cpt.online;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program (the README's start command): the backend stand-in on a local port, the app
 * pointed at it, and the manifest's launcher activity opened under Robolectric, the app's host
 * here. Prints the texts of the screen that opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // This must run before the test, so that the app's base URL points at the local server;
        // printLauncherScreen does not start the server itself.
        TestBackend.start();
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Opens the activity that the manifest's MAIN/LAUNCHER intent resolves to. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // get(0) takes the first match; if nothing answers MAIN/LAUNCHER in this package, it
        // throws IndexOutOfBoundsException.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so the
        // printed tree is the screen as first shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void printLauncherScreen() throws ClassNotFoundException {
        Activity activity = launch();
        System.out.println("Opened " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped along with all its
     * children. A TextView prints its text, or its hint in brackets when the text is empty. A view
     * that is both a TextView and a ViewGroup goes through both branches.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
