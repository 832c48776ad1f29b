package com.bratevio.irRemote.irblaster.tvremote.DbActions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import data.RecentDao;

import roomdb.RoomDb;

/**
 * The app's database: one table Recent_Model of the remotes opened lately (recent_id, an
 * automatic key, and the brand name). One instance per application.
 */
public class DbHandler extends RoomDb {
    public static final String DATABASE_NAME = "recent_remotes.db";
    public static final String TABLE_RECENT = "Recent_Model";
    public static final String COLUMN_ID = "recent_id";
    public static final String COLUMN_NAME = "brand_name";

    private static DbHandler instance;

    public final Context appContext;
    public final RecentDao recentDao;

    public DbHandler(Context appContext) {
        // Database version 1 holds the single table TABLE_RECENT.
        super(appContext, DATABASE_NAME, 1, new String[]{TABLE_RECENT});
        this.appContext = appContext;
        this.recentDao = new RecentDao(this);
    }

    /**
     * synchronized so that threads racing here share one instance.
     */
    public static synchronized DbHandler getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The context is compared by reference. A different application context gets a new
        // handler.
        if (instance == null || instance.appContext != appContext) {
            instance = new DbHandler(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this from failing when the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RECENT + " (" + COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public RecentDao getRecentDao() {
        return recentDao;
    }
}
