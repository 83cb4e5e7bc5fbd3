/*
 * Starts the app from its launcher through AppDriver, prints the activity it routes to, then walks
 * that window's views depth first. Shown web views are named by URL and text views with text are
 * printed. Groups are descended into only while they are shown and have part of their area on
 * screen.
 */
package com.daldavia.househouseloan;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as its host would (see README): the launcher activity routes,
 * then this prints the activity reached and what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = AppDriver.launch();
        System.out.println("activity: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Under Robolectric a WebView has no size: each page that is loaded is named.
        if (view instanceof WebView && view.isShown()) {
            System.out.println("web page: " + ((WebView) view).getUrl());
        }
        // Returning here prunes the whole subtree, so a child is never printed when any group
        // above it is hidden or off screen, even if the child itself is visible.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A text view with text is printed and not descended into; an empty one prints nothing,
        // since a TextView is not a ViewGroup.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
