package data;

import java.util.List;
import java.util.concurrent.Callable;

import app.remote.RemoteEntry;

import roomdb.QueryStatement;

/**
 * Runs the recent-remotes query for the live list.
 */
public class RecentModelsCallable implements Callable<List<RemoteEntry>> {
    public final RecentDao dao;
    /**
     * The statement is handed to the DAO unchanged on every call, so its arguments must be bound
     * before the callable runs.
     */
    public final QueryStatement statement;

    public RecentModelsCallable(RecentDao dao, QueryStatement statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<RemoteEntry> call() {
        return dao.query(statement);
    }
}
