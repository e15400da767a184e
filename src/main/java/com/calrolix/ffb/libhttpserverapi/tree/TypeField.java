/*
 * Runtime-visible field marker. TreeBuilder reads the marked field with Field.getInt, so it must
 * be a primitive no wider than int.
 */
package com.calrolix.ffb.libhttpserverapi.tree;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeField {
}
