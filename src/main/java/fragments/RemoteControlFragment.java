package fragments;

/**
 * The home screen's name for remote.RemoteControlFragment (kind 29: open the pending screen after
 * the interstitial).
 */
public class RemoteControlFragment extends remote.RemoteControlFragment {
    public RemoteControlFragment(int kind, Object target) {
        super(kind, target);
    }
}
