package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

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
        int header = SafeParcel.beginVariableData(parcel, SafeParcel.OBJECT_HEADER);
        parcel.writeInt(262145);
        parcel.writeInt(this.versionCode);
        SafeParcel.finishVariableData(parcel, header);
    }

    /** The version of the object that {@link #writeToParcel} wrote, skipping other fields. */
    public static int readVersion(Parcel parcel) {
        int end = SafeParcel.validateObjectHeader(parcel);
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 1) {
                version = SafeParcel.readInt(parcel, header);
            } else {
                SafeParcel.skipUnknownField(parcel, header);
            }
        }
        SafeParcel.ensureAtEnd(parcel, end);
        return version;
    }
}
