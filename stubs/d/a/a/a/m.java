package d.a.a.a;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's acknowledge request. */
public class m implements Callable<Void> {
    public final d_2 client;
    public final a params;
    public final b_2 listener;

    public m(d_2 client, a params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        g result;
        try {
            result = y.r(client.service.acknowledgePurchase(params.a), "");
        } catch (Exception exception) {
            d.b.b.a.h.g.i.g("BillingClient", "Error acknowledge purchase!", exception);
            result = y.i;
        }
        final g finalResult = result;
        client.c.post(new Runnable() {
            @Override
            public void run() {
                listener.a(finalResult);
            }
        });
        return null;
    }
}
