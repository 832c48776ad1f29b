/*
 * Bundles many unrelated callback roles in one class: the int type tag set at construction picks
 * the role, and each method casts the shared payload to the one object its role expects, so
 * calling a method meant for another role breaks with a ClassCastException. Roles shown include a
 * content-info wrapper (type 4), a content-URI holder (5), a toggle-group holder (17), a Vector
 * list (27), a packet builder (20) and activity finishers (22 and others). Packet building shares
 * the static buffer and lock in PacketConstants: the type 20 constructor takes the lock and writes
 * the header, writeInt and writeString append, and finishPacket fills in the length and unlocks,
 * all on one thread. The other methods route drawer picks and saved remotes to activities behind
 * an ad, start a billing product query, track overlay events, apply app bar insets and react to
 * webview setup results.
 */
package app.adapter;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.p41;
import com.google.android.gms.internal.ads.v21;
import com.google.android.gms.internal.ads.vy0;
import com.google.android.gms.internal.play_billing.u2_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.bratevio.irRemote.irblaster.tvremote.Android_Remote_Activity;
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
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.SamsungUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.SharpUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.SonyUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.ToshibaUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.VizioUi;
import com.bratevio.irRemote.irblaster.tvremote.BrandsUI.ZenithUi;
import com.bratevio.irRemote.irblaster.tvremote.IR_Start_Activity;
import com.bratevio.irRemote.irblaster.tvremote.Lg_Wifi_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb;
import com.bratevio.irRemote.irblaster.tvremote.Purchase_Activity;
import com.bratevio.irRemote.irblaster.tvremote.R;
import com.bratevio.irRemote.irblaster.tvremote.RokuTvData.Pair_Available_RokuDevices;
import com.bratevio.irRemote.irblaster.tvremote.RokuTvData.Roku_Remote_Activity;
import com.bratevio.irRemote.irblaster.tvremote.SearchAndroidRemote_Activity;

import app.billing.BillingResultBuilder;
import app.billing.ProductQuery;
import app.billing.ProductRequestItem;
import app.remote.BillingListenerAdapter;
import app.remote.ConnectCallback;
import app.remote.RecentRemotesAdapter;
import app.remote.RemoteEntry;
import app.tcp.PacketConstants;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import androidx.core.view.WindowInsetsCompat;

public final class TaggedHolder implements selection.EntrySelector, viewcompat.ContentInfoSource, p41, prefs.FactoryProvider, viewcompat.InsetsListener, inject.ValueProvider, app.menu.MenuItemCallback, ConnectCallback {
    /**
     * Role tag; after construction only toString (4) and onFinished (22) branch on it, and every
     * other method relies on the caller having built the matching role.
     */
    public int type;

    /**
     * Role-specific object that each method casts before use; its runtime type must match the tag
     * chosen by the constructor that filled it.
     */
    public Object payload;

    // the app bar's last insets (onApplyWindowInsets); AppBarLayout keeps its own private
    public WindowInsetsCompat lastInsets;

