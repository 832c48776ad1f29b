/*
 * When the c4.c_2 callback a() fires, builds a fresh x3.g_2 request from a new x3.f_2. It passes
 * that request to rd.a with the splash activity, the id_apopen string and a new AdLoadCallback
 * tagged 1.
 */
package app.remote;

import com.google.android.gms.internal.ads.rd;
import com.bratevio.irRemote.irblaster.tvremote.R;
import com.bratevio.irRemote.irblaster.tvremote.SplashActivity;

import app.adapter.BaseActivity;
import callbacks.AdLoadCallback;

public final class SplashAdCallback implements c4.c_2 {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        int i = SplashActivity.DEFAULT_FLAG;
        BaseActivity baseActivity = this.activity;
        baseActivity.getClass();
        x3.f_2 adRequestBuilder;
        x3.g_2 adRequest;
        // A new builder and request are made on every call; nothing is cached between calls.
        adRequestBuilder = new x3.f_2();
        adRequest = new x3.g_2(adRequestBuilder);
        // Read from resources on each call, so the string resource alone sets the value.
        String adUnitId = baseActivity.getResources().getString(R.string.id_apopen);
        rd.a(baseActivity, adUnitId, adRequest, new AdLoadCallback(1, baseActivity));
    }
}
