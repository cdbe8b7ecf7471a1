/*
 * Wraps a reference that may be null; presence means only that the held value is non-null.
 */
package com.support.lang.base.core.func.optional;

import java.util.NoSuchElementException;

/** A value that may be absent. */
public final class OptionalValue<T> {
    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    public static <T> OptionalValue<T> empty() {
        return new OptionalValue<>(null);
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * of(null) also builds an absent value, so get throws NoSuchElementException for it just as
     * for empty().
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }
}
