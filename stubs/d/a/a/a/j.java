package d.a.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/** Stand-in for the billing library's purchase history listener. */
public interface j {
    void a(g result, List<PurchaseHistoryRecord> records);
}
