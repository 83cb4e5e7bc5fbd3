/*
 * Robolectric tests of CurrencyConfig and CurrencyWebActivity. Before each test a temporary folder
 * gets a loan.json with two values, a ConfigServer serves that folder on the port named in the
 * config server resource, and init loads whatever the test's preferences hold. The server is
 * stopped after each test. The helper makes each refresh synchronous by waiting on a latch that
 * the listener releases.
 */
package com.evdelin.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.evdelin.currency.callback.OnConfigUpdateListener;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // isInAudit is NO here, so a successful refresh shows up against the YES default used in
        // the assertions.
        Files.write(folder.getRoot().toPath().resolve("loan.json"),
                "{\"isInAudit\":\"NO\",\"LoanURL\":\"https://loan.example/\"}".getBytes(StandardCharsets.UTF_8));
        // The server must listen on the port of the app's own address, because refresh builds its
        // URL from that resource.
        int port = Uri.parse(app.getString(R.string.currency_config_server)).getPort();
        server = ConfigServer.start(folder.getRoot().toPath(), port);
        CurrencyConfig.init(app);
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);
    }

    private void refresh(String appKey) throws InterruptedException {
        // One count: await returns true as soon as onUpdated runs on the refresh thread, or false
        // after 10 s, which fails the test.
        final CountDownLatch updated = new CountDownLatch(1);
        CurrencyConfig.refresh(app, appKey, new OnConfigUpdateListener() {
            @Override
            public void onUpdated() {
                updated.countDown();
            }
        });
        assertTrue("onUpdated was not called", updated.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void refreshSavesTheServedValues() throws Exception {
        // Nothing is saved yet, so the default comes back.
        assertEquals("YES", CurrencyConfig.getString("isInAudit", "YES"));
        refresh("loan");
        assertEquals("NO", CurrencyConfig.getString("isInAudit", "YES"));
        assertEquals("https://loan.example/", CurrencyConfig.getString("LoanURL", null));
        // Reloading from preferences shows the values were saved, not only held in memory.
        CurrencyConfig.init(app);
        assertEquals("NO", CurrencyConfig.getString("isInAudit", "YES"));
    }

    @Test
    public void failedRefreshKeepsTheSavedValuesAndStillTellsTheListener() throws Exception {
        refresh("loan");
        // This key has no matching file, so the fetch is expected to fail and leave the values
        // from the first refresh.
        refresh("unknown");
        assertEquals("NO", CurrencyConfig.getString("isInAudit", "YES"));
        // With the server down the connection fails; the listener must still be called, or the
        // helper's await times out.
        server.stop(0);
        refresh("loan");
        // The failed refreshes did not clear the saved preferences.
        CurrencyConfig.init(app);
        assertEquals("https://loan.example/", CurrencyConfig.getString("LoanURL", null));
    }

    @Test
    public void webActivityShowsTheTitleAndLoadsTheUrl() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        CurrencyWebActivity.start(caller, "https://page.example/", "标题");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The recorded intent carries the extras that start packed, so the screen is built just as
        // a real start would build it.
        CurrencyWebActivity screen = Robolectric.buildActivity(CurrencyWebActivity.class, intent).setup().get();
        assertEquals("标题", ((TextView) screen.findViewById(R.id.currency_web_title)).getText().toString());
        CurrencyWebView webView = (CurrencyWebView) screen.findViewById(R.id.currency_web_view);
        assertEquals("https://page.example/", shadowOf(webView).getLastLoadedUrl());
        screen.findViewById(R.id.currency_web_back).performClick();
        // The back arrow only finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
