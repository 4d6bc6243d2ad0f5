// Stand-in for Capacitor's Android runtime, which cannot be built here (see README).
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object handed between the web page and a plugin. */
public class JSObject extends JSONObject {

    /**
     * Only the boolean overload is overridden here.
     */
    @Override
    public JSObject put(String name, boolean value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
