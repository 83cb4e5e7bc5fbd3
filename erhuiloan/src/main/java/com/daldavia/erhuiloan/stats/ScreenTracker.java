/*
 * Keeps two static start times, one for activities and one for pages, set on resume and read on
 * pause; each onPause logs the elapsed time at debug level. Being static, they hold one start of
 * each kind for the whole process.
 */
package com.daldavia.erhuiloan.stats;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

/**
 * The app's own timing of sessions (activities in front) and screens (pages in front): each pause
 * logs how long its stretch lasted.
 */
public class ScreenTracker {

    private static final String TAG = "ScreenTracker";
    private static long sessionStart;
    private static long screenStart;

    public static void onResume(Activity activity) {
        // elapsedRealtime keeps counting through deep sleep and ignores clock changes; before any
        // resume a start is 0, so the figure logged is the time since boot.
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, activity.getClass().getSimpleName() + " in front for "
                + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
    }

    public static void onScreenResume() {
        screenStart = SystemClock.elapsedRealtime();
    }

    public static void onScreenPause() {
        Log.d(TAG, "screen in front for " + (SystemClock.elapsedRealtime() - screenStart) + " ms");
    }
}
