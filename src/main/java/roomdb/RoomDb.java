package roomdb;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A database over SQLiteOpenHelper with a tracker that tells observers when a table changes.
 */
public abstract class RoomDb extends SQLiteOpenHelper {
    public final TableTracker tracker;

    public RoomDb(Context context, String name, int version, String[] tableNames) {
        // No cursor factory is given, so the default one is used.
        super(context, name, null, version);
        // The order of tableNames fixes the tracker's ids: 0 for the first name, 1 for the next.
        tracker = new TableTracker(this, tableNames);
    }
}
