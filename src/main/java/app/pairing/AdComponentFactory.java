/*
 * Builds one of two ad components from eleven injected providers, with the choice fixed by the
 * variant given at construction. Each call to h() asks every provider it uses for a value and
 * passes them, in constructor order, to a new object: an AdSignalService for variant 0, or a tl0
 * for any other variant. The position of each provider matters, because h() casts each position's
 * value to a fixed type. Nothing is cached, so every h() call builds a new object from whatever
 * the providers return at that moment.
 */
package app.pairing;

import android.content.Context;

import com.google.android.gms.internal.ads.a70;
import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.ct0;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.j50;
import com.google.android.gms.internal.ads.jk1;
import com.google.android.gms.internal.ads.jt0;
import com.google.android.gms.internal.ads.ke0;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.m50;
import com.google.android.gms.internal.ads.m80;
import com.google.android.gms.internal.ads.nk1;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.qk1;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.th;
import com.google.android.gms.internal.ads.tl0;
import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.internal.ads.u40;
import com.google.android.gms.internal.ads.u80;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.y40;
import com.google.android.gms.internal.ads.yu;
import com.google.android.gms.internal.ads.z80;

import java.util.concurrent.ScheduledExecutorService;

import prefs.PreferenceHelper;

public final class AdComponentFactory implements jk1 {
    /**
     * Chooses what h() builds: 0 gives an AdSignalService, and any other value gives a tl0.
     */
    public final int variant;
    public final qk1 firstProvider;
    public final qk1 secondProvider;
    public final qk1 thirdProvider;
    public final qk1 fourthProvider;
    public final qk1 fifthProvider;
    public final qk1 sixthProvider;
    public final qk1 seventhProvider;
    public final qk1 eighthProvider;
    public final qk1 ninthProvider;
    public final qk1 tenthProvider;
    public final qk1 eleventhProvider;

    /**
     * The nk1 arguments are stored in qk1 fields, so nk1 must be assignable to qk1. Passing a
     * provider in the wrong position does not fail here; it fails later with a ClassCastException
     * when h() casts that position's value.
     */
    public AdComponentFactory(nk1 first, nk1 second, nk1 third, nk1 fourth, nk1 fifth, nk1 sixth, nk1 seventh, nk1 eighth, nk1 ninth, nk1 tenth, nk1 eleventh, int variant) {
        this.variant = variant;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
        this.seventhProvider = seventh;
        this.eighthProvider = eighth;
        this.ninthProvider = ninth;
        this.tenthProvider = tenth;
        this.eleventhProvider = eleventh;
    }

    // Variant 0 builds the signal service; any other variant builds a tl0 from the same providers.
    @Override
    public final Object h() {
        int variant = this.variant;
        qk1 eleventh = this.eleventhProvider;
        qk1 tenth = this.tenthProvider;
        qk1 ninth = this.ninthProvider;
        qk1 eighth = this.eighthProvider;
        qk1 seventh = this.seventhProvider;
        qk1 sixth = this.sixthProvider;
        qk1 fourth = this.fourthProvider;
        qk1 third = this.thirdProvider;
        qk1 second = this.secondProvider;
        qk1 first = this.firstProvider;
        switch (variant) {
            case 0: {
                ly firstValue = (ly) first.h();
                // In this branch the second provider must itself be a py, and its a() is called
                // directly instead of h().
                Context context = ((py) second).a();
                eb thirdValue = (eb) third.h();
                jt0 fourthValue = (jt0) fourth.h();
                // The executor comes from the static cv.a rather than from a provider, and it is
                // checked for null before it is passed on.
                bv executor = cv.a;
                PreferenceHelper.checkNotNull(executor);
                ScheduledExecutorService scheduler = (ScheduledExecutorService) sixth.h();
                ke0 seventhValue = (ke0) seventh.h();
                tv0 eighthValue = (tv0) eighth.h();
                // The ninth provider must be a vy here, and its a() supplies the value.
                yu ninthValue = ((vy) ninth).a();
                // The tenth provider must be a th. Its inner provider a yields a scheduler, which
                // is wrapped in a new sh on every call.
                ScheduledExecutorService tenthScheduler = (ScheduledExecutorService) ((th) tenth).a.h();
                sh tenthValue = new sh(tenthScheduler);
                ct0 eleventhValue = (ct0) eleventh.h();
                return new AdSignalService(firstValue, context, thirdValue, fourthValue, executor, scheduler, seventhValue, eighthValue, ninthValue, tenthValue, eleventhValue);
            }
            // Every non-zero variant lands here. Each provider's h() result is cast to the type
            // tl0 expects at that argument position.
            default: {
                j40 firstValue = (j40) first.h();
                m80 secondValue = (m80) second.h();
                y40 thirdValue = (y40) third.h();
                j50 fourthValue = (j50) fourth.h();
                m50 fifthValue = (m50) fifthProvider.h();
                u40 sixthValue = (u40) sixth.h();
                a70 seventhValue = (a70) seventh.h();
                z80 eighthValue = (z80) eighth.h();
                b60 ninthValue = (b60) ninth.h();
                u80 tenthValue = (u80) tenth.h();
                x60 eleventhValue = (x60) eleventh.h();
                return new tl0(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, eighthValue, ninthValue, tenthValue, eleventhValue);
            }
        }
    }
}
