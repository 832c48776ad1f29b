/*
 * Click listener for Android_Remote_Activity. Kind 0 closes the activity. Any other kind opens the
 * system settings page for this app's own package, for example to let the user grant permissions.
 */
package app.remote;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.Android_Remote_Activity;

public final class FinishOrSettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final Android_Remote_Activity activity;

    // constructors

    public FinishOrSettingsClickListener(Android_Remote_Activity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    // overrides

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                activity.finish();
                break;
            default:
                // The package: URI scheme tells the details-settings action which app's page to
                // show.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                break;
        }
    }
}
