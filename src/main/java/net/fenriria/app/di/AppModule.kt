/*
 * Builds the app-wide Hilt bindings: a singleton Room database upgraded through the migration
 * objects kept as fields, DAOs taken from that database, two Preferences DataStores told apart by
 * the CookieStore and SettingStore qualifiers, and folders told apart by their own File
 * qualifiers. Bindings without @Singleton run again on every injection, so the folder checks and
 * the BookCache construction repeat each time, while the database, dispatchers and ProviderManager
 * are made once per SingletonComponent.
 */
package net.fenriria.app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.room.Room
import com.blankj.utilcode.util.PathUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import net.fenriria.app.cache.BookCache
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.HubAccountDao
import net.fenriria.app.database.HubUserIdentityLinkDao
import net.fenriria.network.ProviderManager

@Module @InstallIn(SingletonComponent::class) class AppModule {

    /**
     * Network and io both map to Dispatchers.IO, so work sent to either shares one thread pool.
     */
    @Provides @Singleton
    fun coroutineDispatchers(): CoroutineDispatchers = CoroutineDispatchers(
        network = Dispatchers.IO,
        io = Dispatchers.IO,
        computation = Dispatchers.Default,
        main = Dispatchers.Main
    )

    /**
     * Declaration order here does not matter; Room picks migrations by their start and end
     * versions, not by their position in the list.
     */
    private val migration2To3 = Migration2To3()
    private val migration3To4 = Migration3To4()
    private val migration5To6 = Migration5To6()
    private val migration6To7 = Migration6To7()
    private val migration7To8 = Migration7To8()
    private val migration8To9 = Migration8To9()
    private val migration9To10 = Migration9To10()
    private val migration4To5 = Migration4To5()

    /**
     * Separate file names keep cookies and settings in distinct DataStores, which are reached only
     * through the qualified providers below.
     */
    private val Context.cookieStore: DataStore<Preferences> by preferencesDataStore(name = "cookie-store")
    private val Context.settingStore: DataStore<Preferences> by preferencesDataStore(name = "setting-store")

    @Provides @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // Room chains the registered one-step migrations by version, e.g. a version-4 file runs
        // 4→5, then 5→6 and so on up to the version declared on AppDatabase.
        return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(
                migration2To3,
                migration3To4,
                migration4To5,
                migration5To6,
                migration6To7,
                migration7To8,
                migration8To9,
                migration9To10
            )
            .build()
    }

    /**
     * Unscoped, but each call returns the DAO of the singleton database.
     */
    @Provides
    fun provideHubAccountDao(db: AppDatabase): HubAccountDao = db.hubAccountDao()

    @Provides
    fun provideHubUserIdentityLinkDao(db: AppDatabase): HubUserIdentityLinkDao = db.hubUserIdentityLinkDao()

    /**
     * This takes the setting store from provideUserStore, not the cookie store.
     */
    @Provides
    fun providePersistentSettingStore(@SettingStore dataStore: DataStore<Preferences>): PersistentSettingStore = PersistentSettingStore(dataStore)

    /**
     * Returns the existing ProviderManager.instance rather than building one, so code reading that
     * instance directly gets the same object.
     */
    @Provides
    @Singleton
    fun provideProviderManager(): ProviderManager = ProviderManager.instance

    @Provides
    @CookieStore
    fun provideCookieStore(@ApplicationContext context: Context): DataStore<Preferences> {
        return context.cookieStore
    }

    @Provides
    @BookCacheDirectory
    fun provideBookCacheDirectory(@ApplicationContext context: Context): File {
        // Creates the folder and any missing parents when absent; unscoped, so this check runs on
        // every injection.
        val dir = File(context.cacheDir, "book_cache")
        if (!dir.exists() || !dir.isDirectory) {
            dir.mkdirs()
        }
        return dir
    }

    @Provides
    @BookCoverCacheDirectory
    fun provideBookCoverCacheDirectory(@ApplicationContext context: Context): File {
        val dir = File(context.cacheDir, "covers")
        if (!dir.exists() || !dir.isDirectory) {
            dir.mkdirs()
        }
        return dir
    }

    @Provides
    @HomeDirectory
    fun provideHomeDirectory(): File {
        // Resolves the external storage root through PathUtils and creates it when absent.
        val dir = File(PathUtils.getExternalStoragePath())
        if (!dir.exists() || !dir.isDirectory) {
            dir.mkdirs()
        }
        return dir
    }

    @Provides
    @GlideCacheDirectory
    fun provideGlideCacheDirectory(@ApplicationContext context: Context): File {
        // Unlike the other folders, this one is returned without being created.
        return File(context.cacheDir, "image_manager_disk_cache")
    }

    @Provides
    @SettingStore
    fun provideUserStore(@ApplicationContext context: Context): DataStore<Preferences> {
        return context.settingStore
    }

    /**
     * Unscoped: each injection gets a new BookCache over the book cache folder.
     */
    @Provides
    fun provideBookCache(
        @ApplicationContext context: Context,
        @BookCacheDirectory cacheDirectory: File
    ): BookCache = BookCache(context, cacheDirectory)
}

const val DATABASE_NAME = "fenriria.db"
const val AppBookHome = "FenriRiaBookHome"
