package sqlite;

/**
 * Creates open helpers (SupportSQLiteOpenHelper.Factory).
 */
public interface OpenHelperFactory {
    /**
     * Returns the helper built for the given configuration.
     */
    OpenHelper create(OpenHelperConfig config);
}
