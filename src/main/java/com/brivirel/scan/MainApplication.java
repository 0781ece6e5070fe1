/*
 * Application class that adds nothing to FlutterApplication's own startup.
 */
package com.brivirel.scan;

import io.flutter.app.FlutterApplication;

public class MainApplication extends FlutterApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
