/*
 * Rebuilds a SignInRequest by reading headed fields until the object's end. Field 1 gives the
 * version, field 2 gives the nested ResolveAccountRequest through its own CREATOR, and any other
 * id is skipped.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both stay null and 0 if the parcel lacks those fields.
        ResolveAccountRequest resolveAccountRequest = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                resolveAccountRequest = SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
            }
        }
        // Fails if reading did not end exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInRequest(version, resolveAccountRequest);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
