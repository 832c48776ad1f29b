// Stand-in for an SDK source of a finished result (compile-only: nothing in the app implements it).
package common;

import com.google.android.gms.internal.ads.km1;

public interface ResultSource {
    km1 getResult();
}
