package codec;

/**
 * What a voice session reports its decoded events to; reset() drops whatever it holds of the current
 * exchange (FlushTask code 1).
 */
public interface Codec {
    /**
     * Whatever was held of the current exchange is gone afterwards, so the next exchange starts
     * empty.
     */
    void reset();
}
