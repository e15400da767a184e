/*
 * Runtime-visible field marker. TreeBuilder casts the marked field's value to String and uses it
 * as a node's extra text.
 */
package com.calrolix.ffb.libhttpserverapi.tree;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ExtraField {
}
