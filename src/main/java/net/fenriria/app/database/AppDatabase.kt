/*
 * Declares the Room database: seven entity tables at schema version 23. Each DAO has an abstract
 * accessor that Room's generated subclass implements.
 */
package net.fenriria.app.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * exportSchema = false stops Room writing a schema JSON file at build time.
 */
@Database(
    entities = [
        Server::class,
        User::class,
        Book::class,
        Subscription::class,
        HubAccount::class,
        HubUserIdentityLink::class,
        ReadingDailyStatEntity::class,
    ],
    version = 23,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun serverDao(): ServerDao
    abstract fun hubAccountDao(): HubAccountDao
    abstract fun hubUserIdentityLinkDao(): HubUserIdentityLinkDao
    abstract fun bookDao(): BookDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun userDao(): UserDao
    abstract fun readingStatDao(): ReadingDailyStatDao
}
