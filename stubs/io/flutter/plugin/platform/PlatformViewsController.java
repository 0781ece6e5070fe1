package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Flutter's PlatformViewsController and its registry. */
public class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    /**
     * Returns the controller itself, where Flutter's returns a separate registry object.
     */
    public PlatformViewsController getRegistry() { return this; }
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) { return factories.putIfAbsent(viewTypeId, factory) == null; }

    public PlatformView createView(Context context, String viewTypeId, int viewId, Object args) {
        PlatformViewFactory factory = factories.get(viewTypeId);
        return factory == null ? null : factory.create(context, viewId, args);
    }
}
