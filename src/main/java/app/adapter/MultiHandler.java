/*
 * One object plays many unrelated callback roles. Each constructor stores a kind number and a
 * target, and each method casts target to the type its role needs, so calling a method meant for
 * another role throws ClassCastException. The roles include menu and swipe callbacks, banner and
 * interstitial ads, launching a purchase from fetched product details, a scheduler configuration,
 * diffing the recent-remotes list into batched adapter updates, a blocking pairing-code wait,
 * typed map copying and big-endian buffer reads. Only onMenuItemSelected, onMenuModeChange and
 * onSwipeDismiss switch on kind. The static interstitialAd is the one state shared across
 * instances.
 */
package app.adapter;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.h_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.j_2;
import androidx.appcompat.widget.n_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.gy0;
import com.google.android.gms.internal.ads.ii;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import com.google.android.gms.internal.ads.o8_2;
import com.google.android.gms.internal.ads.q8_2;
import com.google.android.gms.internal.ads.qu;
import com.google.android.gms.internal.ads.su;
import com.google.android.gms.internal.ads.um;
import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.u2_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.bratevio.irRemote.irblaster.tvremote.Lg_Wifi_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;
import com.bratevio.irRemote.irblaster.tvremote.Purchase_Activity;
import com.bratevio.irRemote.irblaster.tvremote.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.accessibility.ResultListener;
import app.adclient.AdClientConfig;
import app.adclient.AdManagerBinder;
import app.adclient.FullScreenCallbackWrapper;
import app.adlog.AdLogger;
import app.ads.AdFormat;
import app.ads.AdRequest;
import app.ads.AdRequestBuilder;
import app.ads.AdSize;
import app.ads.AdView;
import app.billing.BillingClientImpl;
import app.billing.BillingErrorCodes;
import app.billing.BillingResultBuilder;
import app.billing.BillingTaskCallable;
import app.billing.FlowParams;
import app.billing.ProductDetails;
import app.billing.ProductDetailsHolder;
import app.billing.ProductDetailsListener;
import app.billing.RequestExtras;
import app.billing.ServiceCallTask;
import app.common.AdLoadListener;
import app.common.ProductDetailsList;
import app.common.ResultListBuilder;
import app.core.BillingEvents;
import app.core.ItemsListener;
import app.core.PairingCodes;
import app.core.PreferenceFactory;
import app.core.PrefsProvider;
import app.diagnostics.DiagnosticsLog;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import app.diff.DiffResult;
import app.diff.PostponedUpdate;
import app.diff.Range;
import app.diff.Snake;
import app.graphics.FactoryProvider;
import app.inject.ClockProvider;
import app.interstitial.InterstitialAd;
import app.items.ItemHolder;
import app.menu.MenuBuilder;
import app.menu.MenuItemCallback;
import app.menu.MenuPresenterCallback;
import app.menu.SubMenuImpl;
import app.pairing.PairingSession;
import app.profile.ResultHandler;
import app.provider.DataSourceProvider;
import app.recent.DiffCallback;
import app.remote.ConnectCallback;
import app.remote.DelayedAdCallback;
import app.remote.InterstitialLoadCallback;
import app.remote.RecentRemotesAdapter;
import app.remote.control.DeviceListFragment;
import app.scheduling.ConfigValue;
import app.scheduling.ScheduleFlag;
import app.scheduling.SchedulerConfig;
import app.sort.Comparators;
import app.status.StatusHandler;
import app.tcp.ActionRunnable;
import app.tcp.ConnectionState;
import app.time.Clock;
import app.transport.Priority;
import app.ui.SelectionAdapter;
import app.util.ErrorReporter;
import app.view.AdLoadTask;
import androidx.core.view.ViewCompat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each interface method below assumes target holds one specific type, so an instance only works
 * for the callbacks that match the constructor that built it. For example, onMenuClosed and
 * onSubMenuSelected read fields of an n_2 target, while onChanged needs a MainUIActivitywithDb.
 */
public final class MultiHandler implements MenuPresenterCallback, MenuItemCallback, FactoryProvider, ResultListener, SelectionAdapter, ResultHandler, o8_2, DataSourceProvider, ItemsListener, StatusHandler, androidx.lifecycle.Observer, ProductDetailsListener, touchpad.LgTouchpadListener {

    /**
     * Held statically, so every instance sees the same ad. loadInterstitial skips the request
     * while this is non-null, and showInterstitial calls its callback straight away while this is
     * null.
     */
    public static InterstitialAd interstitialAd;

    // selects which of the shared behaviours this instance performs on target
    public int kind;
    /**
     * Its runtime type must match the cast in whichever method is called. That is a HashMap for
     * putTypedValues, a ByteBuffer for readUnsignedInt and skipBytes, an AdView after attachBanner
     * or loadCollapsibleBanner, and so on for the other roles.
     */
    public Object target;

    /**
     * Kind 10 with an empty HashMap gives putTypedValues a map to fill.
     */
    public MultiHandler() {
        this.kind = 10;
        this.target = new HashMap<>();
    }

    /**
     * Calls gh.a with the context before reading the flags. When ii.j.k() and the gh.K9 entry in
     * AdClientConfig are both true, the load is wrapped in an AdLoadTask and handed to the
     * executor qu.b. Otherwise a wq is built from the request's internalRequest and r is called
     * with the listener directly from this method.
     */
    public static void loadBanner(Context context, AdRequest adRequest, AdLoadListener loadListener) {
        AdFormat adFormat2 = AdFormat.BANNER;
        gh.a(context);
        if (((Boolean) ii.j.k()).booleanValue() && ((Boolean) AdClientConfig.INSTANCE.flags.get((bh) gh.K9)).booleanValue()) {
            qu.b.execute(new AdLoadTask(context, adFormat2, adRequest, null, loadListener, 2));
        } else {
            new wq(context, adFormat2, adRequest.internalRequest, null, 0).r(loadListener);
        }
    }

