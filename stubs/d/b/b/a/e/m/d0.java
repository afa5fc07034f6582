package d.b.b.a.e.m;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services account resolution response, a SafeParcel parcelable: {@code e} its version. */
public final class d0 extends d.b.b.a.e.m.r.a {
    public static final Parcelable.Creator<d0> CREATOR = new Parcelable.Creator<d0>() {
        @Override
        public d0 createFromParcel(Parcel parcel) {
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
            return new d0(version);
        }

        @Override
        public d0[] newArray(int size) {
            return new d0[size];
        }
    };
    public final int e;

    public d0(int version) {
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
