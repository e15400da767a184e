/*
 * Empty interface with no methods; implementers need to provide nothing.
 */
package com.calrolix.ffb.kabei.callback;

public interface SimpleCallback {
}
