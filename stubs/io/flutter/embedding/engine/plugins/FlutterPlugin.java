package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.dart.DartExecutor;

/** Stand-in for Flutter's FlutterPlugin. */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);
    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Carries only the messenger; Flutter's binding also gives the context and engine.
     */
    class FlutterPluginBinding {
        private final DartExecutor binaryMessenger;

        public FlutterPluginBinding(DartExecutor binaryMessenger) { this.binaryMessenger = binaryMessenger; }

        public DartExecutor getBinaryMessenger() { return binaryMessenger; }
    }
}
