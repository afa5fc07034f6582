package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcel;

public final class AuthAccountResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcel.validateObjectHeader(parcel);
        Intent intent = null;
        int version = 0;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                version = SafeParcel.readInt(parcel, readInt);
            } else if (c == 2) {
                statusCode = SafeParcel.readInt(parcel, readInt);
            } else if (c != 3) {
                SafeParcel.skipUnknownField(parcel, readInt);
            } else {
                intent = SafeParcel.createParcelable(parcel, readInt, Intent.CREATOR);
            }
        }
        SafeParcel.ensureAtEnd(parcel, end);
        return new AuthAccountResult(version, statusCode, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthAccountResult[i];
    }
}
