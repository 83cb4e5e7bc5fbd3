/*
 * Keeps a process-wide map of string settings. init fills it from private SharedPreferences, and
 * refresh replaces it with the flat JSON object that an HTTP GET of the config server address plus
 * the app key returns. getString reads only the in-memory map, so callers see nothing until init
 * or a successful refresh has run. refresh does the network call and the preference write on its
 * own thread, then calls the listener on that thread whether or not the fetch worked.
 */
package com.evdelin.currency;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evdelin.currency.callback.OnConfigUpdateListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's remote config: string values fetched from the config server (R.string.currency_config_server)
 * and saved, so the last ones fetched are there at the next start.
 */
public class CurrencyConfig {

    private static final String TAG = "CurrencyConfig";
    private static final String PREFERENCES = "currency_config";
    /**
     * A ConcurrentHashMap because refresh writes it from its worker thread while getString reads
     * it from others; it holds no null values, so a null from get always means a missing key.
     */
    private static final Map<String, String> values = new ConcurrentHashMap<>();

    /**
     * Loads the values saved by the last refresh.
     */
    public static void init(Context context) {
        Map<String, ?> saved = preferences(context).getAll();
        // Clearing first makes the map mirror the preferences exactly, dropping keys that were put
        // earlier in this process.
        values.clear();
        for (Map.Entry<String, ?> entry : saved.entrySet()) {
            // String.valueOf turns any non-string preference into its text, so every saved entry
            // can be read through getString.
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public static String getString(String key, String def) {
        String value = values.get(key);
        return value != null ? value : def;
    }

    /**
     * Fetches the values of appKey on a background thread, saves them in place of the old ones and
     * then calls listener.onUpdated() on that thread. When the fetch fails the old values stay and
     * the listener is called all the same.
     */
    public static void refresh(Context context, String appKey, final OnConfigUpdateListener listener) {
        // The application context is what the worker thread keeps, not the context that was passed
        // in.
        final Context appContext = context.getApplicationContext();
        // The app key is appended straight to the server string, with nothing between them.
        final String address = appContext.getString(R.string.currency_config_server) + appKey;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // fetch runs before anything is changed, so a failed request leaves both the
                    // preferences and the map as they were.
                    Map<String, String> fetched = fetch(address);
                    // clear() in the same editor drops keys the new response no longer has, before
                    // the new ones are put.
                    SharedPreferences.Editor editor = preferences(appContext).edit().clear();
                    for (Map.Entry<String, String> entry : fetched.entrySet()) {
                        editor.putString(entry.getKey(), entry.getValue());
                    }
                    // commit writes synchronously on this thread, so the values are on disk before
                    // the listener runs.
                    editor.commit();
                    values.clear();
                    values.putAll(fetched);
                } catch (IOException | JSONException e) {
                    Log.w(TAG, "refresh from " + address + " failed, keeping the saved config", e);
                }
                // Placed outside the try, so the listener runs after success and after the caught
                // failures alike; any other exception ends the thread before it gets here.
                listener.onUpdated();
            }
        }, "CurrencyConfig.refresh").start();
    }

    private static Map<String, String> fetch(String address) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Connecting and each read wait at most 5 s, so an unreachable server ends in an
        // IOException instead of hanging the refresh.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status other than 200 counts as a failure, before any body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The whole body is buffered, then decoded as UTF-8 and parsed as one JSON object;
            // malformed text throws JSONException.
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Only top-level keys are read, and each value is taken as a string.
                fetched.put(key, json.getString(key));
            }
            return fetched;
        } finally {
            // Runs on success and on failure, releasing the connection either way.
            connection.disconnect();
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
