package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

/** Stand-in for Flutter's FlutterEngine. */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    private final PluginRegistry plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(dartExecutor));

    /**
     * Ignores the context and starts no Dart VM, unlike Flutter's constructor, which loads the
     * native engine.
     */
    public FlutterEngine(Context context) { }

    public DartExecutor getDartExecutor() { return dartExecutor; }
    public PluginRegistry getPlugins() { return plugins; }
    public PlatformViewsController getPlatformViewsController() { return platformViewsController; }
}
