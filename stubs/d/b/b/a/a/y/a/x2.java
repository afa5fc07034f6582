package d.b.b.a.a.y.a;

import android.content.Context;

import d.b.b.a.a.x.c_2;

/** Stand-in for the ads SDK's second background initialization run: the same run as {@link w2}. */
public class x2 extends w2 {

    public x2(z2 manager, Context context, c_2 listener) {
        super(manager, context, listener);
    }
}
