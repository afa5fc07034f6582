package d.b.b.a.j.b;

import android.os.Parcel;
import android.os.Parcelable;

import d.b.b.a.e.m.d0;

public final class k implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = d.b.b.a.d.a.g0(parcel);
        d0 secondField = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                version = d.b.b.a.d.a.S(parcel, readInt);
            } else if (c != 2) {
                d.b.b.a.d.a.W(parcel, readInt);
            } else {
                secondField = d.b.b.a.d.a.t(parcel, readInt, d0.CREATOR);
            }
        }
        d.b.b.a.d.a.z(parcel, end);
        return new j(version, secondField);
    }

    @Override
    public final Object[] newArray(int i) {
        return new j[i];
    }
}
