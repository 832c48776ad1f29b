package data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratevio.irRemote.irblaster.tvremote.DbActions.DbHandler;

import java.util.ArrayList;
import java.util.List;

import app.remote.RemoteEntry;

import roomdb.QueryStatement;
import roomdb.RoomDb;

/**
 * The queries and writes of the Recent_Model table. Each write tells the database's tracker, so
 * the live lists query again.
 */
public class RecentDao {
    public final RoomDb db;

    public RecentDao(RoomDb db) {
        this.db = db;
    }

    /**
     * The rows of a query over Recent_Model: recent_id goes to kind, the name to brandName.
     */
    public List<RemoteEntry> query(QueryStatement statement) {
        ArrayList<RemoteEntry> rows = new ArrayList<>();
        // An empty args array is passed as null, meaning the query binds no arguments.
        Cursor cursor = db.getReadableDatabase().rawQuery(statement.sql, statement.args.length == 0 ? null : statement.args);
        try {
            // Throws if the query does not select both the id and the name column.
            int idColumn = cursor.getColumnIndexOrThrow(DbHandler.COLUMN_ID);
            int nameColumn = cursor.getColumnIndexOrThrow(DbHandler.COLUMN_NAME);
            while (cursor.moveToNext()) {
                RemoteEntry entry = new RemoteEntry();
                // kind holds the row id here, and delete matches on it.
                entry.kind = cursor.getInt(idColumn);
                entry.brandName = cursor.getString(nameColumn);
                rows.add(entry);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public List<String> getNames() {
        ArrayList<String> names = new ArrayList<>();
        // Returns every row's name, duplicates included, in no guaranteed order.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT " + DbHandler.COLUMN_NAME + " FROM " + DbHandler.TABLE_RECENT, null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    public void insert(RemoteEntry entry) {
        ContentValues values = new ContentValues();
        values.put(DbHandler.COLUMN_NAME, entry.brandName);
        long id = db.getWritableDatabase().insert(DbHandler.TABLE_RECENT, null, values);
        // insert returns -1 on failure; then kind keeps its old value, but the tracker is still
        // told.
        if (id != -1) {
            entry.kind = (int) id;
        }
        db.tracker.notifyChanged(DbHandler.TABLE_RECENT);
    }

    public void delete(RemoteEntry entry) {
        SQLiteDatabase database = db.getWritableDatabase();
        // Deletes the row whose id equals the entry's kind; if none matches, nothing is removed,
        // yet the tracker is still told.
        database.delete(DbHandler.TABLE_RECENT, DbHandler.COLUMN_ID + " = ?", new String[]{String.valueOf(entry.kind)});
        db.tracker.notifyChanged(DbHandler.TABLE_RECENT);
    }
}
