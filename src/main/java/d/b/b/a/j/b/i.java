package d.b.b.a.j.b;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class i implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = d.b.b.a.d.a.g0(parcel);
        ArrayList<String> list = null;
        String text = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                list = d.b.b.a.d.a.w(parcel, readInt);
            } else if (c != 2) {
                d.b.b.a.d.a.W(parcel, readInt);
            } else {
                text = d.b.b.a.d.a.u(parcel, readInt);
            }
        }
        d.b.b.a.d.a.z(parcel, end);
        return new h(list, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new h[size];
    }
}
