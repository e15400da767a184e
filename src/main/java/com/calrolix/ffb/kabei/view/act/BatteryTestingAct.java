/*
 * Battery-voltage screen showing the latest reading with a color-coded status, its update time, a
 * line chart of past readings and an alarm switch. The activity receives data through the
 * VoltageCallback methods onReport, onEnabled and onMap, and passes itself to FeaturePresenter as
 * that callback. Clicks on the switch go back to the presenter through setFeature. initData
 * attaches the click listener to alarmSwitch, which initViews looks up, and initViews configures
 * the chart through initChart before any report reaches setChartData.
 */
package com.calrolix.ffb.kabei.view.act;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.presenter.FeaturePresenter;
import com.calrolix.ffb.kabei.callback.VoltageCallback;
import com.calrolix.ffb.libhttpserverapi.entity.AllVoltageReport;
import com.calrolix.timepicker.common.DateFormatter;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.BarEntry;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.data.LineDataSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BatteryTestingAct extends BaseAct implements VoltageCallback, View.OnClickListener {

    private TextView currentVoltageView;
    private TextView updateTimeView;
    private TextView voltageStatusView;
    private ImageView voltageStatusIcon;
    private CheckBox alarmSwitch;

    private FeaturePresenter presenter;

    private LineChart chart;

    /**
     * Builds chart points and x-axis labels from the history so that label index k names the point
     * at x = k. It is called once from initChart with an empty list and again from each onReport.
     */
    private void setChartData(LineChart chart, List<AllVoltageReport.VoltageHistory> history) {

        int size = history.size(); //数据点数量
        // An empty list only sets the no-data text and returns, leaving any earlier chart data
        // untouched.
        if (size <= 0) {
            chart.setNoDataText("暂无数据");
            return;
        }

        List<String> labels = new ArrayList<>();
        final ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            AllVoltageReport.VoltageHistory vh = history.get(i);
            String voltageStr = vh.getVoltage();
            // A missing reading is plotted as 0 rather than skipped.
            if (TextUtils.isEmpty(voltageStr)) {
                voltageStr = "0";
            }
            try {
                // setScale(1, 4) uses BigDecimal.ROUND_HALF_UP, so "12.35" becomes 12.4 and
                // "12.34" becomes 12.3. An unparsable string throws and is ignored, so that index
                // gets no point, but its label below is still added.
                float voltage = new BigDecimal(voltageStr).setScale(1, 4).floatValue();
                yVals.add(new BarEntry(i + 1, voltage));
            } catch (Exception ignore) {
            }
            long updateTime = vh.getTime();
            labels.add(DateFormatter.getInstance().formatDate(updateTime, "MM-dd\nHH:mm"));
        }

        // The blank at index 0 shifts the labels so index k names the point at x = k; three
        // readings give ["", t1, t2, t3].
        labels.add(0, "");

        com.github.mikephil.chart_3_0_1v.components.AxisBase xAxis = chart.getXAxis();//获取x轴
        // size + 1 is passed, for example 4 for three readings, one past the last point's x.
        xAxis.b((float) size + 1);
        xAxis.a(new BatteryAxisLabelFormatter(BatteryTestingAct.this, labels));
        LineDataSet set1;
        // When the chart already holds line data, the existing LineDataSet is reused and handed
        // the new entries. Otherwise a new LineDataSet is created from them and set as the chart's
        // data.
        if (chart.getData() != null &&
                ((com.github.mikephil.chart_3_0_1v.data.LineData) chart.getData()).b() > 0) {
            set1 = (LineDataSet) ((com.github.mikephil.chart_3_0_1v.data.LineData) chart.getData()).a(0);
            set1.a(yVals);
            ((com.github.mikephil.chart_3_0_1v.data.LineData) chart.getData()).j();
            chart.k();
        } else {
            set1 = new LineDataSet(yVals, "");
            set1.a(new int[]{getResources().getColor(R.color.cl_base_title_bar)});
            set1.c(0f);
            com.github.mikephil.chart_3_0_1v.data.i<b.a.a.a.e.b.f> data = new com.github.mikephil.chart_3_0_1v.data.LineData(set1);
            data.a(12f);
            data.a(true);
            chart.setData(data);
        }
        ((com.github.mikephil.chart_3_0_1v.data.LineData) chart.getData()).a(new DecimalValueFormatter(BatteryTestingAct.this));
        chart.a(3000, 3000);
        //刷新
        chart.invalidate();
    }

    /**
     * Configures the chart once; initViews calls it right after finding the chart view.
     */
    private void initChart() {
        chart.setTouchEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.o();
        chart.a(3000, 3000);
        chart.setNoDataText("正在加载数据...");
        //数据说明
        com.github.mikephil.chart_3_0_1v.components.Description description = new com.github.mikephil.chart_3_0_1v.components.Description();
        description.a("");
        description.a(17f);
        description.a(false);
        chart.setDescription(description);

        //设置左Y轴
        chart.getAxisLeft().d(true);
        chart.getAxisLeft().a(true);
        chart.getAxisLeft().c(0f);
        chart.getAxisLeft().c(true);
        chart.getAxisLeft().b(20f);

        //X轴设置显示位置在底部
        XAxis xAxis = chart.getXAxis();
        xAxis.d(0F);
        xAxis.b(false);
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(11.5F);
        xAxis.d(0f);
        xAxis.c(0f);
        xAxis.f(true);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.e(true);
        axisLeft.d(0f);
        axisLeft.a(4, false);
        axisLeft.f(true);
        axisLeft.g(1f);

        //不显示右侧y轴
        com.github.mikephil.chart_3_0_1v.components.AxisBase axisRight = chart.getAxisRight();
        axisRight.e(false);
        axisRight.d(false);

        // Runs setChartData through its empty-list path so the chart starts in its no-data state.
        ArrayList<AllVoltageReport.VoltageHistory> historyList = new ArrayList<>();
        setChartData(chart, historyList);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_battery_testing);
    }

    @Override
    public void onEnabled(boolean isEnable) {
        alarmSwitch.setChecked(isEnable);
    }

    @Override
    public void onConnectionChanged(int code) {
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra("title");
        setTitleText(title);

        chart = (LineChart) findView(R.id.lc_voltage_change);
        initChart();

        currentVoltageView = (TextView) findView(R.id.tv_current_voltage);
        updateTimeView = (TextView) findView(R.id.tv_update_time);
        voltageStatusView = (TextView) findView(R.id.tv_voltage_status);
        voltageStatusIcon = (ImageView) findView(R.id.iv_voltage_status);
        alarmSwitch = (CheckBox) findView(R.id.tb_alarm_switch);

    }

    @Override
    public void initData() {
        presenter = new FeaturePresenter(getContext(), this);
        alarmSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == alarmSwitch) {
            // A CheckBox toggles itself before its click listener runs, so isChecked is the state
            // the user asked for. That state is sent to the presenter, and the box is flipped back
            // until onEnabled or onMap reports the result.
            presenter.setFeature(alarmSwitch.isChecked());
            alarmSwitch.setChecked(!alarmSwitch.isChecked());
        }
    }

    @Override
    public void onReport(AllVoltageReport.VoltageReport voltageReport) {
        // Any exception, such as a null report or an unparsable voltage, aborts the rest of the
        // update and leaves the views as they were.
        try {
            String currentVoltage = voltageReport.getCurrentVoltage();
            int voltageColor = Color.parseColor("#d90303");
            String statusStr = "--";
            // Empty or zero readings show "--" in the default red.
            if (TextUtils.isEmpty(currentVoltage) || Double.parseDouble(currentVoltage) == 0) {
                currentVoltage = "--";
            } else {
                double voltage = Double.parseDouble(currentVoltage);
                // Examples: 11.0 and 11.8 both give 偏低, 12.5 gives 正常, and 10.8 itself gives 亏电.
                if (voltage > 10.8 && voltage <= 11.8) {
                    voltageColor = Color.parseColor("#e3ad4d");
                    statusStr = "偏低";
                } else if (voltage > 11.8) {
                    voltageColor = Color.parseColor("#09bb07");
                    statusStr = "正常";
                } else if (voltage <= 10.8) {
                    statusStr = "亏电";
                }
            }

            voltageStatusIcon.setColorFilter(voltageColor);
            voltageStatusView.setTextColor(voltageColor);
            currentVoltageView.setTextColor(voltageColor);
            voltageStatusView.setText(statusStr);
            // The unit is appended even to the placeholder, so an empty reading shows "--V".
            currentVoltageView.setText(currentVoltage + "V");
            long updateTime = voltageReport.getUpdateTime();
            updateTimeView.setText("(更新于" + DateFormatter.getInstance().formatDate(updateTime,
                    "yyyy-MM-dd HH:mm:ss") + ")");

            // A null history list makes setChartData throw; the exception is caught here, after
            // the text views have already been updated.
            List<AllVoltageReport.VoltageHistory> historyList = voltageReport.getVoltageHistory();
            setChartData(chart, historyList);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onMap(HashMap<String, String> modifies) {
        // Only the presence of key "8" matters; its value is not read.
        if (modifies.containsKey("8")) {
            alarmSwitch.setChecked(false);
        } else {
            alarmSwitch.setChecked(true);
        }
    }
}
