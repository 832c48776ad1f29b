package callbacks;

import android.util.Log;

/**
 * Kind 20: the consent information update of the home screen failed; the error is logged and no
 * ads SDK start happens.
 */
public class InitCallback {
    /**
     * The kind is not kept, so every instance behaves the same.
     */
    public InitCallback(int kind) {
    }

    public void onConsentInfoUpdateFailure(b3.f_2 error) {
        // Only logs, as "number: text"; nothing is retried.
        Log.w("ObtaRa.RemotePrfrncs", String.format("%s: %s", Integer.valueOf(error.b), error.c));
    }
}
