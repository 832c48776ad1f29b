package db;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

/**
 * A query with its bound arguments (Room's RoomSQLiteQuery); argument indexes start at 1.
 */
public class Query {

    public final String sql;

    public final Object[] args;

    public Query(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static Query acquire(String sql, int argCount) {
        return new Query(sql, argCount);
    }

    /**
     * Indexes start at 1, so index 1 writes args[0]; 0 or an index above argCount throws
     * ArrayIndexOutOfBoundsException.
     */
    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(String value, int index) {
        args[index - 1] = value;
    }

    /**
     * Every slot is bound and unset slots go in as null; only String values are expected, because
     * anything else fails the cast.
     */
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }

    /**
     * Only the argument values are cleared; sql and the number of slots stay the same.
     */
    public void release() {
        Arrays.fill(args, null);
    }
}
