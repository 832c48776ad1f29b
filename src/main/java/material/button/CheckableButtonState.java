/*
 * Saved view state that adds one checked flag to the superclass state. The constructor lets the
 * superclass read its part first and then reads an int in which only 1 means checked. This matches
 * the order in which writeToParcel writes them.
 */
package material.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.SavedStateCreator;

import androidx.customview.view.AbsSavedState;

public final class CheckableButtonState extends AbsSavedState {
  public static final Parcelable.Creator<CheckableButtonState> CREATOR = new SavedStateCreator(7);

  public boolean checked;

  public CheckableButtonState(Parcel parcel, ClassLoader loader) {
    super(parcel, loader);

    if (loader == null) {
      CheckableButtonState.class.getClassLoader();
    }

    checked = parcel.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(getSuperState(), flags);
    parcel.writeInt(checked ? 1 : 0);
  }
}
