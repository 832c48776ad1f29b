package androidx.appcompat.widget;

import android.app.Activity;

import ir.IrPattern;

/**
 * Another name of c_2 (a remote key that transmits its IR pattern on click).
 */
public class UnifiedButtonListener extends c_2 {
    public UnifiedButtonListener(Activity activity, int kind, IrPattern pattern) {
        super(activity, kind, pattern);
    }
}
