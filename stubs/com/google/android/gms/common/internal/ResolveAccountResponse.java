package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services account resolution response, a SafeParcel parcelable. */
public final class ResolveAccountResponse extends VersionParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new Parcelable.Creator<ResolveAccountResponse>() {
        @Override
        public ResolveAccountResponse createFromParcel(Parcel parcel) {
            // Only the version is kept, while Play services' response also carries a connection
            // result.
            return new ResolveAccountResponse(readVersion(parcel));
        }

        @Override
        public ResolveAccountResponse[] newArray(int size) {
            return new ResolveAccountResponse[size];
        }
    };

    public ResolveAccountResponse(int version) {
        super(version);
    }
}
