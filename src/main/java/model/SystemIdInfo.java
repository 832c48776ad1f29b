package model;

/**
 * The system job id given to a work spec (WorkManager's SystemIdInfo).
 */
public class SystemIdInfo {

    public final String workSpecId;

    public final int systemId;

    /**
     * No checks; a null workSpecId is bound as NULL by the insert adapter.
     */
    public SystemIdInfo(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
