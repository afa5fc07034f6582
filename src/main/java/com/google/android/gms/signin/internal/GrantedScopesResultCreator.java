/*
 * Reads a GrantedScopesResult back from a safe parcel, walking headed fields up to the object's
 * end. A missing field leaves its value null, so a parcel with no token yields an error status.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GrantedScopesResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> grantedScopes = null;
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The header's low 16 bits pick the field; ids other than 1 and 2 are skipped by size.
            char fieldId = (char) header;
            if (fieldId == 1) {
                grantedScopes = SafeParcelReader.createStringList(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                token = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GrantedScopesResult(grantedScopes, token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GrantedScopesResult[size];
    }
}
