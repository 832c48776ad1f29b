package sqlite;

/**
 * What an open helper is created for (SupportSQLiteOpenHelper.Configuration).
 */
public class OpenHelperConfig {
}
