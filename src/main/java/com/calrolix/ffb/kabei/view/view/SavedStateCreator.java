/*
 * Rebuilds PinchImageViewPager.SavedState objects from a Parcel, passing the given class loader to
 * its constructor, and allocates typed arrays of them for the parcel framework.
 */
package com.calrolix.ffb.kabei.view.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<PinchImageViewPager.SavedState> {
    @Override
    public PinchImageViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new PinchImageViewPager.SavedState(in, loader);
    }

    @Override
    public PinchImageViewPager.SavedState[] newArray(int size) {
        return new PinchImageViewPager.SavedState[size];
    }
}
