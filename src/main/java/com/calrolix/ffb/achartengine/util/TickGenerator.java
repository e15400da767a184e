/*
 * Produces axis tick values between two bounds: computeRange rounds the span divided by max up to
 * 1, 2, 5 or 10 times a power of ten and snaps both ends inward to multiples of that step.
 * generateTicks then walks the range, rounding each tick to five fraction digits through one
 * shared static NumberFormat.
 */
package com.calrolix.ffb.achartengine.util;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据绘制区坐标范围计算对应的y值
 *
 */
public class TickGenerator {
    private static final NumberFormat format = NumberFormat.getNumberInstance();
    public static List<Double> generateTicks(double start, double stop, int max) {
        format.setMaximumFractionDigits(5);
        List<Double> result = new ArrayList<>();
        double[] rangeDetails = computeRange(start, stop, max);
        // Example: 0 to 97 with max 10 gives step 10 and ends 0 and 90, so 10 ticks, 0 to 90.
        // Equal bounds give a NaN quotient that casts to 0, so one tick.
        int length = (int) ((rangeDetails[1] - rangeDetails[0]) / rangeDetails[2]) + 1;
        for (int index = 0; index < length; index++) {
            double newTick = rangeDetails[0] + index * rangeDetails[2];
            try {
                // The format round trip strips floating noise from the sum; on a ParseException
                // the raw tick is kept.
                newTick = format.parse(format.format(newTick)).doubleValue();
            } catch (ParseException e) {
                //Ignore parse exception
            }
            result.add(newTick);
        }
        return result;
    }
    private static double[] computeRange(double start, double stop, int max) {
        if (Math.abs(start - stop) < 0.0000001f) {
            return new double[] { start, start, 0 };
        }
        boolean backward = start > stop;
        double[] extremes = new double[] { start, stop };
        if(backward) {
            extremes = new double[] { stop, start };
        }
        double range = Math.abs(extremes[0] - extremes[1]);
        double tickSpacing = niceNumber(range / max);
        double minPoint = Math.ceil(extremes[0] / tickSpacing) * tickSpacing;
        double maxPoint = Math.floor(extremes[1] / tickSpacing) * tickSpacing;
        if (backward) {
            // Reversed bounds keep a negative step, so 97 to 0 gives 90 down to 0.
            return new double[] { maxPoint, minPoint, tickSpacing*-1 };
        }
        return new double[] { minPoint, maxPoint, tickSpacing };
    }
    private static double niceNumber(double range) {
        int exponent = (int) Math.floor(Math.log10(range));
        double fraction = range * Math.pow(10, -exponent);
        double niceFraction;
        if (fraction > 5) {
            niceFraction = 10;
        } else if (fraction > 2) {
            niceFraction = 5;
        } else if (fraction > 1) {
            niceFraction = 2;
        } else {
            niceFraction = fraction;
        }
        return niceFraction * Math.pow(10, exponent);
    }
}
