// Stand-in for the consent SDK's ConsentInformation: consent never allows ads (canRequestAds is false).
package prefs;

import tasks.TaskExecutor;

public final class AdSession {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final TaskExecutor loader = new TaskExecutor();

    // canRequestAds
    public boolean isLoaded() {
        return false;
    }

    // canRequestAds under its other name
    public boolean a() {
        return isLoaded();
    }
}
