/*
 * Defines a BaseContent subtype built from a path, which is passed unchanged to the parent
 * constructor.
 */
package com.calrolix.ffb.libbasemap.entity;

import com.calrolix.ffb.loopview.loopview.BaseContent;

public class Definition extends BaseContent {


    public Definition(String path) {
        super(path);
    }
}
