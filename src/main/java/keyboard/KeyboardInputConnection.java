/*
 * Marker type that adds no members to Android's InputConnection.
 */
package keyboard;

import android.view.inputmethod.InputConnection;

public interface KeyboardInputConnection  extends  InputConnection{
}
