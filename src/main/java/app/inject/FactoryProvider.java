/*
 * Builds view model instances on demand for the injection graph. Each FactoryProvider is fixed to
 * one integer binding id when it is constructed. Every call to get() switches on that id, pulls
 * the needed dependencies from the application-wide component and returns a newly constructed view
 * model. A few ids also take the SavedStateHandle from the view-model component. Nothing is cached
 * here, so each get() yields a fresh object; the dependency providers it calls decide whether
 * their own results are shared. Ids 0 to 23 are handled, and any other id fails only when get() is
 * called, not at construction.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.addserver.ServerViewModel;
import app.archive.StorageViewModel;
import app.bookmark.PageBookmarkViewModel;
import app.bookmark2.BookDao;
import app.bookmark2.BookEntryDao;
import app.bookmark2.ObservableProperty;
import app.bookmark2.PageBookmarkRepository;
import app.bookmark2.TaskHolder;
import app.bookmark2.TypedDelegate;
import app.cymevio.CymeVioServerEnricher;
import app.coroutines.SubscriptionRechargeViewModel;
import app.cover2.FolderCoverResolver2;
import app.cover2.FolderCoverStore;
import app.dropbox.DropboxServerMetadataSync;
import app.drive2.GoogleDriveServerMetadataSync;
import app.history.ui.ComicTranslationHistoryViewModel;
import app.hub.HubLoginPasswordViewModel;
import app.hub.HubLoginViewModel;
import app.hub.HubLoginViewModel2;
import app.hub.HubThirdPartyLoginViewModel;
import app.hub.HubVerificationViewModel;
import app.garvetix.ClientStages;
import app.garvetix.GarveTixPipeline;
import app.orderhistory.OrderHistoryViewModel;
import app.reader.share.SettingsReader;
import app.reader2.ReaderViewModel;
import app.reading.ReadingRecordViewModel;
import app.reading2.ReadingStatsRepository;
import app.reading2.ReadingTimer;
import app.storage.DiskCacheConfig;
import app.transfer.TransferCoordinator;
import app.translate.ImageCache;
import app.translate.TranslateRepository;
import app.translate.TranslateStagesCache;
import app.ui2.HubCaptchaViewModel;
import app.filebrowser.RemoteLibraryViewModel;
import app.work.WorkCatalogFavoritesViewModel;
import app.work.WorkCatalogRepository;
import app.work.WorkLookupViewModel;
import app.workdetail.WorkDetailViewModel;
import app.workdetail.WorkDetailViewModel2;
import app.workdetail.WorkDetailRepository;
import app.workdetail.WorkIdViewModel;
import app.workdetail.WorkResourcesViewModel;

import onedrive2.OneDriveServerEnricher;

import http3.HttpClient;

import java.io.File;

import net.fenriria.app.auth.hub.HubAuthApiService;
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummaryRepository;
import net.fenriria.app.auth.hub.HubAuthTokenStore;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;
import net.fenriria.app.auth.hub.HubSessionRepository;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.auth.hub.ReadingCloudDeviceIdStore;
import net.fenriria.app.auth.hub.ReadingDailyStatsHubSync;
import net.fenriria.app.auth.hub.ReadingProgressHubSync;
import net.fenriria.app.auth.hub.RemoteServersHubSync;
import net.fenriria.app.database.AppDatabase;
import net.fenriria.app.ui.subscription.model.HubSubscriptionPurchaseService;

/**
 * Creates the view model bound to {@code bindingId}, pulling its dependencies
 * from the singleton component and the view model component.
 */
public final class FactoryProvider implements qi.c_2 {
    /**
     * Read only for its SavedStateHandle, which ids 4, 5 and 21 pass to their view models; every
     * other dependency comes from the singleton component.
     */
    public final ViewModelComponent viewModelComponent;
    /**
     * Selects the switch branch in get(). The constructor does not check its range, so a bad id is
     * only reported later, by the AssertionError thrown from get().
     */
    public final int bindingId;
    /**
     * Source of the database, the settings reader, the cache directories, the Context and the
     * per-type dependency providers used by every case.
     */
    public final HubApplicationComponent singletonComponent;

