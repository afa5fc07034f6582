package d.b.b.a.j.b;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = d.b.b.a.d.a.g0(parcel);
        Intent intent = null;
        int version = 0;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                version = d.b.b.a.d.a.S(parcel, readInt);
            } else if (c == 2) {
                statusCode = d.b.b.a.d.a.S(parcel, readInt);
            } else if (c != 3) {
                d.b.b.a.d.a.W(parcel, readInt);
            } else {
                intent = d.b.b.a.d.a.t(parcel, readInt, Intent.CREATOR);
            }
        }
        d.b.b.a.d.a.z(parcel, end);
        return new b_2(version, statusCode, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new b_2[i];
    }
}
