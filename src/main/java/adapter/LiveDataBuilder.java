package adapter;

import roomdb.RoomDb;

/**
 * The container of a database's table-tracking LiveData: knows the database they query.
 */
public class LiveDataBuilder {
    public final RoomDb database;

    /**
     * The database is fixed at construction and never replaced.
     */
    public LiveDataBuilder(RoomDb database) {
        this.database = database;
    }
}
