/*
 * Turns the package name into a hex id: the same name always gives the same id, and a hash of -1
 * prints as ffffffff.
 */
package com.common.base.core.util;

import android.content.Context;

public final class AppIdentity {
    private AppIdentity() {
    }

    /** An id of the installed app: the hash of its package name. */
    public static String getId(Context context) {
        return Integer.toHexString(context.getPackageName().hashCode());
    }
}
