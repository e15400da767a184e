/*
 * Shows total mileage per item as a chart for a chosen day. initData draws an empty chart for
 * today and asks DatePresenter for that day's data. The presenter returns the rows through
 * onListText, which rebuilds the chart values. The right title button (onConnectionChanged) opens
 * the presenter's date picker for another day.
 */
package com.calrolix.ffb.kabei.view.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import com.calrolix.ffb.achartengine.GraphicalView;
import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.ListStringCallback;
import com.calrolix.ffb.kabei.presenter.DatePresenter;
import com.calrolix.ffb.libhttpserverapi.entity.AllMileage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class MileageStatisticsAct extends BaseAct implements ListStringCallback {

    private DatePresenter presenter;
    private GraphicalView chartView;
    private TextView timeText;

    @Override
    public void onListText(List list, String rightText) {
        String[] legends = { getString(R.string.str_mile) };
        LinkedHashMap<String, Double> values = new LinkedHashMap<>();
        // US symbols keep the decimal point a dot, so parseDouble accepts the text in any locale;
        // 3.14159 becomes "3.14" and then 3.14.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        for (Object temp : list) {
            AllMileage.Mileage item = (AllMileage.Mileage)temp;
            String formatMile = df.format(item.getMil());
            // The LinkedHashMap keeps the list's order on the chart; a repeated full name replaces
            // its earlier value.
            values.put(item.getFullname(), Double.parseDouble(formatMile));
        }
        timeText.setText(rightText);
        chartView.setValue(legends, rightText, values);
    }

    @Override
    public void onConnectionChanged(int code) {
        presenter.showPicker();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_mileage_statistics);
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.str_mile_total));

        Bitmap bitmap = BitmapFactory.decodeResource(getResources() ,R.mipmap.ic_refreshime);
        // The refresh icon is shown in grayscale, converted by DevicesListAct.toGrayBitmap.
        bitmap=DevicesListAct.toGrayBitmap(bitmap);

        getRightImageView().setImageBitmap(bitmap);
        chartView = (GraphicalView) findView(R.id.gv_mileages);
        timeText = (TextView)findView(R.id.tv_chart_time);
    }

    @Override
    public void initData() {
        presenter = new DatePresenter(getContext(), this);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Month and day are not zero-padded.
        String date = (calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        String[] legends = { getString(R.string.str_mile) };

        LinkedHashMap<String, Double> values = new LinkedHashMap<>();
        chartView.setValue(legends, date, values);
        timeText.setText(date);
        // The chart starts empty; onListText fills it when the presenter answers.
        presenter.submitDate(date);
    }
}
