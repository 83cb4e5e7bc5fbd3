/*
 * Keeps two static start times read from elapsedRealtime, which wall-clock changes do not affect.
 * Each resume or start call overwrites its own time, and the matching pause or end logs the
 * elapsed milliseconds at debug level. All callers share this state, so overlapping sessions or
 * pages measure from the latest start.
 */
package com.daldavia.househouseloan.util;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

/**
 * The app's own timing of sessions (activities in front) and pages (fragments in front): each end
 * logs how long its stretch lasted.
 */
public class AnalyticsHelper {

    private static final String TAG = "AnalyticsHelper";
    private static long sessionStart;
    private static long pageStart;

    public static void resumeSession(Activity activity) {
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static void pauseSession(Activity activity) {
        Log.d(TAG, activity.getClass().getSimpleName() + " in front for "
                + (SystemClock.elapsedRealtime() - sessionStart) + " ms");
    }

    public static void startPage() {
        pageStart = SystemClock.elapsedRealtime();
    }

    public static void endPage() {
        Log.d(TAG, "page in front for " + (SystemClock.elapsedRealtime() - pageStart) + " ms");
    }
}
