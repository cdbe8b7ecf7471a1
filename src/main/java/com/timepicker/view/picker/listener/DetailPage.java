package com.timepicker.view.picker.listener;

/** A page of a detail pager. */
public interface DetailPage {
}
