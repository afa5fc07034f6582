package d.b.b.a.j.b;

import android.os.Parcel;
import android.os.Parcelable;

import d.b.b.a.e.m.f0;

public final class l extends d.b.b.a.e.m.r.a {
    public static final Parcelable.Creator<l> CREATOR = new m();
    public final int e;
    public final d.b.b.a.e.b_2 f;
    public final f0 g;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = d.b.b.a.d.a.w0(parcel, 20293);
        int version = this.e;
        parcel.writeInt(262145);
        parcel.writeInt(version);
        d.b.b.a.d.a.k0(parcel, 2, this.f, i, false);
        d.b.b.a.d.a.k0(parcel, 3, this.g, i, false);
        d.b.b.a.d.a.z2(parcel, header);
    }

    public l(int version, d.b.b.a.e.b_2 secondField, f0 thirdField) {
        this.e = version;
        this.f = secondField;
        this.g = thirdField;
    }
}
