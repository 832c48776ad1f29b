// Stand-in for the billing library's event logger under this name: events are dropped.
package adapter;

import com.google.android.gms.internal.play_billing.x1_2;

public class ResponseHandler {
    public void onResult(x1_2 event) {
    }
}
