/*
 * Launcher screen with no UI of its own. It initialises CurrencyConfig, asks for a refresh of the
 * "loan" config, and only when the listener reports the update does it choose the next screen from
 * WorkActivity.isInAudit() and close itself, so the choice is made after the refresh completes.
 */
package com.daldavia.househouseloan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.daldavia.househouseloan.finish.FinishActivity;
import com.daldavia.househouseloan.working.WorkActivity;
import com.evdelin.currency.CurrencyConfig;
import com.evdelin.currency.callback.OnConfigUpdateListener;

/**
 * Start screen: refreshes the config, then opens WorkActivity while the app is in audit, else
 * FinishActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrencyConfig.init(this);
        CurrencyConfig.refresh(this, "loan", new OnConfigUpdateListener() {
            @Override
            public void onUpdated() {
                // runOnUiThread runs the block at once on the UI thread and otherwise posts it
                // there, so the activity start happens on the main thread wherever onUpdated is
                // called from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Class<?> next = WorkActivity.isInAudit() ? WorkActivity.class : FinishActivity.class;
                        startActivity(new Intent(MainActivity.this, next));
                        // Finishing keeps this screen off the back stack, so back from the next
                        // screen does not return here.
                        finish();
                    }
                });
            }
        });
    }
}
