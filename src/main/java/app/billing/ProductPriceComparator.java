/*
 * Orders product details by one-time purchase price. Each formatted price is parsed with the
 * default locale's currency format and the numbers are compared. If parsing fails, it falls back
 * to plain string order.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Comparator;

public class ProductPriceComparator implements Comparator {
    public static final String TAG = ProductPriceComparator.class.getSimpleName();

    @Override
    public int compare(Object left, Object right) {
        ProductDetails first = (ProductDetails) left;
        ProductDetails second = (ProductDetails) right;
        ProductDetails.OneTimePurchaseOfferDetails firstOffer = first.getOneTimePurchaseOfferDetails();
        // A product without a one-time offer gets an empty price, which parsing rejects, so such
        // pairs fall back to string order, where the empty string sorts first.
        String firstPrice = firstOffer != null ? firstOffer.formattedPrice : "";
        ProductDetails.OneTimePurchaseOfferDetails secondOffer = second.getOneTimePurchaseOfferDetails();
        String secondPrice = secondOffer != null ? secondOffer.formattedPrice : "";
        try {
            // Parsing uses the device's default locale, so a price string not written in that
            // locale's currency style throws ParseException and goes to the string fallback.
            Number firstNumber = NumberFormat.getCurrencyInstance().parse(firstPrice);
            Number secondNumber = NumberFormat.getCurrencyInstance().parse(secondPrice);
            if (firstNumber != null && secondNumber != null) {
                return Double.compare(firstNumber.doubleValue(), secondNumber.doubleValue());
            }
            Log.e(TAG, "Failed to retrieve float numbers from prices.");
        } catch (ParseException e) {
            Log.e(TAG, "Failed to parse prices.", e);
        }
        // Falls back to comparing the formatted price strings
        return firstPrice.compareTo(secondPrice);
    }
}
