package db;

/**
 * A statement a DAO runs again and again (Room's SharedSQLiteStatement): acquire compiles it,
 * release closes it.
 */
public abstract class SharedStatement {

    public final Database database;

    protected SharedStatement(Database database) {
        this.database = database;
    }

    protected abstract String createQuery();

    /**
     * Each acquire compiles a new statement, and every acquired statement must be passed to
     * release so that it gets closed.
     */
    public Statement acquire() {
        return new Statement(database.sqlite.compileStatement(createQuery()));
    }

    public void release(Statement statement) {
        statement.statement.close();
    }
}