    /**
     * Precondition: context must be an Activity, or the cast on the first line throws. The width
     * is the container width in dp. The height is picked from width tiers, then capped at 15% of
     * the screen height (never above 90) and floored at 50. Example: a 1080 px wide screen at
     * density 2.75 with an unmeasured container gives width 392 dp. A 2340 px tall screen gives
     * 851 dp, so the cap is min(90, 128) = 90. Width 392 falls in the last tier, round(392 / 320 *
     * 50) = 61, so the result is 392 x 61.
     */
    public static AdSize computeAdSize(Context context, FrameLayout linearLayout) {
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float width = (float) linearLayout.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width in
        // pixels is used instead.
        if (width == 0.0f) {
            width = (float) displayMetrics.widthPixels;
        }
        // Pixels are converted to dp and truncated toward zero: 1080 / 2.75 = 392.7 becomes 392.
        int i = (int) (width / density);
        AdSize fallback = AdSize.FALLBACK;
        gy0 configHolder = su.b;
        Resources resources;
        DisplayMetrics displayMetrics2;
        int round;
        // Screen height is read from the application context's resources when there is one,
        // otherwise from the given context.
        if (context != null && context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        if (context == null) {
            resources = null;
        } else {
            resources = context.getResources();
        }
        // Missing resources, display metrics or configuration yield -1, which selects
        // AdSize.INVALID below instead of a computed size.
        if (resources == null || (displayMetrics2 = resources.getDisplayMetrics()) == null || resources.getConfiguration() == null) {
            round = -1;
        } else {
            round = Math.round(((float) displayMetrics2.heightPixels) / displayMetrics2.density);
        }
        AdSize adSize;
        if (round == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Height cap: 15% of the screen height in dp, never above 90. An 851 dp screen gives
            // min(90, 128) = 90; a 400 dp screen gives min(90, 60) = 60.
            int round2 = Math.min(90, Math.round(((float) round) * 0.15f));
            int height;
            // Width tiers, checked from widest down: above 655 dp scales 90 per 728, above 632 is
            // fixed at 81, above 526 scales 60 per 468, above 432 is fixed at 68, and anything
            // narrower scales 50 per 320. For 700 dp the first tier gives round(700 / 728 * 90) =
            // 87.
            if (i > 655) {
                height = Math.round((((float) i) / 728.0f) * 90.0f);
            } else if (i > 632) {
                height = 81;
            } else if (i > 526) {
                height = Math.round((((float) i) / 468.0f) * 60.0f);
            } else if (i > 432) {
                height = 68;
            } else {
                height = Math.round((((float) i) / 320.0f) * 50.0f);
            }
            // The tier height is first limited by the cap, then raised to at least 50, so the
            // floor wins when the cap is smaller. A 300 dp tall screen caps at 45 but still gets
            // 50.
            adSize = new AdSize(i, Math.max(Math.min(height, round2), 50));
        }
        // fluid is set on whichever size is returned, AdSize.INVALID included.
        adSize.fluid = true;
        return adSize;
    }

    /**
     * Builds a request with default builder settings and asks for an interstitial with the unit id
     * from R.string.id_interstitial, but only when none is held. The loaded ad reaches
     * InterstitialLoadCallback, not this method.
     */
    public static void loadInterstitial(Context context) {
        AdRequestBuilder builder = new AdRequestBuilder();
        AdRequest adRequest = new AdRequest(builder);
        if (interstitialAd == null) {
            InterstitialAd.load(context, context.getResources().getString(R.string.id_interstitial), adRequest, new InterstitialLoadCallback());
        }
    }

    /**
     * Only kind 4 treats target as a Toolbar. Any other kind casts target to NavigationView, so
     * target must be one, and the item is left unhandled by returning false.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        boolean handled = false;
        switch (this.kind) {
            case 4:
                Toolbar toolbar = (Toolbar) this.target;
                MenuBuilder.Callback forward = null; // appcompat keeps the Toolbar's forwarded menu callback private
                if (forward != null && forward.onMenuItemSelected(menuBuilder, menuItem)) {
                    handled = true;
                }
                return handled;
            default:
                NavigationView navigationView = (NavigationView) this.target;
                return false;
        }
    }

    /**
     * Only kind 4 does any work, and it needs target to be a Toolbar because isOverflowMenuShowing
     * is called on it first. Every other kind returns without reading target.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        switch (this.kind) {
            case 4:
                Toolbar toolbar = (Toolbar) this.target;
                boolean overflowShowing = toolbar.isOverflowMenuShowing();
                if (!overflowShowing) {
                    Iterator iterator = Collections.emptyIterator(); // appcompat 1.3.1's Toolbar has no menu providers
                    if (iterator.hasNext()) {
                        ErrorReporter.report(iterator.next());
                        throw null;
                    }
                }
                Toolbar toolbar2 = (Toolbar) this.target;
                MenuBuilder.Callback forward = null; // appcompat keeps the Toolbar's forwarded menu callback private
                if (forward != null) {
                    forward.onMenuModeChange(menuBuilder);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * target must be a PrefsProvider whose getFactory returns an Application. That Application is
     * wrapped in a new PreferenceFactory on every call, so callers get a fresh object each time.
     */
    @Override
    public final Object getFactory() {
        return new PreferenceFactory((Application) ((PrefsProvider) this.target).getFactory());
    }

    /**
     * Closing a submenu also closes its root menu with close(false), so the whole menu tree goes
     * away together. The close is then passed on to the n callback stored on the n_2 target, if
     * one is set.
     */
    @Override
    public final void onMenuClosed(MenuBuilder menuBuilder, boolean z) {
        if (menuBuilder instanceof SubMenuImpl) {
            menuBuilder.getRootMenu().close(false);
        }
        MenuPresenterCallback menuPresenterCallback = ((n_2) this.target).n;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onMenuClosed(menuBuilder, z);
        }
    }

    /**
     * item must be an ItemHolder; its stored type is returned unchanged.
     */
    @Override
    public final int getItemType(Object item) {
        return ((ItemHolder) item).type;
    }

