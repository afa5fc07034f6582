package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcel;

import java.util.ArrayList;

public final class GrantedScopesResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcel.validateObjectHeader(parcel);
        ArrayList<String> list = null;
        String text = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                list = SafeParcel.createStringList(parcel, readInt);
            } else if (c != 2) {
                SafeParcel.skipUnknownField(parcel, readInt);
            } else {
                text = SafeParcel.createString(parcel, readInt);
            }
        }
        SafeParcel.ensureAtEnd(parcel, end);
        return new GrantedScopesResult(list, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GrantedScopesResult[size];
    }
}
