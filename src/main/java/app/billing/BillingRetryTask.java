/*
 * Runnable posted after a billing disconnect; it restarts the connection with the manager as
 * listener, so setup runs again.
 */
package app.billing;

public class BillingRetryTask implements Runnable {
    public final BillingManager manager;

    public BillingRetryTask(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public void run() {
        manager.billingClient.startConnection(manager);
    }
}
