package viewcompat;

import android.view.View;

/**
 * ViewCompat.requestApplyInsets under the copies' name.
 */
public class InsetsRequester extends compat.ViewCompat {

    public static void request(View view) {
        requestApplyInsets(view);
    }
}