    /**
     * Only stores the three references, with no checks and no work, so building many providers up
     * front costs nothing until get() runs.
     */
    public FactoryProvider(HubApplicationComponent singletonComponent, ViewModelComponent viewModelComponent, int bindingId) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.bindingId = bindingId;
    }

    /**
     * Copies the three fields into locals once, then each case fetches its dependencies in
     * constructor-argument order and returns a new instance. Because fetching happens here and not
     * at construction, a dependency provider that throws surfaces its failure at view model
     * creation. The explicit casts assume each provider hands back the declared type; a mismatch
     * throws ClassCastException on this call.
     */
    @Override
    public final Object get() {
        ViewModelComponent owner = viewModelComponent;
        HubApplicationComponent singleton = singletonComponent;
        int id = bindingId;

        switch (id) {
            // Library view model, the heaviest branch. Besides provider lookups it queries the
            // external storage state and may create a directory on every call, so the filesystem
            // work is repeated for each new instance.
            case 0: {
                ti.a_2 databaseProvider = singleton.appDatabase;
                m6.e_2 contextHolder = singleton.contextHolder;
                AppDatabase db = (AppDatabase) databaseProvider.get();
                SettingsReader settingsReader = singleton.dataStoreRepository();
                File bookDir = singleton.bookCacheDirectory();
                File coverDir = singleton.coverCacheDirectory();

                // Image cache directory under the app cache dir
                Context appContext = contextHolder.b;
                // The File built below is only a path under the app cache directory; nothing is
                // created on disk for the image cache here.
                File cacheRoot = appContext.getCacheDir();
                File imageCacheRoot = new File(cacheRoot, "image_manager_disk_cache");

                int version = DiskCacheConfig.version;

                // Compute external storage directory and create it if missing
                boolean isExternalStorageMounted = android.os.Environment.MEDIA_MOUNTED
                        .equals(android.os.Environment.getExternalStorageState());
                // Keeps its starting value unless the storage state equals MEDIA_MOUNTED and
                // getExternalStorageDirectory() returns non-null; only in that case is the
                // absolute path used.
                String externalStoragePath = "";
                if (isExternalStorageMounted) {
                    File externalDir = android.os.Environment.getExternalStorageDirectory();
                    if (externalDir != null) {
                        externalStoragePath = externalDir.getAbsolutePath();
                    }
                }
                // Reuses the name of the inner-block variable, which Java allows because that
                // variable's scope ended with its if block.
                File externalDir = new File(externalStoragePath);
                // Creation is attempted when the path is absent or exists but is not a directory.
                // The same File is passed on whatever mkdirs() returns.
                if (!externalDir.exists() || !externalDir.isDirectory()) {
                    externalDir.mkdirs();
                }

                TransferCoordinator transferCoordinator = (TransferCoordinator) singleton.transferCoordinatorProvider.get();
                Application application = com.bumptech.glide.h_2.q(contextHolder.b);
                HubAuthSubscriptionSummaryRepository subscriptionRepo = (HubAuthSubscriptionSummaryRepository) singleton.subscriptionSummaryRepositoryProvider.get();
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                ImageCache imageCache = (ImageCache) singleton.imageCacheProvider.get();
                FolderCoverStore folderCoverStore = (FolderCoverStore) singleton.folderCoverStoreProvider.get();
                FolderCoverResolver2 folderCoverResolver2 = (FolderCoverResolver2) singleton.folderCoverResolverProvider.get();

                // Thirteen arguments, and four File values sit side by side. Swapping any two of
                // them still compiles, so keep the order bookDir, coverDir, imageCacheRoot,
                // externalDir.
                return new LibraryViewModel(
                        db,
                        settingsReader,
                        bookDir,
                        coverDir,
                        imageCacheRoot,
                        externalDir,
                        transferCoordinator,
                        application,
                        subscriptionRepo,
                        hubSessionRepository,
                        imageCache,
                        folderCoverStore,
                        folderCoverResolver2
                );
            }
            // Needs only the settings reader.
            case 1: {
                SettingsReader settingsReader = singleton.dataStoreRepository();
                return new HubSessionViewModel2(settingsReader);
            }
            // Two different book DAOs appear in this case. BookDao comes from the database object,
            // while BookEntryDao comes from the singleton's own bookDao(); the local named
            // tokenDao holds the latter. The database provider is asked twice, once per DAO, and
            // each DAO goes through yh.a_2.p before use.
            case 2: {
                AppDatabase db = (AppDatabase) singleton.appDatabase.get();
                BookDao bookDao = db.bookDao();
                yh.a_2.p(bookDao);
                AppDatabase db2 = (AppDatabase) singleton.appDatabase.get();
                // userDao() returns a TaskHolder here, held in a local named taskDao; the names do
                // not match the type, so go by the type when changing this.
                TaskHolder taskDao = db2.userDao();
                yh.a_2.p(taskDao);
                BookEntryDao tokenDao = singleton.bookDao();
                TranslateRepository translateRepository = (TranslateRepository) singleton.translateRepositoryProvider.get();
                ImageCache imageCache = (ImageCache) singleton.imageCacheProvider.get();
                SettingsReader settingsReader = singleton.dataStoreRepository();
                Context context = singleton.contextHolder.b;
                return new ComicTranslationHistoryViewModel(
                        bookDao,
                        taskDao,
                        tokenDao,
                        translateRepository,
                        imageCache,
                        settingsReader,
                        context
                );
            }
            // Captcha view model; takes the same session repository and captcha interactor
            // providers that ids 5 and 6 also use.
            case 3: {
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                HubBlockCaptchaInteractor captchaUseCase = (HubBlockCaptchaInteractor) singleton.captchaInteractorProvider.get();
                return new HubCaptchaViewModel(hubSessionRepository, captchaUseCase);
            }
            // Ids 4 and 5 differ from ids 6 to 8 in also taking the SavedStateHandle. It is the
            // handle of the ViewModelComponent that created this provider, so each view-model
            // scope supplies its own.
            case 4: {
                SavedStateHandle savedStateHandle = owner.savedStateHandle;
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                return new HubVerificationViewModel(savedStateHandle, hubSessionRepository);
            }
            case 5: {
                SavedStateHandle savedStateHandle = owner.savedStateHandle;
                HubAuthApiService apiService = (HubAuthApiService) singleton.authApiServiceProvider.get();
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                HubBlockCaptchaInteractor captchaUseCase = (HubBlockCaptchaInteractor) singleton.captchaInteractorProvider.get();
                return new HubLoginPasswordViewModel(savedStateHandle, apiService, hubSessionRepository, captchaUseCase);
            }
            // Same dependencies as id 5 minus the SavedStateHandle, in the same order.
            case 6: {
                HubAuthApiService apiService = (HubAuthApiService) singleton.authApiServiceProvider.get();
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                HubBlockCaptchaInteractor captchaUseCase = (HubBlockCaptchaInteractor) singleton.captchaInteractorProvider.get();
                return new HubLoginViewModel2(apiService, hubSessionRepository, captchaUseCase);
            }
            // Unlike ids 5 and 6, this branch takes the token store and no captcha interactor.
            case 7: {
                HubAuthApiService apiService = (HubAuthApiService) singleton.authApiServiceProvider.get();
                HubAuthTokenStore tokenStore = (HubAuthTokenStore) singleton.tokenStoreProvider.get();
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                return new HubLoginViewModel(apiService, tokenStore, hubSessionRepository);
            }
            // Takes only the API service and the session repository; neither the captcha
            // interactor nor the token store is used.
            case 8: {
                HubAuthApiService apiService = (HubAuthApiService) singleton.authApiServiceProvider.get();
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                return new HubThirdPartyLoginViewModel(apiService, hubSessionRepository);
            }
            // Session view model: session repository, subscription summary repository and the
            // application Context.
            case 9: {
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                HubAuthSubscriptionSummaryRepository subscriptionRepo = (HubAuthSubscriptionSummaryRepository) singleton.subscriptionSummaryRepositoryProvider.get();
                Context context = singleton.contextHolder.b;
                return new HubSessionViewModel(hubSessionRepository, subscriptionRepo, context);
            }
            // Storage view model built from the database, settings reader and Context, with no hub
            // dependency.
            case 10: {
                AppDatabase db = (AppDatabase) singleton.appDatabase.get();
                SettingsReader settingsReader = singleton.dataStoreRepository();
                Context context = singleton.contextHolder.b;
                return new StorageViewModel(db, settingsReader, context);
            }
            // Ids 11 and 17 both start from the purchase service and the session repository.
            case 11: {
                HubSubscriptionPurchaseService purchaseService = (HubSubscriptionPurchaseService) singleton.purchaseServiceProvider.get();
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                return new OrderHistoryViewModel(purchaseService, hubSessionRepository);
            }
            // The same page bookmark repository provider is used again by id 13.
            case 12: {
                AppDatabase db = (AppDatabase) singleton.appDatabase.get();
                PageBookmarkRepository pageBookmarkRepository = (PageBookmarkRepository) singleton.pageBookmarkRepositoryProvider.get();
                return new PageBookmarkViewModel(db, pageBookmarkRepository);
            }
            // Reader view model, the largest argument list with eighteen values. The database is
            // fetched twice here. The first result is passed whole, and the second is used only to
            // obtain the BookDao, which goes through yh.a_2.p.
            case 13: {
                AppDatabase db = (AppDatabase) singleton.appDatabase.get();
                AppDatabase db2 = (AppDatabase) singleton.appDatabase.get();
                BookDao bookDao = db2.bookDao();
                yh.a_2.p(bookDao);
                SettingsReader settingsReader = singleton.dataStoreRepository();
                File bookDir = singleton.bookCacheDirectory();
                File coverDir = singleton.coverCacheDirectory();
                Context context = singleton.contextHolder.b;
                TranslateRepository translateRepository = (TranslateRepository) singleton.translateRepositoryProvider.get();
                GarveTixPipeline garveTixPipeline = (GarveTixPipeline) singleton.garveTixPipelineProvider.get();
                ClientStages clientStages = (ClientStages) singleton.clientStagesProvider.get();
                TranslateStagesCache stagesCache = (TranslateStagesCache) singleton.stagesCacheProvider.get();
                ImageCache imageCache = (ImageCache) singleton.imageCacheProvider.get();
                HubAuthSubscriptionSummaryRepository subscriptionRepo = (HubAuthSubscriptionSummaryRepository) singleton.subscriptionSummaryRepositoryProvider.get();
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                // The reading stats repository and the two hub sync objects requested here are
                // also requested by id 14.
                ReadingStatsRepository readingStatsRepository = (ReadingStatsRepository) singleton.readingStatsRepositoryProvider.get();
                ReadingTimer readingTimer = (ReadingTimer) singleton.readingTimerProvider.get();
                ReadingProgressHubSync progressHubSync = (ReadingProgressHubSync) singleton.progressHubSyncProvider.get();
                ReadingDailyStatsHubSync dailyStatsHubSync = (ReadingDailyStatsHubSync) singleton.dailyStatsHubSyncProvider.get();
                PageBookmarkRepository pageBookmarkRepository = (PageBookmarkRepository) singleton.pageBookmarkRepositoryProvider.get();

                // Order must match the ReaderViewModel constructor exactly; bookDir and coverDir
                // are both File and adjacent, so swapping them would compile and go unnoticed.
                return new ReaderViewModel(
                        db,
                        bookDao,
                        settingsReader,
                        bookDir,
                        coverDir,
                        context,
                        translateRepository,
                        garveTixPipeline,
                        clientStages,
                        stagesCache,
                        imageCache,
                        subscriptionRepo,
                        hubSessionRepository,
                        readingStatsRepository,
                        readingTimer,
                        progressHubSync,
                        dailyStatsHubSync,
                        pageBookmarkRepository
                );
            }
            // Reading record view model: the same reading stats and two hub sync providers as id
            // 13, plus the cloud device id store and the database.
            case 14: {
                ReadingStatsRepository readingStatsRepository = (ReadingStatsRepository) singleton.readingStatsRepositoryProvider.get();
                ReadingProgressHubSync progressHubSync = (ReadingProgressHubSync) singleton.progressHubSyncProvider.get();
                ReadingDailyStatsHubSync dailyStatsHubSync = (ReadingDailyStatsHubSync) singleton.dailyStatsHubSyncProvider.get();
                ReadingCloudDeviceIdStore cloudDeviceIdStore = (ReadingCloudDeviceIdStore) singleton.cloudDeviceIdStoreProvider.get();
                AppDatabase db = (AppDatabase) singleton.appDatabase.get();
                return new ReadingRecordViewModel(
                        readingStatsRepository,
                        progressHubSync,
                        dailyStatsHubSync,
                        cloudDeviceIdStore,
                        db
                );
            }
            // Remote library view model. It takes the same four storage-service enrichers as id
            // 16, in the same order, and adds the settings reader and the HTTP client.
            case 15: {
                AppDatabase db = (AppDatabase) singleton.appDatabase.get();
                SettingsReader settingsReader = singleton.dataStoreRepository();
                Context context = singleton.contextHolder.b;
                RemoteServersHubSync remoteServersHubSync = (RemoteServersHubSync) singleton.remoteServersHubSyncProvider.get();
                HubAuthTokenStore tokenStore = (HubAuthTokenStore) singleton.tokenStoreProvider.get();
                HttpClient httpClient = (HttpClient) singleton.httpClientProvider.get();
                CymeVioServerEnricher cymeVioServerEnricher = (CymeVioServerEnricher) singleton.cymeVioEnricherProvider.get();
                DropboxServerMetadataSync dropboxServerMetadataSync = (DropboxServerMetadataSync) singleton.dropboxSyncProvider.get();
                OneDriveServerEnricher onedrive = (OneDriveServerEnricher) singleton.oneDriveEnricherProvider.get();
                GoogleDriveServerMetadataSync googleDriveServerMetadataSync = (GoogleDriveServerMetadataSync) singleton.googleDriveSyncProvider.get();
                return new RemoteLibraryViewModel(
                        db,
                        settingsReader,
                        context,
                        remoteServersHubSync,
                        tokenStore,
                        httpClient,
                        cymeVioServerEnricher,
                        dropboxServerMetadataSync,
                        onedrive,
                        googleDriveServerMetadataSync
                );
            }
            // Server view model: the id 15 dependency list without the settings reader and
            // HttpClient; the remaining eight arguments keep the same relative order.
            case 16: {
                AppDatabase db = (AppDatabase) singleton.appDatabase.get();
                Context context = singleton.contextHolder.b;
                RemoteServersHubSync remoteServersHubSync = (RemoteServersHubSync) singleton.remoteServersHubSyncProvider.get();
                HubAuthTokenStore tokenStore = (HubAuthTokenStore) singleton.tokenStoreProvider.get();
                CymeVioServerEnricher cymeVioServerEnricher = (CymeVioServerEnricher) singleton.cymeVioEnricherProvider.get();
                DropboxServerMetadataSync dropboxServerMetadataSync = (DropboxServerMetadataSync) singleton.dropboxSyncProvider.get();
                OneDriveServerEnricher onedrive = (OneDriveServerEnricher) singleton.oneDriveEnricherProvider.get();
                GoogleDriveServerMetadataSync googleDriveServerMetadataSync = (GoogleDriveServerMetadataSync) singleton.googleDriveSyncProvider.get();
                return new ServerViewModel(
                        db,
                        context,
                        remoteServersHubSync,
                        tokenStore,
                        cymeVioServerEnricher,
                        dropboxServerMetadataSync,
                        onedrive,
                        googleDriveServerMetadataSync
                );
            }
            // The database is fetched only to obtain pageBookmarkDao, typed TypedDelegate. That
            // value goes through yh.a_2.p before being passed as the fourth constructor argument.
            case 17: {
                HubSubscriptionPurchaseService purchaseService = (HubSubscriptionPurchaseService) singleton.purchaseServiceProvider.get();
                HubSessionRepository hubSessionRepository = (HubSessionRepository) singleton.sessionRepositoryProvider.get();
                HubAuthSubscriptionSummaryRepository subscriptionRepo = (HubAuthSubscriptionSummaryRepository) singleton.subscriptionSummaryRepositoryProvider.get();
                AppDatabase db = (AppDatabase) singleton.appDatabase.get();
                TypedDelegate pageBookmarkDao = db.pageBookmarkDao();
                yh.a_2.p(pageBookmarkDao);
                Context context = singleton.contextHolder.b;
                return new SubscriptionRechargeViewModel(
                        purchaseService,
                        hubSessionRepository,
                        subscriptionRepo,
                        pageBookmarkDao,
                        context
                );
            }
            // Ids 18 and 23 both take only the work detail repository and differ just in the class
            // they construct.
            case 18: {
                WorkDetailRepository workDetailRepo = (WorkDetailRepository) singleton.workDetailRepositoryProvider.get();
                return new WorkResourcesViewModel(workDetailRepo);
            }
            // Here the singleton's tokenDao() yields an ObservableProperty and bookDao() a
            // BookEntryDao, not the database's BookDao used in ids 2 and 13.
            case 19: {
                ObservableProperty observableProperty = singleton.tokenDao();
                BookEntryDao bookDao = singleton.bookDao();
                WorkCatalogRepository workCatalogRepository = (WorkCatalogRepository) singleton.workCatalogRepositoryProvider.get();
                return new WorkCatalogFavoritesViewModel(
                        observableProperty,
                        bookDao,
                        workCatalogRepository
                );
            }
            // Combines the work detail and work catalog repositories with the two singleton DAOs
            // and the cover cache directory.
            case 20: {
                WorkDetailRepository workDetailRepo = (WorkDetailRepository) singleton.workDetailRepositoryProvider.get();
                WorkCatalogRepository workCatalogRepository = (WorkCatalogRepository) singleton.workCatalogRepositoryProvider.get();
                BookEntryDao bookDao = singleton.bookDao();
                ObservableProperty tokenDao = singleton.tokenDao();
                File coverDir = singleton.coverCacheDirectory();
                return new WorkDetailViewModel2(
                        workDetailRepo,
                        workCatalogRepository,
                        bookDao,
                        tokenDao,
                        coverDir
                );
            }
            // The only work branch that takes the SavedStateHandle; it shares the
            // TransferCoordinator provider with id 0.
            case 21: {
                WorkDetailRepository workDetailRepo = (WorkDetailRepository) singleton.workDetailRepositoryProvider.get();
                TransferCoordinator transferCoordinator = (TransferCoordinator) singleton.transferCoordinatorProvider.get();
                Context context = singleton.contextHolder.b;
                SavedStateHandle savedStateHandle = owner.savedStateHandle;
                return new WorkIdViewModel(
                        workDetailRepo,
                        transferCoordinator,
                        context,
                        savedStateHandle
                );
            }
            // Needs only the work catalog repository.
            case 22: {
                WorkCatalogRepository workCatalogRepository = (WorkCatalogRepository) singleton.workCatalogRepositoryProvider.get();
                return new WorkLookupViewModel(workCatalogRepository);
            }
            case 23: {
                WorkDetailRepository workDetailRepo = (WorkDetailRepository) singleton.workDetailRepositoryProvider.get();
                return new WorkDetailViewModel(workDetailRepo);
            }
            // Reached for any id outside 0 to 23. The AssertionError carries the id as its
            // message; for example, a provider built with 24 throws AssertionError("24") on its
            // first get().
            default:
                throw new AssertionError(id);
        }
    }
}
