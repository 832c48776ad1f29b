package app.diff;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * The copies' name for BatchingListUpdateCallback.
 */
public class BatchingCallback extends BatchingListUpdateCallback {

    public BatchingCallback(ListUpdateCallback callback) {
        super(callback);
    }
}
