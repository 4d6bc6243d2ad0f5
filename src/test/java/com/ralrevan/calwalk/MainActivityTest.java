/*
 * Drives CalwalkWidgetBridgePlugin through MainActivity's bridge exactly as the web page would,
 * then checks what it saved, redrew or launched. syncConfig is checked against WidgetPrefs,
 * requestWidgetUpdate against widgets already placed and the local TestApi, and the widget tap
 * against the intent it starts. Settings are written before any widget is placed or tapped, since
 * placement reads them.
 */
package com.ralrevan.calwalk;

import static com.ralrevan.calwalk.CalendarWidgetProviderTest.header;
import static com.ralrevan.calwalk.CalendarWidgetProviderTest.placeWidget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Jobs 3, 4, 5, 6 and 7: the app started as Android starts it, called as its web page calls it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup() runs onCreate, so the plugin exists before any call.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns the JSObject the plugin resolved, or null if it resolved nothing.
     */
    private JSONObject call(String method, Map<String, ?> options) throws Exception {
        return activity.callPlugin("CalwalkWidgetBridge", method, new JSONObject(options));
    }

    private static String saved(WidgetPrefs.Config config) {
        // Joins all five fields so the whole saved config compares in one assert.
        return String.join("|", config.apiBaseUrl, config.slug, config.token, "" + config.myOnly, config.workspaceName);
    }

    @Test
    public void syncConfigStoresTheSettings() throws Exception {
        JSONObject result = call("syncConfig", Map.of("apiBaseUrl", "https://cal.test", "slug", "team",
            "token", "tok", "myOnly", true, "workspaceName", "Team"));

        assertTrue(result.getBoolean("ok"));
        assertEquals("https://cal.test|team|tok|true|Team", saved(WidgetPrefs.load(app)));

        call("syncConfig", Map.of("slug", "other", "myOnly", "yes"));
        // Each sync replaces every field: missing strings become "", the non-boolean "yes" becomes
        // false, and a missing workspace name becomes "CalWalk".
        assertEquals("|other||false|CalWalk", saved(WidgetPrefs.load(app)));
    }

    @Test
    public void requestWidgetUpdateRedrawsEveryPlacedWidget() throws Exception {
        CalendarWidgetProviderTest.TestApi api = new CalendarWidgetProviderTest.TestApi();
        // A title with no weeks is enough to set the header.
        api.body = "{\"title\": \"2026년 12월\"}";
        View first = placeWidget(app);
        // Both widgets are placed before any settings exist, so neither makes a request; the two
        // recorded below both come from the update.
        View second = placeWidget(app);
        // myOnly is omitted, which shows up as myOnly=false in the query.
        call("syncConfig", Map.of("apiBaseUrl", api.url(), "slug", "team", "token", "tok", "workspaceName", "Team"));

        assertTrue(call("requestWidgetUpdate", Map.of()).getBoolean("ok"));
        shadowOf(Looper.getMainLooper()).idle();
        api.server.stop(0);

        assertEquals("2026년 12월 · Team · 전체", header(first));
        assertEquals("2026년 12월 · Team · 전체", header(second));
        assertEquals(List.of("/api/widget/w/team/calendar?myOnly=false Bearer tok",
            "/api/widget/w/team/calendar?myOnly=false Bearer tok"), api.requests);
    }

    @Test
    public void aTapOpensTheAppAtTheWidgetPage() {
        // With a slug the tap opens the widget page under the base URL; with an empty slug it
        // opens /home; with no base URL it opens a fixed default host.
        assertEquals("https://cal.test/widget/w/team/calendar", tap("https://cal.test", "team"));
        assertEquals("https://cal.test/home", tap("https://cal.test", ""));
        assertEquals("https://calendar.example/home", tap("", ""));
    }

    private String tap(String apiBaseUrl, String slug) {
        WidgetPrefs.save(app, apiBaseUrl, slug, "", false, "Team");
        placeWidget(app).findViewById(R.id.widget_root).performClick();

        // The intent is an explicit ACTION_VIEW for this package, and it resolves to MainActivity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.ralrevan.calwalk", intent.getPackage());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent.getDataString();
    }
}
