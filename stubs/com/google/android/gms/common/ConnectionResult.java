package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.VersionParcelable;

/** Stand-in for the Play services connection result, a SafeParcel parcelable. */
public final class ConnectionResult extends VersionParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            return new ConnectionResult(readVersion(parcel));
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public ConnectionResult(int version) {
        super(version);
    }
}
