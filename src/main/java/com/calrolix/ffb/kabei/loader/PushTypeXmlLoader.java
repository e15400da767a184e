package com.calrolix.ffb.kabei.loader;

/**
 * Loads PushTip.xml, the alarm types, into the PushType table.
 */
public class PushTypeXmlLoader<T> extends ItemXmlLoader<T> {
}
