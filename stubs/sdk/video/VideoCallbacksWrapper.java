// Stand-in for the ads SDK's wrapper that carries video lifecycle callbacks to the remote controller.
package video;

import playback.VideoCallbacks;

public final class VideoCallbacksWrapper {
    public VideoCallbacksWrapper(VideoCallbacks callbacks) {
    }
}
