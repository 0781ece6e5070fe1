package io.flutter.embedding.engine.plugins;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Flutter's PluginRegistry: adds a plugin class once. */
public class PluginRegistry {
    private final Map<Class<?>, FlutterPlugin> plugins = new HashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) { this.binding = binding; }

    /**
     * Calls only onAttachedToEngine; Flutter also attaches activity-aware plugins.
     */
    public void add(FlutterPlugin plugin) {
        if (plugins.putIfAbsent(plugin.getClass(), plugin) == null) {
            plugin.onAttachedToEngine(binding);
        }
    }
}
