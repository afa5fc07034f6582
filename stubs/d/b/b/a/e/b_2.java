package d.b.b.a.e;

import android.os.Parcel;
import android.os.Parcelable;

import d.b.b.a.e.m.r.VersionParcelable;

/** Stand-in for the Play services connection result, a SafeParcel parcelable: {@code e} its version. */
public final class b_2 extends VersionParcelable {
    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel parcel) {
            return new b_2(readVersion(parcel));
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    public b_2(int version) {
        super(version);
    }
}
