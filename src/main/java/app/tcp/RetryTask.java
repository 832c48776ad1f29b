package app.tcp;

/**
 * Any code at all calls r(2) on the owner's fragment.
 */
public final class RetryTask implements Runnable {
    public final int code;
    public final PairingListener owner;

    public RetryTask(PairingListener owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (code) {
            default:
                androidx.fragment.app.l_2 fragment = (androidx.fragment.app.l_2) owner.remote.fragment;
                fragment.r(2);
                break;

        }
    }
}
