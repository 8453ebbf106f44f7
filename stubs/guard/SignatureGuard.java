/*
 * Stand-in for the signature guard library: it shows a short toast the first time the app runs,
 * and never again.
 */
package guard;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public final class SignatureGuard {

    public static void showFirstRunToast(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("signatureguard", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("shown", false)) {
            prefs.edit().putBoolean("shown", true).commit();
            Toast.makeText(context, "Welcome", Toast.LENGTH_SHORT).show();
        }
    }
}
