/*
 * Immutable EventBus message whose single name TTAdActivityPlugin sends to Dart as a method name.
 */
package com.brivirel.scan.toutiaoad.view;

/**
 * An ad event on EventBus, named after its listener callback.
 */
public class TTAdEvent {
    private final String event;

    public TTAdEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
