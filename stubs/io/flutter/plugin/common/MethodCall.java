package io.flutter.plugin.common;

import java.util.Map;

/** Stand-in for Flutter's MethodCall. */
@SuppressWarnings("unchecked")
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public <T> T arguments() { return (T) arguments; }
    /**
     * Unlike Flutter's, a JSONObject argument throws here instead of being read.
     */
    public <T> T argument(String key) { return arguments == null ? null : (T) ((Map<?, ?>) arguments).get(key); }
}
