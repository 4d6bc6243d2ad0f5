/*
 * Exposes two methods to the web layer of a Capacitor app as the plugin "CalwalkWidgetBridge".
 * syncConfig stores the widget settings in WidgetPrefs, and requestWidgetUpdate broadcasts a
 * widget refresh. Both resolve with {ok: true}. Saving alone does not redraw the widget, so a
 * caller wanting new settings shown calls requestWidgetUpdate afterwards.
 */
package com.ralrevan.calwalk;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "CalwalkWidgetBridge")
public class CalwalkWidgetBridgePlugin extends Plugin {

    @PluginMethod
    public void syncConfig(PluginCall call) {
        String apiBaseUrl = call.getString("apiBaseUrl", "");
        String slug = call.getString("slug", "");
        String token = call.getString("token", "");
        // getBoolean returns a Boolean, and Boolean.TRUE.equals turns a null into false instead of
        // failing on unboxing.
        boolean myOnly = Boolean.TRUE.equals(call.getBoolean("myOnly", false));
        String workspaceName = call.getString("workspaceName", "CalWalk");

        WidgetPrefs.save(getContext(), apiBaseUrl, slug, token, myOnly, workspaceName);

        JSObject result = new JSObject();
        result.put("ok", true);
        call.resolve(result);
    }

    @PluginMethod
    public void requestWidgetUpdate(PluginCall call) {
        CalendarWidgetProvider.requestUpdate(getContext());
        JSObject result = new JSObject();
        result.put("ok", true);
        call.resolve(result);
    }
}
