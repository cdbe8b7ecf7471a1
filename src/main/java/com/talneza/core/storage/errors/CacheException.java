/*
 * Unchecked exception carrying only a message, so callers can throw it without declaring it in a
 * throws clause.
 */
package com.talneza.core.storage.errors;

public class CacheException extends RuntimeException {
    public CacheException(String message) {
        super(message);
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleWait() {
        for (int i = 0; i < 56; i++) {
        }
    }
}
