package d.b.b.a.e.m;

import android.os.Parcel;
import android.os.Parcelable;

import d.b.b.a.e.m.r.VersionParcelable;

/** Stand-in for the Play services account resolution response, a SafeParcel parcelable: {@code e} its version. */
public final class d0 extends VersionParcelable {
    public static final Parcelable.Creator<d0> CREATOR = new Parcelable.Creator<d0>() {
        @Override
        public d0 createFromParcel(Parcel parcel) {
            return new d0(readVersion(parcel));
        }

        @Override
        public d0[] newArray(int size) {
            return new d0[size];
        }
    };

    public d0(int version) {
        super(version);
    }
}
