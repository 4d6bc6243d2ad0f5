// Stand-in for the CalWalk web API (see README), serving the widget's calendar from a data file.
package com.ralrevan.calwalk.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Comparator;
import java.util.List;

/** Answers today's month in 6 weeks from the Sunday on or before the 1st, with event spans. */
public final class CalendarApiServer {

    private static final String PREFIX = "/api/widget/w/";

    private final JSONObject data;
    private final HttpServer server;

    private CalendarApiServer(JSONObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, exchange -> {
            try {
                answer(exchange);
            } catch (JSONException e) {
                throw new IOException("Bad data file", e);
            }
        });
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static CalendarApiServer start(Path dataFile, int port) throws IOException, JSONException {
        return new CalendarApiServer(new JSONObject(Files.readString(dataFile)), port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String[] path = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
        JSONObject workspace = data.getJSONObject("workspaces").optJSONObject(path[0]);
        if (path.length != 2 || !path[1].equals("calendar") || workspace == null) {
            send(exchange, 404, "{}");
        } else if (!exchange.getRequestHeaders().getOrDefault("Authorization", List.of())
            .contains("Bearer " + workspace.getString("token"))) {
            send(exchange, 401, "{}");
        } else {
            send(exchange, 200, month(workspace.getJSONArray("events"), "myOnly=true".equals(exchange.getRequestURI().getQuery())).toString());
        }
    }

    private JSONObject month(JSONArray all, boolean myOnly) throws JSONException {
        LocalDate today = data.has("today") ? LocalDate.parse(data.getString("today")) : LocalDate.now();
        LocalDate first = today.withDayOfMonth(1);
        // getValue() is 1 for Monday to 7 for Sunday, so % 7 counts the days since Sunday.
        LocalDate gridStart = first.minusDays(first.getDayOfWeek().getValue() % 7);
        List<JSONObject> events = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject event = all.getJSONObject(i);
            if (!myOnly || event.optBoolean("mine")) {
                events.add(event);
            }
        }
        events.sort(Comparator.comparing(event -> event.optString("start")));

        JSONArray weeks = new JSONArray();
        for (LocalDate weekStart = gridStart; weeks.length() < 6; weekStart = weekStart.plusDays(7)) {
            JSONArray days = new JSONArray();
            for (int c = 0; c < 7; c++) {
                LocalDate date = weekStart.plusDays(c);
                days.put(new JSONObject().put("day", date.getDayOfMonth())
                    .put("inMonth", date.getMonth() == today.getMonth()).put("isToday", date.equals(today)));
            }
            JSONArray spans = new JSONArray();
            List<BitSet> lanes = new ArrayList<>();
            for (JSONObject event : events) {
                // Columns are 1-based, clipped to this week; end is inclusive.
                long colStart = LocalDate.parse(event.getString("start")).toEpochDay() - weekStart.toEpochDay() + 1;
                long colEnd = LocalDate.parse(event.getString("end")).toEpochDay() - weekStart.toEpochDay() + 1;
                if (colEnd < 1 || colStart > 7) {
                    continue;
                }
                int from = (int) Math.max(colStart, 1);
                int to = (int) Math.min(colEnd, 7);
                spans.put(new JSONObject().put("colStart", from).put("colEnd", to)
                    .put("lane", takeLane(lanes, from - 1, to - 1))
                    .put("label", event.getString("title")).put("color", event.getString("color")));
            }
            weeks.put(new JSONObject().put("days", days).put("spans", spans));
        }
        return new JSONObject().put("title", today.getYear() + "년 " + today.getMonthValue() + "월").put("weeks", weeks);
    }

    /** Takes the lowest lane that is free over columns from to to (0-based) in this week. */
    private static int takeLane(List<BitSet> lanes, int from, int to) {
        int lane = 0;
        while (lane < lanes.size() && !lanes.get(lane).get(from, to + 1).isEmpty()) {
            lane++;
        }
        if (lane == lanes.size()) {
            lanes.add(new BitSet());
        }
        lanes.get(lane).set(from, to + 1);
        return lane;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
