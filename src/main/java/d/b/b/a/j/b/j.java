package d.b.b.a.j.b;

import android.os.Parcel;
import android.os.Parcelable;

import d.b.b.a.e.m.d0;

public final class j extends d.b.b.a.e.m.r.a {
    public static final Parcelable.Creator<j> CREATOR = new k();
    public final int e;
    public final d0 f;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = d.b.b.a.d.a.w0(parcel, 20293);
        int version = this.e;
        parcel.writeInt(262145);
        parcel.writeInt(version);
        d.b.b.a.d.a.k0(parcel, 2, this.f, i, false);
        d.b.b.a.d.a.z2(parcel, header);
    }

    public j(int version, d0 secondField) {
        this.e = version;
        this.f = secondField;
    }
}
