/*
 * Turns a showVideo call into a TTAdVideoHelper built from the call's app id, channel id and app
 * name, and relays the helper's two callbacks to Dart over the channel it keeps.
 */
package com.brivirel.scan.toutiaoad.view;

import android.app.Activity;

import com.brivirel.scan.toutiaoad.advertlibrary.TTAdVideoHelper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * showVideo shows a full-screen video ad; onPlayComplete and onSkip (one video can give both) are
 * pushed to Dart.
 */
public class TTAdVideoPlugin implements MethodChannel.MethodCallHandler {
    public static String CHANNEL = "TTAdVideoPlugin";
    private Activity activity;
    private MethodChannel channel;

    public TTAdVideoPlugin(Activity activity, FlutterEngine engine) {
        this.activity = activity;
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), CHANNEL);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("showVideo")) {
            // Unboxed from Integer, so orientation is required: a call without it throws
            // NullPointerException before any ad work.
            int orientation = call.argument("orientation");
            // A fresh helper per call, each with its own listener, so overlapping calls report
            // separately.
            new TTAdVideoHelper(activity, call.argument("appId"), call.argument("chanelId"), call.argument("appName"))
                    .showAdvertModel(new TTAdVideoHelper.TTAdVideoListener() {
                        @Override
                        public void onSkip() {
                            channel.invokeMethod("onSkip", null);
                        }

                        @Override
                        public void onPlayComplete() {
                            channel.invokeMethod("onPlayComplete", null);
                        }
                    }, orientation);
            // Replies before the ad plays; outcomes arrive later as separate calls to Dart.
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
