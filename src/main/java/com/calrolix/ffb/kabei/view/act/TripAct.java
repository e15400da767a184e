/*
 * Shows one day's trips: a date label with previous and next day buttons and a date picker, a
 * pager of four reused list pages, and totals for distance, fuel, driving time and cost. Day
 * changes move the shared calendar, set it to the day's 00:00:00 and 23:59:59, and pass both times
 * in milliseconds to the presenter. The presenter answers through onTrip, onReset and onDistance.
 * initViews needs todayText from initView, and bindListeners needs the views from initViews.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.TripCallback;
import com.calrolix.ffb.kabei.adapter.InfinitePagerAdapter;
import com.calrolix.ffb.kabei.adapter.RouteAdapter;
import com.calrolix.ffb.kabei.presenter.DetectionQueryPresenter;
import com.calrolix.ffb.kabei.view.view.RoutePager;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.AllTrip;
import com.calrolix.timepicker.new2017.widget.CustomDatePicker;
import com.calrolix.timepicker.common.DateFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TripAct extends BaseAct implements TripCallback, View.OnClickListener {

    /**
     * Empty and not an override; the pager's page changes go to pageChangeListener instead.
     */
    public void onPageSelected(int i) {

    }

    SimpleDateFormat dateFormat;
    private String dateFormatPattern = "yyyy-MM-dd";
    /**
     * Today's date as yyyy-MM-dd, set once in initView. It is the first label text and the limit
     * for the next-day button.
     */
    private String todayText = "";
    /**
     * The selected day. shiftDate moves it and onClick sets its time of day, so every date action
     * works from its current value.
     */
    Calendar calendar;

    TextView timeRouteText;
    private View subDateView;
    private View addDateView;
    private View fuelPriceView;
    private DecimalFormat oneDecimalFormat;
    private DecimalFormat twoDecimalFormat;

    private TextView totalTimeText;
    private TextView totalOilText;
    private TextView totalRouteText;
    private TextView totalMoneyText;
    RoutePager routePager;
    private InfinitePagerAdapter routePagerAdapter;
    private List<View> pageViews;
    float fuelPrice = 0;
    boolean routeLoaded = false;
     CustomDatePicker datePicker;
    private RouteAdapter routeListAdapter;
    /**
     * Built when the activity is constructed but only registered on the pager in bindListeners.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new TripDayPageListener(this);

    DetectionQueryPresenter presenter;
    /**
     * The last non-null trip, which onDistance uses for the cost. resetSummary does not clear it.
     */
    private AllTrip.Trip currentTrip;

    /**
     * Needs routeListAdapter, so it only works once initViews has run.
     */
    private void resetSummary() {
        totalRouteText.setText("---");
        totalOilText.setText("---");
        totalTimeText.setText("---");
        totalMoneyText.setText("---");

        routeListAdapter.clearRoutes();
    }

    private void initDatePicker() {
        // The picker range is given as strings in its own date-time form. configureDatePicker then
        // limits it to dates only.
        datePicker = new CustomDatePicker(getContext(), new TripDatePickListener(this), "1970-01-01 00:00:00", "2064-12-31 23:59:59");
        configureDatePicker(datePicker);
    }

    public String getTimeRouteText() {
        String time = timeRouteText.getText().toString();
        return time;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        addBottomView(com.calrolix.ffb.kabei.R.layout.act_trip);
        dateFormat = new SimpleDateFormat(dateFormatPattern);
        // Uses the same pattern as dateFormat so that onClick's string comparison with the label
        // can match.
        todayText = DateFormatter.getInstance().formatDate(System.currentTimeMillis(), dateFormatPattern);

        calendar = Calendar.getInstance();
        // For example, 12.5 formats as "12.50" with the money format and 3.14159 as "3.1" with the
        // one-decimal format.
        twoDecimalFormat = new DecimalFormat("0.00");
        oneDecimalFormat = new DecimalFormat("0.0");
    }

    @Override
    public void initViews() {
        // The title comes from the launching intent's "title" extra.
        setTitleText(getIntent().getStringExtra("title"));

        fuelPriceView = findView(R.id.iv_set_fuel_price);

        timeRouteText = (TextView) findView(R.id.tv_time_route);
        timeRouteText.setText(todayText);

        totalRouteText = (TextView) findView(R.id.tv_total_route);

        totalOilText = (TextView) findView(R.id.tv_total_use_oil);
        totalTimeText = (TextView) findView(R.id.tv_total_time);
        totalMoneyText = (TextView) findView(R.id.tv_total_moneny);

        subDateView = findView(R.id.btn_sub_date);
        addDateView = findView(R.id.btn_add_date);

        routePager = (RoutePager) findView(R.id.viewpager_route);
        pageViews = new ArrayList<View>();

        LayoutInflater inflater = LayoutInflater.from(this);
        // All four pages are inflated from the same layout, so every page has its own
        // listView_route1 and empty view.
        View pageView_pre = inflater.inflate(R.layout.route_pager1, null);
        View pageView_1 = inflater.inflate(R.layout.route_pager1, null);
        View pageView_2 = inflater.inflate(R.layout.route_pager1, null);
        View pageView_3 = inflater.inflate(R.layout.route_pager1, null);

        pageViews.add(pageView_pre);
        pageViews.add(pageView_1);
        pageViews.add(pageView_2);
        pageViews.add(pageView_3);

        routePagerAdapter = new InfinitePagerAdapter(pageViews);
        routePager.setAdapter(routePagerAdapter);
        // 200 % 4 = 0, so onTrip's modulo lookup starts on pageView_pre.
        routePager.setCurrentItem(200);
        routePager.setTripTime(todayText);

        // One adapter instance is shared; onTrip attaches it to whichever page is current.
        routeListAdapter = new TripRouteSelectListener(this,this);
    }

    @Override
    public void bindListeners() {
        // The presenter only exists from here on, so no query or callback can happen before
        // bindListeners.
        presenter = new DetectionQueryPresenter(getActivity(), TripAct.this);
        fuelPriceView.setOnClickListener(this);
        timeRouteText.setOnClickListener(this);
        subDateView.setOnClickListener(this);
        addDateView.setOnClickListener(this);

        routePager.addOnPageChangeListener(pageChangeListener);

        initDatePicker();
    }

    /**
     * Changes the shared calendar in place and returns the new time. Calendar.add carries over
     * across year ends, so the last day of a year plus 1 gives the first day of the next.
     */
    public Date shiftDate(int i) {
        calendar.add(Calendar.DAY_OF_YEAR, i);
        Date date = calendar.getTime();
        return date;
    }

    @Override
    public void onClick(View v) {
        if (v == fuelPriceView) {
            showEditDialog(getActivity(), getString(com.calrolix.ffb.kabei.R.string.home_youjiapeizhi) + "(" + getString(com.calrolix.ffb.kabei.R.string.home_shengyuan) + ")");
        } else if (v == timeRouteText) {
            // The picker always opens on today, not on the date currently shown.
            datePicker.show(DateFormatter.getInstance().formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        } else if (v == subDateView) {
            String date = dateFormat.format(shiftDate(-1));
            timeRouteText.setText(date);
            // The start and end are taken after the shift, so they bound the newly shown day from
            // 00:00:00 to 23:59:59.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            String startTime = String.valueOf(calendar.getTimeInMillis());
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            String endTime = String.valueOf(calendar.getTimeInMillis());
            presenter.queryDetections(startTime, endTime);
        } else if (v == addDateView) {
            // Blocks moving past today: when the label equals todayText, nothing changes and no
            // query is sent.
            if (!TextUtils.isEmpty(timeRouteText.getText().toString()) && timeRouteText.getText().toString().equals(todayText)) {
                return;
            }
            String date = dateFormat.format(shiftDate(1));
            timeRouteText.setText(date);
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            String startTime = String.valueOf(calendar.getTimeInMillis());

            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            String endTime = String.valueOf(calendar.getTimeInMillis());
            presenter.queryDetections(startTime, endTime);

        }
    }

    /**
     * Called by the presenter to clear the totals and the route list.
     */
    @Override
    public void onReset() {
        resetSummary();
    }

    public void configureDatePicker(CustomDatePicker customDatePicker) {
        customDatePicker.setDateFormat(dateFormatPattern);

        customDatePicker.setShowTime(false);

        // Date only, no time columns, and the wheels wrap around.
        customDatePicker.setLoop(true);
    }

    @Override
    public void onTrip(AllTrip.Trip trip) {
        if (trip != null) {
            currentTrip = trip;

            List<AllTrip.RouteData> rows = trip.getRows();

            ListView listView;
            // For example, current item 201 gives 201 % 4 = 1, so the list on pageView_1 is
            // filled.
            int pageIndex = routePager.getCurrentItem();
            int pageViewsIndex = pageIndex % pageViews.size();
            View pageView = pageViews.get(pageViewsIndex);
            listView = (ListView) pageView.findViewById(com.calrolix.ffb.kabei.R.id.listView_route1);
            // The page's placeholder view is shown when rows is empty.
            listView.setEmptyView(pageView.findViewById(com.calrolix.ffb.kabei.R.id.view_item_route));
            listView.setAdapter(routeListAdapter);

            routeListAdapter.setRoutes(rows);

            if (!TextUtils.isEmpty(trip.getTotalmil())) {
                // A non-numeric total distance makes Double.valueOf throw. An empty one shows
                // "--".
                totalRouteText.setText(oneDecimalFormat.format(Double.valueOf(trip.getTotalmil())) + "Km");
            } else {
                totalRouteText.setText("--");
            }

            String totalDriveTime = trip.getTotalDriveTime();
            if (!TextUtils.isEmpty(totalDriveTime)) {
                // The value is treated as seconds. For example, "5000" gives 83 whole minutes,
                // which shows as 1 hour and 23 minutes. "1500" gives 25 and shows minutes only.
                double dbTotalDriveTime = Double.parseDouble(totalDriveTime);

                int iTime = (int) (dbTotalDriveTime / 60);
                int hours = iTime / 60;
                int minus = iTime % 60;

                if (hours != 0) {
                    totalTimeText.setText(hours + getResources().getString(R.string.hour) + minus + getResources().getString(R.string.minute));
                } else {
                    totalTimeText.setText(minus + getResources().getString(R.string.minute));
                }
            }

            if (!TextUtils.isEmpty(trip.getTotalfuel())) {
                totalOilText.setText(oneDecimalFormat.format(Double.valueOf(trip.getTotalfuel())) + "L");
                // The cost is only refreshed when a fuel total exists; otherwise the fuel and cost
                // labels keep their earlier text.
                onDistance(trip.getOilPrice());
            }
        } else {
            resetSummary();
        }
    }

    /**
     * The parameter is used as a price per litre. Fuel "10" with 7.5 gives "75.00". A zero price
     * or no trip shows "---". getTotalfuel must parse as a number here.
     */
    @Override
    public void onDistance(double distance) {
        if (distance == 0 || currentTrip == null) {
            totalMoneyText.setText("---");
        } else {
            totalMoneyText.setText(twoDecimalFormat.format(Double.valueOf(currentTrip.getTotalfuel()) * distance));
        }
    }

    /**
     * Asks for a fuel price. The dialog is built on getActivity(), and context is only used to
     * inflate the content.
     */
    public void showEditDialog(Context context, String title) {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitleText(title);

        View contentView = LayoutInflater.from(context).inflate(com.calrolix.ffb.kabei.R.layout.et_modify_info_layout, null);
        EditText et_name = (EditText) contentView.findViewById(com.calrolix.ffb.kabei.R.id.et_name);
        et_name.setHint(getString(R.string.home_pleaseyoujia));
        // Accepts digits and a decimal point, but no sign.
        et_name.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        dialog.setCustomView(contentView);
        // The confirm handler receives the field so it can read the entered price.
        dialog.addButton(getString(R.string.str_ok), new TripInputConfirmClick(this, et_name));
        dialog.addButton(getString(R.string.str_cancel), new TripDismissClick(this));
        dialog.show();
    }
}
