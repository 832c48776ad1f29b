package ir;

import android.app.Activity;

/**
 * One IR code ready for ConsumerIrManager.transmit: the carrier frequency in Hz and the on/off
 * durations in microseconds.
 */
public class IrPattern {
    public final Activity owner;
    public final int frequency;
    /**
     * Alternating on and off durations, starting with on; the array is kept as given, not copied.
     */
    public final int[] pattern;

    public IrPattern(Activity owner, int frequency, int[] pattern) {
        this.owner = owner;
        this.frequency = frequency;
        this.pattern = pattern;
    }
}
