package app.core;

/**
 * An interface that MultiHandler implements; which of MultiHandler's methods belong to it is not
 * known, so it declares none.
 */
public interface ItemsListener {
}
