package d0;

import android.app.Activity;

/**
 * Another name of ir.IrPattern.
 */
public class IrPattern extends ir.IrPattern {
    public IrPattern(Activity owner, int frequency, int[] pattern) {
        super(owner, frequency, pattern);
    }
}
