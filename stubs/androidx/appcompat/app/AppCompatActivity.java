package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity base: the screens' base class, handing everything on to the
 * platform Activity (whose theme gives the action bar).
 */
public class AppCompatActivity extends Activity {
}
