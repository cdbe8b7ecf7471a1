/*
 * Holds one TitleBar reference, set once in the constructor and read directly through its public
 * field.
 */
package com.bindingmodule.app.ui.databinding;

import com.brimedex.almanac.common.view.widget.TitleBar;

/** The title part of the almanac home screen. */
public class TitleView {
    public final TitleBar titleBar;

    public TitleView(TitleBar titleBar) {
        this.titleBar = titleBar;
    }
}
