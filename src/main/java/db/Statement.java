package db;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement of a SharedStatement; argument indexes start at 1.
 */
public class Statement {

    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /**
     * The value comes before the index, which is the reverse of SQLiteStatement.bindString.
     */
    public void bindString(String value, int index) {
        statement.bindString(index, value);
    }

    /**
     * Returns the number of rows changed.
     */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
