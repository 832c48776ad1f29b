package remote;

import app.remote.ConnectCallback;

/**
 * Multi-role class chosen by kind. Kinds 28 (LG Wi-Fi remote) and 29 (home screen): the step after
 * the interstitial, which opens the owner's pending screen.
 */
public class RemoteControlFragment implements ConnectCallback {
    public int kind;
    public Object target;
    /**
     * Kind 0 (Android TV): the TcpClient whose events the app/tcp tasks carry, and the message id the
     * pairing text repeats.
     */
    public Object client;
    public Object messageId;

    public RemoteControlFragment(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinished() {
        // Only kinds 28 and 29 act here. Every other kind ignores the callback.
        switch (kind) {
            case 28: {
                // target must be the screen that the kind names, or the cast throws
                // ClassCastException.
                com.bratevio.irRemote.irblaster.tvremote.Lg_Wifi_Remote_Activity activity = (com.bratevio.irRemote.irblaster.tvremote.Lg_Wifi_Remote_Activity) target;
                // Opens whatever pendingIntent the screen holds when the interstitial finishes.
                activity.startActivity(activity.pendingIntent);
                break;
            }
            case 29: {
                com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb activity = (com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb) target;
                activity.startActivity(activity.pendingIntent);
                break;
            }
            default:
                break;
        }
    }
}
