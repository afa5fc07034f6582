package d.b.b.a.j.b;

import android.os.Parcel;
import android.os.Parcelable;

import d.b.b.a.e.m.f0;

public final class m implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = d.b.b.a.d.a.g0(parcel);
        int version = 0;
        d.b.b.a.e.b_2 secondField = null;
        f0 thirdField = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                version = d.b.b.a.d.a.S(parcel, readInt);
            } else if (c == 2) {
                secondField = d.b.b.a.d.a.t(parcel, readInt, d.b.b.a.e.b_2.CREATOR);
            } else if (c != 3) {
                d.b.b.a.d.a.W(parcel, readInt);
            } else {
                thirdField = d.b.b.a.d.a.t(parcel, readInt, f0.CREATOR);
            }
        }
        d.b.b.a.d.a.z(parcel, end);
        return new l(version, secondField, thirdField);
    }

    @Override
    public final Object[] newArray(int i) {
        return new l[i];
    }
}
