/*
 * Pairs a generated database with an EntityInsertAdapter that is created with argument 5 when this
 * object is built.
 */
package app.bookmark2;

import net.fenriria.app.database.AppDatabase_Impl;

public final class DatabaseCache implements IdentityLinker {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter cache;

    public DatabaseCache(AppDatabase_Impl db) {
        database = db;
        cache = new EntityInsertAdapter(5);
    }
}
