package com.ellerel.skyapps.japstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellerel.skyapps.japstudy.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host here: the Application from the manifest, then the
 * launcher activity, then the screen that it opens. Not a test (it asserts nothing); its name
 * keeps it out of the normal test run, and the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        // The setup task runs on a background thread and hands its result to the main looper.
        Intent next = null;
        // Polls for up to 30 000 ms in 10 ms steps, idling the main looper each time so the posted
        // result is delivered. It stops as soon as a screen has been started.
        for (int waited = 0; next == null && waited < 30000; waited += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(intro).getNextStartedActivity();
        }
        // A missing screen is printed, not failed, since this class asserts nothing.
        if (next == null) {
            System.out.println("IntroActivity opened no screen");
            return;
        }
        // IntroActivity finishes itself 500 ms after opening the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("IntroActivity finished: " + intro.isFinishing());

        // The next screen is built from that same intent, so it receives the extras IntroActivity
        // put on it.
        Class<? extends Activity> screenClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printButtons(screen.findViewById(android.R.id.content));
    }

    /** Prints the text of every clickable view, or of the text views inside it. */
    private static void printButtons(View view) {
        // A clickable view is printed whole and its children are not visited, so the texts inside
        // a button appear only once.
        if (view.isClickable()) {
            System.out.println("  button: " + textOf(view));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * Joins the text of every TextView below the view, depth first and with no separator. A view
     * with no text inside yields an empty string.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(textOf(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
