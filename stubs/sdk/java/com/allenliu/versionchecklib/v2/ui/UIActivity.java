// Stand-in for the version-check library's UI helper, colour contrast only (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.v2.ui;

public class UIActivity {
    /** WCAG contrast ratio of two ARGB colours (alpha ignored), from 1 to 21. */
    public static double a(int color1, int color2) {
        double l1 = luminance(color1);
        double l2 = luminance(color2);
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }

    private static double luminance(int color) {
        return 0.2126 * channel((color >> 16) & 0xff)
                + 0.7152 * channel((color >> 8) & 0xff)
                + 0.0722 * channel(color & 0xff);
    }

    private static double channel(int value) {
        double c = value / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
