/*
 * Adds a signal string to URIs as the "nas" query parameter. Variant 0 rewrites a list of URIs,
 * adding the parameter only to those the service's urlPatterns and urlFilters accept and keeping
 * the rest unchanged and in order. Any other variant rewrites one URI without that check. In both
 * cases a null or empty signal leaves the URIs as they were.
 */
package app.pairing;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.rz0;

import java.util.ArrayList;
import java.util.List;

public final class UriNasRewriter implements rz0 {
    public final int variant;
    public final AdSignalService service;
    public final Object target;

    /**
     * target must be a List of Uri for variant 0 and a single Uri otherwise. Only variant 0 uses
     * the service, for its pattern and filter lists.
     */
    public UriNasRewriter(AdSignalService service, Object target, int variant) {
        this.variant = variant;
        this.service = service;
        this.target = target;
    }

    // Adds the received signal as the "nas" query parameter.
    @Override
    public final Object a(Object obj) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                List<Uri> list = (List<Uri>) target;
                String signal = (String) obj;
                AdSignalService signalService = this.service;
                // A new list is returned, and the input list is left untouched.
                ArrayList arrayList = new ArrayList();
                for (Uri uri : list) {
                    // TextUtils.isEmpty is true for both null and "", so such a signal is never
                    // appended.
                    if (AdSignalService.shouldAppendSignal(uri, signalService.urlPatterns, signalService.urlFilters) && !TextUtils.isEmpty(signal)) {
                        uri = AdSignalService.withQueryParameter(uri, "nas", signal);
                    }
                    arrayList.add(uri);
                }
                return arrayList;
            default:
                Uri singleUri = (Uri) target;
                String value = (String) obj;
                if (!TextUtils.isEmpty(value)) {
                    singleUri = AdSignalService.withQueryParameter(singleUri, "nas", value);
                }
                return singleUri;
        }
    }
}
