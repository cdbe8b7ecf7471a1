/*
 * Holds one string, set once in the constructor, exposed as value.
 */
package com.ads.config.model.item;

public class SplashItem {
    public final String value;

    public SplashItem(String value) {
        this.value = value;
    }
}
