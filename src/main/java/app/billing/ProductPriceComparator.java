package app.billing;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Comparator;
import java.util.regex.Pattern;

public class ProductPriceComparator implements Comparator {
    public static final String TAG = ProductPriceComparator.class.getSimpleName();

    @Override
    public int compare(Object left, Object right) {
        ProductDetails first = (ProductDetails) left;
        ProductDetails second = (ProductDetails) right;
        Pattern pattern = PriceSuffixPatterns.SUFFIX_PATTERN;
        ProductDetails.OneTimePurchaseOfferDetails firstOffer = first.getOneTimePurchaseOfferDetails();
        String empty = "";
        String firstPrice = firstOffer != null ? firstOffer.formattedPrice : empty;
        ProductDetails.OneTimePurchaseOfferDetails secondOffer = second.getOneTimePurchaseOfferDetails();
        String secondPrice = secondOffer != null ? secondOffer.formattedPrice : empty;
        try {
            Number firstNumber = NumberFormat.getCurrencyInstance().parse(firstPrice);
            Number secondNumber = NumberFormat.getCurrencyInstance().parse(secondPrice);
            if (firstNumber != null && secondNumber != null) {
                return Double.compare(firstNumber.doubleValue(), secondNumber.doubleValue());
            }
            String tag = TAG;
            Log.e(tag, "Failed to retrieve float numbers from prices.");
        } catch (ParseException e) {
            String tag = TAG;
            Log.e(tag, "Failed to parse prices.", e);
        }
        // Falls back to comparing the formatted price strings
        return firstPrice.compareTo(secondPrice);
    }
}
