/*
 * Fetches the widget's month as JSON, or null. fetchCalendar reads the saved config, hands request
 * to a new thread and waits a bounded time. request builds the URL from base URL, slug and myOnly,
 * sends the token as a bearer header and parses the body. Every failure gives null: config not
 * ready, non-200 status, exception, timeout or interrupt.
 */
package com.ralrevan.calwalk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Fetches the month that the widget draws from the CalWalk API. */
public final class WidgetApi {

    /**
     * Applies to connect and read separately, so one request may take about 10 s, which the wait
     * of twice this in fetchCalendar covers.
     */
    private static final int TIMEOUT_MS = 5000;

    private WidgetApi() {}

    /** Null without a request when the config is not ready; null when the call fails. */
    public static JSONObject fetchCalendar(Context context) {
        WidgetPrefs.Config config = WidgetPrefs.load(context);
        if (!config.isReady()) {
            return null;
        }
        // The provider runs on the main thread, where Android forbids network I/O, so the request
        // runs on a thread of its own, and the wait for it is bounded.
        FutureTask<JSONObject> task = new FutureTask<>(() -> request(config));
        new Thread(task, "calwalk-widget-api").start();
        try {
            return task.get(2 * TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (ExecutionException | TimeoutException | InterruptedException e) {
            // Interrupts the worker thread; anything it returns later is discarded.
            task.cancel(true);
            return null;
        }
    }

    private static JSONObject request(WidgetPrefs.Config config) throws IOException, JSONException {
        URL url = new URL(
            config.apiBaseUrl + "/api/widget/w/" + config.slug + "/calendar?myOnly=" + config.myOnly
        );
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestProperty("Authorization", "Bearer " + config.token);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // \\A matches only at the start of input, so next() yields the whole body as one
                // token; an empty body throws here, which fetchCalendar turns into null.
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        } finally {
            connection.disconnect();
        }
    }
}
