/*
 * One-method callback interface; onFinished takes no arguments and returns nothing.
 */
package app.remote;

public interface ConnectCallback {
    void onFinished();
}
