package db;

import android.database.sqlite.SQLiteStatement;

/**
 * Inserts entities with one statement (Room's EntityInsertionAdapter).
 */
public abstract class InsertAdapter {

    public final Database database;

    protected InsertAdapter(Database database) {
        this.database = database;
    }

    protected abstract String createQuery();

    protected abstract void bind(SQLiteStatement statement, Object entity);

    public final void insert(Object entity) {
        // A new statement is compiled for every insert and is always closed in finally, even when
        // bind or the insert throws.
        SQLiteStatement statement = database.sqlite.compileStatement(createQuery());
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
