/*
 * Inflates almanac_explain and looks up its title bar, date list and pager once, keeping them in
 * fields. An id missing from the layout leaves its field null, since findViewById returns null
 * rather than throwing.
 */
package com.bindingapp.layout.view.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimedex.almanac.common.view.widget.TitleBar;
import com.resourceapp.common.shared.module.main.res.R;

/** The views of layout almanac_explain. */
public final class AlmanacExplainBinding {
    private final View root;
    public final TitleBar titleBar;
    public final RecyclerView dateList;
    public final ViewPager2 viewPager;

    private AlmanacExplainBinding(View root) {
        this.root = root;
        titleBar = root.findViewById(R.id.title_bar);
        dateList = root.findViewById(R.id.date_list);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static AlmanacExplainBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is left unattached, so the caller adds getRoot() to the
        // screen itself.
        return new AlmanacExplainBinding(inflater.inflate(R.layout.almanac_explain, null, false));
    }

    public View getRoot() {
        return root;
    }
}
