package d.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's plain buy intent request. */
public class p implements Callable<Bundle> {
    public final d_2 client;
    public final String productId;
    public final String productType;

    public p(d_2 client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(3, productId, productType, new Bundle());
    }
}
