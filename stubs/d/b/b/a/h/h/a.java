package d.b.b.a.h.h;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Play services handler on a given looper. */
public class a extends Handler {
    public a(Looper looper) {
        super(looper);
    }
}
