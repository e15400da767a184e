package com.calrolix.ffb.loopview.loopview;

import java.io.Serializable;

/**
 * One wheel item: name is the text shown on the wheel, id is the value the caller reads back.
 * Extend it to carry more fields.
 */
public class BaseContent implements Serializable {
    public String name;
    public String id;

    /**
     * Only name is set here; id stays null until the caller assigns it.
     */
    public BaseContent(String name) {
        this.name = name;
    }
}
