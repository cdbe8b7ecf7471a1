/*
 * Builds an intent step by step and starts it: with binds a context, build sets the path as the
 * action and limits the intent to the app's own package, withBundle adds a bundle extra, and
 * navigation starts the activity.
 */
package com.routermodule.lib.core.api.launcher.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Opens the screen of a route path: the manifest gives that activity the path as its intent action. */
public final class Router {
    private final Context context;
    private final Intent intent = new Intent();

    private Router(Context context) {
        this.context = context;
    }

    public static Router with(Context context) {
        return new Router(context);
    }

    public Router build(String path) {
        // The package limit stops another app's activity that declares the same action from
        // answering.
        intent.setAction(path).setPackage(context.getPackageName());
        return this;
    }

    public Router withBundle(String key, Bundle bundle) {
        intent.putExtra(key, bundle);
        return this;
    }

    /** Passes by the route interceptors; this router has none. */
    public Router greenChannel() {
        return this;
    }

    public void navigation() {
        context.startActivity(intent);
    }
}
