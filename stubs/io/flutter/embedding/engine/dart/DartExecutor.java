package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Flutter's DartExecutor and messenger; it plays the Dart side. */
public class DartExecutor {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    public final List<String> callsToDart = new ArrayList<>();

    public DartExecutor getBinaryMessenger() { return this; }

    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) { handlers.put(channel, handler); }

    /**
     * Only records the call as text instead of sending it to Dart.
     */
    public void invokeMethod(String channel, MethodCall call) { callsToDart.add(channel + " " + call.method + " " + call.arguments); }

    /**
     * Runs the handler at once on the caller's thread; with no handler the reply is
     * notImplemented.
     */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** "pending" until the handler replies. */
    public static class Reply implements MethodChannel.Result {
        public String status = "pending";
        public Object value;

        @Override
        public void success(Object result) { status = "success"; value = result; }
        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) { status = "error"; value = errorCode + ": " + errorMessage; }
        @Override
        public void notImplemented() { status = "notImplemented"; }
        @Override
        public String toString() { return status + (value == null ? "" : " " + value); }
    }
}
