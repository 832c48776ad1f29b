package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import obtara.Endpoint;

/**
 * The app's shared preferences (the "purchased" record, the drawer hint, the saved device) and a
 * few small static helpers.
 */
public class PreferenceHelper {
    /** Resumes counted towards the next interstitial preload; kept in memory only. */
    public static int adCounter;

    public static final String KEY_DEVICE_URI = "saved_device_uri";
    public static final String KEY_DEVICE_NAME = "saved_device_name";

    /**
     * The app's default shared preferences file; getPreferences and getInstance return the same.
     */
    public static SharedPreferences getPrefs(Context context) {
        // This is the file name PreferenceManager uses for its default preferences, so values
        // written through either are shared.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getInstance(Context context) {
        return getPrefs(context);
    }

    /**
     * The saved Android TV device, or null when none is saved.
     */
    public static Endpoint getEndpoint(Context context) {
        SharedPreferences prefs = getPrefs(context);
        // Without a saved URI there is no saved device. A saved name on its own is not enough.
        final String uri = prefs.getString(KEY_DEVICE_URI, null);
        if (uri == null) {
            return null;
        }
        // With no saved name, the URI string serves as the title.
        final String name = prefs.getString(KEY_DEVICE_NAME, uri);
        return new Endpoint() {
            @Override
            public CharSequence getTitle() {
                return name;
            }

            @Override
            public Uri getUri() {
                // The URI is parsed again on every call rather than once.
                return Uri.parse(uri);
            }
        };
    }

    public static Endpoint getSavedDevice(Context context) {
        return getEndpoint(context);
    }

    /**
     * The first view with the id among the direct children's trees of rootView, or null.
     */
    public static View findChildViewById(View rootView, int id) {
        // A plain View has no children to search, so this is null even if the view's own id
        // matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById also checks the child itself, so a direct child with the id is found.
            // rootView itself is never matched.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Throws with no message, so the stack trace is the only clue to which value was null.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Logs an error a queued task threw, so the queue goes on.
     */
    public static void handleException(Object tag, Throwable t) {
        // Only logs and never rethrows. String.valueOf turns a null tag into "null".
        Log.e(String.valueOf(tag), "Task failed", t);
    }
}
