package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services account resolution request, a SafeParcel parcelable. */
public final class ResolveAccountRequest extends VersionParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new Parcelable.Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel parcel) {
            // Only the version is kept, while Play services' request also carries the account.
            return new ResolveAccountRequest(readVersion(parcel));
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
        }
    };

    public ResolveAccountRequest(int version) {
        super(version);
    }
}
