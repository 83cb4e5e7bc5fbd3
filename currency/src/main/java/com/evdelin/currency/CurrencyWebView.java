/*
 * A WebView whose load method sets it up and then loads a single address.
 */
package com.evdelin.currency;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that shows its pages itself: links that are followed stay inside the view.
 */
public class CurrencyWebView extends WebView {

    public CurrencyWebView(Context context) {
        super(context);
    }

    public CurrencyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows url in this view; a title, when given, becomes the activity's title.
     */
    public void load(Activity activity, String url, String title) {
        // The settings are applied on every call, before loadUrl, so each page loads with
        // JavaScript and DOM storage on.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes followed links load inside this view instead of being handed
        // to another app.
        setWebViewClient(new WebViewClient());
        if (title != null) {
            activity.setTitle(title);
        }
        loadUrl(url);
    }
}
