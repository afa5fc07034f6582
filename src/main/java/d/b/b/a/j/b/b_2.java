package d.b.b.a.j.b;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class b_2 extends d.b.b.a.e.m.r.a implements d.b.b.a.e.l.i {
    public static final Parcelable.Creator<b_2> CREATOR = new c_2();
    public final int e;
    public int f;
    public Intent g;

    public b_2() {
        this.e = 2;
        this.f = 0;
        this.g = null;
    }

    @Override
    public final Status b() {
        return this.f == 0 ? Status.e : Status.g;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = d.b.b.a.d.a.w0(parcel, 20293);
        int version = this.e;
        parcel.writeInt(262145);
        parcel.writeInt(version);
        int statusCode = this.f;
        parcel.writeInt(262146);
        parcel.writeInt(statusCode);
        d.b.b.a.d.a.k0(parcel, 3, this.g, i, false);
        d.b.b.a.d.a.z2(parcel, header);
    }

    public b_2(int version, int statusCode, Intent intent) {
        this.e = version;
        this.f = statusCode;
        this.g = intent;
    }
}
