/*
 * Shows one web page with its own title bar. start packs the address and title into the intent,
 * and onCreate reads both back, sets the title text, makes the back arrow finish the screen and
 * hands the address to CurrencyWebView.load.
 */
package com.evdelin.currency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * A screen with a back arrow, a title and a CurrencyWebView showing one address.
 */
public class CurrencyWebActivity extends Activity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, CurrencyWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the title text, the back arrow and the web view that are looked
        // up below; a missing title extra shows as empty text.
        setContentView(R.layout.currency_activity_web);
        ((TextView) findViewById(R.id.currency_web_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.currency_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CurrencyWebView webView = findViewById(R.id.currency_web_view);
        // A null title is passed, so load leaves the activity title alone; the visible title is
        // the TextView set above.
        webView.load(this, getIntent().getStringExtra(EXTRA_URL), null);
    }
}
