/*
 * Answers Dart's openFile by opening the system picker for any openable file, then keeps the
 * call's Result until selectedFile delivers the chosen path.
 */
package com.brivirel.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * openFile starts the file picker (request code 1); selectedFile answers that call with the path.
 */
public class FlutterNativeOpenFile implements MethodChannel.MethodCallHandler {
    public static String CHANNEL = "FlutterNativeOpenFile";
    /**
     * Static so selectedFile needs no instance; it holds one call at a time, and a second openFile
     * replaces the first before that one is answered.
     */
    private static MethodChannel.Result pendingResult;
    private Activity activity;

    public FlutterNativeOpenFile(Activity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("openFile")) {
            pendingResult = result;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, 1);
        } else {
            result.notImplemented();
        }
    }

    public static void selectedFile(String path) {
        if (pendingResult != null) {
            pendingResult.success(path);
            // Cleared because a Result takes only one answer; later selectedFile calls then do
            // nothing.
            pendingResult = null;
        }
    }
}
