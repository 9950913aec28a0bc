/*
 * Builds one object of the app's dependency graph, chosen by an integer id, for the shared
 * HubApplicationComponent. Each branch of get() fetches the collaborators it needs from the
 * component's other providers, casts them to concrete types and constructs or configures the
 * result. Resolving one id can therefore pull in many others, and several branches go through
 * appDatabase, so the database build in branch 8 can run inside unrelated calls. Branch 8 is the
 * most involved. It collects migrations, picks a journal mode, loads the database implementation
 * by reflection, wires its connection manager, checks auto migration specs and type converters,
 * and sets up executors and coroutine context.
 */
package app.inject

import android.app.ActivityManager
import app.bookmark2.BookDao
import app.bookmark2.MigrationRegistry
import app.bookmark2.PageBookmarkRepository
import app.cymevio.CymeVioServerEnricher
import app.cover2.FolderCoverResolver2
import app.cover2.FolderCoverStore
import app.drive2.GoogleDriveServerMetadataSync
import app.dropbox.DropboxServerMetadataSync
import app.hub2.HubAuthComponents
import app.garvetix.ClientStages
import app.garvetix.LamaInpainter
import app.garvetix.GarveTixPipeline
import onedrive2.OneDriveServerEnricher
import app.reading2.ReadingStatsRepository
import app.reading2.ReadingTimer
import app.scoped.ScopedProviderContract
import app.transfer.TransferCoordinator
import app.translate.ImageCache
import app.translate.TranslateRepository
import app.translate.TranslateStagesCache
import app.work.FavoriteSyncer
import app.work.WorkCatalogLocalCache
import app.work.WorkCatalogRepository
import app.workdetail.WorkDetailRepository
import arch.TaskExecutors
import compat.LegacyHelperFactory
import connection.ConnectionManager
import converter.GsonConverter
import coroutines.ExecutorDispatcher
import coroutines.ScopeFactory
import executor.SerialTransactionExecutor
import http3.HttpClient
import http3.HttpClientBuilder
import io.RestClient
import openhelper.AutoClosingOpenHelper
import openhelper.PrePackagedOpenHelper
import provision.ProvisionChecks
import roomdb.DatabaseSettings
import roomdb.DelegatingOpenHelper
import roomdb.JournalingMode
import roomdb.RoomDatabaseBase
import roomdb.compatTransactionCoroutineExecute
import roomopen.OpenDelegate
import sqliteapi.OpenHelper
import sqliteframework.FrameworkOpenHelperFactory
import net.fenriria.app.auth.hub.CymeVioOAuthCodeExchange
import net.fenriria.app.auth.hub.HubAuthApiService
import net.fenriria.app.auth.hub.HubAuthBearerInterceptor
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideComicTranslateApiFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideHubAuthApiServiceFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideHubAuthSubscriptionApiFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideHubAuthTokenStoreBindingFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideHubOkHttpClientFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideHubRetrofitFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideHubSubscriptionBalanceApiFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideHubSubscriptionCommodityApiFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideHubSubscriptionPaymentApiFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideWorkCatalogApiFactory
import net.fenriria.app.auth.hub.HubAuthNetworkModule_ProvideWorkDetailApiFactory
import net.fenriria.app.auth.hub.HubAuthSubscriptionApi
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummaryDiskCache
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummaryRepository
import net.fenriria.app.auth.hub.HubAuthTokenStore
import net.fenriria.app.auth.hub.HubAuthTokenStoreImpl
import net.fenriria.app.auth.hub.HubAvatarCoilModule_ProvideHubAvatarImageLoaderFactory
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor
import net.fenriria.app.auth.hub.HubSessionRepository
import net.fenriria.app.auth.hub.NetworkStorageHubSync
import net.fenriria.app.auth.hub.ReadingCloudDeviceIdStore
import net.fenriria.app.auth.hub.ReadingDailyStatsHubSync
import net.fenriria.app.auth.hub.ReadingProgressHubSync
import net.fenriria.app.auth.hub.RemoteServersHubSync
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.ui.reader.translate.ComicTranslateApi
import net.fenriria.app.ui.reader.translate.mit.MitTranslateApi
import net.fenriria.app.ui.subscription.model.HubSubscriptionBalanceApi
import net.fenriria.app.ui.subscription.model.HubSubscriptionCommodityApi
import net.fenriria.app.ui.subscription.model.HubSubscriptionPaymentApi
import net.fenriria.app.ui.subscription.model.HubSubscriptionPurchaseService
import net.fenriria.app.ui.workcatalog.WorkCatalogApi
import net.fenriria.app.ui.workdetail.WorkDetailApi
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * Holds no state of its own beyond the component it reads from and the fixed id that selects the
 * branch in get(). The same class serves every id, so one instance per id is expected.
 */
