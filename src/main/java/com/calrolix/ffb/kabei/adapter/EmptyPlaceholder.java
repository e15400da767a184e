/*
 * A package-private class with no fields, constructors or methods.
 */
package com.calrolix.ffb.kabei.adapter;

class EmptyPlaceholder {
}
