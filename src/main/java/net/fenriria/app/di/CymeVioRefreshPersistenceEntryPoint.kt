package net.fenriria.app.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.fenriria.app.auth.hub.RemoteServersHubSync
import net.fenriria.app.database.AppDatabase

/**
 * Gives access to the database and the remote servers hub sync outside of Hilt injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CymeVioRefreshPersistenceEntryPoint {
    /**
     * Fetched through Hilt's entry point accessors by code that is not built by injection.
     */
    fun appDatabase(): AppDatabase
    fun remoteServersHubSync(): RemoteServersHubSync
}
