package com.bratevio.irRemote.irblaster.tvremote.BrandsUI;

import android.app.Activity;
import android.view.View;

import ir.IrPattern;

/**
 * A remote key: on click the brand screen (chosen by kind) transmits the key's IR pattern.
 */
public class UnifiedButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final IrPattern pattern;

    public UnifiedButtonListener(Activity activity, int kind, IrPattern pattern) {
        this.activity = activity;
        this.kind = kind;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View view) {
        // The activity must be of the class that its kind names, or the cast throws
        // ClassCastException. Unlisted kinds do nothing.
        switch (kind) {
            // These kinds all send through IrBrandUi.transmitPattern.
            case 3:
            case 4:
            case 6:
            case 13:
            case 14:
            case 16:
            case 18:
                ((IrBrandUi) activity).transmitPattern(pattern);
                break;
            case 7:
                ((LgUi) activity).transmitPattern(pattern);
                break;
            case 9:
                ((PanasonicUi) activity).transmitSignal(pattern);
                break;
            case 10:
                ((PhilipsUi) activity).transmitSignal(pattern);
                break;
            case 11:
                ((PioneerUi) activity).transmitPattern(pattern);
                break;
            case 17:
                ((ToshibaUi) activity).sendIrPattern(pattern);
                break;
            case 19:
                ((ZenithUi) activity).sendIrPattern(pattern);
                break;
            default:
                break;
        }
    }
}
