package o0;

/**
 * Another name of vibration.VibrationUtil.
 */
public class VibrationUtil extends vibration.VibrationUtil {
}
