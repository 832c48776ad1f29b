package androidx.appcompat.widget;

/**
 * An appcompat interface that MultiHandler implements; which of MultiHandler's methods
 * belong to it is not known, so it declares none.
 */
public interface p1_2 {
}
