package content;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content a keyboard commits (InputContentInfoCompat's implementation): its URI, description,
 * link and the platform object, and the read permission request.
 */
public interface ContentInfoSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInfo();

    void requestPermission();
}
