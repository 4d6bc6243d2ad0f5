// Stand-in for Capacitor's Android runtime, which cannot be built here (see README).
package com.getcapacitor;

import org.json.JSONObject;

/** One call from the web page: its options, and the result the plugin resolves. */
public class PluginCall {

    private final JSONObject options;
    private JSObject result;

    public PluginCall(JSONObject options) {
        this.options = options;
    }

    /** The option, or the default when it is missing or not a string. */
    public String getString(String name, String defaultValue) {
        Object value = options.opt(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** The option, or the default when it is missing or not a boolean. */
    public Boolean getBoolean(String name, Boolean defaultValue) {
        Object value = options.opt(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void resolve(JSObject result) {
        // Capacitor sends the result to the web page; this stub only keeps it for callPlugin.
        this.result = result;
    }

    JSObject getResult() {
        return result;
    }
}
