/*
 * Shows a points screen. Once listeners are bound, the presenter is asked to send a code, and its
 * countdown is stopped on pause and destroy and restarted on resume. Text messages from the
 * presenter replace the points label. Car condition lists set the total label from each entry
 * whose number contains P_09, shown as a whole number.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrolix.ffb.kabei.BaseAct;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.callback.CarConditionCallback;
import com.calrolix.ffb.kabei.presenter.VerifyCodePresenter;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedeemAct extends BaseAct implements CarConditionCallback, View.OnClickListener {

    private VerifyCodePresenter presenter;
    /**
     * integralText shows presenter messages; totalIntegralText shows the truncated P_09 value.
     */
    private TextView integralText, totalIntegralText;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addBottomView(R.layout.act_redeem);
    }

    @Override
    public void initViews() {
        integralText = (TextView) findView(R.id.tv_integral);
        totalIntegralText = (TextView) findView(R.id.tv_total_integral);
    }

    @Override
    public void bindListeners() {
        presenter = new VerifyCodePresenter(getContext(), this);
        // The presenter is created only here, so onResume, onPause and onDestroy depend on
        // bindListeners having run before them; sendCode(true) makes the first request as soon as
        // listeners are bound.
        presenter.sendCode(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stopCountdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.startCountdown();
    }

    @Override
    public void onConnectionChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMessage(String msg) {
        // Null or empty messages are ignored, so the label keeps its previous text.
        if (!TextUtils.isEmpty(msg)) {
            integralText.setText(msg);
        }
    }

    public String extractNumber(String text) {
        // The decimal alternative comes first, so "12.5 km" yields "12.5" rather than "12". Text
        // with no digits leaves find() without a match, and group() then throws
        // IllegalStateException.
        String match = "(\\d+\\.\\d+)|(\\d+)";
        Pattern r = Pattern.compile(match);
        Matcher m = r.matcher(text);
        m.find();
        return m.group();
    }

    @Override
    public void onConditions(List<AllCarCondition.CarCondition> conditions) {
        for (AllCarCondition.CarCondition carCondition : conditions) {
            String type = carCondition.getNumber();
            String content = "--";
            try {
                content = carCondition.getValue();
                if (type.contains("P_00")) {
                }
                // If extraction throws, the empty catch below swallows it, so content keeps the
                // raw value, or "--" if getValue itself threw.
                content = extractNumber(content);
            } catch (Exception e) {
            }
            if (type.contains("P_09")) {
                DecimalFormat mDecimalFormat = new DecimalFormat("#0");
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator('.');
                mDecimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                // The number is parsed and cast to int, which truncates toward zero, then
                // formatted with no fraction digits: "1234.9" becomes 1234 and is shown as "1234".
                content = mDecimalFormat.format((int) Double.parseDouble(content));
                totalIntegralText.setText(content);
            }

        }
    }
}
