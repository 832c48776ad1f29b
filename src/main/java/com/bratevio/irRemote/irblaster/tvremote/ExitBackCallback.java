package com.bratevio.irRemote.irblaster.tvremote;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import models.MenuModel;

/**
 * A back-press handler chosen by kind. Kind 1 (home screen): back shows the exit dialog.
 */
public class ExitBackCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public ExitBackCallback(Activity activity, boolean enabled, int kind) {
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1: {
                // Kind 1 needs a MainUIActivitywithDb host. Each back press builds a new dialog
                // and keeps it in menuModel.
                MainUIActivitywithDb home = (MainUIActivitywithDb) activity;
                home.menuModel = new MenuModel(home);
                home.menuModel.show();
                break;
            }
            default:
                // Every other kind just closes the screen.
                activity.finish();
                break;
        }
    }
}
