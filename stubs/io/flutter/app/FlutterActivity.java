package io.flutter.app;

import android.app.Activity;

/** Stand-in for Flutter's v1 FlutterActivity: a plain Activity. */
public class FlutterActivity extends Activity {
}
