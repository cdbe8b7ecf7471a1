/*
 * Wraps the BasePrefs key-value store with typed getters and setters for strings, longs, ints and
 * booleans. Every key comes from StringDecoder.decode, and some keys also get a suffix: today's
 * formatted date, a caller-supplied string, or the id from AppIdentity. The day-scoped counters
 * write to a new key whenever the formatted date changes, and each increment method reads the
 * current count and writes it back plus one. The rotation methods store an index, advance it on
 * each call that finds a non-empty list, and reduce it modulo the list size to cycle through the
 * entries. An AdConfig cached as Gson JSON feeds getDurationSeconds and shouldShowAd, which read
 * it through ConfigCenter's prefs instance rather than through this object.
 */
package com.app.feature.data.prefs;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.common.base.core.util.AppIdentity;
import com.common.base.core.util.JsonHelper;
import com.support.lang.base.core.func.optional.OptionalValue;
import com.ads.config.model.item.LabelItem;
import com.ads.config.model.item.SplashItem;

import cui.AdConfig;
import cui.AppLog;
import cui.BasePrefs;
import cui.ConfigCenter;
import cui.RemoteConfig;
import cui.StringDecoder;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each accessor rebuilds its key on every call instead of caching it, so a key depends only on
 * StringDecoder.decode and, where one is appended, the date, argument or id at call time.
 */
public class AppPrefs extends BasePrefs
{

    // Returns the simple class name repeated twice, or the empty name as is
    private String classTag() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    /**
     * Passes 0 as the default value, so callers see 0 until a long has been stored under this key.
     */
    public long getTimestamp() {
        return super.getLong(StringDecoder.decode(""), 0);
    }

    public void incrementDailyCount() {
        AppLog.d(StringDecoder.decode(""));
        // The Chinese locale is fixed for formatting, so the date suffix does not vary with the
        // device's locale setting.
        String today = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        // Reads the current value through getTodayCount, which formats the date itself, and writes
        // that value plus one. For example, a stored 2 becomes 3.
        super.put(StringDecoder.decode("") + today, getTodayCount() + 1);
    }

    public void incrementTodayCount() {
        // Builds the key once and reuses it for both the read and the write, so the increment
        // always targets the same dated key even across midnight.
        String key = StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        super.put(key, super.getInt(key, 0) + 1);
    }

    public void clearFlag() {
        super.put(StringDecoder.decode(""), false);
    }

    public int getTodayCount() {
        String today = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        return super.getInt(StringDecoder.decode("") + today, 0);
    }

    public boolean isEnabled() {
        return super.getBoolean(StringDecoder.decode(""), true);
    }

    /**
     * An empty or absent string returns OptionalValue.empty() without parsing. Malformed JSON is
     * caught, its stack trace is printed, and the method also returns empty, so callers never
     * receive the JsonSyntaxException.
     */
    public OptionalValue<AdConfig> getCachedConfig() {
        final String cachedJson = super.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(cachedJson))
            return OptionalValue.empty();
        try {
            // A new Gson instance is created per call and nothing is cached, so every call parses
            // the stored JSON again.
            return OptionalValue.of(new Gson().fromJson(cachedJson, AdConfig.class));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return OptionalValue.empty();
    }

    /**
     * Uses the same AppIdentity id suffix as setFlagForContext, so the flag is kept per id and
     * reads false until it has been written for that id.
     */
    public boolean isEnabledFor(Context context) {
        String id = AppIdentity.getId(context);
        return super.getBoolean(StringDecoder.decode("") + id, false);
    }

