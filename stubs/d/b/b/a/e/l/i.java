package d.b.b.a.e.l;

import com.google.android.gms.common.api.Status;

/** Stand-in for the Play services result: {@code b()} its status. */
public interface i {
    Status b();
}
