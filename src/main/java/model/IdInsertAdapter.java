package model;

import android.database.sqlite.SQLiteStatement;

import db.Database;
import db.InsertAdapter;

/**
 * Inserts or replaces a SystemIdInfo row (WorkManager's SystemIdInfoDao insert). Kind 2, the only
 * one built, is the SystemIdInfo DAO's.
 */
public class IdInsertAdapter extends InsertAdapter {

    public IdInsertAdapter(Object dao, Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // OR REPLACE turns a conflicting insert into a replacement instead of an error.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        SystemIdInfo info = (SystemIdInfo) entity;
        // A null id binds SQL NULL, because bindString does not accept null.
        if (info.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, info.workSpecId);
        }
        // Placeholder indexes are 1-based and follow the column list order.
        statement.bindLong(2, info.systemId);
    }
}
