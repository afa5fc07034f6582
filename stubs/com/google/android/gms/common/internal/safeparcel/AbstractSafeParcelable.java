package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/** Stand-in for the Play services base of the SafeParcel parcelables. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
