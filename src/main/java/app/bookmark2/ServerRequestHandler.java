/*
 * Runs as a function on a database connection and writes the held servers with one of the owner's
 * two writers. Kind 0 uses secondaryWriter and returns Unit; any other kind uses primaryWriter and
 * returns its result.
 */
package app.bookmark2;

import app.core.Unit;
import app.function.Function1;
import app.sqlite.SqlDatabase;

import net.fenriria.app.database.Server;

public final class ServerRequestHandler implements Function1 {
    public final int kind;
    public final Server[] servers;
    public final ServerDao owner;

    public ServerRequestHandler(ServerDao owner, Server[] servers, int i) {
        this.kind = i;
        this.owner = owner;
        this.servers = servers;
    }

    @Override
    public final Object invoke(Object conn) {
        switch (this.kind) {
            default:
                // The argument must be a SqlDatabase, or the cast throws ClassCastException.
                SqlDatabase db = (SqlDatabase) conn;

				return ((EntityWriter)this.owner.primaryWriter).write(db, servers);

            case 0:
                SqlDatabase db2 = (SqlDatabase) conn;

				((EntityWriter)this.owner.secondaryWriter).write(db2, servers);

                return Unit.INSTANCE;
        }
    }
}
