/*
 * Checks AppPrefs: stored strings, a per-day counter, a cycling list, the cached ad config read
 * from JSON, and flags that fire once. store(name) overrides only getName, which gives each case a
 * separate backing store. Configs are written into ConfigCenter's own prefs, and the duration and
 * daily-limit rules of another store read them from there.
 */
package com.app.feature.data.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cui.AdConfig;
import cui.AppLog;
import cui.ConfigCenter;
import cui.RemoteConfig;

// Every key is the undecoded "": a store per case.
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    private static AppPrefs store(String name) {
        return new AppPrefs() {
            @Override
            public String getName() {
                return name;
            }
        };
    }

    private static void cacheConfig(String json) {
        ConfigCenter.getInstance().getPrefs().setConfig(new Gson().fromJson(json, AdConfig.class));
    }

    @Test
    public void storesValuesAndCountsToday() {
        AppPrefs text = store("text");
        text.setStoredString1("a");
        assertEquals("a", text.getStoredString1());
        AppPrefs count = store("count");
        count.incrementDailyCount();
        count.incrementDailyCount();
        assertEquals(2, count.getTodayCount());
    }

    @Test
    public void listsWrap() {
        AppPrefs prefs = store("list");
        List<String> ab = List.of("a", "b");
        // The position persists in the store between calls, so three calls over two items give a,
        // b, a. An empty list returns the fallback instead.
        assertEquals("a", prefs.nextFromList("k", ab, ""));
        assertEquals("b", prefs.nextFromList("k", ab, ""));
        assertEquals("a", prefs.nextFromList("k", ab, ""));
        assertEquals("none", prefs.nextFromList("k", List.of(), "none"));
    }

    @Test
    public void configsRoundTripThroughJson() {
        AppPrefs prefs = ConfigCenter.getInstance().getPrefs();
        assertFalse(prefs.getCachedConfig().isPresent());
        cacheConfig("{\"dailyLimit\":3}");
        assertEquals(3, prefs.getCachedConfig().get().getDailyLimit());
        // setStoredString1 writes where getCachedConfig reads. The JSON array "[1]" does not give
        // a config, so the config now reads as absent.
        prefs.setStoredString1("[1]");
        assertFalse(prefs.getCachedConfig().isPresent());

        AppPrefs remote = store("remote");
        remote.setRemoteConfig(new RemoteConfig());
        assertNotNull(remote.getRemoteConfigItem());
    }

    @Test
    public void durationFollowsTodaysIntervalClampedToTheLast() {
        AppPrefs day = store("day");
        assertEquals(AppLog.getInstance().isDebug() ? 60 : 600, day.getDurationSeconds());
        // Today's count picks the interval. A count of 0 gives 1 minute, or 60 s, and a count of 1
        // gives 5 minutes, or 300 s. A count of 2 is past the end of the list, so it stays on the
        // last value, 300 s.
        cacheConfig("{\"intervalMinutes\":[1,5]}");
        assertEquals(60, day.getDurationSeconds());
        day.incrementDailyCount();
        assertEquals(300, day.getDurationSeconds());
        day.incrementDailyCount();
        assertEquals(300, day.getDurationSeconds());
    }

    @Test
    public void adsShowUnderTheDailyLimit() {
        AppPrefs count = store("count");
        assertTrue(count.shouldShowAd());
        // An ad may show only while today's count is below dailyLimit: 0 is below 1, so it shows,
        // but 1 is not.
        cacheConfig("{\"dailyLimit\":1}");
        assertTrue(count.shouldShowAd());
        count.incrementDailyCount();
        assertFalse(count.shouldShowAd());
    }

    @Test
    public void flagsTurnOnceAndPerApp() {
        AppPrefs day = store("day");
        // The first call returns true and every call after it on the same day returns false,
        // because the first call uses up the change. The flag store behaves the same way.
        assertTrue(day.advanceDayIfNew());
        assertFalse(day.advanceDayIfNew());
        AppPrefs flag = store("flag");
        assertTrue(flag.consumeFlag());
        assertFalse(flag.consumeFlag());
        AppPrefs flags = store("app");
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(flags.isEnabledFor(app));
        flags.setFlagForContext(app, true);
        assertTrue(flags.isEnabledFor(app));
    }
}
