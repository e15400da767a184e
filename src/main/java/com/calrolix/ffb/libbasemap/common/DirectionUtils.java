package com.calrolix.ffb.libbasemap.common;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * Text for a moving device: compass direction of its heading and its speed.
 */
public class DirectionUtils {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    /**
     * For example heading 50 and speed 36.5 give "东北,36.5km/h". Heading is in degrees clockwise
     * from north; each direction covers 45 degrees centred on it.
     */
    public static String getMotionText(Context context, double speed, float heading) {
        // The double modulo maps negative headings into 0..360 (−10 becomes 350). The added 22.5
        // centres each sector: 50 gives 72.5/45, sector 1 (东北); 350 gives 8, which wraps to 0 (北).
        int sector = (int) Math.floor(((heading % 360 + 360) % 360 + 22.5) / 45) % 8;
        // At most one decimal, no trailing zero: 36.0 gives "36". DecimalFormat rounds half-even,
        // in the default locale.
        return DIRECTIONS[sector] + "," + new DecimalFormat("#0.#").format(speed) + "km/h";
    }
}
