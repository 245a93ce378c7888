/*
 * Robolectric tests that launch the app through its launcher intent, as the system would, and then
 * check the email helper, when the wait cursor closes, and the level-completed broadcast. Every
 * test calls startGame first, so the helper and the static AppActivity calls run only while a game
 * activity exists.
 */
package com.miralio.tinyhandwhatsmypair1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.miralio.tinyhandwhatsmypair1.ane.WaitCursorActivity;
import com.miralio.tinyhandwhatsmypair1.emailhelper.EmailHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EmailHelper emailHelper = (EmailHelper) EmailHelper.getEmailHelper();

    /**
     * Resolves the launcher activity from the package manager instead of naming a class, so the
     * manifest's launcher entry is tested as well; setup() drives create, start and resume before
     * the instance is returned.
     */
    private Activity startGame() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void startsFromLauncherAndReadsVersion() throws Exception {
        assertTrue(startGame() instanceof AppActivity);
        assertEquals("1.0.2", emailHelper.getVersion());
        assertFalse(AppActivity.isInitialLevelCompleted());
    }

    @Test
    public void supportMailGoesToMailApp() throws Exception {
        Activity game = startGame();
        // The argument goes inside the subject's parentheses after the version, so " Free" gives a
        // subject ending in "Free)".
        emailHelper.displayMailComposer(" Free");
        Intent mail = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("What's My Pair 1 (1.0.2 Free)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Application: What's My Pair 1 (1.0.2 Free)\nDevice: "));
        assertTrue(text, text.endsWith("SDK Version: 35 (" + android.os.Build.VERSION.RELEASE + ")"));
    }

    @Test
    public void supportMailWithoutActivityStartsNothing() throws Exception {
        Activity game = startGame();
        // Once the helper's activity is cleared, no intent is started and getVersion falls back to
        // "NA", so both results depend on that activity.
        EmailHelper.setActivity(null);
        emailHelper.displayMailComposer(" Free");
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals("NA", emailHelper.getVersion());
    }

    @Test
    public void supportMailWithoutMailAppDoesNotCrash() throws Exception {
        startGame();
        // With checkActivities(true), the shadow application throws when no activity resolves an
        // intent, which simulates a device without a mail app; the test passes only if the helper
        // absorbs that failure.
        shadowOf(app).checkActivities(true);
        emailHelper.displayMailComposer(" Free");
    }

    @Test
    public void waitCursorClosesAbout100msAfterFinishCall() throws Exception {
        startGame();
        Activity waitCursor = Robolectric.buildActivity(WaitCursorActivity.class).setup().get();
        AppActivity.finishWaitCursorActivity();
        // Advancing the main looper by 99 ms and then by 1 ms brackets the delay: the wait cursor
        // must still be open at 99 ms and finishing at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertFalse(waitCursor.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(waitCursor.isFinishing());
    }

    @Test
    public void exitAneGameBroadcastsLevelCompleted() throws Exception {
        startGame();
        // A one-element array lets the anonymous receiver hand its intent back through a local
        // variable that must be effectively final.
        final Intent[] received = new Intent[1];
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter(AppActivity.ON_CLOSE_INTENT));
        AppActivity.exitAneGame(true);
        // The broadcast is delivered on the main looper, so the looper must be idled before
        // received[0] is set and can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received[0].getBooleanExtra(AppActivity.INTENT_LEVEL_COMPLETED, false));
    }
}
