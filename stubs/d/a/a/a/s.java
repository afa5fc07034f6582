package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the billing library's purchase history request. */
public class s implements Callable<Void> {
    public final d_2 client;
    public final String type;
    public final j listener;

    public s(d_2 client, String type, j listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() {
        g result;
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            Bundle response = client.service.getPurchaseHistory(type);
            result = y.r(response);
            if (result.a_3 == 0) {
                for (String json : response.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                    records.add(new PurchaseHistoryRecord(json));
                }
            } else {
                records = null;
            }
        } catch (Exception exception) {
            d.b.b.a.h.g.i.g("BillingClient", "Got an exception trying to get purchase history, try to reconnect", exception);
            result = y.i;
            records = null;
        }
        final g finalResult = result;
        final List<PurchaseHistoryRecord> finalRecords = records;
        client.c.post(new Runnable() {
            @Override
            public void run() {
                listener.a(finalResult, finalRecords);
            }
        });
        return null;
    }
}
