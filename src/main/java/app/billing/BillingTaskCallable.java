/*
 * Runs one of several kinds of background work chosen by taskId, casting target, input and
 * callback to whatever that branch expects. Task 0 queries product details from the billing
 * service over Binder parcels in batches and hands the collected list to a listener. Task 1 makes
 * a single parcel call and returns the reply bundle. Task 2 adds signals to one click URI, task 3
 * appends view signals to each allow-listed impression URI, task 4 delegates to a JSON source, and
 * any other id wraps a query result according to its QueryType. The caller must pass objects of
 * the types the chosen branch casts to, or call() throws ClassCastException.
 */
package app.billing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.ct0;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.fb;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.km1;
import com.google.android.gms.internal.play_billing.a0_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.x1_2;

import config.AdsConfig;
import wrapper.ViewWrapper;
import wrapper.WrapperUtils;

import common.AdLog;
import common.ResultSource;

import adapter.ResponseHandler;
import pairing.ClickUrlHandler;
import obtara.ChannelBase;
import prefs.JsonSource;
import prefs.LogEventFactory;
import query.QueryType;
import result.QueryResult;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Callable whose behaviour depends entirely on taskId; the three Object fields are untyped so
 * the same class can carry the arguments of every branch, and each branch casts them itself.
 */
public final class BillingTaskCallable implements Callable {
    /**
     * Selects the branch in call(): 0, 1, 2, 3 or 4, with any other value falling to the
     * query-result branch.
     */
    public final int taskId;
    /**
     * BillingClientImpl for tasks 0 and 1, ClickUrlHandler for 2 and 3, JsonSource for 4; the
     * default branch does not read it.
     */
    public final Object target;
    /**
     * ProductQuery for 0, product type string for 1, a Uri for 2, a list of Uris for 3, a string
     * for 4, otherwise a ResultSource.
     */
    public final Object input;
    /**
     * ProductDetailsListener for 0, item id for 1, ViewWrapper for 2 and 3, JSONObject for 4,
     * otherwise the QueryType that decides how the result is unwrapped.
     */
    public final Object callback;

