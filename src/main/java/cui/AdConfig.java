/*
 * The fields have no setters and are filled from JSON. Any field that is never set stays null, or
 * 0 in the case of dailyLimit.
 */
package cui;

import java.util.List;

/** The app's ad config (JSON), cached by AppPrefs. */
public class AdConfig {
    private String baiduAppId;
    private List<Integer> intervalMinutes;
    private int dailyLimit;

    public String getBaiduAppId() {
        return baiduAppId;
    }

    /** The interval between ads, in minutes, for each step of the day. */
    public List<Integer> getIntervalMinutes() {
        // Null when the JSON sets nothing for it; callers index it by step.
        return intervalMinutes;
    }

    /** How many ads a day may show. */
    public int getDailyLimit() {
        return dailyLimit;
    }
}
