/*
 * Holds one activity and one view model in final fields that subclasses read directly. Subclasses
 * must implement all seven hooks; nothing in the class calls them, so they run only when the
 * presenter's owner calls them.
 */
package com.account.auth.sync.core.service;

import com.basemodule.lib.mvvm.core.base.Event;

/** A screen's logic: holds its activity and view model, and gets the activity's lifecycle calls and the screen's events. */
public abstract class BasePresenter<A, VM> {
    protected final A activity;
    protected final VM viewModel;

    public BasePresenter(A activity, VM viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onRefresh();

    public abstract void handleEvent(Event event);
}
