package com.calrolix.ffb.kabei.entity;

import com.calrolix.ffb.loopview.loopview.BaseContent;

/**
 * A period offered in the fuel saving picker: its title, its date text and its mileage label.
 */
public class FuelConsumptionTime extends BaseContent {
    /**
     * Declared as Object, so readers must cast it to the type that was stored.
     */
    public Object object;
    public String mileageTime;

    public FuelConsumptionTime(String name) {
        super(name);
    }
}
