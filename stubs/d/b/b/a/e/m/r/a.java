package d.b.b.a.e.m.r;

import android.os.Parcelable;

/** Stand-in for the Play services base of the SafeParcel parcelables. */
public abstract class a implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
