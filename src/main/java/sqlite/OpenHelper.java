package sqlite;

/**
 * Opens a database (SupportSQLiteOpenHelper).
 */
public interface OpenHelper {
}
