/*
 * Hosts the app's web page and adds CalwalkWidgetBridgePlugin to the plugins the bridge builds, so
 * the page can drive the home-screen widget.
 */
package com.ralrevan.calwalk;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

/**
 * The app's start. The bridge hosts the web page, which reaches the widget through
 * CalwalkWidgetBridgePlugin.
 */
public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Plugins are registered before super.onCreate, which creates them.
        registerPlugin(CalwalkWidgetBridgePlugin.class);
        super.onCreate(savedInstanceState);
    }
}
