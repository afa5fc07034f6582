package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcel;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcel.validateObjectHeader(parcel);
        int version = 0;
        ConnectionResult secondField = null;
        ResolveAccountResponse thirdField = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                version = SafeParcel.readInt(parcel, readInt);
            } else if (c == 2) {
                secondField = SafeParcel.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
            } else if (c != 3) {
                SafeParcel.skipUnknownField(parcel, readInt);
            } else {
                thirdField = SafeParcel.createParcelable(parcel, readInt, ResolveAccountResponse.CREATOR);
            }
        }
        SafeParcel.ensureAtEnd(parcel, end);
        return new SignInResponse(version, secondField, thirdField);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResponse[i];
    }
}
