// Stand-in for the chart library's chart description component.
package com.github.mikephil.chart_3_0_1v.components;

public class Description extends ComponentBase {
    /**
     * Text size stays 10 here; the library's Description starts at 8.
     */
    private String text = "Description Label";

    public Description() {
    }

    /** Sets the description text. */
    public void a(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
