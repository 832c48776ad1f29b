package vibration;

import android.os.VibrationEffect;

/**
 * The key-press vibration of the remotes (API 26 and up): one 150 ms pulse at the default
 * strength, the same length as the fallback vibrate(150) on older releases.
 */
public class VibrationUtil {

    public static VibrationEffect createEffect() {
        // 150 is the length in milliseconds, and the device picks the strength. Needs API 26, as
        // VibrationEffect does.
        return VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /**
     * These three return what createEffect returns, built fresh on each call.
     */
    public static VibrationEffect getPattern() {
        return createEffect();
    }

    public static VibrationEffect getDefaultEffect() {
        return createEffect();
    }

    public static VibrationEffect createVibrationEffect() {
        return createEffect();
    }
}
