/*
 * Click listener whose type picks the action on the owner's content fragment: type 0 resets it,
 * and any other type shows it.
 */
package app.remote.control;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final ContentHost owner;

    public ButtonClickListener(ContentHost contentHost, int i) {
        this.type = i;
        this.owner = contentHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        switch (this.type) {
            case 0:
                ContentHost contentHost = this.owner;
                contentHost.contentFragment.reset();
                return;
            default:
                ContentHost host = this.owner;
                // i is still 0 here, so every non-zero type calls show(0).
                host.contentFragment.show(i);
                return;
        }
    }
}
