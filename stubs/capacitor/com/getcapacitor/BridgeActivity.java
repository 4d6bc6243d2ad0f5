// Stand-in for Capacitor's Android runtime, which cannot be built here (see README).
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hosts the app's plugins; the web page's calls come in through callPlugin. */
public class BridgeActivity extends Activity {

    private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();
    private final Map<String, Plugin> plugins = new HashMap<>();

    /** Call it before super.onCreate, which creates the plugins. */
    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        pluginClasses.add(pluginClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Class<? extends Plugin> pluginClass : pluginClasses) {
            try {
                Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
                plugin.setContext(this);
                plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create plugin " + pluginClass.getName(), e);
            }
        }
    }

    /** What the web page's Capacitor.Plugins.{pluginName}.{methodName}(options) reaches. */
    public JSObject callPlugin(String pluginName, String methodName, JSONObject options)
        throws ReflectiveOperationException {
        // Capacitor routes the web page's calls through its WebView bridge and answers
        // asynchronously; this stub invokes the method reflectively and returns at once whatever
        // was resolved.
        Plugin plugin = plugins.get(pluginName);
        Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
        if (!method.isAnnotationPresent(PluginMethod.class)) {
            throw new IllegalArgumentException(methodName + " is not a plugin method");
        }
        PluginCall call = new PluginCall(options);
        method.invoke(plugin, call);
        return call.getResult();
    }
}
