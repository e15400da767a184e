/*
 * Animates a detection run through self-scheduling messages on progressHandler. Message 1 ticks
 * the progress bar up one percent every 150 ms, starts the group walk once, and paints the score
 * and colors after passing 100. Message 2 cycles infoText through sysIds every 10 ms while
 * progress is below 100. Message 4 scrolls to and highlights the next adapter group, spreading
 * groups over about 15 seconds. All state lives on DetectionAct fields. Here resultState,
 * testState and currentGroup are only advanced, and isFirstRun is only cleared.
 */
package com.calrolix.ffb.kabei.view.act;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.SpanTextBuilder;
import com.calrolix.ffb.libhttpserverapi.entity.AllDetectionInfo;

class DetectionProgressHandler extends Handler {

    final DetectionAct detectionAct;

    DetectionProgressHandler(DetectionAct detectionAct) {
        this.detectionAct = detectionAct;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1: {
                // 更新进度条

                if (detectionAct.resultState <= 100) {// 进度条100时跳出

                    // resultState doubles as the percent shown. Starting from 0, the values 0
                    // through 100 take 101 ticks, about 15.15 s.
                    detectionAct.progressView.setProgress(detectionAct.resultState);
                    detectionAct.progressText.setText(detectionAct.resultState + "%");

                    // 继续发送更新信息
                    detectionAct.progressHandler.sendEmptyMessageDelayed(1, 150);

                    //开始运行，更新部件项
                    if (detectionAct.sysCount != 0 && detectionAct.isFirstRun) {
                        // Only the first tick with a non-zero sysCount starts the group walk. Zero
                        // is skipped because it is the divisor below.
                        detectionAct.isFirstRun = false;
                        // The delay is quotient plus remainder. With sysCount 4 it is 3750 + 0 =
                        // 3750 ms; with sysCount 7 it is 2142 + 6 = 2148 ms.
                        detectionAct.progressHandler.sendEmptyMessageDelayed(4, 15000 / detectionAct.sysCount + 15000 % detectionAct.sysCount);
                    }
                    // The increment comes after display, so the tick after showing 100% sees 101
                    // and takes the else branch once. Nothing is re-posted there, which ends the
                    // loop.
                    detectionAct.resultState++;
                } else {// 进度条跳出后，根据检测结果信息处理相关情况
                    detectionAct.historyText.setVisibility(View.GONE);
                    detectionAct.hasPendingResult = false;
                    // fraction must be non-null. An empty value skips the score text and the
                    // colors.
                    if (!detectionAct.fraction.equals("")) {
                        SpanTextBuilder textBuilder = new SpanTextBuilder(detectionAct.getContext());
                        textBuilder.append("   " + detectionAct.getString(R.string.str_health_num), 18, 0xAA444444);
                        textBuilder.append(detectionAct.fraction, 22, 0xFF47A0EB);
                        textBuilder.append(detectionAct.getString(R.string.home_fen), 18, 0xAA444444);
                        textBuilder.applyTo(detectionAct.infoText);
                        // The value is parsed then truncated: "87.9" becomes 87, which falls in
                        // the 60–89 band. Non-numeric text throws NumberFormatException.
                        int fractionInt = (int) Double.parseDouble(detectionAct.fraction);
                        // 背景颜色
                        int color = detectionAct.getResources().getColor(R.color.cl_base_title_bar);
                        if (fractionInt >= 90) {
                            color = detectionAct.getResources().getColor(R.color.cl_base_title_bar);
                        }
                        if (fractionInt >= 60 && fractionInt < 90) {
                            color = 0xFFEE7F2B;
                        }
                        if (fractionInt < 60) {
                            color = 0xffff0000;
                        }
                        detectionAct.bgView.setBackgroundColor(color);
                        detectionAct.detectionView.setBackgroundColor(color);
                    }

                    if (detectionAct.obdCodes == null || detectionAct.obdCodes.size() == 0) {
                        detectionAct.gotoRepairText.setVisibility(View.GONE);
                    } else {
                        detectionAct.gotoRepairText.setVisibility(View.GONE);
                    }
                    // sysCount + 1 is one more than the highest currentGroup value the group walk
                    // schedules.
                    if (detectionAct.adapter != null)
                        detectionAct.adapter.setTestingGroup(detectionAct.sysCount + 1);
                }
                break;
            }
            case 2: {
                // 显示其他的信息
                if (detectionAct.sysIds != null) {
                    // Re-posting stops once progress reaches 100 or testState is out of range, and
                    // the cycle then ends. For example, with 3 ids it shows 0, 1, 2, 0 and so on,
                    // one every 10 ms.
                    if (detectionAct.testState < detectionAct.sysIds.size() && detectionAct.resultState < 100) {
                        detectionAct.infoText.setText(detectionAct.sysIds.get(detectionAct.testState));
                        detectionAct.testState++;
                        // Wraps around so the ids repeat while progress runs.
                        if (detectionAct.testState >= detectionAct.sysIds.size()) {
                            detectionAct.testState = 0;
                        }
                        detectionAct.progressHandler.sendEmptyMessageDelayed(2, 10);
                    }
                }
                break;
            }
            case 4: {//更新区域项
                // With no adapter, the walk ends without rescheduling.
                if (detectionAct.adapter == null)
                    break;
                detectionAct.expandableList.smoothScrollToPosition(detectionAct.currentGroup);
                detectionAct.adapter.setTestingGroup(detectionAct.currentGroup);

                // The scroll and setTestingGroup above still run for an index past the last group.
                // Only the title lookup is guarded.
                if (detectionAct.currentGroup < detectionAct.adapter.getGroupCount()) {
                    AllDetectionInfo.ObdTitle obdTitle = (AllDetectionInfo.ObdTitle) detectionAct.adapter.getGroup(detectionAct.currentGroup);
                    detectionAct.infoText.setText(detectionAct.getString(R.string.testing_project) + obdTitle.getObdTitle());
                }
                detectionAct.currentGroup++;
                // The walk includes currentGroup == sysCount. Starting at 0 with sysCount 3, it
                // handles groups 0–3, each 15000/3 = 5000 ms apart.
                if (detectionAct.currentGroup <= detectionAct.sysCount) {
                    detectionAct.progressHandler.sendEmptyMessageDelayed(4, 15000 / detectionAct.sysCount + 15000 % detectionAct.sysCount);
                }
                break;
            }
        }
    }
}
