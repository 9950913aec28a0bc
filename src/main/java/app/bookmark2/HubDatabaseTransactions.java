/*
 * Holds the database together with the insert adapter and update binder that HubAccountDbAction
 * uses, and hands the database and a caller's continuation to ai.d_2.K. The two run methods differ
 * only in the DatabaseQueries argument, 9 or 8, and in swapping the two flags.
 */
package app.bookmark2;

import app.database.query.DatabaseQueries;
import net.fenriria.app.database.AppDatabase_Impl;

public final class HubDatabaseTransactions implements HubAccountDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityBinder updateAdapter;

    public HubDatabaseTransactions(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(2);
        this.updateAdapter = new EntityBinder(2);
    }

    public final Object runNonTransactional(aj.c_2 continuation) {
        return ai.d_2.K(new DatabaseQueries(9), this.database, continuation, false, true);
    }

    public final Object runTransactional(aj.c_2 continuation) {
        return ai.d_2.K(new DatabaseQueries(8), this.database, continuation, true, false);
    }
}
