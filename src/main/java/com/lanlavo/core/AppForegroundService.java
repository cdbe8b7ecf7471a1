/*
 * Gives ForegroundService a delay of 5000 milliseconds through getDelayMillis.
 */
package com.lanlavo.core;

/** The app's foreground service: leaves the foreground a few seconds after it starts. */
public class AppForegroundService extends ForegroundService {

    @Override
    public long getDelayMillis() {
        return 5000;
    }
}
