package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcel;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcel.validateObjectHeader(parcel);
        ResolveAccountRequest secondField = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                version = SafeParcel.readInt(parcel, readInt);
            } else if (c != 2) {
                SafeParcel.skipUnknownField(parcel, readInt);
            } else {
                secondField = SafeParcel.createParcelable(parcel, readInt, ResolveAccountRequest.CREATOR);
            }
        }
        SafeParcel.ensureAtEnd(parcel, end);
        return new SignInRequest(version, secondField);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInRequest[i];
    }
}
