// Stand-in for Capacitor's Android runtime, which cannot be built here (see README).
package com.getcapacitor;

import android.content.Context;

/** Base of a plugin; the bridge creates it and hands it its context. */
public class Plugin {

    private Context context;

    void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
