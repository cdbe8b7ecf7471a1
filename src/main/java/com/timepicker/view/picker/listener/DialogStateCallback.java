/*
 * Declares one method whose flag is a boxed Boolean, which may be null.
 */
package com.timepicker.view.picker.listener;

/** Told when a dialog shows (true) and when it goes (false). */
public interface DialogStateCallback {
    void callBack(Boolean isShow);
}
