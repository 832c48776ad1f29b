/*
 * Opens a brand's remote screen from the brand picker in IR_Start_Activity, with one listener per
 * brand button chosen by action. Each click first makes sure dbHelper holds a RemoteEntry for that
 * brand, then stores the target screen in the activity's pendingIntent. It then hands off to the
 * activity's ad flow: showLoadingAd when the shared MultiHandler.interstitialAd is non-null,
 * showInterstitialAd otherwise. The listener never starts the screen itself.
 */
package app.remote;

import android.content.Intent;
import android.view.View;

import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.HaireUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.HitachiUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.InsigniaUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.JvcUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.LgUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.MitsubishiUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.PanasonicUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.PhilipsUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.PioneerUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.RcaUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.RokuUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.SamsungUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.SharpUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.SonyUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.ToshibaUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.VizioUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.ZenithUi;
import com.bratevio.irRemote.irblaster.tvremote.IR_Start_Activity;

import app.adapter.MultiHandler;

public final class BrandClickListener implements View.OnClickListener {

    /**
     * Fixed per listener. Values 0 to 15 pick a brand case, and every other value, including 16,
     * falls to the default brand.
     */
    public final int action;
    /**
     * The activity whose dbHelper, pendingIntent and ad methods every branch uses.
     */
    public final IR_Start_Activity activity;

    public BrandClickListener(IR_Start_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The seventeen branches differ only in the brand literal and the screen class. Each one
        // ends in return, so control never falls through into the next brand.
        switch (action) {

            case 0: {
                // On a first tap the names lack the literal, so one entry is added; a second tap
                // finds it and adds nothing.
                IR_Start_Activity activity = this.activity;
                // The literal checked here and the one stored below must stay identical, or the
                // check never matches and each tap adds another entry.
                if (!activity.dbHelper.getRemoteNames().contains("Pioneer")) {
                    // Only brandName is filled; kind keeps Java's default of 0.
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Pioneer";
                    activity.dbHelper.addRemote(item);
                }
                // Overwrites any earlier pendingIntent, so if two brand buttons are tapped before
                // the ad flow runs, the last tap's screen is the one held.
                activity.pendingIntent = new Intent(activity, PioneerUi.class);
                // Reads a static field, so an ad held there by any screen decides which of the two
                // calls runs here.
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            // The stored name here carries an IR suffix that the screen class lacks. That full
            // text is what later taps must match.
            case 1: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Roku IR")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Roku IR";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, RokuUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            // The entry is written before the ad step, so it is recorded even if the user never
            // reaches the brand screen.
            case 2: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Samsung")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Samsung";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, SamsungUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            // getRemoteNames is queried on every tap, inside onClick on the main thread, so its
            // cost is paid on each click.
            case 3: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Sharp")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Sharp";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, SharpUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            // The Intent is explicit, naming a screen class of this app with the activity as
            // context, so no intent resolution is involved.
            case 4: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Sony")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Sony";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, SonyUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            // The database write happens only on the first tap for this brand, while pendingIntent
            // and the ad call run on every tap.
            case 5: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Toshiba")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Toshiba";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, ToshibaUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            // Each case declares its own local activity inside a braced block, which is why the
            // same name can be reused case after case.
            case 6: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Zenith")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Zenith";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, ZenithUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            case 7: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("RCA")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "RCA";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, RcaUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            case 8: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Haier")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Haier";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, HaireUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            case 9: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Hitachi")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Hitachi";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, HitachiUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            case 10: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Insignia")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Insignia";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, InsigniaUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            case 11: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Vizio")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Vizio";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, VizioUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            case 12: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("JVC")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "JVC";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, JvcUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            // Like action 1, the stored name has an IR suffix. Renaming it would leave older
            // entries with the previous text unmatched, so a second entry would be added.
            case 13: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("LG IR")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "LG IR";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, LgUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            // For a brand already stored, a tap only sets pendingIntent and makes the ad call.
            case 14: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Mitsubishi")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Mitsubishi";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, MitsubishiUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            case 15: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Panasonic")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Panasonic";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, PanasonicUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
                return;
            }

            // Reached for 16 and for any value outside 0 to 16, so an unexpected action still
            // opens this brand's screen instead of doing nothing.
            default: {
                IR_Start_Activity activity = this.activity;
                if (!activity.dbHelper.getRemoteNames().contains("Philips")) {
                    RemoteEntry item = new RemoteEntry();
                    item.brandName = "Philips";
                    activity.dbHelper.addRemote(item);
                }
                activity.pendingIntent = new Intent(activity, PhilipsUi.class);
                if (MultiHandler.interstitialAd != null)
                    activity.showLoadingAd();
                else
                    activity.showInterstitialAd();
            }
        }
    }
}
