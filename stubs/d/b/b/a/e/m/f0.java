package d.b.b.a.e.m;

import android.os.Parcel;
import android.os.Parcelable;

import d.b.b.a.e.m.r.VersionParcelable;

/** Stand-in for the Play services account resolution request, a SafeParcel parcelable: {@code e} its version. */
public final class f0 extends VersionParcelable {
    public static final Parcelable.Creator<f0> CREATOR = new Parcelable.Creator<f0>() {
        @Override
        public f0 createFromParcel(Parcel parcel) {
            return new f0(readVersion(parcel));
        }

        @Override
        public f0[] newArray(int size) {
            return new f0[size];
        }
    };

    public f0(int version) {
        super(version);
    }
}
