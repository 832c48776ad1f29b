package models;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;
import com.bratevio.irRemote.irblaster.tvremote.R;

import app.remote.MainUiClickListener;

/**
 * The home screen's exit dialog: "exit" closes the app screen, "cancel" only the dialog.
 */
public class MenuModel extends Dialog {

    public MenuModel(MainUIActivitywithDb activity) {
        super(activity);
        // This must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog);
        // The transparent window background leaves only the layout's own shape visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Kinds 0 and 1 tell the shared listener which of the two buttons it serves.
        findViewById(R.id.exit_yes).setOnClickListener(new MainUiClickListener(activity, 0));
        findViewById(R.id.exit_no).setOnClickListener(new MainUiClickListener(activity, 1));
    }
}
