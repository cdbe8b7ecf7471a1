/*
 * Wraps one Type fixed at construction and read through getType; REFRESH is the only type.
 */
package com.basemodule.lib.mvvm.core.base;

/** An event a screen hands its presenter. */
public class Event {
    public enum Type {
        REFRESH
    }

    private final Type type;

    public Event(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
