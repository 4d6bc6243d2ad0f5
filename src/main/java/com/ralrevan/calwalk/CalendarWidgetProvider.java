/*
 * Draws a six-week month grid into a home-screen widget from calendar JSON and makes a tap on the
 * widget open the app. A refresh starts from onUpdate, or from a requestUpdate broadcast that
 * onReceive routes to onUpdate, and runs updateWidget once per widget id. updateWidget first
 * blanks every cell, then fills the header, day numbers and event spans through bindCalendar and
 * bindWeekRow. It then attaches the tap intent and pushes the views. Cells are found by resource
 * name ("w{week}_d{col}" for days, "w{week}_s{lane}_c{col}" for spans), so the layout ids and the
 * three grid constants must agree.
 */
package com.ralrevan.calwalk;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarWidgetProvider extends AppWidgetProvider {

    /**
     * Custom broadcast action: requestUpdate sends it and onReceive turns it into a full refresh
     * of every placed widget.
     */
    public static final String ACTION_REFRESH = "com.ralrevan.calwalk.WIDGET_REFRESH";

    /**
     * Bounds for the week, column and lane indexes used in the view-id names; a name the layout
     * lacks resolves to 0 and that cell is skipped.
     */
    private static final int WEEK_COUNT = 6;
    private static final int COL_COUNT = 7;
    private static final int LANE_COUNT = 4;

    private static final int COLOR_OUT_MONTH = Color.parseColor("#cbd5e1");
    private static final int COLOR_WEEKDAY = Color.parseColor("#475569");
    private static final int COLOR_SUNDAY = Color.parseColor("#ef4444");
    private static final int COLOR_SATURDAY = Color.parseColor("#3b82f6");
    private static final int COLOR_TODAY = Color.parseColor("#14b8a6");
    /**
     * ARGB 0 is fully transparent, so a cleared span cell shows nothing behind its empty text.
     */
    private static final int COLOR_SPAN_CLEAR = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The refresh intent carries no widget ids, so the ids are looked up from the manager for
        // this provider class.
        if (ACTION_REFRESH.equals(intent.getAction())) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, CalendarWidgetProvider.class));
            onUpdate(context, manager, ids);
            return;
        }
        // Any other action, including the system's own update broadcasts, is left to
        // AppWidgetProvider, which dispatches to onUpdate.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * The intent names this class explicitly, so only this provider receives the refresh.
     */
    public static void requestUpdate(Context context) {
        Intent intent = new Intent(context, CalendarWidgetProvider.class);
        intent.setAction(ACTION_REFRESH);
        context.sendBroadcast(intent);
    }

    private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_calendar);
        WidgetPrefs.Config config = WidgetPrefs.load(context);
        Resources resources = context.getResources();
        String pkg = context.getPackageName();

        // Resets every cell before binding, so weeks, days or lanes the JSON leaves out end up
        // hidden or blank.
        clearWeeks(views, resources, pkg);

        JSONObject json = WidgetApi.fetchCalendar(context);
        // A null result leaves the grid cleared and puts a prompt to link the widget from the app
        // in the header.
        if (json != null) {
            bindCalendar(views, json, config, resources, pkg);
        } else {
            views.setTextViewText(
                R.id.widget_header,
                config.workspaceName + " · 앱에서 위젯 페이지를 열어 연동하세요"
            );
        }

        Intent openApp = new Intent(Intent.ACTION_VIEW);
        // A null or empty saved base URL falls back to a fixed default host.
        String baseUrl = config.apiBaseUrl != null && !config.apiBaseUrl.isEmpty()
            ? config.apiBaseUrl
            : "https://calendar.example";
        // With a slug, the tap opens that workspace's calendar page; without one it opens the home
        // page.
        if (config.slug != null && !config.slug.isEmpty()) {
            openApp.setData(Uri.parse(baseUrl + "/widget/w/" + config.slug + "/calendar"));
        } else {
            openApp.setData(Uri.parse(baseUrl + "/home"));
        }
        openApp.setPackage(context.getPackageName());
        openApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is the same for every widget id, and FLAG_UPDATE_CURRENT replaces the
        // extras of an existing matching PendingIntent. FLAG_IMMUTABLE sets the mutability
        // explicitly, which Android 12 and later require.
        PendingIntent pending = PendingIntent.getActivity(
            context,
            0,
            openApp,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        views.setOnClickPendingIntent(R.id.widget_root, pending);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Builds the header as title, workspace name and scope joined by " · ", with "CalWalk" as the
     * title when the JSON has none. It then binds at most WEEK_COUNT weeks; a missing "weeks"
     * array leaves only the header filled.
     */
    private static void bindCalendar(
        RemoteViews views,
        JSONObject json,
        WidgetPrefs.Config config,
        Resources resources,
        String pkg
    ) {
        String title = json.optString("title", "CalWalk");
        String scope = config.myOnly ? "내 일정" : "전체";
        views.setTextViewText(
            R.id.widget_header,
            title + " · " + config.workspaceName + " · " + scope
        );

        JSONArray weeks = json.optJSONArray("weeks");
        if (weeks == null) {
            return;
        }

        // Extra weeks past six are ignored, and a non-object entry leaves that row in its cleared
        // state.
        for (int w = 0; w < Math.min(weeks.length(), WEEK_COUNT); w++) {
            JSONObject weekObj = weeks.optJSONObject(w);
            if (weekObj == null) {
                continue;
            }
            bindWeekRow(views, w, weekObj, resources, pkg);
        }
    }

    private static void bindWeekRow(
        RemoteViews views,
        int w,
        JSONObject weekObj,
        Resources resources,
        String pkg
    ) {
        JSONArray days = weekObj.optJSONArray("days");
        if (days != null) {
            for (int c = 0; c < Math.min(days.length(), COL_COUNT); c++) {
                JSONObject day = days.optJSONObject(c);
                // Day cells are bound only for the first seven entries; any further days are
                // dropped.
                int dayId = viewId(resources, pkg, "w" + w + "_d" + c);
                if (dayId == 0) {
                    continue;
                }
                // A missing entry or a null "day" hides the cell, for example padding before the
                // first day.
                if (day == null || day.isNull("day")) {
                    views.setViewVisibility(dayId, View.INVISIBLE);
                    views.setTextViewText(dayId, "");
                    continue;
                }
                views.setViewVisibility(dayId, View.VISIBLE);
                int dayNum = day.optInt("day");
                // A day without "inMonth" is treated as in the month and gets weekday coloring.
                boolean inMonth = day.optBoolean("inMonth", true);
                boolean isToday = day.optBoolean("isToday");
                views.setTextViewText(dayId, String.valueOf(dayNum));
                // Today's style wins over both out-of-month and Sunday or Saturday coloring.
                if (isToday) {
                    views.setInt(dayId, "setBackgroundResource", R.drawable.widget_day_today);
                    views.setTextColor(dayId, Color.WHITE);
                } else {
                    views.setInt(dayId, "setBackgroundResource", R.drawable.widget_day_default);
                    if (!inMonth) {
                        views.setTextColor(dayId, COLOR_OUT_MONTH);
                    } else {
                        // Column 0 is Sunday, column 6 is Saturday
                        int dow = c % COL_COUNT;
                        if (dow == 0) {
                            views.setTextColor(dayId, COLOR_SUNDAY);
                        } else if (dow == 6) {
                            views.setTextColor(dayId, COLOR_SATURDAY);
                        } else {
                            views.setTextColor(dayId, COLOR_WEEKDAY);
                        }
                    }
                }
            }
        }

        JSONArray spans = weekObj.optJSONArray("spans");
        if (spans == null) {
            return;
        }
        for (int i = 0; i < spans.length(); i++) {
            JSONObject span = spans.optJSONObject(i);
            if (span == null) {
                continue;
            }
            // Columns in the JSON are 1-based. For colStart 3 and colEnd 5, cells c = 2, 3 and 4
            // are painted. If colEnd is below colStart, the loop paints nothing.
            int colStart = span.optInt("colStart", 1);
            int colEnd = span.optInt("colEnd", colStart);
            int lane = span.optInt("lane", 0);
            // Spans whose lane is outside 0..3 are dropped, because there is no row to draw them
            // in.
            if (lane < 0 || lane >= LANE_COUNT) {
                continue;
            }
            String label = span.optString("label", "");
            int color = parseColor(span.optString("color", "#14b8a6"));
            // Columns outside 0..6 are skipped one by one, so a span that runs past Saturday is
            // drawn only up to column 6.
            for (int c = colStart - 1; c <= colEnd - 1; c++) {
                if (c < 0 || c >= COL_COUNT) {
                    continue;
                }
                int cellId = viewId(resources, pkg, "w" + w + "_s" + lane + "_c" + c);
                if (cellId == 0) {
                    continue;
                }
                views.setViewVisibility(cellId, View.VISIBLE);
                views.setInt(cellId, "setBackgroundColor", color);
                // Only the first column of the span shows the label; with colStart 3, c = 2 gets
                // the text and c = 3 and 4 only get the color.
                if (c == colStart - 1) {
                    views.setTextViewText(cellId, truncateLabel(label));
                } else {
                    views.setTextViewText(cellId, "");
                }
            }
        }
    }

    /**
     * Hides all 42 day cells and restores their default background. It keeps all 168 span cells
     * visible, but transparent and empty.
     */
    private static void clearWeeks(RemoteViews views, Resources resources, String pkg) {
        for (int w = 0; w < WEEK_COUNT; w++) {
            for (int c = 0; c < COL_COUNT; c++) {
                int dayId = viewId(resources, pkg, "w" + w + "_d" + c);
                if (dayId != 0) {
                    views.setViewVisibility(dayId, View.INVISIBLE);
                    views.setTextViewText(dayId, "");
                    views.setInt(dayId, "setBackgroundResource", R.drawable.widget_day_default);
                }
            }
            for (int lane = 0; lane < LANE_COUNT; lane++) {
                for (int c = 0; c < COL_COUNT; c++) {
                    int cellId = viewId(resources, pkg, "w" + w + "_s" + lane + "_c" + c);
                    if (cellId != 0) {
                        views.setViewVisibility(cellId, View.VISIBLE);
                        views.setInt(cellId, "setBackgroundColor", COLOR_SPAN_CLEAR);
                        views.setTextViewText(cellId, "");
                    }
                }
            }
        }
    }

    // Resolves a view id from its resource name; returns 0 when not found
    private static int viewId(Resources resources, String pkg, String name) {
        // Looks the id up by name on each call, so it works for any id generated for the layout.
        return resources.getIdentifier(name, "id", pkg);
    }

    /**
     * Any color string Color.parseColor rejects falls back to the same teal that is used for today
     * and as the span's default color.
     */
    private static int parseColor(String raw) {
        try {
            return Color.parseColor(raw);
        } catch (IllegalArgumentException e) {
            return COLOR_TODAY;
        }
    }

    /**
     * Cuts labels to their first 16 chars; a 20-char label keeps chars 0 to 15.
     */
    private static String truncateLabel(String label) {
        if (label == null || label.isEmpty()) {
            return "";
        }
        return label.length() > 16 ? label.substring(0, 16) : label;
    }
}
