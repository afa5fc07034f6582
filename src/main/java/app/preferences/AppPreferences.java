/*
 * Lazily creates one shared wrapper around the private "app_preferences" SharedPreferences file.
 * get() is synchronized, so concurrent first calls build only one instance. SBSApplication.context
 * must be set before that first call.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ray.samsungbandselection.SBSApplication;

/**
 * The app's SharedPreferences, made from SBSApplication's context.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences get() {
        if (instance == null) {
            instance = new AppPreferences(SBSApplication.context);
        }
        return instance;
    }
}
