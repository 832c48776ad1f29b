package androidx.appcompat.widget;

/**
 * An appcompat interface that TaggedHolder implements; which of TaggedHolder's methods
 * belong to it is not known, so it declares none.
 */
public interface q_2 {
}