    public BillingTaskCallable(Object target, Object input, Object callback, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final Object call() throws Exception {
        // In task 0, i is reused as the response code once the batch loop exits.
        int i = this.taskId;
        // Stays null; task 1 returns it when the reply parcel carries no bundle.
        Parcelable parcelable = null;
        if (i == 0) {
            BillingClientImpl client = (BillingClientImpl) this.target;
            ProductQuery productQuery = (ProductQuery) this.input;
            ProductDetailsListener listener = (ProductDetailsListener) this.callback;
            ArrayList productDetailsList = new ArrayList();
            String productType = productQuery.getProductType();
            List products = productQuery.products;
            int size = products.size();
            String debugMessage = "";
            int offset = 0;
            // Products are queried in batches of 20.
            batches:
            while (true) {
                // Normal exit once every batch has been handled, giving response code 0; an empty
                // product list makes no service call, and the listener receives an empty list.
                if (offset >= size) {
                    i = 0;
                    break;
                }
                int nextOffset = offset + 20;
                // Clamps the batch end to the list size; for example, 45 products give the batches
                // [0,20), [20,40) and [40,45).
                int end = nextOffset > size ? size : nextOffset;
                ArrayList batch = new ArrayList(products.subList(offset, end));
                ArrayList<String> productIds = new ArrayList<>();
                int batchSize = batch.size();
                for (int index = 0; index < batchSize; index++) {
                    productIds.add(((ProductRequestItem) batch.get(index)).productId);
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("ITEM_ID_LIST", productIds);
                bundle.putString("playBillingLibraryVersion", client.libraryVersion);
                Bundle response;
                try {
                    i1_2 service = client.service;
                    boolean supportsExtraFlags = client.supportsExtraFlags;
                    // API version sent to the service: 20 when extra flags are supported,
                    // otherwise 17.
                    int apiVersion = true != supportsExtraFlags ? 17 : 20;
                    String packageName = client.context.getPackageName();
                    String libraryVersion = client.libraryVersion;
                    if (TextUtils.isEmpty(null)) {
                        client.context.getPackageName();
                    }
                    Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", libraryVersion);
                    extraParams.putBoolean("enablePendingPurchases", true);
                    extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    int itemCount = batch.size();
                    boolean hasOfferIdToken = false;
                    for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                        ProductRequestItem productDetailsParams = (ProductRequestItem) batch.get(itemIndex);
                        // One entry is added per product, so the token list has the same length
                        // and order as productIds.
                        offerIdTokens.add(null);
                        hasOfferIdToken |= !TextUtils.isEmpty(null);
                        String docType = productDetailsParams.docType;
                        // A first_party product aborts the whole query; the exception is caught by
                        // the handler below like a remote failure, so the result code becomes 6.
                        if (docType.equals("first_party")) {
                            throw new NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                        }
                    }
                    // The token list is sent only when at least one token is non-empty.
                    if (hasOfferIdToken) {
                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (!serializedDocIds.isEmpty()) {
                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    a0_2 serviceProxy = (a0_2) service;
                    // The parcel layout must match the service interface: interface token, API
                    // version, package name and product type, then each bundle preceded by a 1
                    // that marks it as present.
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
                    data.writeInt(apiVersion);
                    data.writeString(packageName);
                    data.writeString(productType);
                    int ignored = p2_2.a;
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    data.writeInt(1);
                    extraParams.writeToParcel(data, 0);
                    // Synchronous Binder transaction; any exception thrown here or while building
                    // the request lands in the catch below.
                    Parcel reply = serviceProxy.h0(data, 901);
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    // A leading 0 in the reply means the service returned no bundle.
                    response = (Bundle) (reply.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(reply));
                    reply.recycle();
                } catch (Exception e) {
                    // Any failure in the call maps to code 6 and stops all remaining batches,
                    // while details gathered from earlier batches are still passed to the
                    // listener.
                    q_2.f("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                    ResponseHandler handler5 = client.responseHandler;
                    x1_2 logEvent4 = LogEventFactory.failureEvent(43, 7, BillingErrorCodes.serviceError);
                    handler5.onResult(logEvent4);
                    i = 6;
                    debugMessage = "An internal error occurred.";
                    break;
                }
                // A missing bundle maps to code 4 and ends the loop.
                if (response == null) {
                    q_2.e("BillingClient", "queryProductDetailsAsync got empty product details response.");
                    ResponseHandler handler = client.responseHandler;
                    BillingResultBuilder newBuilder = BillingResultBuilder.newBuilder();
                    newBuilder.responseCode = 4;
                    newBuilder.debugMessage = "Item is unavailable for purchase.";
                    x1_2 logEvent = LogEventFactory.failureEvent(44, 7, newBuilder.build());
                    handler.onResult(logEvent);
                    i = 4;
                    debugMessage = "Item is unavailable for purchase.";
                    break;
                }
                // Without DETAILS_LIST, the bundle's own response code decides: a non-zero code
                // becomes the result, while 0 is treated as a reply with neither error nor data
                // and becomes 6.
                if (!response.containsKey("DETAILS_LIST")) {
                    int responseCode = q_2.a(response, "BillingClient");
                    debugMessage = q_2.c(response, "BillingClient");
                    if (responseCode != 0) {
                        q_2.e("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: ".concat(String.valueOf(responseCode)));
                        ResponseHandler handler2 = client.responseHandler;
                        BillingResultBuilder newBuilder2 = BillingErrorCodes.defaultResult;
                        BillingResultBuilder newBuilder3 = BillingResultBuilder.newBuilder();
                        newBuilder3.responseCode = responseCode;
                        newBuilder3.debugMessage = debugMessage;
                        x1_2 logEvent2 = LogEventFactory.failureEvent(23, 7, newBuilder3.build());
                        handler2.onResult(logEvent2);
                        i = responseCode;
                        break;
                    } else {
                        q_2.e("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                        ResponseHandler handler3 = client.responseHandler;
                        BillingResultBuilder newBuilder4 = BillingResultBuilder.newBuilder();
                        newBuilder4.responseCode = 6;
                        newBuilder4.debugMessage = debugMessage;
                        x1_2 logEvent6 = LogEventFactory.failureEvent(45, 7, newBuilder4.build());
                        handler3.onResult(logEvent6);
                        i = 6;
                        break;
                    }
                } else {
                    ArrayList<String> stringArrayList = response.getStringArrayList("DETAILS_LIST");
                    // A DETAILS_LIST key whose value is null maps to code 4.
                    if (stringArrayList == null) {
                        q_2.e("BillingClient", "queryProductDetailsAsync got null response list");
                        ResponseHandler handler4 = client.responseHandler;
                        x1_2 logEvent3 = LogEventFactory.failureEvent(46, 7, BillingErrorCodes.itemUnavailable);
                        handler4.onResult(logEvent3);
                        i = 4;
                        debugMessage = "Item is unavailable for purchase.";
                        break;
                    }
                    // Each entry is a JSON string parsed into ProductDetails; a parse failure ends
                    // the whole query with code 6 through the labeled break, keeping the entries
                    // parsed before it.
                    int detailsIndex = 0;
                    while (true) {
                        if (detailsIndex >= stringArrayList.size()) {
                            break;
                        }
                        ProductDetails productDetails;
                        try {
                            productDetails = new ProductDetails(stringArrayList.get(detailsIndex));
                        } catch (JSONException e6) {
                            q_2.f("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e6);
                            ResponseHandler handler6 = client.responseHandler;
                            BillingResultBuilder newBuilder7 = BillingResultBuilder.newBuilder();
                            newBuilder7.responseCode = 6;
                            newBuilder7.debugMessage = "Error trying to decode SkuDetails.";
                            x1_2 logEvent5 = LogEventFactory.failureEvent(47, 7, newBuilder7.build());
                            handler6.onResult(logEvent5);
                            i = 6;
                            debugMessage = "Error trying to decode SkuDetails.";
                            break batches;
                        }
                        q_2.d("BillingClient", "Got product details: ".concat(productDetails.toString()));
                        productDetailsList.add(productDetails);
                        ++detailsIndex;
                    }
                }
                // Advances even after a short final batch; the next iteration then sees offset >=
                // size and exits with code 0.
                offset = nextOffset;
            }
            BillingResultBuilder newBuilder8 = BillingResultBuilder.newBuilder();
            newBuilder8.responseCode = i;
            newBuilder8.debugMessage = debugMessage;
            newBuilder8.build();
            // The listener receives only the collected list, so a failure reaches it as a shorter
            // or empty list rather than as a response code.
            listener.onProductDetails(productDetailsList);
            return null;
        } else if (i != 1) {
            if (i == 2) {
                ClickUrlHandler handler = (ClickUrlHandler) this.target;
                Uri uri = (Uri) this.input;
                ViewWrapper viewWrapper = (ViewWrapper) this.callback;
                try {
                    bh flag = gh.ua;
                    // Prefer the optional signals client when the flag is enabled.
                    if ((Boolean) AdsConfig.instance.flags.get(flag)) {
                        // Uses the main signals client when no alternative client is set, even
                        // with the flag enabled.
                        ct0 altSignalsClient = handler.altSignalsClient;
                        if (altSignalsClient != null) {
                            uri = altSignalsClient.a(uri, handler.context, (View) WrapperUtils.unwrap(viewWrapper), null);
                        } else {
                            uri = handler.signalsClient.a(uri, handler.context, (View) WrapperUtils.unwrap(viewWrapper), null);
                        }
                    } else {
                        uri = handler.signalsClient.a(uri, handler.context, (View) WrapperUtils.unwrap(viewWrapper), null);
                    }
                } catch (fb e) {
                    AdLog.logError("", e);
                }
                // The presence of the ms query parameter is the success test; without it the task
                // fails with an exception.
                if (uri.getQueryParameter("ms") == null) {
                    throw new Exception("Failed to append spam signals to click url.");
                }
                return uri;
            }
            else if (i == 3) {
                ClickUrlHandler handler = (ClickUrlHandler) this.target;
                List list = (List) this.input;
                ViewWrapper viewWrapper2 = (ViewWrapper) this.callback;
                eb signalsClient = handler.signalsClient;
                Context context = handler.context;
                View view = (View) WrapperUtils.unwrap(viewWrapper2);
                // The view's signal string is computed once and reused for every URL in the list.
                String viewSignals = signalsClient.b.d(context, view, null);
                if (TextUtils.isEmpty(viewSignals)) {
                    throw new Exception("Failed to get view signals.");
                }
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Uri uri2 = (Uri) it.next();
                    // URIs outside the host and path allow lists are only logged and kept
                    // unchanged; matching ones get ms appended with the view signals.
                    if (!ClickUrlHandler.isGoogleUrl(uri2, handler.hostAllowList, handler.pathAllowList)) {
                        AdLog.logMessage("Not a Google URL: ".concat(String.valueOf(uri2)));
                    } else {
                        uri2 = ClickUrlHandler.appendQueryParameter(uri2, "ms", viewSignals);
                    }
                    arrayList.add(uri2);
                }
                // The output has one entry per input URI, so this throws only when the input list
                // was empty.
                if (arrayList.isEmpty()) {
                    throw new Exception("Empty impression URLs result.");
                }
                return arrayList;
            } else if (i == 4) {
                // Delegates to the JSON source with the input string and the callback JSONObject,
                // and returns whatever it loads.
                return ((JsonSource) this.target).load((String) this.input, (JSONObject) this.callback);
            } else {
                try {
                    // The callback's QueryType decides how the source's result field j is cast
                    // before it is wrapped together with this task.
                    QueryType queryType = (QueryType) this.callback;
                    if (queryType.equals(QueryType.query_active_app)) {
                        return new QueryResult(this, (List) ((ResultSource) this.input).getResult().j);
                    } else if (queryType.equals(QueryType.query_device_info)) {
                        return new QueryResult(this, (ChannelBase) ((ResultSource) this.input).getResult().j);
                    }
                    else if (queryType.equals(QueryType.query_icon)) {
                        // Icon results arrive as a stream and are returned as a byte array.
                        return new QueryResult(this, ((ByteArrayOutputStream) ((ResultSource) this.input).getResult().j).toByteArray());
                    }
                    // Any other query type passes j through uncast.
                    km1 result = ((ResultSource) this.input).getResult();
                    return new QueryResult(this, result.j);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new QueryResult(this, ex);
                }
            }
        }
        else {
            // Single service call with API version 3 that sends the package name, type, item id
            // and a null string; it returns the reply bundle, or null when the reply's leading int
            // is 0.
            BillingClientImpl client = (BillingClientImpl) this.target;
            String type = (String) this.input;
            String itemId = (String) this.callback;
            i1_2 service = client.service;
            String packageName = client.context.getPackageName();
            a0_2 serviceProxy = (a0_2) service;
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
            data.writeInt(3);
            data.writeString(packageName);
            data.writeString(type);
            data.writeString(itemId);
            data.writeString(null);
            Parcel reply = serviceProxy.h0(data, 3);
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            int ignored = p2_2.a;
            // Remote exceptions are not caught here and propagate out of call().
            Bundle bundle = (Bundle) (reply.readInt() != 0 ? (Parcelable) creator.createFromParcel(reply) : parcelable);
            reply.recycle();
            return bundle;
        }
    }
}
