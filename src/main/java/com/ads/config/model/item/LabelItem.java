/*
 * Holds one string, fixed at construction and read through value.
 */
package com.ads.config.model.item;

public class LabelItem {
    public final String value;

    public LabelItem(String value) {
        this.value = value;
    }
}
