package io.flutter.app;

import android.app.Application;

/** Stand-in for Flutter's FlutterApplication: a plain Application. */
public class FlutterApplication extends Application {
}
