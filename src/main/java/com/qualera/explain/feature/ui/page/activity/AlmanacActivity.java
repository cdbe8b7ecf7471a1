/*
 * Sets up the almanac screen and hands it to AlmanacPresenter, which is built from the
 * activity-scoped AlmanacViewModel and view wrappers around the recycler view and title bar. Each
 * lifecycle callback is forwarded to the presenter.
 */
package com.qualera.explain.feature.ui.page.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.bindingmodule.app.ui.databinding.PagerView;
import com.bindingmodule.app.ui.databinding.TitleView;
import com.resmodule.app.common.lib.res.core.R;

import app.ui.activity.BaseActivity;

/** The almanac home screen, the app's launcher: the title and the day pager, run by AlmanacPresenter. */
public class AlmanacActivity extends BaseActivity {
    private AlmanacPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_almanac);
        presenter = new AlmanacPresenter(this, ViewModelProviders.of(this).get(AlmanacViewModel.class),
                new PagerView(findViewById(R.id.recycler_view)), new TitleView(findViewById(R.id.title_bar)));
        // Runs once the presenter is built, still within onCreate.
        presenter.notifyModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the way in, the presenter follows super; on the way out (pause, stop, destroy) it
        // runs before super, while the activity is still in its earlier state.
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
