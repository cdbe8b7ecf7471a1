/*
 * Holds a service so that running this runnable calls the static
 * ForegroundService.stopForegroundOf on it; the service stays referenced until the runnable runs.
 */
package support;

import com.lanlavo.core.ForegroundService;

/** Takes a service out of the foreground when run (posted after the service's delay). */
public class DelayedStopRunnable implements Runnable {
    private final ForegroundService service;

    public DelayedStopRunnable(ForegroundService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ForegroundService.stopForegroundOf(service);
    }
}