    /**
     * Turns the fetched product list into a purchase launch for the first product only, after
     * storing that product in the activity's purchaseManager. The steps run in a fixed order.
     * First the per-product params and FlowParams are built and validated, and the launch is
     * rejected if the billing client lacks a needed capability. Then a request Bundle is packed,
     * the service call runs with a 5000 ms limit, and ProxyBillingActivity is started with the
     * returned BUY_INTENT. Every rejection logs an event with its own code and posts the matching
     * result to the client's handler. An empty list only logs.
     */
    @Override
    public final void onProductDetails(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            Purchase_Activity purchase_Activity = (Purchase_Activity) this.target;
            purchase_Activity.purchaseManager = (ProductDetails) arrayList.get(0);
            Purchase_Activity purchase_Activity2 = (Purchase_Activity) this.target;
            purchase_Activity2.getClass();
            ParamsBuilder paramsBuilder = new ParamsBuilder(15, null);
            ProductDetails productDetails = purchase_Activity2.purchaseManager;
            paramsBuilder.target = productDetails;
            // The offer token comes from the product's offer details. When there are none, input
            // is not set here, and if it is still null the check below throws
            // NullPointerException.
            if (productDetails.getOfferDetails() != null) {
                productDetails.getOfferDetails().getClass();
                paramsBuilder.input = productDetails.getOfferDetails().offerToken;
            }
            if (((ProductDetails) paramsBuilder.target) == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            } else if ((String) paramsBuilder.input == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            } else {
                boolean z = true;
                RequestExtras requestExtras = new RequestExtras(paramsBuilder);
                int i = ResultListBuilder.flags;
                // The params are wrapped into a list that must be non-empty. The loop then
                // requires every entry after the first to share the first product's type, with
                // play_pass_subs accepted alongside any type.
                ProductDetailsList productDetailsList = new ProductDetailsList(requestExtras);
                ArrayList arrayList2 = new ArrayList(productDetailsList);
                boolean z2 = !arrayList2.isEmpty();
                if (!z2) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                RequestExtras requestExtras2 = (RequestExtras) arrayList2.get(0);
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    RequestExtras requestExtras3 = (RequestExtras) arrayList2.get(i2);
                    if (requestExtras3 == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    } else if (i2 != 0) {
                        ProductDetails productDetails2 = requestExtras3.productDetails;
                        if (!productDetails2.productType.equals(requestExtras2.productDetails.productType) && !productDetails2.productType.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                // Package names must match the first product's, unless either the first product or
                // the compared one is play_pass_subs.
                String optString = requestExtras2.productDetails.json.optString("packageName");
                for (Iterator it = arrayList2.iterator(); it.hasNext(); ) {
                    RequestExtras requestExtras4 = (RequestExtras) it.next();
                    if (!requestExtras2.productDetails.productType.equals("play_pass_subs") && !requestExtras4.productDetails.productType.equals("play_pass_subs") && !optString.equals(requestExtras4.productDetails.json.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                FlowParams flowParams = new FlowParams(0);
                // hasPackageName is true only when the first product's JSON carries a non-empty
                // packageName. It later counts toward the extra-params requirement.
                if (!z2 || ((RequestExtras) arrayList2.get(0)).productDetails.json.optString("packageName").isEmpty()) {
                    z = false;
                }
                flowParams.hasPackageName = z;
                flowParams.accountId = null;
                flowParams.profileId = null;
                boolean z3 = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
                boolean z4 = !TextUtils.isEmpty(null);
                if (!z3 && z4) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // The update params start with m and n null and both numeric fields 0. The
                // old-token and original-transaction entries are therefore left out of the Bundle
                // below.
                h_2 updateParams = new h_2(null);
                updateParams.m = null;
                updateParams.k = 0;
                updateParams.l = 0;
                updateParams.n = null;
                flowParams.updateParams = updateParams;
                flowParams.skuList = new ArrayList();
                flowParams.personalized = false;
                flowParams.productParams = u2_2.o(arrayList2);
                BillingClientImpl billingClient = purchase_Activity2.purchaseHelper;
                // A client that is not ready stops the launch with SERVICE_DISCONNECTED before any
                // capability check.
                boolean ready = billingClient.isReady();
                Handler handler = billingClient.handler;
                if (!ready) {
                    ParamsBuilder logger = billingClient.logger;
                    BillingResultBuilder billingResultBuilder = BillingErrorCodes.SERVICE_DISCONNECTED;
                    logger.logEvent(BillingEvents.create(2, 2, billingResultBuilder));
                    // Thread.interrupted() also clears the current thread's interrupt flag. When
                    // the thread was interrupted, the result is logged but never posted to the
                    // handler. The same pattern ends every failure path below.
                    if (!Thread.interrupted()) {
                        handler.post(new j_2(billingClient, billingResultBuilder, 13));
                    }
                    return;
                }
                // arrayList3 copies flowParams.skuList, which was set to a new empty list above.
                // The multi-item check and the SKU branch of the Bundle are therefore passed over,
                // and the product-params branch builds the Bundle.
                ArrayList arrayList3 = new ArrayList();
                arrayList3.addAll((ArrayList) flowParams.skuList);
                u2_2 productParams = (u2_2) flowParams.productParams;
                Iterator skuIterator = arrayList3.iterator();
                ErrorReporter.report(skuIterator.hasNext() ? skuIterator.next() : null);
                Iterator paramsIterator = productParams.iterator();
                // The first product's params supply the id and type used for the capability checks
                // and the service call.
                RequestExtras requestExtras6 = (RequestExtras) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                ProductDetails productDetails3 = requestExtras6.productDetails;
                String productId = productDetails3.productId;
                String productType = productDetails3.productType;
                // A subscription needs subscriptionsSupported; any other product type skips this
                // check.
                if (productType.equals("subs") && !billingClient.subscriptionsSupported) {
                    q_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    ParamsBuilder logger = billingClient.logger;
                    BillingResultBuilder billingResultBuilder10 = BillingErrorCodes.SUBSCRIPTIONS_UNSUPPORTED;
                    logger.logEvent(BillingEvents.create(9, 2, billingResultBuilder10));
                    if (!Thread.interrupted()) {
                        handler.post(new j_2(billingClient, billingResultBuilder10, 13));
                    }
                    return;
                }
                // z5 becomes true as soon as any of the checked settings is present. A product
                // carrying a packageName makes hasPackageName, and with it z5, true on its own,
                // which then requires extraParamsSupported.
                boolean z5 = (flowParams.accountId == null && flowParams.profileId == null && (String) ((h_2) flowParams.updateParams).n == null && ((h_2) flowParams.updateParams).a() == 0 && ((h_2) flowParams.updateParams).c() == 0 && !flowParams.hasPackageName && !flowParams.personalized) ? false : true;
                if (z5 && !billingClient.extraParamsSupported) {
                    q_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    ParamsBuilder logger = billingClient.logger;
                    BillingResultBuilder billingResultBuilder2 = BillingErrorCodes.EXTRA_PARAMS_UNSUPPORTED;
                    logger.logEvent(BillingEvents.create(18, 2, billingResultBuilder2));
                    if (!Thread.interrupted()) {
                        handler.post(new j_2(billingClient, billingResultBuilder2, 13));
                    }
                    return;
                }
                if (arrayList3.size() > 1 && !billingClient.multiItemSupported) {
                    q_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    ParamsBuilder logger = billingClient.logger;
                    BillingResultBuilder billingResultBuilder9 = BillingErrorCodes.MULTI_ITEM_UNSUPPORTED;
                    logger.logEvent(BillingEvents.create(19, 2, billingResultBuilder9));
                    if (!Thread.interrupted()) {
                        handler.post(new j_2(billingClient, billingResultBuilder9, 13));
                    }
                    return;
                }
                if (!productParams.isEmpty() && !billingClient.productDetailsSupported) {
                    q_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    ParamsBuilder logger = billingClient.logger;
                    BillingResultBuilder billingResultBuilder3 = BillingErrorCodes.PRODUCT_DETAILS_UNSUPPORTED;
                    logger.logEvent(BillingEvents.create(20, 2, billingResultBuilder3));
                    if (!Thread.interrupted()) {
                        handler.post(new j_2(billingClient, billingResultBuilder3, 13));
                    }
                    return;
                }
                Activity activity;
                Callable callable;
                // When extra params are supported, the request is a Bundle-based ServiceCallTask.
                // Otherwise a BillingTaskCallable gets only the product id and type.
                if (billingClient.extraParamsSupported) {
                    boolean z6 = billingClient.pendingPurchasesEnabled;
                    boolean z7 = billingClient.alternativeBillingEnabled;
                    Bundle bundle = new Bundle();
                    // The library version is always sent. The other entries are added only when
                    // their value is non-empty, non-zero or true.
                    bundle.putString("playBillingLibraryVersion", billingClient.libraryVersion);
                    if (((h_2) flowParams.updateParams).c() != 0) {
                        bundle.putInt("prorationMode", ((h_2) flowParams.updateParams).c());
                    } else if (((h_2) flowParams.updateParams).a() != 0) {
                        bundle.putInt("prorationMode", ((h_2) flowParams.updateParams).a());
                    }
                    if (!TextUtils.isEmpty(flowParams.accountId)) {
                        bundle.putString("accountId", flowParams.accountId);
                    }
                    if (!TextUtils.isEmpty(flowParams.profileId)) {
                        bundle.putString("obfuscatedProfileId", flowParams.profileId);
                    }
                    if (flowParams.personalized) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty((String) ((h_2) flowParams.updateParams).m)) {
                        bundle.putString("oldSkuPurchaseToken", (String) ((h_2) flowParams.updateParams).m);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty((String) ((h_2) flowParams.updateParams).n)) {
                        bundle.putString("originalExternalTransactionId", (String) ((h_2) flowParams.updateParams).n);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                    }
                    if (z6) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    if (z7) {
                        bundle.putBoolean("enableAlternativeBilling", true);
                    }
                    if (!arrayList3.isEmpty()) {
                        ArrayList<String> arrayList4 = new ArrayList<>();
                        new ArrayList();
                        new ArrayList();
                        new ArrayList();
                        new ArrayList();
                        Iterator skuIterator2 = arrayList3.iterator();
                        if (skuIterator2.hasNext()) {
                            ErrorReporter.report(skuIterator2.next());
                            throw null;
                        }
                        if (!arrayList4.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", arrayList4);
                        }
                        if (arrayList3.size() > 1) {
                            ArrayList<String> arrayList5 = new ArrayList<>(arrayList3.size() - 1);
                            ArrayList<String> arrayList6 = new ArrayList<>(arrayList3.size() - 1);
                            if (1 < arrayList3.size()) {
                                ErrorReporter.report(arrayList3.get(1));
                                throw null;
                            }
                            bundle.putStringArrayList("additionalSkus", arrayList5);
                            bundle.putStringArrayList("additionalSkuTypes", arrayList6);
                        }
                        activity = purchase_Activity2;
                    } else {
                        // One pass over all products collects detail tokens and serialized doc ids
                        // when present, every offer token, and the id and type of each product
                        // after the first. The capacity size() - 1 is at least 0 because the first
                        // entry was already read above. With two products, additionalSkus holds
                        // only the second product's id.
                        ArrayList<String> arrayList7 = new ArrayList<>(productParams.size() - 1);
                        ArrayList<String> arrayList8 = new ArrayList<>(productParams.size() - 1);
                        ArrayList<String> arrayList9 = new ArrayList<>();
                        ArrayList<String> arrayList10 = new ArrayList<>();
                        ArrayList<String> arrayList11 = new ArrayList<>();
                        activity = purchase_Activity2;
                        for (int i5 = 0; i5 < productParams.size(); i5++) {
                            RequestExtras requestExtras7 = (RequestExtras) productParams.get(i5);
                            ProductDetails productDetails4 = requestExtras7.productDetails;
                            if (!productDetails4.detailsToken.isEmpty()) {
                                arrayList9.add(productDetails4.detailsToken);
                            }
                            arrayList10.add(requestExtras7.offerToken);
                            String str = productDetails4.serializedDocId;
                            if (!TextUtils.isEmpty(str)) {
                                arrayList11.add(str);
                            }
                            if (i5 > 0) {
                                arrayList7.add(((RequestExtras) productParams.get(i5)).productDetails.productId);
                                arrayList8.add(((RequestExtras) productParams.get(i5)).productDetails.productType);
                            }
                        }
                        // SKU_OFFER_ID_TOKEN_LIST is always added in this branch, with one offer
                        // token per product in the same order as the products.
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList10);
                        if (!arrayList9.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", arrayList9);
                        }
                        if (!arrayList11.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList11);
                        }
                        if (!arrayList7.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", arrayList7);
                            bundle.putStringArrayList("additionalSkuTypes", arrayList8);
                        }
                    }
                    // The offer-token list needs offerTokensSupported; without it the launch stops
                    // with OFFER_TOKEN_UNSUPPORTED.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                        ParamsBuilder logger = billingClient.logger;
                        BillingResultBuilder billingResultBuilder4 = BillingErrorCodes.OFFER_TOKEN_UNSUPPORTED;
                        logger.logEvent(BillingEvents.create(21, 2, billingResultBuilder4));
                        if (!Thread.interrupted()) {
                            handler.post(new j_2(billingClient, billingResultBuilder4, 13));
                        }
                        return;
                    }
                    ProductDetails productDetails5 = requestExtras6.productDetails;
                    boolean hasSkuPackage;
                    // hasSkuPackage records whether skuPackageName was added; it feeds the choice
                    // of request number below.
                    if (!TextUtils.isEmpty(productDetails5.json.optString("packageName"))) {
                        bundle.putString("skuPackageName", productDetails5.json.optString("packageName"));
                        hasSkuPackage = true;
                    } else {
                        hasSkuPackage = false;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }
                    // A PROXY_PACKAGE extra on the launching activity's intent is passed along
                    // with that package's version name. When the package manager can't resolve the
                    // package, the text "package not found" is sent instead. A null intent is only
                    // logged.
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        q_2.e("BillingClient", "Activity's intent is null.");
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", stringExtra);
                        try {
                            bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // The number handed to ServiceCallTask is the first match among four cases.
                    // Product details supported with products present gives 17; package names
                    // supported with skuPackageName set gives 15; pending purchases enabled gives
                    // 9; anything else gives 6. Reaching this line means productParams yielded a
                    // first entry and, by the earlier check, productDetailsSupported is true, so
                    // the result here is 17.
                    int i3 = billingClient.productDetailsSupported && !productParams.isEmpty() ? 17 : billingClient.packageNameSupported && hasSkuPackage ? 15 : billingClient.pendingPurchasesEnabled ? 9 : 6;
                    callable = new ServiceCallTask(billingClient, i3, productId, productType, flowParams, bundle);
                } else {
                    activity = purchase_Activity2;
                    callable = new BillingTaskCallable(billingClient, productId, productType, 1);
                }
                // The call is submitted with a 5000 ms limit and its result awaited for the same
                // 5000 ms. A timeout or cancellation reports SERVICE_TIMEOUT; any other exception
                // reports SERVICE_DISCONNECTED.
                Future future = billingClient.submit(callable, 5000L, null, handler);
                try {
                    Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    // A non-zero response code from the returned Bundle becomes a result carrying
                    // the service's debug message, posted like the other failures. Only code 0
                    // continues to the launch.
                    int responseCode = q_2.a(bundle2, "BillingClient");
                    String debugMessage = q_2.c(bundle2, "BillingClient");
                    if (responseCode != 0) {
                        q_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        BillingResultBuilder f = BillingResultBuilder.newBuilder();
                        f.responseCode = responseCode;
                        f.debugMessage = debugMessage;
                        BillingResultBuilder result = f.build();
                        billingClient.logger.logEvent(BillingEvents.create(3, 2, result));
                        if (!Thread.interrupted()) {
                            handler.post(new j_2(billingClient, result, 13));
                        }
                        return;
                    }
                    // The BUY_INTENT PendingIntent is handed to ProxyBillingActivity, which the
                    // activity starts. The purchase outcome does not come back through this
                    // method.
                    Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                    intent2.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent2);
                } catch (TimeoutException | CancellationException e) {
                    q_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    ParamsBuilder logger = billingClient.logger;
                    BillingResultBuilder billingResultBuilder5 = BillingErrorCodes.SERVICE_TIMEOUT;
                    logger.logEvent(BillingEvents.create(4, 2, billingResultBuilder5));
                    if (!Thread.interrupted()) {
                        handler.post(new j_2(billingClient, billingResultBuilder5, 13));
                    }
                    return;
                } catch (Exception e) {
                    q_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    ParamsBuilder logger = billingClient.logger;
                    BillingResultBuilder billingResultBuilder7 = BillingErrorCodes.SERVICE_DISCONNECTED;
                    logger.logEvent(BillingEvents.create(5, 2, billingResultBuilder7));
                    if (!Thread.interrupted()) {
                        handler.post(new j_2(billingClient, billingResultBuilder7, 13));
                    }
                    return;
                }
                BillingResultBuilder okResult = BillingErrorCodes.OK;
            }
        } else {
            // Nothing is launched for an empty product list; only this line is logged.
            Log.i("ObtaRa.RemotePrfrncs", "onProductDetailsResponse: No products");
        }
    }

