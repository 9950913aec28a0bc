package net.fenriria.app.database

import androidx.room.RoomDatabase

/**
 * Room generates the implementation; each abstract method returns a DAO bound to this database.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun serverDao(): ServerDao
    abstract fun hubAccountDao(): HubAccountDao
    abstract fun hubUserIdentityLinkDao(): HubUserIdentityLinkDao
    abstract fun bookDao(): BookDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun userDao(): UserDao
}
