package app.adapter;

import android.app.Activity;
import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.InsigniaUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.IrBrandUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.LgUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.MitsubishiUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.PanasonicUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.PhilipsUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.PioneerUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.RcaUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.SharpUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.ToshibaUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.ZenithUi;
import com.bratevio.irRemote.irblaster.tvremote.R;

/**
 * The close button of a brand screen's banner: releases the screen's banner (kind = the screen)
 * and hides the ad area.
 */
public class CloseAdListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    /**
     * The kind must match the activity's class, or onClick throws ClassCastException.
     */
    public CloseAdListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MultiHandler banner = null;
        // Each kind names one brand screen and the field holding its banner.
        switch (kind) {
            case 11:
                banner = ((InsigniaUi) activity).adController;
                break;
            case 13:
                banner = ((LgUi) activity).adHelper;
                break;
            case 14:
                banner = ((MitsubishiUi) activity).adManager;
                break;
            case 15:
                banner = ((PanasonicUi) activity).adManager;
                break;
            case 16:
                banner = ((PhilipsUi) activity).adManager;
                break;
            case 17:
                banner = ((PioneerUi) activity).adManager;
                break;
            case 18:
                banner = ((RcaUi) activity).adManager;
                break;
            case 21:
                banner = ((SharpUi) activity).adManager;
                break;
            case 23:
                banner = ((ToshibaUi) activity).adHandler;
                break;
            case 25:
                banner = ((ZenithUi) activity).adsyudh;
                break;
            // These kinds share IrBrandUi's adManager field.
            case 9:
            case 10:
            case 12:
            case 19:
            case 20:
            case 22:
            case 24:
                banner = ((IrBrandUi) activity).adManager;
                break;
            // An unknown kind destroys nothing, but the ad area is still hidden.
            default:
                break;
        }
        // A screen whose banner field is null is skipped.
        if (banner != null) {
            banner.destroyAd();
        }
        // The activity's layout must contain ad_layout, or this throws NullPointerException.
        activity.findViewById(R.id.ad_layout).setVisibility(View.GONE);
    }
}
