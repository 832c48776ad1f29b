// Stand-in for the ads SDK's VideoController.VideoLifecycleCallbacks (compile-only: only named as a type).
package playback;

public abstract class VideoCallbacks {
}
