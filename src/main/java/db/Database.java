package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The database the copied WorkManager DAO (MultiRoleHelper kind 12) runs on (Room's
 * RoomDatabase), over a framework SQLiteDatabase.
 */
public class Database {

    public final SQLiteDatabase sqlite;

    public Database(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    /**
     * Room refuses calls from a coroutine inherited from a suspending transaction; there are no
     * coroutine transactions here, so there is nothing to refuse.
     */
    public void assertNotSuspending() {
    }

    /**
     * Transactions nest on the framework database: each begin needs its own endTransaction, and
     * changes are kept only if setTransactionSuccessful came first.
     */
    public void beginTransaction() {
        sqlite.beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqlite.setTransactionSuccessful();
    }

    public void endTransaction() {
        sqlite.endTransaction();
    }

    /**
     * The factory binds the query's arguments into the compiled program before the cursor is
     * built, which is why selectionArgs is null.
     */
    public Cursor query(Query query) {
        return sqlite.rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null);
    }
}
