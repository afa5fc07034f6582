package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcel;

import java.util.ArrayList;

public final class GrantedScopesResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcel.validateObjectHeader(parcel);
        ArrayList<String> grantedScopes = null;
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                grantedScopes = SafeParcel.createStringList(parcel, header);
            } else if (fieldId != 2) {
                SafeParcel.skipUnknownField(parcel, header);
            } else {
                token = SafeParcel.createString(parcel, header);
            }
        }
        SafeParcel.ensureAtEnd(parcel, end);
        return new GrantedScopesResult(grantedScopes, token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GrantedScopesResult[size];
    }
}
