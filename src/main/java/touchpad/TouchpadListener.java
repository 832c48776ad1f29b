package touchpad;

/**
 * Receives the key codes the Android TV touchpad sends (D-pad keys and the centre key).
 */
public interface TouchpadListener {
    void sendKeyCode(int keyCode);
}
