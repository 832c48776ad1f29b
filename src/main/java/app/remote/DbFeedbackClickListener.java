/*
 * Click listener for DbActivity whose kind selects its action. Kind 0 closes the activity's ad
 * controller and hides the ad layout. Any other kind opens a chooser for sending a feedback email
 * with a preset subject.
 */
package app.remote;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.DbActivity;
import com.bratevio.irRemote.irblaster.tvremote.R;

public final class DbFeedbackClickListener implements View.OnClickListener {

    public final int kind;
    public final DbActivity activity;

    // constructors

    public DbFeedbackClickListener(DbActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    // overrides

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                activity.adController.close();
                // GONE also frees the layout space the ad occupied, unlike INVISIBLE.
                activity.findViewById(R.id.ad_layout).setVisibility(View.GONE);
                break;
            default:
                // ACTION_SENDTO with a mailto URI limits matching handlers to email apps. The
                // chooser shows a picker even when the user has set a default app.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:support@feedback.example")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Support");
                activity.startActivity(Intent.createChooser(intent, "Send feedback"));
                break;
        }
    }
}
