package connection;

import android.content.Intent;

/**
 * Takes the broadcasts a constraint tracker listens for (WorkManager's
 * BroadcastReceiverConstraintTracker.onBroadcastReceive).
 */
public interface IntentConsumer {
    void consume(Intent intent);
}
