package query;

/**
 * The Roku ECP queries whose replies BillingTaskCallable unpacks (apps, device info, icon).
 */
public enum QueryType {
    /**
     * Constants are lower case with underscores. Renaming one changes its name() text.
     */
    query_active_app,
    query_device_info,
    query_icon
}
