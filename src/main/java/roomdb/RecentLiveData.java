package roomdb;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Callable;

import adapter.LiveDataBuilder;

/**
 * A LiveData of a query's rows that runs the query again whenever one of its tables changes,
 * while it has active observers.
 */
public class RecentLiveData<T> extends LiveData<List<T>> implements TableTracker.TableObserver {
    public final RoomDb database;
    public final Callable<List<T>> computeFunction;
    public final String[] tableNames;

    public RecentLiveData(RoomDb database, LiveDataBuilder container, Callable<List<T>> computeFunction, String[] tableNames) {
        this.database = database;
        this.computeFunction = computeFunction;
        this.tableNames = tableNames;
    }

    @Override
    protected void onActive() {
        // Registered before the first query, so a change made during that query still causes
        // another refresh.
        database.tracker.addObserver(tableNames, this);
        refresh();
    }

    @Override
    protected void onInactive() {
        // Unregistered while inactive, so no query runs without observers.
        database.tracker.removeObserver(this);
    }

    @Override
    public void onTablesChanged() {
        // Called on the thread that did the write, which may not be the main thread. refresh
        // handles both cases.
        refresh();
    }

    /**
     * Runs the query; the value is set at once on the main thread and posted from any other.
     */
    public void refresh() {
        List<T> rows;
        try {
            // The query runs on the calling thread, including the main thread when that is the
            // caller.
            rows = computeFunction.call();
        } catch (Exception e) {
            // A failed query is not swallowed. It reaches the caller, for example the writer that
            // notified the tracker.
            throw new RuntimeException("Exception while computing database live data.", e);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // setValue delivers at once. postValue from other threads may merge quick results so
            // only the last one is seen.
            setValue(rows);
        } else {
            postValue(rows);
        }
    }
}
