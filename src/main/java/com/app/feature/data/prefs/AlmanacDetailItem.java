/*
 * Pairs one tab with two independent flags fixed at construction, so both or neither may be set.
 * Serializing an item needs AlmanacTab to be serializable unless tab is null.
 */
package com.app.feature.data.prefs;

import com.rvhqaabcdis.zpwfg.ucdcwn.sqfak.jqvwbjd.AlmanacTab;

import java.io.Serializable;

/** Whether a day's almanac marks a tab's activity suitable, or to avoid. */
public class AlmanacDetailItem implements Serializable {
    public final AlmanacTab tab;
    public final boolean suitable;
    public final boolean avoid;

    public AlmanacDetailItem(AlmanacTab tab, boolean suitable, boolean avoid) {
        this.tab = tab;
        this.suitable = suitable;
        this.avoid = avoid;
    }
}
