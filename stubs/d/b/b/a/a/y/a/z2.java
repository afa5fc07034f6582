package d.b.b.a.a.y.a;

import android.content.Context;
import android.os.RemoteException;

import d.b.b.a.a.x.b_2;
import d.b.b.a.a.x.c_2;
import d.b.b.a.h.a.d60;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's settings manager, the one instance {@link #b()}: {@code b} and
 * {@code f} its locks, {@code c} the queued listeners, {@code d_4} initializing, {@code e}
 * initialized, {@code g} the ads service made by {@link #e(Context)}.
 */
public class z2 {
    public static z2 instance;
    public final Object b = new Object();
    public final Object f = new Object();
    public final List<c_2> c = new ArrayList<>();
    public boolean d_4;
    public boolean e;
    public Service g;

    public static synchronized z2 b() {
        if (instance == null) {
            instance = new z2();
        }
        return instance;
    }

    public b_2 a() {
        return new b_2();
    }

    /** Makes the ads service. */
    public void e(Context context) {
        if (g == null) {
            g = new Service();
        }
    }

    /** Initializes on the calling thread, then calls the queued listeners with the status. */
    public void d(Context context) {
        List<c_2> listeners;
        synchronized (b) {
            e = true;
            d_4 = false;
            listeners = new ArrayList<>(c);
            c.clear();
        }
        for (c_2 listener : listeners) {
            listener.a(a());
        }
    }

    /** Stand-in for the ads service: it keeps what it is handed. */
    public static class Service {
        public y2 listener;
        public d60 adapterCreator;

        public void l1(y2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void O3(d60 adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }
    }
}
