package com.calrolix.ffb.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calrolix.ffb.achartengine.util.TickGenerator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 柱状图
 * One bar per entry, in the map's order, labelled with its key; the y axis is marked with ticks
 * from 0 to the largest value.
 */
public class GraphicalView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] legends = new String[0];
    private String title = "";
    private LinkedHashMap<String, Double> values = new LinkedHashMap<>();

    public GraphicalView(Context context) {
        this(context, null);
    }

    public GraphicalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param legends names of the series, drawn above the chart
     * @param title   text drawn at the top right
     * @param values  label to value of each bar
     */
    public void setValue(String[] legends, String title, LinkedHashMap<String, Double> values) {
        this.legends = legends;
        this.title = title;
        this.values = values;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textHeight = paint.getTextSize();
        // Margins scale with the text size. Four text heights on the left leave room for tick
        // labels; two at top and bottom leave room for the legends and bar labels.
        float left = textHeight * 4;
        float top = textHeight * 2;
        float bottom = getHeight() - textHeight * 2;
        float right = getWidth() - textHeight;

        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.LEFT);
        // Legends sit six text heights apart, starting at the y axis.
        for (int i = 0; i < legends.length; i++) {
            canvas.drawText(legends[i], left + i * textHeight * 6, textHeight, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(title, right, textHeight, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);

        // Starting at 0 keeps max non-negative, so negative values never raise it.
        double max = 0;
        for (Double value : values.values()) {
            max = Math.max(max, value);
        }
        // An empty map or all-zero values skip the ticks, so max is never a divisor here.
        if (max > 0) {
            List<Double> ticks = TickGenerator.generateTicks(0, max, 5);
            for (Double tick : ticks) {
                // A tick equal to max lands on top and 0 lands on bottom. With top 40, bottom 440
                // and max 10, tick 5 sits at y 240.
                float y = (float) (bottom - (bottom - top) * tick / max);
                canvas.drawText(String.valueOf(tick), left - textHeight / 2, y, paint);
            }
        }

        if (values.isEmpty()) {
            return;
        }
        // Each bar gets an equal slot and is drawn half the slot wide, centred in it. A plot 300
        // wide with 3 values gives slots of 100, and 50-wide bars centred 50, 150 and 250 from the
        // axis.
        float slot = (right - left) / values.size();
        paint.setTextAlign(Paint.Align.CENTER);
        int i = 0;
        for (Map.Entry<String, Double> entry : values.entrySet()) {
            float center = left + slot * (i + 0.5f);
            // Heights scale to the tallest bar; with max 0 every bar is flat.
            float height = max > 0 ? (float) ((bottom - top) * entry.getValue() / max) : 0;
            paint.setColor(Color.rgb(0x6E, 0xBD, 0xE4));
            canvas.drawRect(center - slot / 4, bottom - height, center + slot / 4, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(entry.getKey(), center, bottom + textHeight * 1.5f, paint);
            i++;
        }
    }
}
