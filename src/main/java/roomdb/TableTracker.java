package roomdb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import adapter.LiveDataBuilder;

/**
 * Knows the tables of a database and tells the registered observers when one of their tables
 * has changed.
 */
public class TableTracker {

    /** Told when one of the tables it was registered for changes. */
    public interface TableObserver {
        void onTablesChanged();
    }

    /** Table name in lower case (Locale.US) to its id. */
    public final Map<String, Integer> tableIds = new HashMap<>();
    public final LiveDataBuilder liveDataBuilder;

    /**
     * Copy-on-write, so observers can be added or removed while notifyChanged walks the list, even
     * from inside onTablesChanged.
     */
    private final List<Registration> observers = new CopyOnWriteArrayList<>();

    public TableTracker(RoomDb database, String[] tableNames) {
        for (int i = 0; i < tableNames.length; i++) {
            // Names that differ only in case share one key, and the later index wins. For example,
            // "Recent" then "recent" maps to 1.
            tableIds.put(tableNames[i].toLowerCase(Locale.US), i);
        }
        liveDataBuilder = new LiveDataBuilder(database);
    }

    /**
     * View names would map to their base tables; this database has no views, so the names are
     * returned as they are.
     */
    public String[] resolveViews(String[] names) {
        return names;
    }

    public void addObserver(String[] tableNames, TableObserver observer) {
        // Lower-cased the same way as in notifyChanged, so matching ignores case.
        List<String> lower = new ArrayList<>();
        for (String name : tableNames) {
            lower.add(name.toLowerCase(Locale.US));
        }
        // Adding the same observer twice makes two registrations, so it is told twice per change.
        observers.add(new Registration(lower, observer));
    }

    public void removeObserver(TableObserver observer) {
        // Removes every registration of the observer. Removing during the loop is allowed because
        // iteration walks a snapshot.
        for (Registration registration : observers) {
            if (registration.observer == observer) {
                observers.remove(registration);
            }
        }
    }

    /**
     * Called after a write to the table: every observer of that table is told.
     */
    public void notifyChanged(String tableName) {
        // An unknown table name is not checked against tableIds. It just matches no one.
        String lower = tableName.toLowerCase(Locale.US);
        for (Registration registration : observers) {
            if (registration.tables.contains(lower)) {
                // Observers are told one after another on the caller's thread.
                registration.observer.onTablesChanged();
            }
        }
    }

    private static final class Registration {
        final List<String> tables;
        final TableObserver observer;

        Registration(List<String> tables, TableObserver observer) {
            this.tables = tables;
            this.observer = observer;
        }
    }
}
