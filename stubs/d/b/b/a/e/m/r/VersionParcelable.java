package d.b.b.a.e.m.r;

import android.os.Parcel;

/**
 * Base of the Play services stand-in parcelables that hold only their version {@code e}, written
 * as SafeParcel field 1.
 */
public abstract class VersionParcelable extends a {
    public final int e;

    protected VersionParcelable(int version) {
        this.e = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = d.b.b.a.d.a.w0(parcel, 20293);
        parcel.writeInt(262145);
        parcel.writeInt(this.e);
        d.b.b.a.d.a.z2(parcel, header);
    }

    /** The version of the object that {@link #writeToParcel} wrote, skipping other fields. */
    public static int readVersion(Parcel parcel) {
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
        return version;
    }
}
