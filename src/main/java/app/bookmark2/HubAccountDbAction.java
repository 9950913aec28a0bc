/*
 * Performs one write on the connection passed to invoke. Opcode 0 hands the stored account to the
 * owner's insertAdapter and returns its result; any other opcode updates the hub_account row
 * matching the account's localId and returns ui.q.a. The update passes its statement to kc.a_2.n
 * on success, with null, and on failure, with the error, and calls com.bumptech.glide.f_2.q only
 * after a successful step.
 */
package app.bookmark2;

import net.fenriria.app.database.HubAccount;

public final class HubAccountDbAction implements ij.c_2 {
    public final int opcode;
    public final HubDatabaseTransactions transactions;
    public final HubAccount account;

    public HubAccountDbAction(HubDatabaseTransactions transactions, HubAccount account, int opcode) {
        this.opcode = opcode;
        this.transactions = transactions;
        this.account = account;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0: {
                c7.a_2 db = (c7.a_2) obj;
                return this.transactions.insertAdapter.E(db, this.account);
            }
            default: {
                HubAccount entity = this.account;
                c7.a_2 connection = (c7.a_2) obj;
                EntityBinder update = this.transactions.updateAdapter;
                // Eight placeholders, seven SET columns and then localId again for WHERE, so the
                // binder must fill all eight in that order.
                c7.c_2 stmt = connection.j0("UPDATE OR ABORT `hub_account` SET `localId` = ?,`hubUserId` = ?,`email` = ?,`nickname` = ?,`avatar` = ?,`isActive` = ?,`updatedAtEpochMs` = ? WHERE `localId` = ?");
                try {
                    update.bind(stmt, entity);
                    stmt.e0();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        kc.a_2.n(stmt, th);
                    }
                }
                kc.a_2.n(stmt, null);
                com.bumptech.glide.f_2.q(connection);
                return ui.q.a;
            }
        }
    }
}