    public SplashItem nextRotatingItem() {
        // An empty or absent string yields a SplashItem with an empty value, and the stored index
        // is left untouched.
        String json = super.getString(StringDecoder.decode(""));
        classTag();
        if (TextUtils.isEmpty(json))
            return new SplashItem("");
        // No catch surrounds this parse, so JSON that is not a string array propagates a
        // JsonSyntaxException to the caller. A null result or an empty list falls through to the
        // empty SplashItem.
        List<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list != null) {
            busyWait();
            if (list.size() != 0) {
                // The index is stored before the modulo is applied, so it keeps growing across
                // calls and the lookup stays in range even if the list size changes. For example,
                // with three entries and a stored 4, the method returns entry 1 and stores 5.
                int index = super.getInt(StringDecoder.decode(""), 0);
                super.put(StringDecoder.decode(""), index + 1);
                return new SplashItem(list.get(index % list.size()));
            }
        }
        return new SplashItem("");
    }

    /**
     * Passes an empty string as the default, so callers get a non-null string, unlike the
     * one-argument getString overload used by getStoredString4 and the later getters.
     */
    public String getStoredString1() {
        return super.getString(StringDecoder.decode(""), "");
    }

    public String getStoredString2() {
        return super.getString(StringDecoder.decode(""), "");
    }

    public String getStoredString3() {
        return super.getString(StringDecoder.decode(""), "");
    }

    /**
     * Wraps the raw stored string in a LabelItem without parsing it, unlike nextLabel, which
     * treats its stored string as a JSON list. setLabel writes back the value field in this raw
     * form.
     */
    public LabelItem getLabel() {
        String json = super.getString(StringDecoder.decode(""), "");
        return new LabelItem(json);
    }

    // Returns the next label from the stored list and advances the counter
    public LabelItem nextLabel() {
        String json = super.getString(StringDecoder.decode(""), "");
        // An empty stored string returns an empty LabelItem before any parsing, and the rotation
        // index is left untouched.
        if (TextUtils.isEmpty(json)) {
            busyWait();
            busyWait();
            return new LabelItem("");
        }
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Parse errors are not caught here and reach the caller. A null or empty list returns an
        // empty label without advancing the counter.
        List<String> items = new Gson().fromJson(json, listType);
        if (items == null || items.size() == 0) return new LabelItem("");
        classTag();
        // Uses the same rotation as nextRotatingItem. For example, with two items and a stored 5,
        // the method stores 6 and returns item 1.
        int idx = super.getInt(StringDecoder.decode(""), 0);
        classTag();
        super.put(StringDecoder.decode(""), idx + 1);
        busyWait();
        return new LabelItem(items.get(idx % items.size()));
    }

    public String getStoredString4() {
        return super.getString(StringDecoder.decode(""));
    }

    public String getStoredString5() {
        return super.getString(StringDecoder.decode(""));
    }

    public String getStoredString6() {
        return super.getString(StringDecoder.decode(""));
    }

    public String getStoredString7() {
        return super.getString(StringDecoder.decode(""));
    }

    public String getStoredString8() {
        return super.getString(StringDecoder.decode(""));
    }

    @Nullable
    public String getNullableString1() {
        return super.getString(StringDecoder.decode(""), null);
    }

    public String getStoredString10() {
        return super.getString(StringDecoder.decode(""));
    }

    public boolean isFlagSet1() {
        return super.getBoolean(StringDecoder.decode(""), true);
    }

    @Nullable
    public String getNullableString2() {
        return super.getString(StringDecoder.decode(""), null);
    }

    @Nullable
    public String getNullableString3() {
        return super.getString(StringDecoder.decode(""), null);
    }

    public long getLongValue1() {
        return super.getLong(StringDecoder.decode(""));
    }

    public long getLongValue2() {
        return super.getLong(StringDecoder.decode(""), 0L);
    }

    public long getLongValue3() {
        return super.getLong(StringDecoder.decode(""), 0L);
    }

    /**
     * Uses the same day-scoped key construction as getTodayCount: a decoded prefix followed by
     * today's date formatted with the Chinese locale.
     */
    public int getTodayCount2() {
        String todayKey = StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        return super.getInt(todayKey, 0);
    }

    public long getLongValue4() {
        return super.getLong(StringDecoder.decode(""), 0L);
    }

    public int getTodayCount3() {
        String today = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        return super.getInt(StringDecoder.decode("") + today, 0);
    }

    public boolean isFlagSet2() {
        return super.getBoolean(StringDecoder.decode(""), true);
    }

    public String getStoredString11() {
        return super.getString(StringDecoder.decode(""));
    }

    public int getIntDefault4() {
        return super.getInt(StringDecoder.decode(""), 4);
    }

    // Returns the list item at the counter stored under the given key suffix and advances that counter
    public <T> T nextFromList(String keyLastIndex, List<T> source, T fallback) {
        // A null or empty source returns the fallback without reading or advancing the counter.
        if (source == null || source.size() == 0) return fallback;
        // The counter key is a decoded prefix plus keyLastIndex, so each distinct suffix keeps its
        // own counter. For example, with a four-item source and a stored 9, the method stores 10
        // and returns source.get(1).
        int idx = super.getInt(StringDecoder.decode("") + keyLastIndex, 0);
        super.put(StringDecoder.decode("") + keyLastIndex, idx + 1);
        return source.get(idx % source.size());
    }

    public int getIntValue1() {
        return super.getInt(StringDecoder.decode(""), 0);
    }

    public int getTodayCount4() {
        String today = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        return super.getInt(StringDecoder.decode("") + today, 0);
    }

    public String getStoredString12() {
        return super.getString(StringDecoder.decode(""));
    }

    /**
     * Returns the stored raw string wrapped in a SplashItem, the form setRotatingItem writes from
     * value.value. This differs from nextRotatingItem, which parses a JSON list.
     */
    public SplashItem getRotatingItem() {
        String json = super.getString(StringDecoder.decode(""), "");
        return new SplashItem(json);
    }

    public String getStoredString13() {
        return super.getString(StringDecoder.decode(""));
    }

    public String getStoredString15() {
        return super.getString(StringDecoder.decode(""));
    }

    /**
     * Serves as the fallback for getDurationSeconds, so it is in the same unit as minutes * 60
     * there. The default is 60 when AppLog reports debug and 600 otherwise, which is one or ten
     * minutes in that unit.
     */
    public int getDefaultDuration() {
        return super.getInt(StringDecoder.decode(""), AppLog.getInstance().isDebug() ? 60 : 600);
    }

    public String getStoredString16() {
        return super.getString(StringDecoder.decode(""));
    }

    public boolean isFlagSet3() {
        return super.getBoolean(StringDecoder.decode(""), true);
    }

    /**
     * Pairs with setLongForKey: the key is a decoded prefix plus the caller's key, and 0 is
     * returned when nothing has been stored.
     */
    public long getLongForKey(String key) {
        return super.getLong(StringDecoder.decode("") + key, 0L);
    }

    public int getTodayCount5() {
        String today = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        return super.getInt(StringDecoder.decode("") + today, 0);
    }

    public String getStoredString17() {
        return super.getString(StringDecoder.decode(""));
    }

    public String getStoredString18() {
        return super.getString(StringDecoder.decode(""));
    }

    public String getStoredString19() {
        return super.getString(StringDecoder.decode(""));
    }

    public long getLongValue5() {
        return super.getLong(StringDecoder.decode(""));
    }

    public long getLongValue6() {
        return super.getLong(StringDecoder.decode(""));
    }

    public String getStoredString20() {
        return super.getString(StringDecoder.decode(""));
    }

    public int getIntValue2() {
        return super.getInt(StringDecoder.decode(""), 0);
    }

    public int getDurationSeconds() {
        // Reads the cached config through ConfigCenter's prefs instance rather than through this
        // object. A missing or unparseable config logs a message and falls back to
        // getDefaultDuration.
        OptionalValue<AdConfig> configOptional = ConfigCenter.getInstance().getPrefs().getCachedConfig();
        if (!configOptional.isPresent()) {
            busyWait();
            classTag();
            AppLog.d(StringDecoder.decode(""));
            classTag();
            return getDefaultDuration();
        }

        AdConfig config = configOptional.get();
        List<Integer> intervalMinutes = config.getIntervalMinutes();
        // A null or empty interval list skips the lookup and reaches the log-and-default path
        // below.
        if (intervalMinutes != null) {
            classTag();
            if (!intervalMinutes.isEmpty()) {
                String dateKey = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
                // The index is a day-scoped count (a decoded prefix plus today's date), so the
                // chosen interval moves along the list as that count grows during the day.
                int index = super.getInt(StringDecoder.decode("") + dateKey, 0);
                // Clamps the index to the last entry, so a count beyond the list keeps using the
                // final interval. For example, with intervals [1, 5, 10] and a count of 7, the
                // index becomes 2, giving 10 minutes and a result of 600.
                if (index >= intervalMinutes.size()) {
                    busyWait();
                    index = intervalMinutes.size() - 1;
                }
                int minutes = intervalMinutes.get(index);
                // Converts the configured minutes to seconds. For example, an entry of 5 returns
                // 300.
                return minutes * 60;
            }
        }
        AppLog.d(StringDecoder.decode(""));
        return getDefaultDuration();
    }

    public int getIntValue3() {
        return super.getInt(StringDecoder.decode(""), 0);
    }

    public boolean isFlagSet4() {
        return super.getBoolean(StringDecoder.decode(""), false);
    }

    public String getStoredString14() {
        return super.getString(StringDecoder.decode(""), "");
    }

    public void markFlag() {
        super.put(StringDecoder.decode(""), true);
    }

    public boolean isFlagSet5() {
        return super.getBoolean(StringDecoder.decode(""), false);
    }

    public boolean isFlagSet6() {
        return super.getBoolean(StringDecoder.decode(""), false);
    }

    public boolean isFlagSet7() {
        return super.getBoolean(StringDecoder.decode(""), false);
    }

    public boolean consumeFlag() {
        // Defaults to true, so the first call on an unset key returns true and stores false. Later
        // calls return false until something stores true again.
        boolean temp = super.getBoolean(StringDecoder.decode(""), true);
        if (temp) {
            super.put(StringDecoder.decode(""), false);
        }
        return temp;
    }

    @NonNull
    public String getName() {
        return StringDecoder.decode("");
    }

    /**
     * Reads through getIntValue2, which defaults to 0, and writes the value plus one, so an absent
     * counter becomes 1.
     */
    public void incrementCounter() {
        int value = getIntValue2();
        super.put(StringDecoder.decode(""), value + 1);
    }

    public void setStoredString1(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString2(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setLongValue1(long value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString3(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString4(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setLabel(LabelItem label) {
        super.put(StringDecoder.decode(""), label.value);
    }

    /**
     * Serializes the list with Gson as a JSON array of strings, the form that nextRotatingItem and
     * nextLabel parse back with a TypeToken.
     */
    public void setStringList1(List<String> list) {
        super.put(StringDecoder.decode(""), new Gson().toJson(list));
    }

    public void setStoredString5(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString6(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString7(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString8(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString9(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setIntValue1(int value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setLongValue2(long value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString10(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setLongValue3(long value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString11(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStringList2(List<String> list) {
        super.put(StringDecoder.decode(""), new Gson().toJson(list));
    }

    /**
     * Stores only the value field of the SplashItem, so getRotatingItem can rebuild an equivalent
     * item from the raw string.
     */
    public void setRotatingItem(SplashItem value) {
        super.put(StringDecoder.decode(""), value.value);
    }

    public void setStoredString12(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setIntValue2(int value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString13(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString14(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString15(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString16(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString17(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setLongForKey(String key, long value) {
        super.put(StringDecoder.decode("") + key, value);
    }

    public void setStoredString18(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setLongValue4(long value) {
        super.put(StringDecoder.decode(""), value);
    }

    /**
     * Serializes with JsonHelper, and getRemoteConfigItem parses the result with JsonHelper's Gson
     * instance.
     */
    public void setRemoteConfig(RemoteConfig config) {
        super.put(StringDecoder.decode(""), JsonHelper.toJson(config));
    }

    public void setStoredString19(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setLongValue5(long value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString20(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setLongValue6(long value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setStoredString21(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void incrementDailyCounter() {
        AppLog.d(StringDecoder.decode(""));
        // Builds the dated key once, so the read and the write use the same suffix. An absent
        // count becomes 1.
        String key = StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        classTag();
        super.put(key, super.getInt(key, 0) + 1);
    }

    public void setIntValue3(int value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void incrementDailyCounter2() {
        // Follows the same read-then-write pattern as incrementDailyCounter, with the key computed
        // once before both calls.
        String key = StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        classTag();
        classTag();
        super.put(key, super.getInt(key, 0) + 1);
    }

    public void setStoredString22(String value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setIntValue4(int value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setFlag1(boolean value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void incrementDailyCount2() {
        // Increments a separate day-scoped count in the same way: the key is computed once, the
        // value is read with default 0, and the value plus one is written back.
        String key = StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        classTag();
        super.put(key, super.getInt(key, 0) + 1);
    }

    public void setFlag2(boolean value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void incrementDailyCount3() {
        String key = StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE).format(new Date());
        classTag();
        super.put(key, super.getInt(key, 0) + 1);
    }

    @Nullable
    public RemoteConfig getRemoteConfigItem() {
        // Passes null as the default, so an absent entry and an empty string both return null.
        // Parse errors from JsonHelper's Gson are not caught here.
        final String cache = super.getString(StringDecoder.decode(""), null);
        classTag();
        if (TextUtils.isEmpty(cache)) return null;
        return JsonHelper.getGson().fromJson(cache, RemoteConfig.class);
    }

    public boolean consumeFlag2() {
        // Test-and-clear, like consumeFlag: the method returns true once while the stored flag is
        // true or unset, then writes false.
        boolean temp = super.getBoolean(StringDecoder.decode(""), true);
        if (temp) {
            super.put(StringDecoder.decode(""), false);
        }
        return temp;
    }

    public boolean consumeFlag3() {
        boolean temp = super.getBoolean(StringDecoder.decode(""), true);
        if (temp) {
            super.put(StringDecoder.decode(""), false);
        }
        return temp;
    }

    public boolean isFlagSet8() {
        return super.getBoolean(StringDecoder.decode(""), false);
    }

    public boolean shouldShowAd() {
        // Without a cached config there is no limit to enforce, so the method returns true.
        OptionalValue<AdConfig> configOptional = ConfigCenter.getInstance().getPrefs().getCachedConfig();
        busyWait();
        if (!configOptional.isPresent()) {
            return true;
        }
        AdConfig config = configOptional.get();
        // Allows display only while the daily limit exceeds today's count. For example, with a
        // limit of 3 the method returns true at counts 0 to 2 and false once the count reaches 3.
        return config.getDailyLimit() > getTodayCount();
    }

    public void setFlag3(boolean value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setFlag4(boolean value) {
        super.put(StringDecoder.decode(""), value);
    }

    public boolean isFlagSet9() {
        return super.getBoolean(StringDecoder.decode(""), false);
    }

    public void setFlagForContext(Context context, boolean value) {
        // Writes under the same AppIdentity id suffix that isEnabledFor reads, so flags set for
        // one id do not affect another.
        String packageHash = AppIdentity.getId(context);
        super.put(StringDecoder.decode("") + packageHash, value);
    }

    public void setFlag5(boolean value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setCurrentTime() {
        // Stores wall-clock epoch milliseconds, so the value changes if the device clock is
        // adjusted.
        super.put(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public void setFlag6(boolean value) {
        super.put(StringDecoder.decode(""), value);
    }

    public boolean isFlagSet10() {
        return super.getBoolean(StringDecoder.decode(""), true);
    }

    public void setFlag7(boolean value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setFlag8(boolean value) {
        super.put(StringDecoder.decode(""), value);
    }

    public void setFlag9(boolean value) {
        super.put(StringDecoder.decode(""), value);
    }

    public boolean advanceDayIfNew() {
        // A missing timestamp reads as 0, so the first call ever sees today's midnight as newer
        // and returns true.
        long lastTimestamp = super.getLong(StringDecoder.decode(""), 0L);
        busyWait();
        // Calendar.getInstance uses the default time zone, so todayStart is local midnight of the
        // current day.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        busyWait();
        calendar.set(java.util.Calendar.SECOND, 0);
        classTag();
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();
        // Only a strictly later midnight counts as a new day. After a true result the stored value
        // equals todayStart, so later calls on the same day return false until the next local
        // midnight.
        if (todayStart > lastTimestamp) {
            super.put(StringDecoder.decode(""), todayStart);
            return true;
        }
        return false;
    }

    public void setConfig(AdConfig config) {
        // A null config is ignored, which leaves any previously cached JSON in place for
        // getCachedConfig to read.
        if (config == null) return;
        super.put(StringDecoder.decode(""), new Gson().toJson(config));
    }

    public boolean consumeFlag4() {
        // Test-and-clear: the method returns true while the stored flag is true or unset, then
        // stores false so later calls return false.
        boolean temp = super.getBoolean(StringDecoder.decode(""), true);
        if (temp) {
            super.put(StringDecoder.decode(""), false);
        }
        return temp;
    }

    // Empty loop that does no work
    private void busyWait() {
        for (int i = 0; i < 97; i++) {
        }
    }
}
