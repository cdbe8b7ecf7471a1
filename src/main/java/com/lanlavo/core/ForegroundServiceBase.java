/*
 * Abstract base service declaring ServiceBinder, an inner Binder that keeps a reference to its
 * service.
 */
package com.lanlavo.core;

import android.app.Service;
import android.os.Binder;

/** Base of the app's services; {@link ServiceBinder} is what binding to one gives. */
public abstract class ForegroundServiceBase extends Service {

    public class ServiceBinder extends Binder {
    }
}
