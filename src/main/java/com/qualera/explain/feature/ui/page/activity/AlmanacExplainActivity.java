/*
 * Shows the almanac details for one date as a single-row grid of tabs, one per AlmanacTab value,
 * above a ViewPager2 with one detail fragment per item loaded by the view model. onCreate reads
 * the date and an optional preselected tab from the intent, builds the tab row, then observes and
 * starts the detail load. A tab click scrolls the pager to the first page with a matching tab
 * name. A page swipe sets dateIndex to the page position and redraws the tab row, so the two stay
 * in step only while page order matches tab order. The static accessors let the anonymous adapter
 * and callbacks reach private state.
 */
package com.qualera.explain.feature.ui.page.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.resourceapp.common.shared.module.main.res.R;
import com.calendarapp.data.model.entity.date.AlmanacDate;
import com.bindingapp.layout.view.databinding.AlmanacExplainBinding;
import com.timepicker.view.picker.listener.DetailPage;
import com.rvhqaabcdis.zpwfg.ucdcwn.sqfak.jqvwbjd.AlmanacTab;
import com.app.feature.data.prefs.AlmanacDetailItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.ui.activity.BaseActivity;
import cui.Analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlmanacExplainActivity extends BaseActivity {
    
    private AlmanacExplainBinding binding;
    private CommonAdapter<AlmanacTab> dateAdapter;
    /**
     * Filled in bindHeader with every AlmanacTab value in enum order, and the tab adapter is built
     * over this same list.
     */
    private List<AlmanacTab> dateList = new ArrayList<>();
    
    private DetailFragmentStateAdapter pagerAdapter;
    /**
     * Replaced in place on each view-model update, this list is what the pager fragments are built
     * from and what tab clicks search.
     */
    private List<AlmanacDetailItem> detailList = new ArrayList<>();
    
    private AlmanacViewModel viewModel;
    private AlmanacDate date;
    private AlmanacTab selectedItem;
    /**
     * dateIndex is the position of the highlighted tab, set from the preselected tab, from tab
     * clicks and from page swipes, while pagerIndex only records the page matched to the
     * preselected tab after a load.
     */
    private int dateIndex = 0;
    private int pagerIndex = 0;

    /**
     * These static accessors and setters give the anonymous adapter, observer and page callback
     * access to private fields, and each setter returns the value it stores.
     */
    public static int getDateIndex(AlmanacExplainActivity almanacExplainActivity) {
        return almanacExplainActivity.dateIndex;
    }

    public static List getDetailList(AlmanacExplainActivity almanacExplainActivity) {
        return almanacExplainActivity.detailList;
    }

    public static int setPagerIndex(AlmanacExplainActivity almanacExplainActivity, int i) {
        almanacExplainActivity.pagerIndex = i;
        return i;
    }

    /**
     * Jumps without smooth scrolling, and does nothing before the binding exists.
     */
    private void setPagerItem(int index) {
        if (this.binding != null && this.binding.viewPager != null) {
            this.binding.viewPager.setCurrentItem(index, false);
        }
    }

    public static void refreshPagerAdapter(AlmanacExplainActivity almanacExplainActivity) {
        almanacExplainActivity.setupPagerAdapter();
    }

    public static int setDateIndex(AlmanacExplainActivity almanacExplainActivity, int dateIndex) {
        almanacExplainActivity.dateIndex = dateIndex;
        return dateIndex;
    }

    public static void scrollPagerTo(AlmanacExplainActivity almanacExplainActivity, int index) {
        almanacExplainActivity.setPagerItem(index);
    }

    public static AlmanacTab getSelectedItem(AlmanacExplainActivity almanacExplainActivity) {
        return almanacExplainActivity.selectedItem;
    }

    public static int getPagerIndex(AlmanacExplainActivity almanacExplainActivity) {
        return almanacExplainActivity.pagerIndex;
    }

    /**
     * Pages are served from a list built in advance, so new data means building a new adapter in
     * setupPagerAdapter rather than changing this one.
     */
    public class DetailFragmentStateAdapter extends FragmentStateAdapter {
        public List<DetailPage> fragments;

        public DetailFragmentStateAdapter(FragmentActivity fragmentActivity, List<DetailPage> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        public Fragment createFragment(int position) {
            // Every DetailPage entry must be a Fragment, or this cast throws ClassCastException.
            return (Fragment) this.fragments.get(position);
        }

        public int getItemCount() {
            return this.fragments.size();
        }
    }

    private void bindHeader() {
        this.binding.titleBar.setOnBackClickListener(view -> closeActivity());
        this.binding.titleBar.setStatusBarDark(true);
        // The intent must carry this date extra, because it is dereferenced on the next line and
        // again in observeDetails, and a missing extra throws NullPointerException.
        this.date = getIntent().getParcelableExtra("good_day_date");
        this.binding.titleBar.getTitleBarRightText().setText(getString(R.string.suitable_avoid_month_day, this.date.getMonth(), this.date.getDay()));
        this.dateList.addAll(Arrays.asList(AlmanacTab.values()));
        // Tabs are matched by name, and with no preselected tab or no match, dateIndex stays 0 so
        // the first tab is highlighted.
        if (this.selectedItem != null) {
            for (int i = 0; i < this.dateList.size(); i++) {
                if (this.dateList.get(i).getName().equals(this.selectedItem.getName())) {
                    this.dateIndex = i;
                    break;
                }
            }
        }
        setupDateList();
    }

    private void observeDetails() {
        this.viewModel = ViewModelProviders.of(this).get(AlmanacViewModel.class);
        this.viewModel.getDetails().observe(this, new Observer<List<AlmanacDetailItem>>() {
            public void onChanged(List<AlmanacDetailItem> list) {
                // A null emission leaves the current list and pager as they were.
                if (list != null) {
                    AlmanacExplainActivity.getDetailList(AlmanacExplainActivity.this).clear();
                    AlmanacExplainActivity.getDetailList(AlmanacExplainActivity.this).addAll(list);
                    // The pager gets a fresh adapter for every new list. It then jumps to the
                    // first page whose tab name matches the selected tab, and pagerIndex records
                    // that page. With no selected tab the pager stays on the first page.
                    AlmanacExplainActivity.refreshPagerAdapter(AlmanacExplainActivity.this);
                    for (int i = 0; AlmanacExplainActivity.getSelectedItem(AlmanacExplainActivity.this) != null && i < AlmanacExplainActivity.getDetailList(AlmanacExplainActivity.this).size(); i++) {
                        if (((AlmanacDetailItem) AlmanacExplainActivity.getDetailList(AlmanacExplainActivity.this).get(i)).tab.getName().equals(AlmanacExplainActivity.getSelectedItem(AlmanacExplainActivity.this).getName())) {
                            AlmanacExplainActivity.setPagerIndex(AlmanacExplainActivity.this, i);
                            // Scrolling here fires the page callback set up in setupPagerAdapter,
                            // which also sets dateIndex to this page position.
                            AlmanacExplainActivity.scrollPagerTo(AlmanacExplainActivity.this, AlmanacExplainActivity.getPagerIndex(AlmanacExplainActivity.this));
                            return;
                        }
                    }
                }
            }
        });
        // The load starts only after the observer is attached, so its result reaches onChanged.
        this.viewModel.loadDetails(this.date.getYear(), this.date.getMonth(), this.date.getDay());
    }

    public static CommonAdapter getDateAdapter(AlmanacExplainActivity almanacExplainActivity) {
        return almanacExplainActivity.dateAdapter;
    }

    private void setupDateList() {
        // The grid gets one column per tab, so all tabs sit in one row, for example one row of six
        // columns when AlmanacTab has six values.
        this.binding.dateList.setLayoutManager(new GridLayoutManager(this, this.dateList.size()));
        this.dateAdapter = new CommonAdapter<AlmanacTab>(this, R.layout.item_almanac_tab, this.dateList) {
            public void convert(ViewHolder holder, final AlmanacTab t, final int position) {
                LinearLayout ll_container = (LinearLayout) holder.getView(R.id.ll_container);
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                tv_content.setText(t.getName());
                // Both branches set the selected state explicitly, because recycled holders may
                // still carry the state from an earlier position.
                if (AlmanacExplainActivity.getDateIndex(AlmanacExplainActivity.this) != position) {
                    tv_content.setSelected(false);
                    ll_container.setSelected(false);
                } else {
                    tv_content.setSelected(true);
                    ll_container.setSelected(true);
                }
                ll_container.setOnClickListener(v -> selectTab(position, t, v));
            }

            // Highlights the tapped tab, then scrolls to the first detail page whose tab name
            // matches. With no match, for example before the details have loaded, only the
            // highlight changes.
            private void selectTab(int position, AlmanacTab t, View v) {
                AlmanacExplainActivity.setDateIndex(AlmanacExplainActivity.this, position);
                notifyDataSetChanged();
                for (int i = 0; i < AlmanacExplainActivity.getDetailList(AlmanacExplainActivity.this).size(); i++) {
                    if (((AlmanacDetailItem) AlmanacExplainActivity.getDetailList(AlmanacExplainActivity.this).get(i)).tab.getName().equals(t.getName())) {
                        AlmanacExplainActivity.scrollPagerTo(AlmanacExplainActivity.this, i);
                        return;
                    }
                }
            }
        };
        this.binding.dateList.setAdapter(this.dateAdapter);
    }

    /**
     * Wraps each detail item in a new AlmanacDetailFragment under the "almanac_explain_detail"
     * argument key, then installs a fresh adapter so the pager rebuilds its pages.
     */
    private void setupPagerAdapter() {
        List fragments = new ArrayList<>();
        for (AlmanacDetailItem detail : this.detailList) {
            AlmanacDetailFragment detailFragment = new AlmanacDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("almanac_explain_detail", detail);
            detailFragment.setArguments(bundle);
            fragments.add(detailFragment);
        }
        this.pagerAdapter = new DetailFragmentStateAdapter(this, fragments);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        this.binding.viewPager.setOffscreenPageLimit(3);
        this.binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // The page position is used directly as the tab index, which holds only when page i
            // shows the tab at position i in dateList.
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                AlmanacExplainActivity.setDateIndex(AlmanacExplainActivity.this, position);
                AlmanacExplainActivity.getDateAdapter(AlmanacExplainActivity.this).notifyDataSetChanged();
            }
        });
    }

    private void checkWifiStatePermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 16; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    private void closeActivity() {
        finish();
    }

    private void checkTopTask() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.AppTask appTask : manager.getAppTasks()) {
                ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                if (taskInfo != null && taskInfo.topActivity != null) {
                    if (getClass().getName().equals(taskInfo.topActivity.getClassName())) {
                        return;
                    }
                }
            }
        }
    }

    private void warmUp() {
        for (int i = 0; i < 35; i++) {
        }
        getDoubledSimpleName();
    }

    public String getDoubledSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    private String getRepeatedSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before bindHeader and observeDetails
        // use its views.
        this.binding = AlmanacExplainBinding.inflate(getLayoutInflater());
        checkWifiStatePermission();
        setContentView(this.binding.getRoot());
        warmUp();
        checkTopTask();
        // Read before bindHeader and observeDetails, because both match tabs and pages against
        // this value, and it may be null.
        this.selectedItem = (AlmanacTab) getIntent().getSerializableExtra("almanac_explain");
        checkTopTask();
        getDoubledSimpleName();
        bindHeader();
        observeDetails();
    }

    public void checkNetworkStatePermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (int i = 0; i < 81; i++) {
                if (i == 10) {
                    return;
                }
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Records a fixed analytics event id when the screen is destroyed.
        Analytics.recordEvent(this, "504001");
    }
}
