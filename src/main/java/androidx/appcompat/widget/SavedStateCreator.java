package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import material.button.CheckableButtonState;

/**
 * Parcelable creator of a saved view state. The kind names the state it creates; 7, the only one
 * built, is the checkable button's state.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<CheckableButtonState> {

    /**
     * Every instance creates CheckableButtonState, whatever kind it is given.
     */
    public SavedStateCreator(int kind) {
    }

    @Override
    public CheckableButtonState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new CheckableButtonState(parcel, loader);
    }

    @Override
    public CheckableButtonState createFromParcel(Parcel parcel) {
        // Without a class loader, null is passed on.
        return new CheckableButtonState(parcel, null);
    }

    @Override
    public CheckableButtonState[] newArray(int size) {
        // The array's elements start null.
        return new CheckableButtonState[size];
    }
}
