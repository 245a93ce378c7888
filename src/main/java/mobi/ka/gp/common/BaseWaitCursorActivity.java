/*
 * Displays an indeterminate progress spinner as its whole screen and closes itself when a
 * broadcast with the ACTION_CLOSE action arrives. The receiver is registered in onCreate and
 * unregistered in onDestroy, so the activity listens for that action only while it is alive.
 */
package mobi.ka.gp.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * Shows a wait cursor while the game loads, until ACTION_CLOSE is broadcast.
 */
public class BaseWaitCursorActivity extends Activity {
    public static final String ACTION_CLOSE = "mobi.ka.gp.common.WaitingCursorActivity.ACTION_CLOSE";

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        setContentView(progressBar);
        registerReceiver(closeReceiver, new IntentFilter(ACTION_CLOSE));
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, and it has to happen before
        // super.onDestroy while the activity is still a valid context.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
