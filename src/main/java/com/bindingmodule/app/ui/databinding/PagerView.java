/*
 * Holds one RecyclerView reference, set once in the constructor and read directly through its
 * public field.
 */
package com.bindingmodule.app.ui.databinding;

import androidx.recyclerview.widget.RecyclerView;

/** The day pager part of the almanac home screen. */
public class PagerView {
    public final RecyclerView recyclerView;

    public PagerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
