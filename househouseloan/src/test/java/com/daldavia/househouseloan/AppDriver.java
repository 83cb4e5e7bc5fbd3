/*
 * Test harness for Robolectric. serve writes loan.json into a temporary folder that one
 * ConfigServer serves on the port taken from the app's own currency_config_server address. open
 * builds an activity through its whole start-up, waitForStart pumps the main looper until that
 * activity has started another, and page finds an added fragment. launch chains these, opening the
 * launcher and then whatever it routes to; serve must run first so the refresh has a config to
 * read.
 */
package com.daldavia.househouseloan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Drives the app as its host would: serves the config, starts activities and waits for the ones
 * they start.
 */
public class AppDriver {

    /**
     * Started by the first serve call; later calls reuse it and only rewrite the file it serves.
     */
    private static HttpServer server;
    private static Path folder;

    /** Serves loan.json with this isInAudit and a URL for each of the four config keys. */
    public static void serve(String isInAudit) throws IOException {
        if (server == null) {
            folder = Files.createTempDirectory("config");
            String address = RuntimeEnvironment.getApplication().getString(R.string.currency_config_server);
            // The port comes from the address the app itself requests, so the app reaches this
            // server unchanged.
            server = ConfigServer.start(folder, Uri.parse(address).getPort());
        }
        String json = "{\"isInAudit\":\"" + isInAudit + "\",\"LoanURL\":\"https://loan.example/\","
                + "\"RecommendURL\":\"https://recommend.example/\",\"CardURL\":\"https://card.example/\","
                + "\"HotURL\":\"https://hot.example/\"}";
        Files.write(folder.resolve("loan.json"), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs what is posted to the main thread until from has started an activity, and returns its intent. */
    public static Intent waitForStart(Activity from) throws InterruptedException {
        // Polls for up to 10 s: each round runs the work posted to the main thread, then sleeps 20
        // ms so background work, such as the config fetch, can post its result.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity was started by " + from);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; its class is loaded by name, so any activity
        // can be opened this way.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() drives create, start, post-create, resume and visible in turn; the idle that
        // follows drains what those callbacks posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intent that starts the activity the manifest names as launcher. */
    public static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts the app from its launcher activity and returns the activity it routes to. */
    public static <T extends Activity> T launch() throws Exception {
        return open(waitForStart(open(launcher())));
    }

    /** The page of that type that the activity shows now, or null. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment that is still listed but no longer added is treated as not shown, so null
            // comes back for it.
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
