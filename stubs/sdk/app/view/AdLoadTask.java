// Stand-in for the ads SDK's query-info task (compile-only): loads nothing.
package app.view;

import android.content.Context;

import app.ads.AdFormat;
import app.ads.AdRequest;
import app.common.AdLoadListener;

public final class AdLoadTask implements Runnable {
    public AdLoadTask(Context context, AdFormat format, AdRequest request, Object extras, AdLoadListener listener, int kind) {
    }

    @Override
    public void run() {
    }
}
