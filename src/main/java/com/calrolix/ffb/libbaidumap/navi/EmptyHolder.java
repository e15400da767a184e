/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package com.calrolix.ffb.libbaidumap.navi;

class EmptyHolder {
}
