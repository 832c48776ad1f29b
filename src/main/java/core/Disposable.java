package core;

/**
 * Something that can be disposed of (RxJava's Disposable).
 */
public interface Disposable {
    void dispose();
}
