package d.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's buy intent request with extra parameters. */
public class o implements Callable<Bundle> {
    public final d_2 client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Bundle extraParams;

    public o(d_2 client, int apiVersion, String productId, String productType, f_2 flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(apiVersion, productId, productType, extraParams);
    }
}
