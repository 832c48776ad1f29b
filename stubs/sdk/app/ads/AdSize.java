// Stand-in for the ads SDK's AdSize: a width and height in dp.
package app.ads;

public final class AdSize {
    public static final AdSize FALLBACK = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    public boolean fluid;

    /**
     * Width and height are dropped, unlike the SDK's AdSize.
     */
    public AdSize(int width, int height) {
    }
}
