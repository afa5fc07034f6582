package d.a.a.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the billing library's product details request. */
public class d0 implements Callable<Void> {
    public final d_2 client;
    public final l params;
    public final i listener;

    public d0(d_2 client, l params, i listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        g result;
        final List<h> details = new ArrayList<>();
        try {
            ArrayList<String> ids = new ArrayList<>();
            for (l.b_2 product : params.a) {
                ids.add(product.a);
            }
            Bundle response = client.service.getProductDetails(params.a.get(0).b, ids);
            result = y.r(response);
            if (result.a_3 == 0) {
                for (String json : response.getStringArrayList("DETAILS_LIST")) {
                    details.add(new h(json));
                }
            }
        } catch (Exception exception) {
            d.b.b.a.h.g.i.g("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", exception);
            result = y.i;
            details.clear();
        }
        final g finalResult = result;
        client.c.post(new Runnable() {
            @Override
            public void run() {
                listener.a(finalResult, details);
            }
        });
        return null;
    }
}
