/*
 * Callback contract that hands one ActionItem to a listener through onAction.
 */
package app.events;

import prefs.ActionItem;

public interface ActionCallback {
    void onAction(ActionItem action);
}
