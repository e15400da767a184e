// Stand-in for the chart library's common base of chart components (description, axes).
package com.github.mikephil.chart_3_0_1v.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = 10f;

    /** Enables or disables this component. */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the text size. */
    public void a(float textSize) {
        // Stored as given; the library clamps text size to 6–24 and converts it from dp to pixels.
        this.textSize = textSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getTextSize() {
        return textSize;
    }
}
