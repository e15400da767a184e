/*
 * Shows a driver's mileage, spending, cost per kilometre and average fuel use for a chosen period
 * beside the figures for owners of the same car type, with a bar chart comparing four driving
 * factors. initView builds a one-day and a seven-day period option and preselects seven days.
 * initViews binds the views and sets up the chart, and initData creates the presenter and requests
 * data for the selected period. Results come back through onMileage, which stores the consumption,
 * rewrites the texts without reloading and redraws the chart. Tapping the period row opens a
 * cascade picker popup over a dimmed window.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.MileageCallback;
import com.calrolix.ffb.kabei.entity.FuelConsumptionTime;
import com.calrolix.ffb.kabei.presenter.MileageFuelPresenter;
import com.calrolix.ffb.libhttpserverapi.entity.AllMileageFuelConsumption;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;
import com.calrolix.timepicker.common.DateFormatter;
import com.github.mikephil.chart_3_0_1v.charts.BarChart;
import com.github.mikephil.chart_3_0_1v.components.Description;
import com.github.mikephil.chart_3_0_1v.components.XAxis;
import com.github.mikephil.chart_3_0_1v.components.YAxis;
import com.github.mikephil.chart_3_0_1v.data.BarData;
import com.github.mikephil.chart_3_0_1v.data.BarDataSet;
import com.github.mikephil.chart_3_0_1v.data.BarEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FuelSavingAct extends BaseAct implements View.OnClickListener , MileageCallback {

    private View selectTimeLayout;
    private TextView timeDescribeText, fuelTimeText, mileageText,
            spendMoneyText, costText, textMyAvgFuel, textSameTypeFuel;
    private BarChart barChart;
    /**
     * Period choices for the picker, filled in initView with the one-day option first and the
     * seven-day option second.
     */
    private List timeOptions = new ArrayList<>();
    /**
     * Placeholders are caption, value in bold big blue type, and unit; caption 花费, value 12.5 and
     * unit 元 give 花费, a line break, a bold 12.5, then 元.
     */
    private String htmlFormat = "%s<br/><font color='#6EBDE4'><b><big>%s</big></b></font>%s";
    /**
     * Placeholders are caption, colour, value in doubled big bold type, and unit on its own line;
     * the colour is an argument so the user's figure and the comparison figure can differ.
     */
    private String htmlFormatWithColor = "%s<br/><font color='%s'><b><big><big>%s</big></big></b></font><br/>%s";
    MileageFuelPresenter fuelPresenter;

    /**
     * Starts as an empty object so refreshViews and updateChart can call its getters before the
     * first result; onMileage replaces it.
     */
    private AllMileageFuelConsumption.MileageFuelConsumption consumption = new AllMileageFuelConsumption.MileageFuelConsumption();
    /**
     * Currently chosen period; initView sets the seven-day option, and refreshViews does nothing
     * while this is null.
     */
    FuelConsumptionTime selectedTime = null;

    @Override
    public void onMileage(AllMileageFuelConsumption.MileageFuelConsumption consumption) {
        this.consumption = consumption;
        // Passes false so showing a result does not ask the presenter for the same data again.
        refreshViews(false);

        updateChart(barChart);
    }

    @Override
    public void onConnectionChanged(int count) {

    }

    /**
     * Writes the period and five figures from the current consumption; with getData true it also
     * asks the presenter to load data for selectedTime.id. Needs initViews to have bound the text
     * views and, when loading, initData to have created fuelPresenter.
     */
    private void refreshViews(boolean getData){
        if (selectedTime != null) {
            fuelTimeText.setText(selectedTime.object.toString());
            timeDescribeText.setText(selectedTime.name);

            if (getData)
                fuelPresenter.loadMileageFuel(selectedTime.id);
            mileageText.setText(Html.fromHtml(String.format(htmlFormat, selectedTime.mileageTime, consumption.getMil(), "公里")));
            spendMoneyText.setText(Html.fromHtml(String.format(htmlFormat, "花费", consumption.getTotalPrice(), "元")));
            costText.setText(Html.fromHtml(String.format(htmlFormat, "成本", consumption.getMoneyHKM(), "元/公里")));
            textMyAvgFuel.setText(Html.fromHtml(String.format(htmlFormatWithColor, "我的平均油耗", "#6EBDE4", consumption.getFuelHKM(), "升/百公里")));
            textSameTypeFuel.setText(Html.fromHtml(String.format(htmlFormatWithColor, "同车型车主", "#808080", consumption.getScityFuelHKM(), "升/百公里")));
        }
    }

    /**
     * Dims the window to half opacity, then shows the picker at the bottom; picks go to
     * FuelSavingPickerListener and dismissal to FuelSavingDismissListener.
     */
    private void showTimePicker() {

        PopupWindow popupWindow = CascadePickerHelper.createCascadePicker(FuelSavingAct.this, 0, new FuelSavingPickerListener(this), timeOptions);
        setWindowAlpha(0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new FuelSavingDismissListener(this));
    }

    private void initChart() {
        barChart = (BarChart) findView(R.id.bc_fuel_consumption_reason_chart);

        // Labels for the four bar pairs, in the order updateChart builds values: idling, hard
        // acceleration, hard braking, average speed.
        List mXVals = new ArrayList<>();
        mXVals.add("怠速\r\n%");
        mXVals.add("急踩油门\r\n次/十公里");
        mXVals.add("急踩刹车\r\n次/十公里");
        mXVals.add("平均车速\r\n公里/小时");

        barChart.setDrawValueAboveBar(true);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.o();

        barChart.a(3000, 3000);

        barChart.setNoDataText("正在加载数据...");

        Description desc = new Description();
        desc.a("");
        desc.a(false);
        barChart.setDescription(desc);

        barChart.getAxisLeft().d(true);
        barChart.getAxisRight().a(false);
        barChart.getAxisLeft().c(0f);
        barChart.getAxisLeft().c(false);
        barChart.getAxisLeft().b(3f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.d(0f);
        xAxis.b(true);
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(13f);

        // The formatter gets the four labels in chart order.
        xAxis.a(new FuelSavingAxisFormatter(this, mXVals));
        xAxis.c(0f);
        xAxis.b(4f);
        xAxis.a(2.5f, 2.5f, 0f);
        xAxis.f(false);

        YAxis left = barChart.getAxisLeft();
        left.a(2.5f, 2.5f, 0f);
        left.e(false);

        // Fills the chart at once from the current consumption; later calls from onMileage reuse
        // the data sets created here.
        updateChart(barChart);
    }

    @Override
    public void initViews() {

        // The title comes from the starting intent's title extra.
        setTitleText(getIntent().getStringExtra("title"));

        selectTimeLayout = findView(R.id.rl_sel_time);
        timeDescribeText = (TextView) findView(R.id.tv_time_describe);
        fuelTimeText = (TextView) findView(R.id.tv_fuel_consumption_time);

        mileageText = (TextView) findView(R.id.tv_mileage);
        spendMoneyText = (TextView) findView(R.id.tv_spend_money);
        costText = (TextView) findView(R.id.tv_cost);

        textMyAvgFuel = (TextView) findView(R.id.tv_my_avg_fuel_consumption);
        textSameTypeFuel = (TextView) findView(R.id.tv_same_car_type_fuel_consumption);

        initChart();
    }

    @Override
    public void initData() {
        selectTimeLayout.setOnClickListener(this);

        fuelPresenter = new MileageFuelPresenter(getContext(), this);

        // Requests data for the period preselected in initView.
        refreshViews(true);
    }

    @Override
    public void onClick(View v) {
        if (v == selectTimeLayout) {
            showTimePicker();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        addBottomView(R.layout.act_fuel_saving);

        timeOptions = new ArrayList<>();

        long now = System.currentTimeMillis();

        long[] dates = DateFormatter.getInstance().getDayRange(now);
        // Six days in milliseconds, 6*24*3600*1000 = 518,400,000, still fits in int before the
        // subtraction widens it to long; the label then runs from that date to today, seven dates
        // inclusive.
        long before6 = dates[0] - 6 * 24 * 3600 * 1000;

        FuelConsumptionTime beforeDays = new FuelConsumptionTime("最近7天油耗分析");
        // refreshViews passes this id to loadMileageFuel when the option is selected.
        beforeDays.id = "2";
        beforeDays.object = DateFormatter.getInstance().formatDate(before6, "MM月dd日") + "~" +
                DateFormatter.getInstance().formatDate(now, "MM月dd日");

        beforeDays.mileageTime = "7天里程";

        FuelConsumptionTime today = new FuelConsumptionTime("最近1天油耗分析");
        today.id = "0";
        today.object = DateFormatter.getInstance().formatDate(now, "MM月dd日");
        today.mileageTime = "1天里程";

        timeOptions.add(today);
        timeOptions.add(beforeDays);

        // The seven-day option is preselected, so the first load in initData uses id 2.
        selectedTime = beforeDays;
    }

    /**
     * Sets the alpha of the whole activity window; 0.5 dims it while the picker is open.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Parses the user's and same-type owners' figures for four factors, keeps their unscaled text,
     * scales each pair against its larger member and writes the pairs into two bar data sets.
     */
    private void updateChart(BarChart chart) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        // values0 holds the user's unscaled figures and yVals1 the comparison figures, both as
        // text, for the label formatter.
        ArrayList<String> values0 = new ArrayList<>();
        ArrayList<String> yVals1 = new ArrayList<>();

        // Fallbacks: if the first string of a pair fails to parse, both defaults stay; if only the
        // second fails, the first keeps its parsed value and the second its default.
        float val1 = 22;
        float cityVal1 = 21;
        try {
            String s = consumption.getIdling();
            String s1 = consumption.getScityIdling();
            // Rounds half up to two decimals before converting, so 3.456 becomes 3.46; a null or
            // non-numeric string throws and is caught.
            val1 = new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            cityVal1 = new BigDecimal(s1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }catch (Exception e){
        }

        // val3 is declared here with val2 but only parsed in the braking block below.
        float val3 = 0.2f;
        float val2 = 0.2f;
        float cityVal2;
        try {
            String s = consumption.getAccelerateTime();
            String s1 = consumption.getScityAccelerateTime();
            val2 = new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            cityVal2 = new BigDecimal(s1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }catch (Exception e){
            // cityVal2 has no initializer, so the catch must assign it for the variable to be
            // definitely assigned; the same holds for cityVal4.
            cityVal2 = 0.6f;
        }

        float cityVal3 = 0.6f;
        try {
            String s = consumption.getSlowDownTime();
            String s1 = consumption.getScitySlowDownTime();
            val3 = new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            cityVal3 = new BigDecimal(s1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }catch (Exception e){
        }

        float val4 = 18;
        float cityVal4;
        try {
            String s = consumption.getAvgSpeed();
            String s1 = consumption.getScityAvgSpeed();
            val4 = new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            cityVal4 = new BigDecimal(s1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }catch (Exception e){
            cityVal4 = 23;
        }

        // Text is captured before the scaling below changes these floats.
        values0.add("" + val1);
        yVals1.add("" + cityVal1);
        values0.add("" + val2);
        yVals1.add("" + cityVal2);
        values0.add("" + val3);
        yVals1.add("" + cityVal3);
        values0.add("" + val4);
        yVals1.add("" + cityVal4);

        // scale each pair so the larger value becomes 1
        if (val1 != 0 && val1 > cityVal1) {
            cityVal1 = cityVal1 / val1;
            val1 = 1;
        } else if (cityVal1 != 0) {
            val1 = val1 / cityVal1;
            cityVal1 = 1;
        }

        // Example with val2 0.2 and cityVal2 0.6: val2 is not larger, so val2 becomes 0.2/0.6 ≈
        // 0.333 and cityVal2 becomes 1. Equal non-zero values both become 1, and a pair of zeros
        // is left unchanged.
        if (val2 != 0 && val2 > cityVal2) {
            cityVal2 = cityVal2 / val2;
            val2 = 1;
        } else if (cityVal2 != 0) {
            val2 = val2 / cityVal2;
            cityVal2 = 1;
        }

        // A user value of 0 with a non-zero comparison takes the second branch: the user bar
        // becomes 0 and the comparison 1.
        if (val3 != 0 && val3 > cityVal3) {
            cityVal3 = cityVal3 / val3;
            val3 = 1;
        } else if (cityVal3 != 0) {
            val3 = val3 / cityVal3;
            cityVal3 = 1;
        }

        if (val4 != 0 && val4 > cityVal4) {
            cityVal4 = cityVal4 / val4;
            val4 = 1;
        } else if (cityVal4 != 0) {
            val4 = val4 / cityVal4;
            cityVal4 = 1;
        }

        // The larger member of a positive pair is now 1, so its bar is 2.6 tall; x positions 1 to
        // 4 follow the label order.
        values.add(new BarEntry(1f, val1 * 2.6f));
        values.add(new BarEntry(2f, val2 * 2.6f));
        values.add(new BarEntry(3f, val3 * 2.6f));
        values.add(new BarEntry(4f, val4 * 2.6f));

        yVals2.add(new BarEntry(1f, cityVal1 * 2.6f));
        yVals2.add(new BarEntry(2f, cityVal2 * 2.6f));
        yVals2.add(new BarEntry(3f, cityVal3 * 2.6f));
        yVals2.add(new BarEntry(4f, cityVal4 * 2.6f));

        // On later calls the two data sets made on the first call, user at index 0 and comparison
        // at index 1, get the new entries instead of being rebuilt.
        if (chart.getData() != null &&
                chart.getData().b() > 0) {
            BarDataSet set1 = chart.getData().a(0);
            BarDataSet set2 = chart.getData().a(1);
            set1.a(values);
            set2.a(yVals2);

            chart.getData().j();
            chart.k();
        } else {

            // First call: the user set takes cl_fuel_saving and the comparison set
            // cl_same_city_level.
            BarDataSet set1 = new BarDataSet(values,
                    "");
            set1.e(getResources().getColor(R.color.cl_fuel_saving));
            set1.c(0f);

            BarDataSet set2 = new BarDataSet(yVals2,
                "");
            set2.a(new int[]{getResources().getColor(R.color.cl_same_city_level)});
            set2.c(0f);

            // create a data object with the datasets
            BarData data = new BarData(set1, set2);
            data.a(12f);
            data.a(true);

            data.b(0.27f);

            // set data
            chart.setData(data);
        }

        BarData data = chart.getData();
        // The formatter is set again on every call because it takes this call's unscaled text
        // lists.
        data.a(new FuelSavingLabelFormatter(this, yVals1, values0));

        chart.a(0f, 0.46f, 0f);


        chart.a(3000, 3000);

        // redraw
        chart.invalidate();
    }
}