    /**
     * Kind 7 closes an open drawer unless it is locked open, and returns whether it closed it.
     * Every other kind treats target as a SwipeDismissBehavior. When the view may be dismissed, it
     * slides the view off at once, hides it and notifies the dismiss listener.
     */
    @Override
    public final boolean onSwipeDismiss(View view) {
        switch (this.kind) {
            case 7:
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // A closed drawer, or one locked open, is left alone and false is returned.
                if (!((DrawerLayout) this.target).isDrawerOpen(view) || ((DrawerLayout) this.target).getDrawerLockMode(view) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    return false;
                }
                ((DrawerLayout) this.target).closeDrawer(view, true);
                return true;
            default:
                if (!((SwipeDismissBehavior) this.target).canSwipeDismissView(view)) {
                    return false;
                }
                int layoutDirection = ViewCompat.getLayoutDirection(view);
                boolean rtl = true;
                if (layoutDirection != View.LAYOUT_DIRECTION_RTL) {
                    rtl = false;
                }
                boolean moveLeft = false;
                int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY; // the set direction is private; this is the default
                // With SWIPE_DIRECTION_ANY neither condition holds, so moveLeft stays false and
                // the view moves right by its own width: a 300 px wide view is offset by +300. A
                // START_TO_END direction would move it left only under right-to-left layout, and
                // END_TO_START only under left-to-right.
                if ((swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl) || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl)) {
                    moveLeft = true;
                }
                int width = view.getWidth();
                if (moveLeft) {
                    width = -width;
                }
                ViewCompat.offsetLeftAndRight(view, width);
                // Alpha 0 makes the view invisible before the listener hears of the dismissal.
                view.setAlpha(0.0f);
                SwipeDismissBehavior.OnDismissListener dismissCallback = ((SwipeDismissBehavior) this.target).getListener();
                if (dismissCallback != null) {
                    dismissCallback.onDismiss(view);
                }
                return true;
        }
    }

    /**
     * item must be an ItemHolder; returns its checked flag.
     */
    @Override
    public final boolean isChecked(Object item) {
        return ((ItemHolder) item).checked;
    }

    /**
     * Selecting the target's own root menu l is not handled here and returns false. Any other menu
     * must be a SubMenuImpl. The opened item's id is stored in H before the callback n is asked,
     * so H is set even when no callback exists or the callback declines.
     */
    @Override
    public final boolean onSubMenuSelected(MenuBuilder menuBuilder) {
        MenuBuilder menuBuilder2 = ((n_2) this.target).l;
        if (menuBuilder == menuBuilder2) {
            return false;
        }
        ((n_2) this.target).H = ((SubMenuImpl) menuBuilder).menuItem.getItemId();
        MenuPresenterCallback menuPresenterCallback = ((n_2) this.target).n;
        return menuPresenterCallback != null && menuPresenterCallback.onSubMenuSelected(menuBuilder);
    }

    // builds the scheduler configuration with one delay setting per priority
    @Override
    public final Object get() {
        // The clock comes from the ClockProvider target. Each priority gets its own delta with a
        // shared maximum delay of 86400000 ms, which is 24 hours. DEFAULT waits 30000 ms, HIGHEST
        // 1000 ms, and VERY_LOW 86400000 ms with the DEVICE_IDLE flag.
        Clock clock = (Clock) ((ClockProvider) this.target).get();
        ParamsBuilder builder = new ParamsBuilder(25);
        ScheduleConfigBuilder builder2 = new ScheduleConfigBuilder(18);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            builder2.flags = emptySet;
            builder2.delta = 30000L;
            builder2.maxAllowedDelay = 86400000L;
            ConfigValue defaultConfig = builder2.build();
            ((Map) builder.input).put(Priority.DEFAULT, defaultConfig);
            ScheduleConfigBuilder builder3 = new ScheduleConfigBuilder(18);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                builder3.flags = emptySet2;
                builder3.delta = 1000L;
                builder3.maxAllowedDelay = 86400000L;
                ConfigValue highestConfig = builder3.build();
                ((Map) builder.input).put(Priority.HIGHEST, highestConfig);
                ScheduleConfigBuilder builder4 = new ScheduleConfigBuilder(18);
                Set unmodifiableSet = Collections.emptySet();
                if (unmodifiableSet != null) {
                    builder4.flags = unmodifiableSet;
                    builder4.delta = 86400000L;
                    builder4.maxAllowedDelay = 86400000L;
                    // VERY_LOW first gets empty flags and is then given a set holding only
                    // DEVICE_IDLE. The set is wrapped unmodifiable, so the stored config can't be
                    // changed through it.
                    unmodifiableSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new ScheduleFlag[]{ScheduleFlag.DEVICE_IDLE})));
                    if (unmodifiableSet != null) {
                        builder4.flags = unmodifiableSet;
                        ((Map) builder.input).put(Priority.VERY_LOW, builder4.build());
                    } else {
                        throw new NullPointerException("Null flags");
                    }
                } else {
                    throw new NullPointerException("Null flags");
                }
            } else {
                throw new NullPointerException("Null flags");
            }
        } else {
            throw new NullPointerException("Null flags");
        }
        builder.target = clock;
        // A null clock from the provider throws here, after all three configs have been built.
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        } else if (((Map) builder.input).keySet().size() >= Priority.values().length) {
            Map configs = (Map) builder.input;
            // The builder's map is swapped for a fresh one after the configs are handed to
            // SchedulerConfig. Later use of the builder therefore can't alter the returned
            // configuration's map.
            builder.input = new HashMap<>();
            return new SchedulerConfig((Clock) builder.target, configs);
        } else {
            throw new IllegalStateException("Not all priorities have been configured");
        }
    }

    /**
     * Only logs; nothing else is recorded for a compressed profile.
     */
    @Override
    public final void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * The result goes to the default DiagnosticsLog first and is then set as the receiver's result
     * code. Only an ordered broadcast carries that code back to its sender.
     */
    @Override
    public final void reportResult(int i, Object obj) {
        DiagnosticsLog.DEFAULT.reportResult(i, obj);
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Passes the result on to the target's c without looking at it.
     */
    @Override
    public final void j(q8_2 result) {
        ((ev) this.target).c(result);
    }

    /**
     * Observes the recent-remotes list. An empty list shows the noitem placeholder and hides the
     * list; a non-empty one does the reverse. The adapter is created while none exists; after
     * that, the adapter's current items are diffed against the new list so only the changed rows
     * are notified.
     */
    @Override
    public final void onChanged(Object update) {
        List list = (List) update;
        if (list.size() > 0) {
            ((MainUIActivitywithDb) this.target).findViewById(R.id.noitem).setVisibility(View.GONE);
            ((MainUIActivitywithDb) this.target).recentList.setVisibility(View.VISIBLE);
            MainUIActivitywithDb homeScreen = (MainUIActivitywithDb) this.target;
            RecentRemotesAdapter adapter = homeScreen.recentAdapter;
            if (adapter == null) {
                // While no adapter exists, one is created with the new list and attached. Its
                // click listener is a TaggedHolder that refers back to this handler.
                homeScreen.recentAdapter = new RecentRemotesAdapter(list);
                MainUIActivitywithDb homeScreen2 = (MainUIActivitywithDb) this.target;
                homeScreen2.recentList.setAdapter(homeScreen2.recentAdapter);
                ((MainUIActivitywithDb) this.target).recentAdapter.itemClickListener = new TaggedHolder(23, this);
            } else {
                // Myers diff between the shown list and the new one, sent to the adapter as batched updates
                List oldItems = RecentRemotesAdapter.items;
                // DiffCallback answers areItemsTheSame for an old and a new index. The search
                // below calls it with whole-list positions, range start plus offset.
                DiffCallback rclDiffUtil = new DiffCallback(oldItems, list);
                int oldListSize = oldItems.size();
                int updatedListSize = list.size();
                ArrayList snakes = new ArrayList();
                ArrayList rangesToProcess = new ArrayList();
                // The work list starts with one Range covering both whole lists. Each step takes
                // the last range, finds its middle snake and pushes the parts before and after it,
                // so ranges are handled depth first.
                rangesToProcess.add(new Range(oldListSize, updatedListSize));
                // Diagonal k is stored at index maxDiagonalsCount + k. Doubling leaves room for
                // every diagonal a range can use, plus the delta shift applied to the backward
                // array. Example: old size 3 and new size 5 give 2 + 8 = 10 and arrays of 20 ints.
                int maxDiagonalsCount = Math.abs(oldListSize - updatedListSize) + (oldListSize + updatedListSize);
                int vectorSize = maxDiagonalsCount * 2;
                int[] forward = new int[vectorSize];
                int[] backward = new int[vectorSize];
                ArrayList rangePool = new ArrayList();
                while (!rangesToProcess.isEmpty()) {
                    Range range = (Range) rangesToProcess.remove(rangesToProcess.size() - 1);
                    int oldStart = range.oldStart;
                    int oldEnd = range.oldEnd;
                    int newStart = range.newStart;
                    int newEnd = range.newEnd;
                    int oldLength = oldEnd - oldStart;
                    int newLength = newEnd - newStart;
                    Snake snake = null;
                    // A range with no old or no new items has nothing to match. It yields no
                    // snake, and its Range object goes to rangePool for reuse.
                    if (oldLength >= 1 && newLength >= 1) {
                        // delta is the diagonal where the backward search starts, and limit is
                        // half the total length rounded up, the most steps either pass needs.
                        // Example: lengths 4 and 2 give delta 2 and limit 3. The backward array
                        // starts at oldLength, the far end of each diagonal.
                        int delta = oldLength - newLength;
                        int limit = (oldLength + newLength + 1) / 2;
                        int fillStart = maxDiagonalsCount - limit - 1;
                        int fillEnd = maxDiagonalsCount + limit + 1;
                        Arrays.fill(forward, fillStart, fillEnd, 0);
                        Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength);
                        // The two searches can only meet on the pass that matches the parity of
                        // delta. With odd delta the forward pass checks for overlap; with even
                        // delta the backward pass does.
                        boolean checkInForward = delta % 2 != 0;
                        search:
                        for (int d = 0; d <= limit; d++) {
                            for (int diagonal = -d; diagonal <= d; diagonal += 2) {
                                int x;
                                boolean removal;
                                if (diagonal != -d) {
                                    if (diagonal != d) {
                                        int neighbour = maxDiagonalsCount + diagonal;
                                        if (forward[neighbour - 1] < forward[neighbour + 1]) {
                                            x = forward[maxDiagonalsCount + diagonal + 1];
                                            removal = false;
                                        } else {
                                            x = forward[maxDiagonalsCount + diagonal - 1] + 1;
                                            removal = true;
                                        }
                                    } else {
                                        x = forward[maxDiagonalsCount + diagonal - 1] + 1;
                                        removal = true;
                                    }
                                } else {
                                    x = forward[maxDiagonalsCount + diagonal + 1];
                                    removal = false;
                                }
                                int y = x - diagonal;
                                // The path then slides along the diagonal while items match,
                                // forming the snake. x and y stay offsets within the current
                                // range.
                                while (x < oldLength && y < newLength && rclDiffUtil.areItemsTheSame(oldStart + x, newStart + y)) {
                                    x++;
                                    y++;
                                }
                                int slot = maxDiagonalsCount + diagonal;
                                forward[slot] = x;
                                // Overlap with the backward pass is possible only on diagonals
                                // delta - d + 1 through delta + d - 1. When the forward x has
                                // reached the backward x there, the snake runs from the backward x
                                // to the forward x on that diagonal.
                                if (checkInForward && diagonal >= delta - d + 1 && diagonal <= delta + d - 1) {
                                    int backwardX = backward[slot];
                                    if (x >= backwardX) {
                                        snake = new Snake();
                                        snake.startX = backwardX;
                                        snake.startY = backwardX - diagonal;
                                        snake.size = x - backwardX;
                                        snake.removal = removal;
                                        snake.reverse = false;
                                        break search;
                                    }
                                }
                            }
                            // The backward pass mirrors the forward one from the bottom-right
                            // corner of the range. It walks toward smaller x, sliding back while
                            // the preceding items match. On even delta it checks diagonals -d
                            // through d against the forward array, and its snakes are marked
                            // reverse.
                            for (int diagonal = -d; diagonal <= d; diagonal += 2) {
                                int backwardDiagonal = diagonal + delta;
                                int x;
                                boolean removal;
                                if (backwardDiagonal != d + delta) {
                                    if (backwardDiagonal != -d + delta) {
                                        int neighbour = maxDiagonalsCount + backwardDiagonal;
                                        if (backward[neighbour - 1] < backward[neighbour + 1]) {
                                            x = backward[maxDiagonalsCount + backwardDiagonal - 1];
                                            removal = false;
                                        } else {
                                            x = backward[maxDiagonalsCount + backwardDiagonal + 1] - 1;
                                            removal = true;
                                        }
                                    } else {
                                        x = backward[maxDiagonalsCount + backwardDiagonal + 1] - 1;
                                        removal = true;
                                    }
                                } else {
                                    x = backward[maxDiagonalsCount + backwardDiagonal - 1];
                                    removal = false;
                                }
                                int y = x - backwardDiagonal;
                                while (x > 0 && y > 0 && rclDiffUtil.areItemsTheSame(oldStart + x - 1, newStart + y - 1)) {
                                    x--;
                                    y--;
                                }
                                int slot = maxDiagonalsCount + backwardDiagonal;
                                backward[slot] = x;
                                if (!checkInForward && backwardDiagonal >= -d && backwardDiagonal <= d) {
                                    int forwardX = forward[slot];
                                    if (forwardX >= x) {
                                        snake = new Snake();
                                        snake.startX = x;
                                        snake.startY = x - backwardDiagonal;
                                        snake.size = forwardX - x;
                                        snake.removal = removal;
                                        snake.reverse = true;
                                        break search;
                                    }
                                }
                            }
                        }
                        // The two passes meet within limit steps when areItemsTheSame answers
                        // consistently. Reaching here means they did not, and the diff stops with
                        // an exception.
                        if (snake == null) {
                            throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                        }
                    }
                    if (snake != null) {
                        // Empty snakes are not kept for dispatch but still split the range.
                        if (snake.size > 0) {
                            snakes.add(snake);
                        }
                        // Snake coordinates are shifted from range offsets to whole-list positions
                        // before the range is split.
                        snake.startX += range.oldStart;
                        snake.startY += range.newStart;
                        Range left;
                        if (rangePool.isEmpty()) {
                            left = new Range();
                        } else {
                            left = (Range) rangePool.remove(rangePool.size() - 1);
                        }
                        left.oldStart = range.oldStart;
                        left.newStart = range.newStart;
                        // The left part ends where the snake starts, minus the one edit step taken
                        // to reach a forward snake. A removal ends one earlier in the old list; an
                        // insertion ends one earlier in the new list. Example: a forward removal
                        // snake starting at (5, 3) leaves the left range ending at old 4, new 3.
                        if (snake.reverse) {
                            left.oldEnd = snake.startX;
                            left.newEnd = snake.startY;
                        } else if (!snake.removal) {
                            left.oldEnd = snake.startX;
                            left.newEnd = snake.startY - 1;
                        } else {
                            left.oldEnd = snake.startX - 1;
                            left.newEnd = snake.startY;
                        }
                        rangesToProcess.add(left);
                        // The right part begins after the snake. For a reverse snake, the edit
                        // step leaving it is also skipped: in the new list for an insertion, in
                        // the old list for a removal. The current Range object is reused for this
                        // part.
                        if (snake.reverse) {
                            if (!snake.removal) {
                                range.oldStart = snake.startX + snake.size;
                                range.newStart = snake.startY + snake.size + 1;
                            } else {
                                range.oldStart = snake.startX + snake.size + 1;
                                range.newStart = snake.startY + snake.size;
                            }
                        } else {
                            range.oldStart = snake.startX + snake.size;
                            range.newStart = snake.startY + snake.size;
                        }
                        rangesToProcess.add(range);
                    } else {
                        rangePool.add(range);
                    }
                }
                // Snakes come out in the order the work stack produced them, so they are sorted
                // with SNAKE_ORDER before DiffResult reads them.
                Collections.sort(snakes, Comparators.SNAKE_ORDER);
                // DiffResult supplies the list sizes, the per-item status arrays and the
                // detectMoves setting read by the dispatch loop below.
                DiffResult diffResult = new DiffResult(rclDiffUtil, snakes, forward, backward);

                // The shared static items list is replaced with the new list before any
                // notification is dispatched to the adapter.
                RecentRemotesAdapter.items.clear();
                RecentRemotesAdapter.items.addAll(list);

                AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(adapter);

                BatchingListUpdateCallback processDiffAdapter;

                if ((Object) updateCallback instanceof BatchingListUpdateCallback) {
                    processDiffAdapter = (BatchingListUpdateCallback) (Object) updateCallback;
                } else {
                    // A BatchingListUpdateCallback merges consecutive updates of the same kind
                    // into one call to the adapter, and holds the last one until
                    // dispatchLastEvent.
                    processDiffAdapter = new BatchingListUpdateCallback(updateCallback);
                }

                ArrayList postponedUpdates2 = new ArrayList();
                // Dispatch walks the snakes from last to first, so every change is reported at a
                // position that earlier changes have not yet shifted. currentOldSize and
                // currentNewSize mark where the previously handled snake began, starting at the
                // full list sizes.
                int snakeIndex = snakes.size() - 1;
                int currentOldSize = diffResult.oldListSize;
                int currentNewSize = diffResult.newListSize;
                while (snakeIndex >= 0) {
                    Snake snake = (Snake) snakes.get(snakeIndex);
                    int snakeSize = snake.size;
                    int endX = snake.startX + snakeSize;
                    int endY = snake.startY + snakeSize;
                    int[] oldItemStatuses = diffResult.oldItemStatuses;
                    boolean detectMoves = diffResult.detectMoves;
                    DiffCallback callback = diffResult.callback;
                    // Old items between the end of this snake and the previous boundary are gone
                    // from the new list. Example: a snake ending at old 3 with boundary 5 removes
                    // positions 3 and 4.
                    if (endX < currentOldSize) {
                        int removalsCount = currentOldSize - endX;
                        if (!detectMoves) {
                            processDiffAdapter.onRemoved(endX, removalsCount);
                        } else {
                            // With move detection, each such item is handled from the back. The
                            // low five bits of its status choose the action, and for flags 4 and 8
                            // the higher bits select the matching PostponedUpdate.
                            for (removalsCount--; removalsCount >= 0; removalsCount--) {
                                int position = endX + removalsCount;
                                int status = oldItemStatuses[position];
                                int flag = status & 0x1f;
                                // Flags 4 and 8 report a move to the postponed update's position
                                // minus one, with a change added for 4. Flag 16 queues a
                                // PostponedUpdate at this position, 0 is a plain removal, and any
                                // other flag throws.
                                if (flag != 0) {
                                    if (flag != 4 && flag != 8) {
                                        if (flag != 16) {
                                            throw new IllegalStateException("unknown flag for pos " + position + " " + Long.toBinaryString(flag));
                                        }
                                        postponedUpdates2.add(new PostponedUpdate(position, position, true));
                                    } else {
                                        PostponedUpdate update2 = DiffResult.getPostponedUpdate(status >> 5, postponedUpdates2, false);
                                        processDiffAdapter.onMoved(position, update2.currentPos - 1);
                                        if (flag == 4) {
                                            int changedPosition = update2.currentPos - 1;
                                            callback.getClass();
                                            processDiffAdapter.onChanged(changedPosition, 1, null);
                                        }
                                    }
                                } else {
                                    // A plain removal shifts every queued PostponedUpdate one
                                    // place toward the front.
                                    processDiffAdapter.onRemoved(position, 1);
                                    Iterator iterator = postponedUpdates2.iterator();
                                    while (iterator.hasNext()) {
                                        ((PostponedUpdate) iterator.next()).currentPos--;
                                    }
                                }
                            }
                        }
                    }
                    // New items between this snake's end and the previous boundary are inserted at
                    // endX, an old-list position, because the old items after it have already been
                    // handled. Example: endY 2 with boundary 4 inserts two items at endX.
                    if (endY < currentNewSize) {
                        int insertionsCount = currentNewSize - endY;
                        if (!detectMoves) {
                            processDiffAdapter.onInserted(endX, insertionsCount);
                        } else {
                            while (--insertionsCount >= 0) {
                                int position = endY + insertionsCount;
                                int status = diffResult.newItemStatuses[position];
                                int flag = status & 0x1f;
                                // Flags 4 and 8 move the item from its postponed position to endX,
                                // with a change added for 4. Flag 16 queues a PostponedUpdate for
                                // later, and 0 is an insertion that shifts every queued update one
                                // place back.
                                if (flag != 0) {
                                    if (flag != 4 && flag != 8) {
                                        if (flag != 16) {
                                            throw new IllegalStateException("unknown flag for pos " + position + " " + Long.toBinaryString(flag));
                                        }
                                        postponedUpdates2.add(new PostponedUpdate(position, endX, false));
                                        continue;
                                    }
                                    processDiffAdapter.onMoved(DiffResult.getPostponedUpdate(status >> 5, postponedUpdates2, true).currentPos, endX);
                                    if (flag == 4) {
                                        callback.getClass();
                                        processDiffAdapter.onChanged(endX, 1, null);
                                    }
                                    continue;
                                }
                                processDiffAdapter.onInserted(endX, 1);
                                Iterator iterator = postponedUpdates2.iterator();
                                while (iterator.hasNext()) {
                                    ((PostponedUpdate) iterator.next()).currentPos++;
                                }
                            }
                        }
                    }
                    // Matched items inside the snake whose flag is 2 are reported as changed at
                    // their old position, with a null payload.
                    for (int offset = snakeSize - 1; offset >= 0; offset--) {
                        int position = snake.startX + offset;
                        if ((oldItemStatuses[position] & 0x1f) == 2) {
                            callback.getClass();
                            processDiffAdapter.onChanged(position, 1, null);
                        }
                    }
                    // The next, earlier snake handles everything before this one's start.
                    currentOldSize = snake.startX;
                    currentNewSize = snake.startY;
                    snakeIndex--;
                }

                // Sends the update still held by the batching callback; without this call the last
                // batch never reaches the adapter.
                processDiffAdapter.dispatchLastEvent();
            }
        } else {
            // An empty list hides the list view and shows the noitem placeholder. The adapter and
            // its items are left as they were.
            MainUIActivitywithDb homeScreen = (MainUIActivitywithDb) this.target;
            int state = MainUIActivitywithDb.DEFAULT_STATE;
            homeScreen.findViewById(R.id.noitem).setVisibility(View.VISIBLE);
            homeScreen.recentList.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces target with a new AdView using the R.string.id_banner unit, empties the container
     * and adds the view, then sizes it, loads it and attaches a DelayedAdCallback. The size is
     * computed after the view is added, but the container may still be unmeasured; computeAdSize
     * then falls back to the screen width. context must be an Activity for that computation.
     */
    public final void attachBanner(Context context, FrameLayout linearLayout) {
        this.target = new AdView(context);
        ((AdView) this.target).setAdUnitId(context.getResources().getString(R.string.id_banner));
        linearLayout.removeAllViews();
        linearLayout.addView((AdView) this.target);
        AdSize computeAdSize = MultiHandler.computeAdSize(context, linearLayout);
        ((AdView) this.target).setAdSize(computeAdSize);
        AdRequestBuilder builder = new AdRequestBuilder();
        AdRequest adRequest = new AdRequest(builder);
        ((AdView) this.target).loadAd(adRequest);
        ((AdView) this.target).setAdListener(new DelayedAdCallback(0, this));
    }

    /**
     * Does nothing while target is null; otherwise target must be an AdView.
     */
    public final void destroyAd() {
        if (((AdView) this.target) != null) {
            ((AdView) this.target).destroy();
        }
    }

    /**
     * Same as destroyAd.
     */
    public final void close() {
        destroyAd();
    }

    /**
     * Vibrates the Lg_Wifi_Remote_Activity's vibrator for 50 ms.
     */
    public final void vibrateDevice() {
        ((Lg_Wifi_Remote_Activity) this.target).vibrator.vibrate(50L);
        ((Lg_Wifi_Remote_Activity) this.target).getClass();
    }

    /**
     * Like attachBanner, but uses the R.string.collapsiblebanner unit, puts a "collapsible" extra
     * set to "bottom" in the request's network extras, and sets no listener. The container is not
     * emptied first, so each call adds another AdView to it.
     */
    public final void loadCollapsibleBanner(FrameLayout frameLayout, Activity activity) {
        this.target = new AdView(activity);
        ((AdView) this.target).setAdUnitId(activity.getResources().getString(R.string.collapsiblebanner));
        AdSize computeAdSize = MultiHandler.computeAdSize(activity, frameLayout);
        ((AdView) this.target).setAdSize(computeAdSize);
        Bundle bundle = new Bundle();
        bundle.putString("collapsible", "bottom");
        AdRequestBuilder builder = (AdRequestBuilder) new AdRequestBuilder().addNetworkExtras(bundle);
        AdRequest adRequest = new AdRequest(builder);
        frameLayout.addView((AdView) this.target);
        ((AdView) this.target).loadAd(adRequest);
    }

    /**
     * Asks the worker to act, unless the connection is already cancelled, then blocks this thread
     * on the ConnectionState monitor until a pairing code is available. The wait happens once, so
     * whatever pairingCode holds when the thread wakes is used; cancellation or interruption
     * yields null. A non-null code on a live connection is decoded and sent as the session's
     * secret. Any other outcome, including a decode or send failure, aborts the session.
     */
    public final void requestPairingCode(PairingSession session) {
        ConnectionState state = (ConnectionState) this.target;
        if (!state.cancelled) {
            ((Handler) state.worker.handler).post(new ActionRunnable(1, this));
        }
        ConnectionState state2 = (ConnectionState) this.target;
        String code;

        synchronized (state2) {

            synchronized (state2) {
                if (!state2.cancelled) {
                    code = state2.pairingCode;
                    // If the code is already there, no wait happens. Otherwise another thread must
                    // notify on state2 after setting pairingCode or cancelling.
                    if (code == null) {
                        try {
                            state2.wait();
                            if (!state2.cancelled) {
                                code = state2.pairingCode;
                            } else {
                                code = null;
                            }
                        } catch (InterruptedException e) {
                            Log.e("PairingClient", "Exception occurred", e);
                            code = null;
                        }
                    }
                } else {
                    code = null;
                }
            }
        }
        // cancelled is read again here, so a cancel that arrived during the wait still aborts.
        if (!((ConnectionState) this.target).cancelled && code != null) {
            try {
                session.encoder.getClass();
                session.sendSecret(PairingCodes.decode(code));
                return;
            } catch (IllegalArgumentException | IllegalStateException e) {
            }
        }
        session.abort();
    }

    /**
     * Copies every entry into the target map. Null values, boxed Boolean, Byte, Integer, Long,
     * Float and Double, String, and arrays of those are stored as they are. Arrays of boolean,
     * byte, int, long, float or double are boxed element by element, so int[]{1, 2} is stored as
     * Integer[]{1, 2}. Any other type, Short, Character and their arrays included, throws
     * IllegalArgumentException naming the key. Entries copied before it stay in the map, and
     * existing keys are overwritten.
     */
    public final void putTypedValues(HashMap map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                ((Map) this.target).put(key, null);
            } else {
                Class<?> cls = value.getClass();
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    ((Map) this.target).put(key, value);
                } else if (cls == boolean[].class) {
                    Map targetMap = (Map) this.target;
                    boolean[] primitives = (boolean[]) value;
                    Boolean[] boxed = new Boolean[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = Boolean.valueOf(primitives[i]);
                    }
                    targetMap.put(key, boxed);
                } else if (cls == byte[].class) {
                    Map targetMap = (Map) this.target;
                    byte[] primitives = (byte[]) value;
                    Byte[] boxed = new Byte[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = Byte.valueOf(primitives[i]);
                    }
                    targetMap.put(key, boxed);
                } else if (cls == int[].class) {
                    Map targetMap = (Map) this.target;
                    int[] primitives = (int[]) value;
                    Integer[] boxed = new Integer[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = Integer.valueOf(primitives[i]);
                    }
                    targetMap.put(key, boxed);
                } else if (cls == long[].class) {
                    Map targetMap = (Map) this.target;
                    long[] primitives = (long[]) value;
                    Long[] boxed = new Long[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = Long.valueOf(primitives[i]);
                    }
                    targetMap.put(key, boxed);
                } else if (cls == float[].class) {
                    Map targetMap = (Map) this.target;
                    float[] primitives = (float[]) value;
                    Float[] boxed = new Float[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = Float.valueOf(primitives[i]);
                    }
                    targetMap.put(key, boxed);
                } else if (cls == double[].class) {
                    Map targetMap = (Map) this.target;
                    double[] primitives = (double[]) value;
                    Double[] boxed = new Double[primitives.length];
                    for (int i = 0; i < primitives.length; i++) {
                        boxed[i] = Double.valueOf(primitives[i]);
                    }
                    targetMap.put(key, boxed);
                } else {
                    throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, cls));
                }
            }
        }
    }

    /**
     * Reads the next four bytes as an int and widens it to long with the sign bits masked off, so
     * bytes FF FF FF FF give 4294967295 instead of -1. Byte order is the buffer's own, which the
     * ByteBuffer constructor sets to big-endian. Advances the position by 4 and throws
     * BufferUnderflowException when fewer bytes remain.
     */
    public final long readUnsignedInt() {
        return ((long) ((ByteBuffer) this.target).getInt()) & 4294967295L;
    }

    /**
     * Without a loaded ad, the callback finishes immediately. Otherwise the ad must be a um. A
     * FullScreenCallbackWrapper around an InterstitialCallback for this handler and
     * connectCallback is installed on adImpl.c when it is non-null, and the ad is shown. A
     * RemoteException from the remote call is logged, and the ad is still shown.
     */
    public final void showInterstitial(Activity activity, ConnectCallback connectCallback) {
        InterstitialAd ad = MultiHandler.interstitialAd;
        if (ad == null) {
            connectCallback.onFinished();
            return;
        }
        app.remote.InterstitialCallback callbackAdapter = new app.remote.InterstitialCallback(this, connectCallback);
        um adImpl = (um) ad;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdManagerBinder binder = adImpl.c;
            if (binder != null) {
                binder.setFullScreenCallback(new FullScreenCallbackWrapper(callbackAdapter));
            }
        } catch (RemoteException e) {
            AdLogger.logError("#007 Could not call remote method.", e);
        }
        InterstitialAd ad2 = MultiHandler.interstitialAd;
        if (ad2 != null) {
            ad2.show(activity);
        }
    }

    /**
     * Moves the position forward by i without reading. Buffer.position throws
     * IllegalArgumentException when the new position is negative or past the limit. Calling it
     * through Buffer binds to the method every runtime has, rather than a covariant ByteBuffer
     * override that older runtimes lack.
     */
    public final void skipBytes(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    /**
     * target stays null until a caller assigns it, as attachBanner and loadCollapsibleBanner do.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The general form: kind picks the role where a method switches on it, and target must have
     * the type that role casts to, for example kind 4 with a Toolbar or kind 7 with a
     * DrawerLayout.
     */
    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Configures the behaviour passed in without keeping a reference to it. The alpha fade starts
     * at 0.1 and ends at 0.6 of the swipe distance; both are already within 0 to 1, so the clamps
     * leave them unchanged. Swipes are accepted from start to end only.
     */
    public MultiHandler(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 23;
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    /**
     * Sets big-endian order on the caller's buffer object itself, so the order also applies to
     * anyone else reading that buffer.
     */
    public MultiHandler(ByteBuffer byteBuffer) {
        this.kind = 8;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * A null array gives an empty list. Entries that are not JSON objects are skipped, so the list
     * may be shorter than the array.
     */
    public MultiHandler(JSONArray jSONArray) {
        this.kind = 11;
        this.target = new ArrayList();
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    ((List) this.target).add(new ProductDetailsHolder(optJSONObject));
                }
            }
        }
    }

    /**
     * Kind 26 with the fragment as target.
     */
    public MultiHandler(DeviceListFragment deviceList) {
        this.kind = 26;
        this.target = deviceList;
    }

    /**
     * The int argument is ignored; this builds the same handler as the one-argument form.
     */
    public MultiHandler(DeviceListFragment deviceList, int i) {
        this(deviceList);
    }
}
