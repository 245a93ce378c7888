/*
 * Runs the Cocos2d-x game inside an SDKBox activity, loads its native library, and registers
 * itself with EmailHelper once the GL view is created. Two static helpers send broadcasts through
 * the current Cocos2d-x activity or context. One closes the wait-cursor screen after a short
 * delay. The other announces that the game is closing and whether the level was completed.
 */
package com.miralio.tinyhandwhatsmypair1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.sdkbox.plugin.SDKBoxActivity;
import com.miralio.tinyhandwhatsmypair1.emailhelper.EmailHelper;

import mobi.ka.gp.common.BaseWaitCursorActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class AppActivity extends SDKBoxActivity {
    public static final String ON_CLOSE_INTENT = "com.miralio.tinyhandwhatsmypair1.AppActivity.ON_CLOSE_INTENT";
    public static final String INTENT_LEVEL_COMPLETED = "INTENT_LEVEL_COMPLETED";
    public static final String BUNDLE_RES_PATH = "BUNDLE_RES_PATH";
    public static final String BUNDLE_LEVEL_NUMBER = "BUNDLE_LEVEL_NUMBER";

    private static final String TAG = "whatsmypair1";

    private static boolean initialLevelCompleted = false;

    public static boolean isInitialLevelCompleted() {
        return initialLevelCompleted;
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The view is built by the superclass first. Until setActivity runs, EmailHelper cannot
        // open a mail composer.
        Cocos2dxGLSurfaceView glSurfaceView = super.onCreateView();
        EmailHelper.setActivity(this);
        return glSurfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLoadNativeLibraries() {
        // The name must match the packaged native library, or System.loadLibrary throws
        // UnsatisfiedLinkError.
        System.loadLibrary("WhatsMyPair1");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private static native void initLevelNumber(int menuStateValue);

    private static native void initResPath(String resPath);

    public static void finishWaitCursorActivity() {
        Log.d(TAG, "finishWaitCursorActivity 1");
        // A no-argument Handler binds to the current thread's Looper, so it has to be created on
        // the UI thread.
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ACTION_CLOSE broadcast waits 100 ms after the UI-thread hop.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "finishWaitCursorActivity 3 - Sending Broadcast");
                        Cocos2dxHelper.getActivity().sendBroadcast(new Intent(BaseWaitCursorActivity.ACTION_CLOSE));
                    }
                }, 100);
            }
        });
        // This logs before "3", since the broadcast work has only been posted.
        Log.d(TAG, "finishWaitCursorActivity 2");
    }

    public static void exitAneGame(boolean levelCompleted) {
        Log.d(TAG, "exitAneGame");
        // Receivers of ON_CLOSE_INTENT read the result under INTENT_LEVEL_COMPLETED; nothing here
        // calls finish().
        Intent intent = new Intent(ON_CLOSE_INTENT);
        intent.putExtra(INTENT_LEVEL_COMPLETED, levelCompleted);
        Cocos2dxActivity.getContext().sendBroadcast(intent);
        Log.d(TAG, "exitAneGame - Activity is finished");
    }
}
