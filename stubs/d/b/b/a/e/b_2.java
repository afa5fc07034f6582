package d.b.b.a.e;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services connection result, a SafeParcel parcelable: {@code e} its version. */
public final class b_2 extends d.b.b.a.e.m.r.a {
    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            int end = d.b.b.a.d.a.g0(parcel);
            int version = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    version = d.b.b.a.d.a.S(parcel, header);
                } else {
                    d.b.b.a.d.a.W(parcel, header);
                }
            }
            d.b.b.a.d.a.z(parcel, end);
            return new b_2(version);
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
    public final int e;

    public b_2(int version) {
        this.e = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = d.b.b.a.d.a.w0(parcel, 20293);
        parcel.writeInt(262145);
        parcel.writeInt(this.e);
        d.b.b.a.d.a.z2(parcel, header);
    }
}
