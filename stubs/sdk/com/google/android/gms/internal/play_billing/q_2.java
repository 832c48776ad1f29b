// Stand-in for the billing library's logging and Bundle helper (BillingHelper): logs, and reads response codes.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class q_2 {
    public static void d(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void f(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }

    // RESPONSE_CODE of a service reply; a missing Bundle or value counts as 6 (error).
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        e(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String c(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message == null ? "" : message.toString();
    }
}
