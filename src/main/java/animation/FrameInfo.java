package animation;

/**
 * The frame a value callback is asked about (Lottie's LottieFrameInfo).
 */
public class FrameInfo {

    /**
     * All fields start at 0 or null until the caller fills them.
     */
    public float startFrame;

    public float endFrame;

    public Object startValue;

    public Object endValue;

    public float linearProgress;

    public float interpolatedProgress;

    public float overallProgress;
}
