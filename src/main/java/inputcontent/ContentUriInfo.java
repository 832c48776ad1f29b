package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import content.ContentInfoSource;

/**
 * Committed content on API 25 and later, backed by the platform InputContentInfo
 * (InputContentInfoCompat's Api25Impl).
 */
public final class ContentUriInfo implements ContentInfoSource {

    public final InputContentInfo info;

    public ContentUriInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        // InputContentInfo exists only from API 25, so this class must not be built on older
        // versions.
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public Object getInfo() {
        return info;
    }

    @Override
    public void requestPermission() {
        // Grants this app temporary read access to the content URI.
        info.requestPermission();
    }
}
