/*
 * Each constant holds the label the almanac uses for its activity. getName returns that label, not
 * the constant name that name() returns.
 */
package com.rvhqaabcdis.zpwfg.ucdcwn.sqfak.jqvwbjd;

/** The activities a good day is picked for. */
public enum AlmanacTab {
    WEDDING("嫁娶"),
    TRAVEL("出行"),
    MOVING_IN("入宅"),
    OPENING("开市"),
    GROUNDBREAKING("动土"),
    BURIAL("安葬");

    private final String name;

    AlmanacTab(String name) {
        this.name = name;
    }

    /** The activity as the almanac's suitable and avoid lists name it. */
    public String getName() {
        return name;
    }
}
