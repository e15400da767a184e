/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calrolix.ffb.lib_location_info.impl;

class LocationPlaceholder {
}
