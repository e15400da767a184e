package com.calrolix.ffb.kabei.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a price in yuan with two decimals.
 */
public class PriceView extends TextView {

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(double price) {
        // Formatted in the default locale, so some locales show a comma: 12.5 gives "¥12.50" or
        // "¥12,50".
        setText(String.format("¥%.2f", price));
    }
}
