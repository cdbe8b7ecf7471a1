/*
 * Shares one default Gson across callers; with Gson's defaults, toJson leaves out null fields.
 */
package com.common.base.core.util;

import com.google.gson.Gson;

/** The app's one Gson. */
public final class JsonHelper {
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
