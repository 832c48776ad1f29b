package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;

import models.MenuModel;

/**
 * A back-press handler chosen by kind. Kind 1 (home screen): back shows the exit dialog.
 * App code, not a fragment-library class.
 */
public class e0_2 extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public e0_2(Activity activity, boolean enabled, int kind) {
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1: {
                MainUIActivitywithDb home = (MainUIActivitywithDb) activity;
                home.menuModel = new MenuModel(home);
                home.menuModel.show();
                break;
            }
            default:
                activity.finish();
                break;
        }
    }
}
