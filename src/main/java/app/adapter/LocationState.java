package app.adapter;

/**
 * The twilight state a location-based night-mode check keeps (AppCompat's TwilightManager
 * state); the copy only creates it.
 */
public final class LocationState {
}
