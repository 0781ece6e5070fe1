package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for Flutter's PlatformView. */
public interface PlatformView {
    View getView();
    void dispose();
}
