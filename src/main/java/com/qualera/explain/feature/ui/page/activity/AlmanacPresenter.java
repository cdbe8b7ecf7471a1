/*
 * Drives an almanac day pager. A horizontal, snapping RecyclerView normally holds three day pages
 * (previous, centre and next), whose dates are built as DayData, sent to the view model and
 * returned as DayItem lists that replace the adapter. Swiping to a side page asks the view model
 * to load the day beyond the window, and the tip live data then slides the list by one and shifts
 * the bounding calendars. At the ends of the supported range the list shrinks to two items, and
 * pendingPageShift records which side to restore. A hidden CalendarView, kept in step by
 * syncPicker, and a date picker dialog feed the title bar through showDate.
 */
package com.qualera.explain.feature.ui.page.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.resmodule.app.common.lib.res.core.R;
import com.calendarapp.data.model.entity.date.AlmanacDate;
import com.calendarmodule.widget.view.core.calendar.CalendarView;
import com.calendarmodule.widget.view.core.calendar.CalendarDay;
import com.bindingmodule.app.ui.databinding.PagerView;
import com.bindingmodule.app.ui.databinding.TitleView;
import com.routermodule.lib.core.api.launcher.router.Router;
import com.prisator.calendar.weather.network.api.DatePickerDialog2;
import com.timepicker.view.picker.listener.DialogStateCallback;
import com.basemodule.lib.mvvm.core.base.Event;
import com.account.auth.sync.core.service.BasePresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import core.util.app.lifecycle.ApplicationHolder;
import cui.Analytics;
import cui.DayData;
import cui.DayItem;
import cui.ExtraKeys;
import cui.NumberUtil;
import cui.RoutePaths;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlmanacPresenter extends BasePresenter<FragmentActivity, AlmanacViewModel> implements CalendarView.OnCalendarSelectListener {
    private PagerView pagerView;
    private CalendarView calendarPicker;
    private CommonAdapter<DayItem> adapter;
    private TitleView titleView;
    /**
     * Gate adjacent loads on the centre date: backward swipes load only while it is on or after
     * the 3rd of January of startYear, and forward swipes only while it is before the 30th of
     * December of endYear.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Only its millis are used, copied into state.maxMillis.
     */
    private Calendar maxDate;
    private int startYear;
    private int endYear;
    /**
     * Pages bound to the adapter: three items normally and two at a range edge. observeData swaps
     * in a whole new list on each emission.
     */
    private List<DayItem> dayItems=new ArrayList<>();
    /**
     * Set from the selected-item live data, and also used to hold the page removed at a range edge
     * so the scroll listener can put it back.
     */
    private DayItem selectedDate;
    private List<DayData> dayDataList=new ArrayList<>();
    /**
     * leftCalendar is the day just before the first page and cursorCalendar the day just after the
     * last, so they are the dates loaded on backward and forward swipes.
     */
    private Calendar leftCalendar;
    private Calendar cursorCalendar;
    /**
     * 0 means no edge state; 1 means the first page was dropped at the end of the range; 2 means
     * the last page was dropped, or the first was dropped at the start of the range.
     */
    private int pendingPageShift=0;

    /**
     * The date last written to the title, replayed by reshowDate.
     */
    private int selectedYear,selectedMonth,selectedDay;


    public AlmanacPresenter(FragmentActivity activity, AlmanacViewModel viewModel, PagerView pagerView, TitleView titleView) {
        super(activity, viewModel);

        this.pagerView = pagerView;
        this.titleView = titleView;

        // The order matters: calendarPicker must exist before bindListeners because showDate reads
        // its current date, and initDays must set both bounding calendars before the observers
        // that shift them.
        startYear = activity.getResources().getInteger(R.integer.start_year);
        endYear = activity.getResources().getInteger(R.integer.end_year);
        // state.calendar tracks the date of the centre page and starts at the current time.
        viewModel.getState().calendar = Calendar.getInstance();
        viewModel.getState().calendar.setTimeInMillis(System.currentTimeMillis());
        startDate = Calendar.getInstance();
        startDate.set(startYear, Calendar.JANUARY, 3, 0, 0, 0);
        endDate = Calendar.getInstance();
        endDate.set(endYear, Calendar.DECEMBER, 30, 0, 0, 0);
        maxDate = Calendar.getInstance();
        maxDate.set(endYear, Calendar.DECEMBER, 31, 0, 0, 0);
        viewModel.getState().maxMillis = maxDate.getTimeInMillis();
        calendarPicker = new CalendarView(activity, null);
        calendarPicker.setOnCalendarSelectListener(this);

        initDays();
        bindListeners();
        initRecycler();
        observeDayTip();
        observeData();
    }


    /**
     * Resets the picker, the centre date and the three-day window to today, then resubmits the
     * window.
     */
    private void onTodayClick(View v) {
        calendarPicker.setDate(calendarPicker.getCurYear(), calendarPicker.getCurMonth(), calendarPicker.getCurDay());
        viewModel.getState().calendar = Calendar.getInstance();
        refreshDays();
    }

    private void onTitleBarIconClick(View v) {
        // The click counts only while the title icon is shown.
        if (titleView.titleBar.getTitleBarTitleIcon().getVisibility() == View.VISIBLE) {
            Analytics.trackEvent(activity, 100301);
            showPicker();
        }
    }


    private void bindListeners() {
        // The title starts on the picker's current date.
        showDate(calendarPicker.getCurYear(), calendarPicker.getCurMonth(), calendarPicker.getCurDay());
        titleView.titleBar.getTitleBarRightIcon().setOnClickListener(this::onTodayClick);
        titleView.titleBar.getTitleBarTitle().setOnClickListener(this::onTitleBarIconClick);
    }

    /**
     * For today T, leftCalendar is left at T-2, and cursorCalendar steps through T-1, T and T+1 in
     * the loop and ends at T+2.
     */
    private void initDays(){
        leftCalendar=Calendar.getInstance();
        leftCalendar.add(Calendar.DAY_OF_MONTH,-2);
        cursorCalendar=Calendar.getInstance();
        cursorCalendar.add(Calendar.DAY_OF_MONTH,-1);
        dayDataList.clear();
        for(int i=0;i<3;i++){
            DayData dayData=new DayData();
            dayData.setYear(cursorCalendar.get(Calendar.YEAR));
            dayData.setMonth(cursorCalendar.get(Calendar.MONTH)+1);
            dayData.setDay(cursorCalendar.get(Calendar.DAY_OF_MONTH));
            dayDataList.add(dayData);
            cursorCalendar.add(Calendar.DAY_OF_MONTH,1);
        }
    }

    private void initRecycler(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pagerView.recyclerView.setLayoutManager(layoutManager);

        // The snap helper makes each fling settle on one page, which is the state the listener
        // waits for.
        LinearSnapHelper snapHelper  =new LinearSnapHelper();
        snapHelper.attachToRecyclerView(pagerView.recyclerView);

        pagerView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager=
                        (LinearLayoutManager)recyclerView.getLayoutManager();
                int firstIndex=manager.findFirstVisibleItemPosition();
                int lastIndex=manager.findLastVisibleItemPosition();
                // Nothing is done while two pages are on screen or the list is not idle; the code
                // acts only once the snap helper has settled on a single page.
                if(newState!=RecyclerView.SCROLL_STATE_IDLE||firstIndex!=lastIndex){
                    return;
                }
                    // Restores from pendingPageShift 2: the list is [A,B] showing A, and the user
                    // swipes to B, so the centre moves forward a day, the saved page is appended
                    // to give [A,B,C] and the view returns to B at index 1.
                    if(firstIndex!=0&&dayItems.size()==2&&pendingPageShift==2){
                        viewModel.getState().calendar.add(Calendar.DAY_OF_MONTH,1);
                        syncPicker(viewModel.getState().calendar);
                        dayItems.add(selectedDate);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        recyclerView.scrollToPosition(1);
                        pendingPageShift=0;
                        return;
                    }else if(firstIndex!=1&&dayItems.size()==2&&pendingPageShift==1){
                        viewModel.getState().calendar.add(Calendar.DAY_OF_MONTH,-1);
                        syncPicker(viewModel.getState().calendar);
                        dayItems.add(0,selectedDate);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        recyclerView.scrollToPosition(1);
                        pendingPageShift=0;
                        return;
                    }

                    // Landing on the middle page needs no reshuffle.
                    if(firstIndex==1){
                        return;
                    }

                // Forward case when page 2 is reached: inside the range it loads cursorCalendar
                // with clickTrack true; at the end it moves the centre forward, drops index 0,
                // shows index 1 of the two left and sets pendingPageShift to 1.
                if(scrollToAdjacentPage(recyclerView,1<firstIndex,
                        viewModel.getState().calendar.getTimeInMillis()<endDate.getTimeInMillis(),
                        cursorCalendar,true,1,0,1,1)){
                    return;
                }
                // Backward case when page 0 is reached: inside the range it loads leftCalendar
                // with clickTrack false; at the start it moves the centre back, drops index 2,
                // shows index 0 and sets pendingPageShift to 2.
                scrollToAdjacentPage(recyclerView,1>firstIndex,
                        viewModel.getState().calendar.getTimeInMillis()>=startDate.getTimeInMillis(),
                        leftCalendar,false,-1,2,0,2);

            }

        });
    }

    /**
     * Returns true whenever the page was reached, even if nothing changed, so only a false result
     * lets the caller try the other direction.
     */
    private boolean scrollToAdjacentPage(@NonNull RecyclerView recyclerView,boolean pageReach,
                                         boolean rangeCheck,Calendar calendar,boolean clickTrack,
                                         int calendarOffset,int removeIndex,
                                         int scrollPos,int pendingShift){
        if(pageReach){
            if(rangeCheck){
                DayData dayData=new DayData();
                dayData.setYear(calendar.get(Calendar.YEAR));
                dayData.setMonth(calendar.get(Calendar.MONTH)+1);
                dayData.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                // The list is not changed here; the reshuffle happens when the tip live data
                // handled in observeDayTip emits.
                viewModel.loadDayDetail(dayData,clickTrack);
                Analytics.trackEvent(activity, 100302);

            }else {
                // The size check stops a second shrink once the list is already down to two pages.
                if(dayItems.size()==3){
                    viewModel.getState().calendar.add(Calendar.DAY_OF_MONTH,calendarOffset);
                    syncPicker(viewModel.getState().calendar);
                    // Kept so the restore branches in the scroll listener can reinsert this exact
                    // page.
                    selectedDate=dayItems.get(removeIndex);
                    dayItems.remove(removeIndex);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    recyclerView.scrollToPosition(scrollPos);
                    pendingPageShift=pendingShift;
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Also stores the adapter in the field, which observeDayTip uses for notifyDataSetChanged, and
     * binds it to whatever list dayItems holds at the time.
     */
    private CommonAdapter<DayItem> createAdapter(){
        adapter=new CommonAdapter<DayItem>(activity, R.layout.item_almanac_day,dayItems) {
            // Opens the solar term detail route with the term name and the year of the centre
            // date.
            private void onSolarTermClick(DayItem dayItem, View v) {
                Analytics.trackEvent(activity, 100324);
                Bundle bundle=new Bundle();
                bundle.putString(ExtraKeys.SOLAR_TERM,dayItem.getSolarTerm());
                bundle.putInt(ExtraKeys.YEAR,viewModel.getState().calendar.get(Calendar.YEAR));
                Router.with(activity).build(RoutePaths.SOLAR_TERM_DETAIL).withBundle(ExtraKeys.BUNDLE,bundle)
                        .greenChannel().navigation();
            }

            @Override
            protected void convert(ViewHolder holder, DayItem dayItem, int position) {
                TextView lunarView= (TextView)holder.getView(R.id.tv_lunar);
                TextView solarTerm=(TextView)holder.getView(R.id.tv_solar_terms);
                lunarView.setText(dayItem.getLunar());
                // Both branches set visibility, so a recycled holder that showed a solar term is
                // hidden again for a day without one.
                if(dayItem.getSolarTerm()!=null){
                    solarTerm.setText(dayItem.getSolarTerm());
                    solarTerm.setVisibility(View.VISIBLE);
                    solarTerm.setOnClickListener(v -> onSolarTermClick(dayItem, v));
                }else {
                    solarTerm.setVisibility(View.GONE);
                }
            }
        };

        return adapter;
    }

    private void observeData(){
        viewModel.getDayItemsLiveData().observe(activity, new Observer<List<DayItem>>() {
            @Override
            public void onChanged(List<DayItem> items) {
                // Because the field now refers to the new list, each branch below builds a fresh
                // adapter over it.
                dayItems=items;
                    // clamp the three visible days to the supported date range
                    if(leftCalendar.getTimeInMillis()<-2177568000000L){
                        viewModel.moveToDate(startYear,1,3);
                        dayItems.remove(0);
                        pagerView.recyclerView.setAdapter(createAdapter());
                        pagerView.recyclerView.scrollToPosition(0);
                        leftCalendar.add(Calendar.DAY_OF_MONTH,1);
                        cursorCalendar.add(Calendar.DAY_OF_MONTH,1);
                        pendingPageShift=2;
                    }else if (cursorCalendar.getTimeInMillis()>=4102502400000L){
                        viewModel.moveToDate(endYear,12,29);
                        dayItems.remove(2);
                        pagerView.recyclerView.setAdapter(createAdapter());
                        pagerView.recyclerView.scrollToPosition(dayItems.size()-1);
                        leftCalendar.add(Calendar.DAY_OF_MONTH,-1);
                        cursorCalendar.add(Calendar.DAY_OF_MONTH,-1);
                        pendingPageShift=1;
                    }else {
                        // In the normal case the view starts on the centre page.
                        pagerView.recyclerView.setAdapter(createAdapter());
                        pagerView.recyclerView.scrollToPosition(1);
                    }
            }
        });

        viewModel.getSelectedItemLiveData().observe(activity, new Observer<DayItem>() {
            @Override
            public void onChanged(DayItem dayItem) {
                // Tracks the view model's current item; at a range edge the scroll listener takes
                // this as the page to reinsert.
                selectedDate=dayItem;
            }
        });

    }

    private void observeDayTip(){
        viewModel.getTipLiveData().observe(activity, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                // The list holds a direction flag, compared case-insensitively with "true", then
                // the lunar text and then the solar term. For example, [A,B,C] with the user on C
                // becomes [B,C,D] on a true flag, and both calendars and the centre date move
                // forward a day.
                if(list.get(0).toLowerCase().equals("true")){
                    dayItems.remove(0);
                    DayItem dayItem=new DayItem();
                    dayItem.setLunar(list.get(1));
                    dayItem.setSolarTerm(list.get(2));
                    dayItems.add(dayItem);
                    cursorCalendar.add(Calendar.DAY_OF_MONTH,1);
                    leftCalendar.add(Calendar.DAY_OF_MONTH,1);

                    viewModel.getState().calendar.add(Calendar.DAY_OF_MONTH,1);
                }else {
                    // A flag other than true slides the window back: the last page is dropped and
                    // the new day is inserted at the front.
                    dayItems.remove(2);
                    DayItem dayItem=new DayItem();
                    dayItem.setLunar(list.get(1));
                    dayItem.setSolarTerm(list.get(2));
                    dayItems.add(0,dayItem);
                    cursorCalendar.add(Calendar.DAY_OF_MONTH,-1);
                    leftCalendar.add(Calendar.DAY_OF_MONTH,-1);
                    viewModel.getState().calendar.add(Calendar.DAY_OF_MONTH,-1);
                }
                adapter.notifyDataSetChanged();
                // After the slide, index 1 is the page the user swiped to, so that page stays on
                // screen as the new centre.
                pagerView.recyclerView.scrollToPosition(1);
                syncPicker(viewModel.getState().calendar);

            }
        });
    }

    private void showPicker() {
        // The dialog takes a 1-based month, so one is added to Calendar's 0-based month.
        new DatePickerDialog2(activity,
                viewModel.getState().calendar.get(Calendar.YEAR),
                viewModel.getState().calendar.get(Calendar.MONTH)+1,
                viewModel.getState().calendar.get(Calendar.DAY_OF_MONTH)
        ).setResultDateListener(new DatePickerDialog2.ResultDateListener() {
            @Override
            public void onResultDate(List<Integer> resultDate,List<String> lunar) {
                // The centre date is set first, with the month converted back to 0-based, then the
                // window is rebuilt around it.
                viewModel.getState().calendar.set(resultDate.get(0),resultDate.get(1)-1,resultDate.get(2),0,0,0);
                applyResultDate(resultDate);

                syncPicker(viewModel.getState().calendar);
            }

        }).dialogShowStateCallBack(new DialogStateCallback() {
            @Override
            public void  callBack(Boolean isShow) {
                // The title arrow icon follows whether the dialog is showing.
                if(isShow){
                    titleView.titleBar.setTitleIconRes(R.drawable.ic_title_expanded);
                }else {
                    titleView.titleBar.setTitleIconRes(R.drawable.ic_title_collapsed);
                }
            }
        }).show();
    }

    @Override
    public void onDaySelected(CalendarDay calendarDay, boolean isOutOfRange) {
        // This is the selection listener registered in the constructor; the today icon is enabled
        // only when the selected day is not the current day.
        titleView.titleBar.setTodayIconEnabled(!calendarDay.isCurrentDay());
        showDate(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
    }

    @Override
    public void onDayClicked(CalendarDay calendarDay) {

    }


    @Override
    public void handleEvent(Event event) {
        // A REFRESH event replays the stored title date.
        switch (event.getType()) {
            case REFRESH:
                reshowDate();
                break;
        }
    }

    /**
     * Converts Calendar's 0-based month to the 1-based month that the view expects.
     */
    public void syncPicker(Calendar c){
        calendarPicker.setDate(c.get(Calendar.YEAR),c.get(Calendar.MONTH)+1,c.get(Calendar.DAY_OF_MONTH));
    }

    public void onPickerDate(AlmanacDate date){
        // Builds the same three-day window as applyResultDate from an AlmanacDate, then submits
        // it.
        leftCalendar.set(Calendar.DAY_OF_MONTH,date.getDay());
        leftCalendar.set(Calendar.MONTH,date.getMonth()-1);
        leftCalendar.set(Calendar.YEAR,date.getYear());
        leftCalendar.add(Calendar.DAY_OF_MONTH,-2);
        cursorCalendar.set(Calendar.DAY_OF_MONTH,date.getDay());
        cursorCalendar.set(Calendar.MONTH,date.getMonth()-1);
        cursorCalendar.set(Calendar.YEAR,date.getYear());
        cursorCalendar.add(Calendar.DAY_OF_MONTH,-1);
        dayDataList.clear();
        for(int i=0;i<3;i++){
            DayData dayData=new DayData();
            dayData.setYear(cursorCalendar.get(Calendar.YEAR));
            dayData.setMonth(cursorCalendar.get(Calendar.MONTH)+1);
            dayData.setDay(cursorCalendar.get(Calendar.DAY_OF_MONTH));
            dayDataList.add(dayData);
            cursorCalendar.add(Calendar.DAY_OF_MONTH,1);
        }
        notifyModel();
    }

    /**
     * For a picked 10th of a month, leftCalendar ends on the 8th, the list gets the 9th, 10th and
     * 11th, and cursorCalendar ends on the 12th.
     */
    public void applyResultDate(List<Integer> resultDate) {
        leftCalendar.set(resultDate.get(0),resultDate.get(1)-1,resultDate.get(2),0,0,0);
        cursorCalendar.set(resultDate.get(0),resultDate.get(1)-1,resultDate.get(2),0,0,0);
        leftCalendar.add(Calendar.DAY_OF_MONTH,-2);
        cursorCalendar.add(Calendar.DAY_OF_MONTH,-1);
        dayDataList.clear();
        for(int i=0;i<3;i++){
            DayData dayData=new DayData();
            dayData.setYear(cursorCalendar.get(Calendar.YEAR));
            dayData.setMonth(cursorCalendar.get(Calendar.MONTH)+1);
            dayData.setDay(cursorCalendar.get(Calendar.DAY_OF_MONTH));
            dayDataList.add(dayData);
            cursorCalendar.add(Calendar.DAY_OF_MONTH,1);
        }
        notifyModel();
    }


    /**
     * Unlike notifyModel, this first rebuilds the window around today.
     */
    public void refreshDays(){
        initDays();
        viewModel.submitDayData(dayDataList);
    }
    public void reshowDate() {
        showDate(selectedYear, selectedMonth, selectedDay);
    }

    /**
     * Writes the formatted date to the title, enables the today icon only for dates other than the
     * picker's current day, stores the date for reshowDate and passes it to the view model.
     */
    public void showDate(int year, int month, int day) {
        titleView.titleBar.setTitleText(ApplicationHolder.getApplication().getString(R.string.almanac_title_bar_title,
                year, NumberUtil.format(month), NumberUtil.format(day)), true);


        if (year == calendarPicker.getCurYear()
                && month == calendarPicker.getCurMonth()
                && day == calendarPicker.getCurDay()) {
            titleView.titleBar.setTodayIconEnabled(false);
        } else {
            titleView.titleBar.setTodayIconEnabled(true);
        }
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        viewModel.updateSelectedDate(year, month, day);
    }

    public void notifyModel(){
        viewModel.submitDayData(dayDataList);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
