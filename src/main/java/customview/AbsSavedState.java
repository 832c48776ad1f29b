package customview;

import android.os.Parcel;

/**
 * The copies' name for androidx.customview's AbsSavedState.
 */
public abstract class AbsSavedState extends androidx.customview.view.AbsSavedState {

    protected AbsSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }
}
