package app.remote.control;

/**
 * The host of PairingFragment: told when the code was sent, and when the pairing screen is left.
 */
public interface PairingListener {

    void setPairingActive(boolean active);

    void resetPairingState();

    void dismissPairingDialog();
}
