/*
 * Flutter plugin that opens and quits TestAdvertActivity at Dart's request, and forwards each
 * TTAdEvent from EventBus's default bus to Dart as an argument-less call named by the event.
 */
package com.brivirel.scan.toutiaoad.view;

import android.app.Activity;
import android.content.Context;

import com.brivirel.scan.toutiaoad.advertlibrary.TestAdvertActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Opens and quits the draw-feed ad screen; hands each TTAdEvent on to Dart as a call of its name.
 */
public class TTAdActivityPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static String CHANNEL = "TTAdActivityPlugin";
    private Context context;
    private MethodChannel channel;

    public static void registerWith(PluginRegistry registry, Activity activity, Context context) {
        registry.add(new TTAdActivityPlugin(context));
    }

    private TTAdActivityPlugin(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
        // Registered only after the channel exists, so onEvent always has a channel to send on.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        // EventBus throws when one subscriber registers twice, so attach and detach must
        // alternate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("openActivity")) {
            // Keys, including the "chanelId" spelling, must match what Dart sends; a missing key
            // passes null.
            TestAdvertActivity.openActivity(context, call.argument("appId"), call.argument("chanelId"), call.argument("appName"));
            // Answers at once; what the ad screen does later reaches Dart only through onEvent.
            result.success(null);
        } else if (call.method.equals("quit")) {
            TestAdvertActivity.quit();
            result.success(null);
        } else {
            result.notImplemented();
        }
    }

    /**
     * Runs on the posting thread, EventBus's default mode; the event name becomes the Dart method,
     * e.g. onVideoAdComplete.
     */
    @Subscribe
    public void onEvent(TTAdEvent event) {
        channel.invokeMethod(event.getEvent(), null);
    }
}
