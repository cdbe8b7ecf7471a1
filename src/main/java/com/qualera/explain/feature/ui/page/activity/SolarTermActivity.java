/*
 * Reads a term name and a year from the intent's bundle and shows the term with the date it falls
 * on. The search begins at the first term after 1 January of that year and steps term by term
 * until the name matches.
 */
package com.qualera.explain.feature.ui.page.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.nlf.calendar.JieQi;
import com.nlf.calendar.Solar;

import app.ui.activity.BaseActivity;
import cui.ExtraKeys;

/** The solar-term screen (RoutePaths.SOLAR_TERM_DETAIL): the term and its date in the year given. */
public class SolarTermActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle has to be present; without it the next line fails.
        Bundle bundle = getIntent().getBundleExtra(ExtraKeys.BUNDLE);
        String term = bundle.getString(ExtraKeys.SOLAR_TERM);
        JieQi jieQi = Solar.fromYmd(bundle.getInt(ExtraKeys.YEAR), 1, 1).getLunar().getNextJieQi();
        while (!jieQi.getName().equals(term)) {
            // Stepping one day past the found term's date makes getNextJieQi return the following
            // term rather than the same one.
            jieQi = jieQi.getSolar().next(1).getLunar().getNextJieQi();
        }
        TextView view = new TextView(this);
        view.setText(term + "\n" + jieQi.getSolar().toYmd());
        setContentView(view);
    }
}