    /**
     * Generic constructor; the caller supplies both the tag and a payload that fits it, e.g. 22
     * with an IR_Start_Activity so onFinished can launch its pending intent.
     */
    public TaggedHolder(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Content-URI role (type 5): from API 25 (N_MR1) up the payload is a ContentUriInfo over the
     * three values, below that a MultiRoleHelper taking the same three values plus two fixed ints.
     */
    public TaggedHolder(Uri uri, ClipDescription description, Uri payload) {
        this.type = 5;
        this.payload = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new inputcontent.ContentUriInfo(uri, description, payload) : new MultiRoleHelper(uri, description, payload, 7, 0);
    }

    /**
     * Toggle-group role, tagged 17 through the generic constructor.
     */
    public TaggedHolder(MaterialButtonToggleGroup payload) {
        this(17, payload);
    }

    /**
     * Type 10 starts with no payload, type 27 with a Vector (used by addItem, getItem and size),
     * every other type with an ArrayList.
     */
    public TaggedHolder(int type) {
        this.type = type;
        if (type != 10) {
            if (type != 27) {
                this.payload = new ArrayList();
            } else {
                this.payload = new Vector();
            }
        } else {
            this.payload = null;
        }
    }

    /**
     * Content-info role (type 4), read by getClip, getFlags, getSource, getContentInfo and
     * toString.
     */
    public TaggedHolder(ContentInfo payload) {
        this.type = 4;
        // getClass() is called only for its side effect: a null ContentInfo throws
        // NullPointerException here at construction instead of at first use.
        payload.getClass();
        this.payload = payload;
    }

    // Locks the shared packet buffer and writes the packet header; finishPacket() releases the lock.
    public TaggedHolder(PacketConstants payload, byte b) {
        this.type = 20;

        this.payload = payload;
        ReentrantLock lock = PacketConstants.sendLock;
        // A reentrant lock would let the same thread nest a second packet and corrupt the buffer,
        // so nesting is refused before a second hold is taken; the outer build keeps its hold and
        // can still finish.
        if (lock.isHeldByCurrentThread()) {
            throw new RuntimeException(String.format("Thread %s already building packet", Thread.currentThread().toString()));
        }
        // lock() blocks while another thread is building a packet; from here until finishPacket
        // the shared buffer belongs to this thread alone.
        lock.lock();
        ByteBuffer packetBuffer = PacketConstants.packetBuffer;
        ((Buffer) packetBuffer).clear();
        // 4-byte header: a fixed 1, the caller's byte, then a zero short at offset 2 that is a
        // placeholder for the body length.
        packetBuffer.put((byte) 1);
        packetBuffer.put(b);
        packetBuffer.putShort((short) 0);
    }

    // Returns true when the listener did not handle the item, so it is not marked as selected.
    @Override
    public final boolean onMenuItemSelected(app.menu.MenuBuilder model, MenuItem menuItem) {
        boolean unhandled;
        // The navigation host's listener decides everything below: with no listener the method
        // skips all handling and returns false.
        navigation.NavigationHost host = (navigation.NavigationHost) this.payload;
        int style = navigation.NavigationHost.styleId;
        host.getClass();
        navigation.NavigationHost navigationHost = (navigation.NavigationHost) this.payload;
        com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener listener = navigationHost.listener;
        if (listener != null) {
            int itemId = menuItem.getItemId();
            // Every item is made checkable before dispatch, whether or not its id is handled.
            menuItem.setCheckable(true);
            ((listeners.NavigationListener) navigationHost.listener).getClass();
            MainUIActivitywithDb mainUIActivitywithDb = (MainUIActivitywithDb) ((listeners.NavigationListener) listener).owner;
            // The drawer is closed first, if open, for every item id.
            boolean isDrawerOpen = mainUIActivitywithDb.drawerLayout.isOpen();

            if(isDrawerOpen)
                mainUIActivitywithDb.drawerLayout.close();

            unhandled = false;
            // For both remote screens the target Intent is stored on the activity first; then the
            // static interstitial check picks the ad call, showInterstitialAd when none is loaded
            // and showLoadingAd otherwise.
            if(itemId == R.id.navigation_irremote){
                mainUIActivitywithDb.pendingIntent = new Intent(mainUIActivitywithDb, IR_Start_Activity.class);
                if (MultiHandler.interstitialAd == null)
                    mainUIActivitywithDb.showInterstitialAd();
                else
                    mainUIActivitywithDb.showLoadingAd();
            } else if (itemId == R.id.navigation_androidremote) {
                mainUIActivitywithDb.pendingIntent = new Intent(mainUIActivitywithDb, SearchAndroidRemote_Activity.class);
                if (MultiHandler.interstitialAd == null)
                    mainUIActivitywithDb.showInterstitialAd();
                else
                    mainUIActivitywithDb.showLoadingAd();
            }
            else if(itemId == R.id.navigation_cast){
                // Opens the system cast settings by action string; an exception such as no
                // activity resolving that action is printed and swallowed, and the item still
                // counts as handled.
                try {
                    ( (MainUIActivitywithDb)((listeners.NavigationListener) navigationHost.listener).owner).startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else{
                // Any other id lands here, which leads to the early true return below.
                unhandled = true;
            }
            if(unhandled)
                return true;
        }
        // Reached when there is no listener or the id was one of the three handled ones.
        return false;
    }
    @Override
    public final void onMenuModeChange(app.menu.MenuBuilder model) {
    }

    @Override
    public final Object createFactory() {
        // Asks the payload for an Application through its own createFactory and wraps it in a
        // fresh PreferenceFactory on each call; nothing is cached.
        Application application = (Application) ((prefs.ApplicationSource) this.payload).createFactory();
        return new prefs.PreferenceFactory(application);
    }


    @Override
    public final ClipData getClip() {
        // The four ContentInfo accessors delegate straight to the type 4 payload and fail on any
        // other role.
        return  ((ContentInfo) this.payload).getClip();
    }

    @Override
    public final int getFlags() {
        return  ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public final int getPosition(Object entry) {
        // Reads only the entry argument, never the payload, so it works in any role as long as
        // entry is a WeightedEntry.
        return ((entries.WeightedEntry) entry).position;
    }

    @Override
    public final int getSource() {
        return  ((ContentInfo) this.payload).getSource();
    }

    @Override
    public final boolean hasFlag(Object entry) {
        return ((entries.WeightedEntry) entry).flagged;
    }
    @Override
    public final ContentInfo getContentInfo() {
        return ((ContentInfo) this.payload);
    }

    /**
     * Vector role (type 27) only; Vector synchronizes each single add, get and size call itself.
     */
    public final void addItem(org.bouncycastle.asn1.ASN1Encodable item){
        ((Vector) this.payload).addElement(item);
    }
    public final org.bouncycastle.asn1.ASN1Encodable getItem(int index){
        // elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
        return (org.bouncycastle.asn1.ASN1Encodable) ((Vector) this.payload).elementAt(index);
    }

    /**
     * On a successful setup, queries details for the single in-app product; any nonzero response
     * code is logged and shown to the user.
     */
    public final void onBillingSetupFinished(BillingResultBuilder result) {
        // Response code 0 is the success case; every other value goes to the failure branch at the
        // end.
        if (result.responseCode == 0) {
            Log.i("ObtaRa.RemotePrfrncs", "OnBillingSetupFinish connected");


            // The payload is the Purchase_Activity that owns the purchase helper used for the
            // query.
            Purchase_Activity purchase_activity= (Purchase_Activity)this.payload;
            int defaultCode = Purchase_Activity.DEFAULT_CODE;
            purchase_activity.getClass();

            // Query parameters object; its products field is filled only after the list passes the
            // checks below.
            query.RemoteControlFragment RemoteControlFragment = new query.RemoteControlFragment((com.google.android.gms.internal.icing.t)null);
            // A ParamHolder of kind 16 carries the product id and product type pair that
            // ProductRequestItem reads.
            ParamHolder params = new ParamHolder(16, null);
            params.first = "no_ads_ir_pro";
            params.second = "inapp";
            ProductRequestItem product = new ProductRequestItem(params);
            int count = collect.BaseList.count;

            // Wraps the single product so the same query rules apply as for a longer list.
            collect.SingletonList productList = new collect.SingletonList(product);
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            } else {
                // Collects distinct product types while skipping play_pass_subs; e.g. one inapp
                // product gives {inapp} and passes, while inapp plus subs would give two types and
                // throw.
                HashSet hashSet = new HashSet();
                v21 setupUpRef = productList.iterate();

                while(!((collect.SingleIterator) setupUpRef).exhausted) {
                    ProductRequestItem productItem = (ProductRequestItem) ((collect.SingleIterator) setupUpRef).next();
                    String productType = productItem.productType;
                    if (!"play_pass_subs".equals(productType)) {
                        hashSet.add(productType);
                    }
                }
                if (hashSet.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                } else {
                    RemoteControlFragment.products = u2_2.o(productList);
                    ProductQuery productQuery = new ProductQuery(RemoteControlFragment);

                    // The same ProductQuery is handed to the helper twice, once with a
                    // MultiHandler of kind 29 and once with a BillingListenerAdapter, each over
                    // the activity.
                    purchase_activity.purchaseHelper.queryProductDetails(productQuery, new MultiHandler(29, purchase_activity));
                    purchase_activity.purchaseHelper.queryProductDetails(productQuery, new BillingListenerAdapter(purchase_activity));
                }
            }
        } else {
            Log.i("ObtaRa.RemotePrfrncs", "OnBillingSetupFinish failed");
            // The activity doubles as the Toast's Context.
            android.widget.Toast.makeText((Purchase_Activity) this.payload, R.string.purchase_unavailable, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    public final void hideView(View view) {
        // A detached view is left as is; an attached one is set to GONE.
        if (view.getParent() != null){
            view.setVisibility(View.GONE);
        }
        ((snackbar.HideCallback) this.payload).hide(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE);
    }

    public final void onRemoteSelected(RemoteEntry remoteEntry, int position, boolean removeEntry) {
        // Removal deletes the entry on a new background executor, shut down once the delete is
        // queued, and updates the list at once, without waiting for the delete.
        if (removeEntry) {
            // The payload is a MultiHandler whose target is the main activity; its DAO and
            // recent-remotes adapter are what this branch uses.
            storage.RemoteDao remoteDao = ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).dbHelper;
            remoteDao.getClass();
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(new storage.RemoteTask(remoteDao, remoteEntry, 1));
            executorService.shutdown();

            androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).recentAdapter;
            adapter.getClass();
            // The static items list shrinks before the notify calls, so the range count below
            // already uses the new size.
            RecentRemotesAdapter.items.remove(position);
            androidx.recyclerview.widget.RecyclerView.Adapter observable = adapter;
            observable.notifyItemRangeRemoved(position, 1);
            // Rebinds the items after the removed position so their shown positions stay current;
            // e.g. removing index 2 of 6 refreshes from 2 for the 3 items after it.
            observable.notifyItemRangeChanged(position, RecentRemotesAdapter.items.size() - position);
            return;
        }
        // Otherwise the brand name picks the screen through case-sensitive substring tests in this
        // order; the first match wins, so a name holding two brand words goes to the earlier
        // branch, and a name matching none does nothing.
        if (remoteEntry.brandName.contains("Android")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, Android_Remote_Activity.class);
            // Each branch stores pendingIntent on the activity before any ad call: showLoadingAd
            // when an interstitial is loaded, otherwise showInterstitialAd, the same choice the
            // drawer menu makes.
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Roku")) {
            // Brands with two screens test the longer brand-plus-" IR" substring first; a name
            // containing it opens the IR brand screen, any other name with the brand opens the
            // device pairing screen.
            if (remoteEntry.brandName.contains("Roku IR")) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, com.bratevio.irRemote.irblaster.tvremote.BrandsUI.RokuUi.class);
                if (MultiHandler.interstitialAd != null) {
                    ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                    return;
                }
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
            } else {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, Pair_Available_RokuDevices.class);
                if (MultiHandler.interstitialAd != null) {
                    ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                    return;
                }
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
            }
        } else if (remoteEntry.brandName.contains("LG")) {
            // Same split here: the brand-plus-" IR" form opens the IR screen, anything else opens
            // the Wi-Fi remote with a "tv" extra added to the stored intent.
            if (remoteEntry.brandName.contains("LG IR")) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, LgUi.class);
                if (MultiHandler.interstitialAd != null) {
                    ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                    return;
                }
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
            } else {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, Lg_Wifi_Remote_Activity.class);
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent.putExtra("tv", "lg");
                if (MultiHandler.interstitialAd != null) {
                    ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                    return;
                }
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
            }
        } else if (remoteEntry.brandName.contains("Samsung")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, SamsungUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Panasonic")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, PanasonicUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Vizio")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, VizioUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Sony")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, SonyUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("JVC")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, JvcUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Toshiba")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, ToshibaUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Hitachi")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, HitachiUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Zenith")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, ZenithUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Haier")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, HaireUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("LG")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, LgUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Philips")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, PhilipsUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Mitsubishi")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, MitsubishiUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Insignia")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, InsigniaUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("RCA")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, RcaUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Pioneer")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, PioneerUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        } else if (remoteEntry.brandName.contains("Sharp")) {
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).pendingIntent = new Intent((android.content.Context)((MultiHandler)this.payload).target, SharpUi.class);
            if (MultiHandler.interstitialAd != null) {
                ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showLoadingAd();
                return;
            }
            ((com.bratevio.irRemote.irblaster.tvremote.MainUIActivitywithDb)((MultiHandler)this.payload).target).showInterstitialAd();
        }
    }

    // Writes the length into the packet header, copies the packet out and releases the build lock.
    public static byte[] finishPacket() {
        ByteBuffer packetBuffer = PacketConstants.packetBuffer;
        // The stored length excludes the 4-byte header; e.g. header, writeInt and
        // writeString("ab") (1+4+2 = 7 bytes) leave position 15, so 11 is written at offset 2.
        packetBuffer.putShort(2, (short) (packetBuffer.position() - 4));
        // The copy is taken before unlocking because the next builder's clear() reuses the same
        // buffer; array() needs a heap-backed buffer.
        byte[] packet = new byte[packetBuffer.position()];
        System.arraycopy(packetBuffer.array(), packetBuffer.arrayOffset(), packet, 0, packetBuffer.position());
        // unlock throws IllegalMonitorStateException on a thread that does not hold the lock, so
        // finishPacket must follow the type 20 constructor on that same thread.
        PacketConstants.sendLock.unlock();
        return packet;
    }

    public final void writeString(CharSequence charSequence) {
        // Encodes a nullable string: null as the single byte 1; otherwise 0, a 4-byte length in
        // the buffer's byte order, then the bytes, e.g. "ab" takes 1+4+2 = 7 bytes.
        if (charSequence != null) {
            // getBytes() uses the platform default charset, so the length counts encoded bytes
            // rather than characters.
            byte[] array = charSequence.toString().getBytes();
            // Writes into the shared buffer without checking the lock, so call it only between the
            // type 20 constructor and finishPacket on the building thread; exceeding the buffer's
            // remaining space throws BufferOverflowException.
            PacketConstants.packetBuffer.put((byte) 0).putInt(array.length).put(array);
        } else {
            PacketConstants.packetBuffer.put((byte) 1);
        }
    }

    public final void writeInt(int value) {
        // Appends 4 bytes under the same rule as writeString: only while this thread holds the
        // packet lock.
        PacketConstants.packetBuffer.putInt(value);
    }

    public final int size() {
        // Vector role only; this is the size that getItem's index must stay below.
        return ((Vector) this.payload).size();
    }

    public final void handleOverlayEvent(vy0 event) {
        app.billing.OverlayEventReporter reporter = (app.billing.OverlayEventReporter) this.payload;
        reporter.getClass();
        String str = event.b;
        // A non-empty string from the event becomes the reporter's source id unless the registry
        // flag read here is on.
        if (!TextUtils.isEmpty(str)) {
            bh flag = gh.V9;
            adsconfig.FlagRegistry registry = adsconfig.FlagRegistry.instance;
            if (!((Boolean) registry.reader.get(flag)).booleanValue()) {
                reporter.sourceId = str;
            }
        }
        // The code then picks the action: 8160, 8161 and 8162 report a failed open with the code
        // as the "error" value (e.g. 8161 gives "8161"); 8157 resets state; 8152, 8153 and 8155
        // emit their named events; any other code is ignored.
        int code = event.a;
        if (code != 8161 && code != 8160 && code != 8162) {
            // The id is stored above before this check runs, so 8157 also discards an id carried
            // by the same event.
            if (code == 8157) {
                reporter.sourceId = null;
                reporter.extras = null;
                reporter.active = false;
                return;
            }
            switch (code) {
                case 8152:
                    reporter.emit("onLMDOverlayOpened");
                    return;
                case 8153:
                    reporter.emit("onLMDOverlayClicked");
                    return;
                case 8155:
                    reporter.emit("onLMDOverlayClose");
                    return;
                default:
                    return;
            }
        }
        HashMap hashMap = new HashMap();
        hashMap.put("error", String.valueOf(code));
        reporter.emitWithParams("onLMDOverlayFailedToOpen", hashMap);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout payload = (AppBarLayout) this.payload;
        WindowInsetsCompat newValue = null;
        // Insets are kept only when the app bar fits system windows; otherwise the stored value
        // becomes null.
        if (androidx.core.view.ViewCompat.getFitsSystemWindows(payload)) {
            newValue = insets;
        }
        // Relayout only when stored insets change; drawing is enabled only when a status-bar
        // foreground is set and a top inset exists.
        if (!androidx.core.util.ObjectsCompat.equals(lastInsets, newValue)) {
            lastInsets = newValue;
            // e.g. a status-bar foreground and a 24-pixel top inset give willNotDraw false; a null
            // value or a top inset of 0 gives true.
            payload.setWillNotDraw(!(payload.getStatusBarForeground() != null && (newValue != null ? newValue.getSystemWindowInsetTop() : 0) > 0));
            payload.requestLayout();
        }
        // The incoming insets are returned unchanged, not consumed.
        return insets;
    }

    @Override
    public final String toString() {
        // Only the content-info role has its own form; every other tag falls back to
        // Object.toString.
        switch (this.type) {
            case 4:
                return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void d(Object result) {
        // Success callback for the webview setup: it always logs, and only when the registry flag
        // is on does it report "sgs" with the current attempt count and mark the generator
        // initialized.
        adslog.AdsLog.info("Initialized webview successfully for SDKCore.");
        bh flag = gh.C8;
        if (((Boolean) adsconfig.FlagRegistry.instance.reader.get(flag)).booleanValue()) {
            app.pairing.SignalGenerator generator = (app.pairing.SignalGenerator) this.payload;
            prefs.SignalReporter.report(generator.reportTarget, generator.reportSource, "sgs", new Pair("sgi_rn", Integer.toString(generator.initAttempts.get())));
            ((app.pairing.SignalGenerator) this.payload).initialized.set(true);
        }
    }

    @Override
    public final void v(Throwable error) {
        // Failure callback: the error goes to the runtime's error reporter, and an "sgf" event
        // records the message and the attempt count read before any increment.
        adscore.AdsRuntime runtime = adscore.AdsRuntime.instance;
        runtime.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        app.pairing.SignalGenerator generator = (app.pairing.SignalGenerator) this.payload;
        int attempts = generator.initAttempts.get();
        prefs.SignalReporter.report(generator.reportTarget, generator.reportSource, "sgf", new Pair("sgf_reason", error.getMessage()), new Pair("sgi_rn", Integer.toString(attempts)));
        adslog.AdsLog.warn("Failed to initialize webview for loading SDKCore. ", error);
        bh flag = gh.C8;
        adsconfig.FlagRegistry registry = adsconfig.FlagRegistry.instance;
        // A retry needs the flag on and no success recorded yet; getAndIncrement returns the count
        // before adding one, so with a limit of 2 and a counter starting at 0, failures seeing 0
        // and 1 retry and one seeing 2 stops.
        if (((Boolean) registry.reader.get(flag)).booleanValue() && !((app.pairing.SignalGenerator) this.payload).initialized.get()) {
            int andIncrement = ((app.pairing.SignalGenerator) this.payload).initAttempts.getAndIncrement();
            bh retryLimit = gh.D8;
            if (andIncrement < ((Integer) registry.reader.get(retryLimit)).intValue()) {
                generator.initializeWebView();
            }
        }
    }

    @Override
    public final void onFinished() {
        // Type 22 launches the IR start activity's stored pendingIntent; any other tag casts the
        // payload to the device-pairing activity and finishes it.
        int kind = this.type;
        if(kind == 22){
            IR_Start_Activity ir_start_activity = (IR_Start_Activity) this.payload;
            ir_start_activity.startActivity(ir_start_activity.pendingIntent);
        }
        else ((Pair_Available_RokuDevices)this.payload).finish();
    }

}
