package com.ralrevan.calwalk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the widget's connection settings in a private SharedPreferences file and reads them back
 * as an immutable Config. The bridge plugin writes them with save, and the widget provider reads
 * them with load on each refresh. Missing keys load as empty strings, false, and "CalWalk" for the
 * workspace name.
 */
public final class WidgetPrefs {

    private static final String PREFS = "calwalk_widget";

    private WidgetPrefs() {}

    public static void save(
        Context context,
        String apiBaseUrl,
        String slug,
        String token,
        boolean myOnly,
        String workspaceName
    ) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // apply() updates the in-memory values at once and writes to disk in the background. A
        // load in the same process right after save therefore already sees the new values.
        prefs.edit()
            .putString("apiBaseUrl", apiBaseUrl)
            .putString("slug", slug)
            .putString("token", token)
            .putBoolean("myOnly", myOnly)
            .putString("workspaceName", workspaceName)
            .apply();
    }

    public static Config load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new Config(
            prefs.getString("apiBaseUrl", ""),
            prefs.getString("slug", ""),
            prefs.getString("token", ""),
            prefs.getBoolean("myOnly", false),
            prefs.getString("workspaceName", "CalWalk")
        );
    }

    /**
     * A snapshot of the preferences at load time; later saves do not change an existing instance.
     */
    public static final class Config {
        public final String apiBaseUrl;
        public final String slug;
        public final String token;
        public final boolean myOnly;
        public final String workspaceName;

        Config(
            String apiBaseUrl,
            String slug,
            String token,
            boolean myOnly,
            String workspaceName
        ) {
            this.apiBaseUrl = apiBaseUrl;
            this.slug = slug;
            this.token = token;
            this.myOnly = myOnly;
            this.workspaceName = workspaceName;
        }

        /**
         * True only when base URL, token and slug are all non-null and non-empty; myOnly and
         * workspaceName play no part.
         */
        public boolean isReady() {
            return apiBaseUrl != null
                && !apiBaseUrl.isEmpty()
                && token != null
                && !token.isEmpty()
                && slug != null
                && !slug.isEmpty();
        }
    }
}
