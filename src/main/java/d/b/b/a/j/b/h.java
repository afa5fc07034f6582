package d.b.b.a.j.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class h extends d.b.b.a.e.m.r.a implements d.b.b.a.e.l.i {
    public static final Parcelable.Creator<h> CREATOR = new i();
    public final List<String> e;
    public final String f;

    @Override
    public final Status b() {
        return f != null ? Status.e : Status.g;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = d.b.b.a.d.a.w0(parcel, 20293);
        d.b.b.a.d.a.n0(parcel, 1, this.e, false);
        d.b.b.a.d.a.l0(parcel, 2, this.f, false);
        d.b.b.a.d.a.z2(parcel, header);
    }

    public h(List<String> list, String text) {
        this.e = list;
        this.f = text;
    }
}
