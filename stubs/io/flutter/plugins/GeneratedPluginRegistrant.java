package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Stand-in for the registrant the Flutter tool generates; no Dart plugins here. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
