package cursors;

import android.database.Cursor;

/**
 * Room's CursorUtil.getColumnIndexOrThrow: the column's index, also when the cursor names it in
 * backticks.
 */
public final class CursorUtil {

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        // Covers cursors that report the column name inside backticks.
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        // If neither form is found, the cursor's own call throws IllegalArgumentException for the
        // column.
        return cursor.getColumnIndexOrThrow(name);
    }
}
