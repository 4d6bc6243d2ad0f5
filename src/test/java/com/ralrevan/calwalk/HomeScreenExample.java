/*
 * Runs the app end to end under Robolectric and prints what the widget shows. It starts the local
 * CalendarApiServer on a free port, starts MainActivity, syncs settings through the plugin bridge
 * as the web page would, places a widget and requests an update. It then renders each visible week
 * as text: day numbers marked for today and other-month days, then one line per painted lane with
 * its labels. Finally it taps the widget and prints which activity, action and URI the launch
 * intent carries. System properties override the data file, slug, token, myOnly and workspace
 * name.
 */
package com.ralrevan.calwalk;

import static com.ralrevan.calwalk.CalendarWidgetProviderTest.cell;
import static com.ralrevan.calwalk.CalendarWidgetProviderTest.header;
import static com.ralrevan.calwalk.CalendarWidgetProviderTest.placeWidget;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrevan.calwalk.api.CalendarApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;

/** The start (README): the app in its host, with the stand-in API. Prints what the widget shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenExample {

    @Test
    public void run() throws Exception {
        CalendarApiServer server = CalendarApiServer.start(
            Path.of(System.getProperty("calwalk.data", "stubs/api/calendar.json")), 0);
        Application app = RuntimeEnvironment.getApplication();
        // setup() drives the activity through create, so the bridge plugin is registered before
        // callPlugin.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSONObject config = new JSONObject()
            .put("apiBaseUrl", server.baseUrl())
            .put("slug", System.getProperty("calwalk.slug", "team-walk"))
            .put("token", System.getProperty("calwalk.token", "sample-token"))
            .put("myOnly", Boolean.getBoolean("calwalk.myOnly"))
            .put("workspaceName", System.getProperty("calwalk.workspaceName", "Team Walk"));
        System.out.println("syncConfig -> " + activity.callPlugin("CalwalkWidgetBridge", "syncConfig", config));
        View widget = placeWidget(app);
        System.out.println("requestWidgetUpdate -> "
            + activity.callPlugin("CalwalkWidgetBridge", "requestWidgetUpdate", new JSONObject()));
        // Lets the queued redraw finish before the server is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();

        System.out.println("\n" + header(widget) + "\n   Sun   Mon   Tue   Wed   Thu   Fri   Sat  ([today], (other month))");
        // Stops at the first hidden week row, at most six rows.
        for (int w = 0; w < 6 && cell(widget, "w" + w + "_d0").getVisibility() == View.VISIBLE; w++) {
            StringBuilder rows = new StringBuilder();
            for (int c = 0; c < 7; c++) {
                TextView day = cell(widget, "w" + w + "_d" + c);
                // Text colour tells the day kind: white is today and 0xffcbd5e1 is outside the
                // month, matching the colours CalendarWidgetProviderTest checks.
                String mark = day.getCurrentTextColor() == Color.WHITE ? "[%s]" : day.getCurrentTextColor() == 0xffcbd5e1 ? "(%s)" : "%s";
                rows.append(String.format("%6s", String.format(mark, day.getText())));
            }
            for (int lane = 0; lane < 4; lane++) {
                StringBuilder line = new StringBuilder("\n");
                StringBuilder labels = new StringBuilder();
                for (int c = 0; c < 7; c++) {
                    TextView span = cell(widget, "w" + w + "_s" + lane + "_c" + c);
                    line.append(((ColorDrawable) span.getBackground()).getColor() != 0 ? "   ■■■" : "   ···");
                    labels.append(span.length() > 0 ? " " + span.getText() : "");
                }
                // line starts with "\n" at index 0, so indexOf > 0 means some column is painted;
                // lanes with nothing painted print nothing.
                rows.append(line.indexOf("■") > 0 ? line.append(labels) : "");
            }
            System.out.println(rows);
        }

        widget.findViewById(R.id.widget_root).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        System.out.println("\ntap -> " + app.getPackageManager().resolveActivity(opened, 0).activityInfo.name
            + " " + opened.getAction() + " " + opened.getDataString() + "\n");
    }
}
