package roomdb;

/**
 * A SQL query with its bound arguments.
 */
public class QueryStatement {
    public final String sql;
    public final String[] args;

    public QueryStatement(String sql, String[] args) {
        this.sql = sql;
        this.args = args;
    }

    /**
     * Starts with argCount null arguments, one per placeholder, for the caller to fill.
     */
    public static QueryStatement acquire(String sql, int argCount) {
        return new QueryStatement(sql, new String[argCount]);
    }
}