public class ComponentProvider<T : Any>(
	public val component: HubApplicationComponent,
	public val id: Int
) : ScopedProviderContract {

	/**
	 * Every branch ends in an unchecked cast to T, and generics are erased at runtime, so a
	 * mismatch between id and the caller's expected type fails only where the caller uses the
	 * value, not here. An id with no branch reaches the else arm and throws AssertionError
	 * carrying that id.
	 */
	public override fun get(): T = when (id) {
		// Needs the hub API service, the token store, the shared HTTP client and the database.
		// Each get() goes through the component, so this call may trigger the database build.
		0 -> CymeVioOAuthCodeExchange(
      component.hubAuthApiServiceProvider.get() as HubAuthApiService,
      component.tokenStoreProvider.get() as HubAuthTokenStore,
      component.httpClientProvider.get() as HttpClient,
      component.appDatabase.get() as AppDatabase
    ) as T
		// The hub API service is created from whatever hubRestClientProvider supplies. That client
		// in turn depends on the hub HTTP client, which is built from the base client plus the
		// bearer interceptor.
		1 -> HubAuthNetworkModule_ProvideHubAuthApiServiceFactory.provideHubAuthApiService(component.hubRestClientProvider.get() as
      RestClient) as T
		2 -> HubAuthNetworkModule_ProvideHubRetrofitFactory.provideHubRetrofit(component.hubHttpClientProvider.get() as
      HttpClient) as T
		// Combines the shared base client with the bearer interceptor, so hub requests carry the
		// base timeouts and redirect settings as well.
		3 -> HubAuthNetworkModule_ProvideHubOkHttpClientFactory.provideHubOkHttpClient(component.httpClientProvider.get() as
      HttpClient, component.bearerInterceptorProvider.get() as HubAuthBearerInterceptor) as T
		// The base client uses a 60 s connect, 120 s read and 60 s write timeout, and both
		// redirect flags are on. Branch 39 derives a longer-timeout client from whatever
		// httpClientProvider returns.
		4 -> HttpClient(HttpClientBuilder().apply {
			connectTimeout(60L, TimeUnit.SECONDS)
			readTimeout(120L, TimeUnit.SECONDS)
			writeTimeout(60L, TimeUnit.SECONDS)
			followRedirects = true
			followSslRedirects = true
		}) as T
		// The interceptor reads credentials from the token store interface, not from the
		// implementation directly.
		5 -> HubAuthBearerInterceptor(component.tokenStoreProvider.get() as HubAuthTokenStore) as T
		// Binds the concrete HubAuthTokenStoreImpl to the HubAuthTokenStore type that the other
		// branches ask for.
		6 -> HubAuthNetworkModule_ProvideHubAuthTokenStoreBindingFactory.provideHubAuthTokenStoreBinding(component.tokenStoreImplProvider.get() as HubAuthTokenStoreImpl) as T
		// Only needs the application context, so it does not depend on anything else in the graph.
		7 -> HubAuthTokenStoreImpl(component.contextHolder.applicationContext) as T
		// Builds the Room database and validates its migrations, auto migration specs and type converters.
		8 -> {
			// repositoryModule supplies the hand-written migration steps, and the application
			// context becomes part of the database settings.
			val repositoryModule = component.repositoryModule
			val context = component.contextHolder.applicationContext
			if ("fenriria.db".isBlank()) {
				throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
			}
			val callbacks = ArrayList<Any>()
			val typeConverters = ArrayList<Any>()
			val migrationRegistry = MigrationRegistry(26)
			val migrationsNotRequiredFrom: Set<Int> = LinkedHashSet()
			val migrationVersions = LinkedHashSet<Int>()
			val autoMigrationSpecs = ArrayList<Any>()
			// Holds 21 hand-written steps. Each one contributes a start and an end version to the
			// checks below.
			val migrations = arrayOf(
				repositoryModule.migrationStep1,
				repositoryModule.migrationStep2,
				repositoryModule.migrationStep3,
				repositoryModule.migrationStep4,
				repositoryModule.migrationStep5,
				repositoryModule.migrationStep6,
				repositoryModule.migrationStep7,
				repositoryModule.migrationStep8,
				repositoryModule.migrationStep9,
				repositoryModule.migrationStep10,
				repositoryModule.migrationStep11,
				repositoryModule.migrationStep12,
				repositoryModule.migrationStep13,
				repositoryModule.migrationStep14,
				repositoryModule.migrationStep15,
				repositoryModule.migrationStep16,
				repositoryModule.migrationStep17,
				repositoryModule.migrationStep18,
				repositoryModule.migrationStep19,
				repositoryModule.migrationStep20,
				repositoryModule.migrationStep21
			)
			// Collects every version a step starts or ends at into a set, so shared boundaries
			// collapse. Steps a→b and b→c give {a, b, c}.
			for (migration in migrations) {
				migrationVersions.add(migration.startVersion)
				migrationVersions.add(migration.endVersion)
			}
			// Registers every step before the auto migrations are added. This lets the auto
			// migration loop below skip any start→end pair that a hand-written step already
			// covers.
			for (migration in migrations) {
				migrationRegistry.addMigration(migration)
			}
			// A version that appears in a migration must not also be listed as one whose migration
			// is not required. The first conflicting version found stops the build.
			if (!migrationVersions.isEmpty()) {
				for (version in migrationVersions) {
					if (migrationsNotRequiredFrom.contains(version)) {
						throw IllegalArgumentException("Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: $version")
					}
				}
			}
			val openHelperFactory = FrameworkOpenHelperFactory()
			// Uses write-ahead logging unless the activity manager is unavailable or reports a
			// low-RAM device. In either of those cases it falls back to TRUNCATE.
			val activityManager = context.getSystemService("activity") as? ActivityManager
			val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) JournalingMode.WRITE_AHEAD_LOGGING
				else JournalingMode.TRUNCATE
			// The same IO executor is passed as both query and transaction executor. The
			// transaction side is later wrapped in SerialTransactionExecutor.
			val ioExecutor = TaskExecutors.ioExecutor
			val configuration = DatabaseSettings(context, "fenriria.db", openHelperFactory, migrationRegistry, callbacks, false,
				journalMode, ioExecutor, ioExecutor, null, true, false, migrationsNotRequiredFrom, null, null, null, typeConverters,
				autoMigrationSpecs, false, null, null)

			// The generated implementation is named after the database class with an "_Impl" suffix.
			val databaseClass = AppDatabase::class.java
			// packageName stays empty when the class has no package or the package has no name. In
			// that case the lookup below uses implName alone.
			var packageName = ""
			val databasePackage = databaseClass.getPackage()
			if (databasePackage != null) {
				val name = databasePackage.name
				if (name != null) {
					packageName = name
				}
			}
			// The double-bang throws if the class has no canonical name, as local and anonymous
			// classes do.
			var canonicalName = databaseClass.canonicalName!!
			if (packageName.length != 0) {
				// Adding 1 drops the dot after the package prefix as well. For example, a.b.Db
				// becomes Db.
				canonicalName = canonicalName.substring(packageName.length + 1)
			}
			// For example, AppDatabase in package net.fenriria.app.database becomes
			// "AppDatabase", giving net.fenriria.app.database.AppDatabase_Impl. A nested
			// Outer.Inner would become Outer_Inner_Impl.
			val implName = canonicalName.replace('.', '_') + "_Impl"
			// Loads the class with initialization through the database class's own class loader.
			// Only the three listed exceptions are wrapped. Anything else from the constructor
			// lookup or call propagates unchanged.
			val instance = try {
				val implClass = Class.forName(if (packageName.length == 0) implName else "$packageName.$implName", true,
					databaseClass.classLoader)
				implClass.getDeclaredConstructor().newInstance()
			} catch (e: ClassNotFoundException) {
				throw RuntimeException("Cannot find implementation for " + databaseClass.canonicalName + ". " + implName +
					" does not exist. Is Room annotation processor correctly configured?", e)
			} catch (e: IllegalAccessException) {
				throw RuntimeException("Cannot access the constructor " + databaseClass.canonicalName, e)
			} catch (e: InstantiationException) {
				throw RuntimeException("Failed to create an instance of " + databaseClass.canonicalName, e)
			}
			val database = instance as RoomDatabaseBase
			// The flag is set on the fresh instance before any delegate, connection manager or
			// tracker is attached.
			database.initStarted = true
			// A NotImplementedError from createOpenDelegate is treated as no delegate, which
			// selects the legacy helper factory path below.
			val openDelegate = try {
				database.createOpenDelegate() as OpenDelegate
			} catch (e: NotImplementedError) {
				null
			}
			// Reached only when the database supplies no open delegate.
			if (openDelegate == null) {
				// Both paths pass the same settings and transaction-execution function. Only the
				// helper source differs.
				database.connectionManager = ConnectionManager(configuration, LegacyHelperFactory(database), database::compatTransactionCoroutineExecute)
			} else {
				database.connectionManager = ConnectionManager(configuration, openDelegate, database::compatTransactionCoroutineExecute)
			}
			// The tracker is created after connectionManager has been assigned on either path.
			database.tracker = database.createTracker()

			// For each spec class the database requires, searches the provided specs from the last
			// index backwards, so the last matching instance wins and is marked used. With
			// provided [a1, a2], both of type A, a2 is chosen. The later loop then rejects a1 as
			// unused.
			val autoMigrationSpecInstances = LinkedHashMap<KClass<*>, Any>()
			val requiredSpecs = database.requiredAutoMigrationSpecClasses().map { it.kotlin }.toSet()
			val providedSpecs = configuration.autoMigrationSpecs
			val usedSpecs = BooleanArray(providedSpecs.size)
			for (spec in requiredSpecs) {
				var foundIndex = -1
				for (index in providedSpecs.indices.reversed()) {
					if (spec.isInstance(providedSpecs[index])) {
						usedSpecs[index] = true
						foundIndex = index
						break
					}
				}
				// A required spec with no matching provided instance stops the build and names the
				// missing class.
				if (foundIndex < 0) {
					throw IllegalArgumentException("A required auto migration spec (" + spec.qualifiedName +
						") is missing in the database configuration.")
				}
				autoMigrationSpecInstances[spec] = providedSpecs[foundIndex]
			}
			// Any provided spec that no required class matched is rejected, so extra instances are
			// an error rather than being ignored.
			for (index in providedSpecs.indices.reversed()) {
				if (index >= usedSpecs.size || !usedSpecs[index]) {
					throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
				}
			}
			// Auto migrations get the matched spec instances keyed by Java class. Each one is
			// added only if no migration with the same start→end pair is registered yet, so an
			// already registered step for that range stays in place.
			for (migration in database.createAutoMigrations(autoMigrationSpecInstances.mapKeys { it.key.java })) {
				val registry = configuration.migrationRegistry
				val migrationsByStart = registry.migrations
				val alreadyAdded = if (migrationsByStart.containsKey(migration.startVersion)) {
					(migrationsByStart[migration.startVersion] ?: emptyMap()).containsKey(migration.endVersion)
				} else {
					false
				}
				if (!alreadyAdded) {
					registry.addMigration(migration)
				}
			}

			// Maps each owner class to the converter classes it requires. Each converter is found
			// by the same last-match-wins backward search as the specs and stored in
			// database.typeConverters under its converter class.
			val requiredConverters = database.requiredTypeConverterClasses().entries.associate { (owner, converterClasses) ->
				owner.kotlin to converterClasses.map { it.kotlin }
			}
			val providedConverters = configuration.typeConverters
			val usedConverters = BooleanArray(providedConverters.size)
			for ((owner, converterClasses) in requiredConverters) {
				for (converterClass in converterClasses) {
					var foundIndex = -1
					for (index in providedConverters.indices.reversed()) {
						if (converterClass.isInstance(providedConverters[index])) {
							usedConverters[index] = true
							foundIndex = index
							break
						}
					}
					// A required converter that no provided instance matches stops the build, and
					// the message names both the converter and its owner.
					if (foundIndex < 0) {
						throw IllegalArgumentException("A required type converter (" + converterClass.qualifiedName + ") for " +
							owner.qualifiedName + " is missing in the database configuration.")
					}
					database.typeConverters[converterClass] = providedConverters[foundIndex]
				}
			}
			// Every provided converter must have been matched by at least one requirement, or the
			// build fails.
			for (index in providedConverters.indices.reversed()) {
				if (!usedConverters[index]) {
					throw IllegalArgumentException("Unexpected type converter " + providedConverters[index] +
						". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
				}
			}

			// The query executor is used as given, while the transaction executor is wrapped in
			// SerialTransactionExecutor.
			database.internalQueryExecutor = configuration.queryExecutor
			database.internalTransactionExecutor = SerialTransactionExecutor(configuration.transactionExecutor)
			// The scope runs on a dispatcher over the query executor with a new Job. Adding the
			// transaction dispatcher to that context replaces the dispatcher element of the same
			// key, so transactions keep the scope's Job but run on the transaction executor.
			val coroutineScope = ScopeFactory.create(ExecutorDispatcher(database.internalQueryExecutor) + ScopeFactory.newJob())
			database.coroutineScope = coroutineScope
			database.transactionContext = coroutineScope.coroutineContext + ExecutorDispatcher(database.internalTransactionExecutor)

			// Unwraps delegating open helpers looking for specific helper types.
			var helper = database.connectionManager.openHelper as OpenHelper?
			while (helper != null && helper !is AutoClosingOpenHelper) {
				// Walks down the delegate chain and stops at the wanted type. It ends with null as
				// soon as a helper is neither the wanted type nor a DelegatingOpenHelper.
				helper = if (helper is DelegatingOpenHelper) helper.delegate else null
			}
			val autoClosingOpenHelper = helper as AutoClosingOpenHelper?
			var wrappedHelper = database.connectionManager.openHelper as OpenHelper?
			while (wrappedHelper != null && wrappedHelper !is PrePackagedOpenHelper) {
				// Same walk as above, this time looking for a PrePackagedOpenHelper.
				wrappedHelper = if (wrappedHelper is DelegatingOpenHelper) wrappedHelper.delegate else null
			}
			val prePackagedOpenHelper = wrappedHelper as PrePackagedOpenHelper?
			database as AppDatabase as T
		}
		// The avatar image loader shares the base HTTP client and the token store with the auth
		// branches.
		9 -> HubAvatarCoilModule_ProvideHubAvatarImageLoaderFactory.provideHubAvatarImageLoader(component.contextHolder.applicationContext,
      component.httpClientProvider.get() as HttpClient, component.tokenStoreProvider.get() as HubAuthTokenStore) as T
		// Delegates its work to the network storage sync, so resolving it also resolves that
		// sync's database and API dependencies.
		10 -> RemoteServersHubSync(component.networkStorageHubSyncProvider.get() as NetworkStorageHubSync) as T
		11 -> NetworkStorageHubSync(component.appDatabase.get() as AppDatabase,
      component.hubAuthApiServiceProvider.get() as HubAuthApiService, component.tokenStoreProvider.get() as HubAuthTokenStore) as
      T
		12 -> HubAuthComponents(component.contextHolder.applicationContext, component.tokenStoreProvider.get() as
      HubAuthTokenStore, component.hubAuthApiServiceProvider.get() as HubAuthApiService) as T
		// dataStoreRepository() is a direct method on the component, not a provider lookup.
		13 -> TransferCoordinator(component.contextHolder.applicationContext, component.dataStoreRepository())
      as T
		// The summary repository is requested by the session repository and by both reading syncs
		// through summaryRepositoryProvider.
		14 -> HubAuthSubscriptionSummaryRepository(component.commodityApiProvider.get() as
      HubSubscriptionCommodityApi, component.authSubscriptionApiProvider.get() as HubAuthSubscriptionApi,
      component.summaryDiskCacheProvider.get() as HubAuthSubscriptionSummaryDiskCache) as T
		15 -> HubAuthNetworkModule_ProvideHubSubscriptionCommodityApiFactory.provideHubSubscriptionCommodityApi(component.hubRestClientProvider.get() as
      RestClient) as T
		16 -> HubAuthNetworkModule_ProvideHubAuthSubscriptionApiFactory.provideHubAuthSubscriptionApi(component.hubRestClientProvider.get() as
      RestClient) as T
		17 -> HubAuthSubscriptionSummaryDiskCache(component.contextHolder.applicationContext) as T
		// Each DAO is taken from the database and passed through ProvisionChecks.checkNotNull
		// before construction. The session repository pulls in the remote-servers, favorites,
		// progress, daily-stats and summary graphs, so resolving it resolves all of them.
		18 -> {
			val context = component.contextHolder.applicationContext
			val tokenStore = component.tokenStoreProvider.get() as HubAuthTokenStore
			val authSessionDao = (component.appDatabase.get() as AppDatabase).authSessionDao()
			ProvisionChecks.checkNotNull(authSessionDao)
			val hubSessionDao = (component.appDatabase.get() as AppDatabase).hubSessionDao()
			ProvisionChecks.checkNotNull(hubSessionDao)
			HubSessionRepository(context, tokenStore, authSessionDao, hubSessionDao,
      component.hubAuthApiServiceProvider.get() as HubAuthApiService,
      component.remoteServersHubSyncProvider.get() as RemoteServersHubSync,
      component.favoriteSyncerProvider.get() as FavoriteSyncer,
      component.progressHubSyncProvider.get() as ReadingProgressHubSync,
      component.dailyStatsHubSyncProvider.get() as ReadingDailyStatsHubSync,
      component.summaryRepositoryProvider.get() as HubAuthSubscriptionSummaryRepository,
      component.hubAuthComponentsProvider.get() as HubAuthComponents) as T
		}
		// Reads tokens through component.tokenDao() and reaches the catalog through the repository
		// built in branch 20.
		19 -> FavoriteSyncer(component.tokenDao(), component.workCatalogRepositoryProvider.get() as
      WorkCatalogRepository, component.tokenStoreProvider.get() as HubAuthTokenStore) as T
		// Combines the book DAO, the checked catalog DAO, the remote catalog API and the local
		// cache.
		20 -> {
			val bookDao = component.bookDao()
			val workCatalogDao = (component.appDatabase.get() as AppDatabase).workCatalogDao()
			ProvisionChecks.checkNotNull(workCatalogDao)
			WorkCatalogRepository(bookDao, workCatalogDao, component.workCatalogApiProvider.get() as WorkCatalogApi,
      component.workCatalogLocalCacheProvider.get() as WorkCatalogLocalCache) as T
		}
		21 -> HubAuthNetworkModule_ProvideWorkCatalogApiFactory.provideWorkCatalogApi(component.hubRestClientProvider.get() as
      RestClient) as T
		22 -> WorkCatalogLocalCache(component.contextHolder.applicationContext) as T
		23 -> ReadingProgressHubSync(component.appDatabase.get() as AppDatabase,
      component.hubAuthApiServiceProvider.get() as HubAuthApiService, component.tokenStoreProvider.get() as HubAuthTokenStore,
      component.summaryRepositoryProvider.get() as HubAuthSubscriptionSummaryRepository,
      component.cloudDeviceIdStoreProvider.get() as ReadingCloudDeviceIdStore) as T
		// settingStore is looked up with repositoryModule as a receiver in scope, which is why the
		// with block wraps the context access.
		24 -> ReadingCloudDeviceIdStore(with(component.repositoryModule) { component.contextHolder.applicationContext.settingStore })
      as T
		// Takes the same five collaborators as the progress sync in branch 23, including the cloud
		// device-id store.
		25 -> ReadingDailyStatsHubSync(component.appDatabase.get() as AppDatabase,
      component.hubAuthApiServiceProvider.get() as HubAuthApiService, component.tokenStoreProvider.get() as HubAuthTokenStore,
      component.summaryRepositoryProvider.get() as HubAuthSubscriptionSummaryRepository,
      component.cloudDeviceIdStoreProvider.get() as ReadingCloudDeviceIdStore) as T
		26 -> ImageCache(component.contextHolder.applicationContext, component.httpClientProvider.get() as HttpClient) as
      T
		// The folder_covers directory under filesDir is created on the first resolution only. On
		// later calls exists() is true and mkdirs is skipped.
		27 -> with(component.repositoryModule) {
			val file = File(component.contextHolder.applicationContext.filesDir, "folder_covers")
			if (!file.exists()) {
				file.mkdirs()
			}
			FolderCoverStore(file)
		} as T
		// The resolver reads covers through whatever folderCoverStoreProvider supplies.
		28 -> FolderCoverResolver2(component.folderCoverStoreProvider.get() as FolderCoverStore) as T
		29 -> TranslateRepository(component.comicTranslateApiProvider.get() as ComicTranslateApi) as T
		30 -> HubAuthNetworkModule_ProvideComicTranslateApiFactory.provideComicTranslateApi(component.hubRestClientProvider.get() as
      RestClient) as T
		31 -> HubBlockCaptchaInteractor(component.hubAuthApiServiceProvider.get() as HubAuthApiService) as T
		// Combines the commodity, balance and payment APIs, all of which are created from the hub
		// rest client.
		32 -> HubSubscriptionPurchaseService(component.commodityApiProvider.get() as
      HubSubscriptionCommodityApi, component.balanceApiProvider.get() as HubSubscriptionBalanceApi,
      component.paymentApiProvider.get() as HubSubscriptionPaymentApi) as T
		33 -> HubAuthNetworkModule_ProvideHubSubscriptionBalanceApiFactory.provideHubSubscriptionBalanceApi(component.hubRestClientProvider.get() as
      RestClient) as T
		34 -> HubAuthNetworkModule_ProvideHubSubscriptionPaymentApiFactory.provideHubSubscriptionPaymentApi(component.hubRestClientProvider.get() as
      RestClient) as T
		// Wraps the page bookmark DAO taken from the database.
		35 -> with(component.repositoryModule) {
			PageBookmarkRepository((component.appDatabase.get() as AppDatabase).pageBookmarkDao())
		} as T
		// Needs the MIT translate API and the client stages, plus the component's data store
		// repository.
		36 -> GarveTixPipeline(component.contextHolder.applicationContext, component.mitTranslateApiProvider.get() as
      MitTranslateApi, component.clientStagesProvider.get() as ClientStages,
      component.dataStoreRepository()) as T
		// The MIT API comes from the separate MIT rest client rather than the hub one.
		37 -> (component.mitRestClientProvider.get() as RestClient).create(MitTranslateApi::class.java) as MitTranslateApi as T
		38 -> {
			val httpClient = component.mitHttpClientProvider.get() as HttpClient
			var baseUrl = "".trim()
			// Falls back to the default endpoint when no base URL is configured.
			if (baseUrl.length == 0) {
				baseUrl = "https://api.translate-host.example/"
			}
			// Ensures a trailing slash, so a base ending in api becomes api/ and relative paths
			// resolve beneath it.
			val normalizedBaseUrl = if (!baseUrl.endsWith("/")) baseUrl + "/" else baseUrl
			// The builder gets the normalized base URL, the MIT HTTP client and a Gson converter
			// before build() produces the rest client.
			val builder = BookDao(4)
			builder.baseUrl(normalizedBaseUrl)
			builder.client = httpClient
			(builder.converterFactories as ArrayList<Any>).add(GsonConverter(Gson()))
			builder.build() as T
		}
		39 -> {
			// Starts from the shared client's builder, then overrides the timeouts to 30 s
			// connect, 600 s read and 120 s write.
			val builder = (component.httpClientProvider.get() as HttpClient).newBuilder()
			builder.connectTimeout(30L, TimeUnit.SECONDS)
			builder.readTimeout(600L, TimeUnit.SECONDS)
			builder.writeTimeout(120L, TimeUnit.SECONDS)
			HttpClient(builder) as T
		}
		// Combines the inpainter and the stages cache.
		40 -> ClientStages(component.lamaInpainterProvider.get() as LamaInpainter,
      component.stagesCacheProvider.get() as TranslateStagesCache) as T
		41 -> LamaInpainter(component.contextHolder.applicationContext) as T
		// The stages cache downloads over the shared base HTTP client.
		42 -> TranslateStagesCache(component.contextHolder.applicationContext, component.httpClientProvider.get() as
      HttpClient) as T
		// The stats DAO is null-checked like the other DAOs before the repository is built.
		43 -> {
			val bookDao = component.bookDao()
			val readingStatsDao = (component.appDatabase.get() as AppDatabase).readingStatsDao()
			ProvisionChecks.checkNotNull(readingStatsDao)
			ReadingStatsRepository(bookDao, readingStatsDao) as T
		}
		// The timer records through the stats repository from branch 43.
		44 -> ReadingTimer(component.readingStatsRepositoryProvider.get() as ReadingStatsRepository) as T
		// The only cloud enricher that also needs the OAuth code exchange from branch 0.
		45 -> CymeVioServerEnricher(component.httpClientProvider.get() as HttpClient,
      component.cymeVioOAuthCodeExchange.get() as CymeVioOAuthCodeExchange) as T
		46 -> DropboxServerMetadataSync(component.contextHolder.applicationContext,
      component.httpClientProvider.get() as HttpClient) as T
		47 -> OneDriveServerEnricher(component.contextHolder.applicationContext,
      component.httpClientProvider.get() as HttpClient) as T
		48 -> GoogleDriveServerMetadataSync(component.contextHolder.applicationContext,
      component.httpClientProvider.get() as HttpClient) as T
		// Shares the local catalog cache with the catalog repository.
		49 -> WorkDetailRepository(component.workDetailApiProvider.get() as WorkDetailApi,
      component.workCatalogLocalCacheProvider.get() as WorkCatalogLocalCache) as T
		// Like the other hub APIs, created from the hub rest client.
		50 -> HubAuthNetworkModule_ProvideWorkDetailApiFactory.provideWorkDetailApi(component.hubRestClientProvider.get() as
      RestClient) as T
		else -> throw AssertionError(id)
	}
}
