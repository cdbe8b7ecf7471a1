/*
 * Shows one AlmanacDetailItem from its arguments as a centred line naming the tab and whether the
 * day suits it, should avoid it, or neither.
 */
package com.qualera.explain.feature.ui.page.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.feature.data.prefs.AlmanacDetailItem;
import com.resourceapp.common.shared.module.main.res.R;
import com.timepicker.view.picker.listener.DetailPage;

/** Shows its "almanac_explain_detail" item: the tab and whether the day is suitable for it or to avoid it. */
public class AlmanacDetailFragment extends Fragment implements DetailPage {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are required, and the item must be stored under this key; a missing one fails
        // here or at its first use below.
        AlmanacDetailItem item = (AlmanacDetailItem) requireArguments().getSerializable("almanac_explain_detail");
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        // Suitable wins when both flags are set, which loadDetails can produce; neither flag gives
        // the neutral string. The tab name fills the string's placeholder.
        view.setText(getString(item.suitable ? R.string.almanac_suitable
                : item.avoid ? R.string.almanac_avoid : R.string.almanac_neutral, item.tab.getName()));
        return view;
    }
}
