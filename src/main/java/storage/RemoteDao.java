package storage;

import android.content.Context;

import com.bratevio.irRemote.irblaster.tvremote.DbActions.DbHandler;

import java.util.List;

import app.remote.RemoteEntry;

import data.RecentDao;

/**
 * The screens' access to the recent remotes: the names stored, add one, delete one.
 */
public class RemoteDao {
    /** The database (a DbActions.DbHandler). */
    public Object dbHandler;

    public RemoteDao(Context context) {
        // The handler comes from DbHandler.getInstance rather than being built here.
        dbHandler = DbHandler.getInstance(context);
    }

    /**
     * Fetched on every call. dbHandler must be a DbHandler, or the cast throws ClassCastException.
     */
    public RecentDao dao() {
        return ((DbHandler) dbHandler).getRecentDao();
    }

    /** Opens the database again if it was closed. */
    public void openDatabase() {
        ((DbHandler) dbHandler).getWritableDatabase();
    }

    public List<String> getRemoteNames() {
        // Runs on the calling thread. Writes go through RemoteTask instead.
        return dao().getNames();
    }

    public void addRemote(RemoteEntry entry) {
        dao().insert(entry);
    }

    public void deleteRemote(RemoteEntry entry) {
        dao().delete(entry);
    }
}
