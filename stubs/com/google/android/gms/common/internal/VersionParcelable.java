package com.google.android.gms.common.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Base of the Play services stand-in parcelables that hold only their version, written
 * as SafeParcel field 1.
 */
public abstract class VersionParcelable extends AbstractSafeParcelable {
    public final int versionCode;

    protected VersionParcelable(int version) {
        this.versionCode = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        parcel.writeInt(262145);
        parcel.writeInt(this.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /** The version of the object that {@link #writeToParcel} wrote, skipping other fields. */
    public static int readVersion(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return version;
    }
}
