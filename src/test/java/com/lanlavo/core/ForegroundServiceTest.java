/*
 * Checks the foreground service's binder, its start and its timed stop under Robolectric.
 * NotifyingService answers every system-service lookup with the notification manager. This lets
 * onCreate post its foreground notification, which the plain AppForegroundService fails to do with
 * a NullPointerException. The delayed stop runs on the main looper, so the clock is moved forward
 * to exactly getDelayMillis().
 */
package com.lanlavo.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    // gets the service the hidden name stands for
    public static class NotifyingService extends AppForegroundService {
        @Override
        public Object getSystemService(String name) {
            // Whatever name is asked for, the lookup returns the notification manager.
            return super.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    @Test
    public void appServiceBindsAndThrowsWithoutNotificationManager() {
        // The service is built without create, so onBind can be checked alone before onCreate is
        // run to throw.
        AppForegroundService service = Robolectric.buildService(AppForegroundService.class).get();
        assertTrue(service.onBind(null) instanceof ForegroundServiceBase.ServiceBinder);
        assertThrows(NullPointerException.class, service::onCreate);
    }

    @Test
    public void postsForegroundNotificationThenStopsAfterDelay() {
        NotifyingService service = Robolectric.buildService(NotifyingService.class).create().get();
        ShadowService shadow = shadowOf(service);
        assertNotNull(shadow.getLastForegroundNotification());
        // The looper is moved to one millisecond before the delay, then one more. With a delay of
        // 5000, the service is still in the foreground at 4999 and stopped at 5000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(service.getDelayMillis() - 1));
        assertFalse(shadow.isForegroundStopped());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(shadow.isForegroundStopped());
    }
}
