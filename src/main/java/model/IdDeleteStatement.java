package model;

import db.Database;
import db.SharedStatement;

/**
 * Deletes the SystemIdInfo row of a work spec (WorkManager's SystemIdInfoDao remove). Kind 2, the
 * only one built, is the SystemIdInfo DAO's.
 */
public class IdDeleteStatement extends SharedStatement {

    /**
     * dao and kind are not used; only the database is passed on.
     */
    public IdDeleteStatement(Object dao, Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // The one placeholder takes the work spec id.
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
