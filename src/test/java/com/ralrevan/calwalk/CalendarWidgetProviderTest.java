/*
 * Tests the widget provider under Robolectric as the home screen would use it, against a local
 * HTTP server started per test. place saves settings that point at that server, sets the reply
 * body and places a widget, which fetches at once; the asserts then read the drawn view by cell id
 * and check the recorded requests. Cells are named wN_dC for day C of week N and wN_sL_cC for lane
 * L, column C of the span rows. cell, header, placeWidget and TestApi are shared with
 * MainActivityTest and HomeScreenExample.
 */
package com.ralrevan.calwalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Jobs 1 and 2: the widget placed as the home screen places it, fed by a test API. */
@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetProviderTest {

    /**
     * Suffix the header shows when there is no data: after "CalWalk" when nothing is saved, after
     * the workspace name when the API refuses.
     */
    private static final String NOT_LINKED = " · 앱에서 위젯 페이지를 열어 연동하세요";
    // Days without inMonth count as in the month.
    private static final String MONTH = """
        {"title": "2026년 12월", "weeks": [{"days": [{"day": 1}, {"day": 2}, {"day": 3, "inMonth": false},
         {"day": 4, "isToday": true}, {"day": 5}, {"day": 6}, {"day": 7, "inMonth": true}], "spans": [
         {"colStart": 2, "colEnd": 4, "lane": 1, "label": "겨울 워크숍 준비 및 장소 답사 일정", "color": "#f59e0b"}]}]}
        """;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets its own server on a free port,
     * stopped in stopApi.
     */
    private final TestApi api = new TestApi();

    @After
    public void stopApi() {
        api.server.stop(0);
    }

    /**
     * The body is set before placing because placement itself sends the first request.
     */
    private View place(String body, boolean myOnly) {
        api.body = body;
        WidgetPrefs.save(app, api.url(), "team", "tok", myOnly, "Team");
        return placeWidget(app);
    }

    static View placeWidget(Application app) {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Later updates to this widget id redraw the same returned view, which the 401 test relies
        // on when it rereads it.
        return shadowOf(manager).getViewFor(shadowOf(manager).createWidget(CalendarWidgetProvider.class, R.layout.widget_calendar));
    }

    static TextView cell(View widget, String name) {
        // Ids are looked up by name because names such as w0_s1_c3 are built at run time.
        return widget.findViewById(widget.getResources().getIdentifier(name, "id", "com.ralrevan.calwalk"));
    }

    static String header(View widget) {
        return ((TextView) widget.findViewById(R.id.widget_header)).getText().toString();
    }

    private static String text(View widget, String name) {
        return cell(widget, name).getText().toString();
    }

    private static int background(View widget, String name) {
        // Cells use either drawable kind; both reduce to an ARGB int, and an unpainted span cell
        // reads 0.
        Object background = cell(widget, name).getBackground();
        return background instanceof ColorDrawable
            ? ((ColorDrawable) background).getColor()
            : ((GradientDrawable) background).getColor().getDefaultColor();
    }

    @Test
    public void drawsTheMonth() {
        View widget = place(MONTH, false);

        // The last part is the filter word; it changes with myOnly, as the final asserts show.
        assertEquals("2026년 12월 · Team · 전체", header(widget));
        assertEquals("/api/widget/w/team/calendar?myOnly=false Bearer tok", api.requests.get(0));
        // Sunday, weekday, out of month, today, weekday, weekday, Saturday.
        int[] colours = {0xffef4444, 0xff475569, 0xffcbd5e1, 0xffffffff, 0xff475569, 0xff475569, 0xff3b82f6};
        for (int c = 0; c < 7; c++) {
            assertEquals(String.valueOf(c + 1), text(widget, "w0_d" + c));
            assertEquals(View.VISIBLE, cell(widget, "w0_d" + c).getVisibility());
            assertEquals(colours[c], cell(widget, "w0_d" + c).getCurrentTextColor());
        }
        assertEquals(0xff14b8a6, background(widget, "w0_d3"));
        assertEquals(0xfff8fafc, background(widget, "w0_d2"));
        // Only one week is sent, so the second row is hidden.
        assertEquals(View.INVISIBLE, cell(widget, "w1_d0").getVisibility());
        // The span paints c1 to c3 of lane 1, labelled on c1 and cut to 16 chars.
        assertEquals("겨울 워크숍 준비 및 장소 답", text(widget, "w0_s1_c1"));
        // Painted but unlabelled; only the first column carries the text.
        assertEquals("", text(widget, "w0_s1_c2"));
        assertEquals(0xfff59e0b, background(widget, "w0_s1_c3"));
        // Column 4 lies past colEnd 4, which maps to c3, so colEnd is inclusive.
        assertEquals(0, background(widget, "w0_s1_c4"));

        assertEquals("2026년 12월 · Team · 내 일정", header(place(MONTH, true)));
        assertEquals("/api/widget/w/team/calendar?myOnly=true Bearer tok", api.requests.get(1));
    }

    @Test
    public void saysNotLinkedWithoutSettingsOrWhenTheApiRefuses() {
        // Nothing is saved yet, so no request is made and the header falls back to the app name.
        assertEquals("CalWalk" + NOT_LINKED, header(placeWidget(app)));
        assertTrue(api.requests.isEmpty());

        View widget = place(MONTH, false);
        api.status = 401;
        // Two widgets are now placed. The first made no request at placement, place made one, and
        // the update refetches for both, giving 1 + 2 = 3 requests.
        CalendarWidgetProvider.requestUpdate(app);
        // Runs the work the update queued on the main looper before the view is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, api.requests.size());
        // After the 401 the grid is cleared too: days are hidden and spans are blank and
        // transparent.
        assertEquals("Team" + NOT_LINKED, header(widget));
        assertEquals(View.INVISIBLE, cell(widget, "w0_d3").getVisibility());
        assertEquals("", text(widget, "w0_s1_c1"));
        assertEquals(0, background(widget, "w0_s1_c2"));
    }

    @Test
    public void appliesTheGridRules() {
        // The second span's colour cannot be parsed, the third has no colEnd and lane 4, the
        // fourth has lane -1, and the days hold a null entry and one whose day is null.
        View widget = place("""
            {"title": "T", "weeks": [{"days": [null, {"day": null}], "spans": [
             {"colStart": 6, "colEnd": 9, "lane": 0, "label": "A", "color": "#22c55e"},
             {"colStart": 0, "colEnd": 2, "lane": 2, "label": "B", "color": "nope"},
             {"colStart": 1, "lane": 4, "label": "C"}, {"colStart": 1, "lane": -1, "label": "C"}]}]}""", false);

        // Columns clip to 1-7: 6 to 9 paints c5 and c6, labelled on c5.
        assertEquals("A", text(widget, "w0_s0_c5"));
        assertEquals(0xff22c55e, background(widget, "w0_s0_c6"));
        assertEquals(0, background(widget, "w0_s0_c4"));
        // colStart 0 paints c0 and c1 with no label; a malformed colour falls back to teal.
        assertEquals(0xff14b8a6, background(widget, "w0_s2_c0"));
        assertEquals(0xff14b8a6, background(widget, "w0_s2_c1"));
        assertEquals("", text(widget, "w0_s2_c0"));
        // Lanes outside 0-3 are dropped.
        for (int lane = 0; lane < 4; lane++) {
            // A drawn C would label c0, since colStart 1 maps to c0. Lane 2's c0 is painted by B
            // but stays unlabelled.
            assertEquals("", text(widget, "w0_s" + lane + "_c0"));
        }
        // A null day and a null "day" are hidden.
        assertEquals(View.INVISIBLE, cell(widget, "w0_d0").getVisibility());
        assertEquals(View.INVISIBLE, cell(widget, "w0_d1").getVisibility());
    }

    /** Records each request as "{uri} {Authorization}" and answers with the test's status and body. */
    static final class TestApi {
        /**
         * The server's handler thread appends while the test thread reads, hence a thread-safe
         * list.
         */
        final List<String> requests = new CopyOnWriteArrayList<>();
        final HttpServer server;
        /**
         * Set by the test thread and read by the handler thread, so both fields are volatile.
         */
        volatile int status = 200;
        volatile String body = "{}";

        TestApi() {
            try {
                // Port 0 lets the system pick a free port; url() reads it back.
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", exchange -> {
                requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
                byte[] bytes = body.getBytes("UTF-8");
                // The length is sent before the body bytes, then close ends the exchange.
                exchange.sendResponseHeaders(status, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
        }

        String url() {
            return "http://127.0.0.1:" + server.getAddress().getPort();
        }
    }
}
