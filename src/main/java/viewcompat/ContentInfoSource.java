package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content inserted into a view, read through the platform ContentInfo (ContentInfoCompat's
 * platform implementation).
 */
public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    /**
     * Gives the wrapped platform object itself, for calls that take a ContentInfo.
     */
    ContentInfo getContentInfo();
}
