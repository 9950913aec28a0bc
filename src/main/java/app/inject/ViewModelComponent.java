/*
 * Holds per-view-model state: the SavedStateHandle given at construction and twenty-four
 * FactoryProviders, one for each binding id 0 to 23. All of them share the application component
 * and this instance. Nothing is built at construction; each provider keeps a reference to this
 * component and reads savedStateHandle only when its get() runs.
 */
package app.inject;

import androidx.lifecycle.SavedStateHandle;

/**
 * View-model scoped component.
 *
 * Holds the saved state handle and one FactoryProvider per view model binding.
 */
public final class ViewModelComponent extends HubComponentBase {
    /**
     * Read by the providers for ids 4, 5 and 21. It is assigned before any provider is created, so
     * it is already set whenever their get() can run.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Field names do not describe what each provider builds; only the id passed in the constructor
     * decides that. For example, databaseQueryProvider passes 2 and so yields a
     * ComicTranslationHistoryViewModel.
     */
    public final FactoryProvider databaseQueryProvider;
    public final FactoryProvider cacheProvider;
    public final FactoryProvider repositoryProvider;
    public final FactoryProvider captchaProvider;
    public final FactoryProvider sessionProvider;
    public final FactoryProvider authProvider;
    public final FactoryProvider tokenServiceProvider;
    public final FactoryProvider tokenStoreProvider;
    public final FactoryProvider authApiProvider;
    public final FactoryProvider sessionViewModelProvider;
    public final FactoryProvider storeProvider;
    public final FactoryProvider purchaseServiceProvider;
    public final FactoryProvider progressProvider;
    public final FactoryProvider syncProvider;
    public final FactoryProvider syncStoreProvider;
    public final FactoryProvider serverSyncProvider;
    public final FactoryProvider archiveProvider;
    public final FactoryProvider subscriptionProvider;
    public final FactoryProvider bookmarkProvider;
    public final FactoryProvider pagingProvider;
    public final FactoryProvider downloadProvider;
    public final FactoryProvider fileProvider;
    public final FactoryProvider settingsProvider;
    public final FactoryProvider summaryProvider;

    /**
     * Passing this before the constructor finishes is harmless here, because FactoryProvider's
     * constructor only stores the reference and does not call back into it.
     */
    public ViewModelComponent(HubApplicationComponent singleton, HubViewModelComponent parent, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // Each FactoryProvider case id corresponds to a ViewModel class:
        // 0: LibraryViewModel
        // 1: HubSessionViewModel2
        // 2: ComicTranslationHistoryViewModel
        // 3: HubCaptchaViewModel
        // 4: HubVerificationViewModel
        // 5: HubLoginPasswordViewModel
        // 6: HubLoginViewModel2
        // 7: HubLoginViewModel
        // 8: HubThirdPartyLoginViewModel
        // 9: HubSessionViewModel
        // 10: StorageViewModel
        // 11: OrderHistoryViewModel
        // 12: PageBookmarkViewModel
        // 13: ReaderViewModel
        // 14: ReadingRecordViewModel
        // 15: RemoteLibraryViewModel
        // 16: ServerViewModel
        // 17: SubscriptionRechargeViewModel
        // 18: WorkResourcesViewModel
        // 19: WorkCatalogFavoritesViewModel
        // 20: WorkDetailViewModel2
        // 21: WorkIdViewModel
        // 22: WorkLookupViewModel
        // 23: WorkDetailViewModel

        cacheProvider = new FactoryProvider(singleton, this, 0);
        // Each id 0 to 23 is used exactly once across these assignments. Adding a view model means
        // a new switch case in FactoryProvider, a new field here and the next unused id.
        repositoryProvider = new FactoryProvider(singleton, this, 1);
        databaseQueryProvider = new FactoryProvider(singleton, this, 2);
        captchaProvider = new FactoryProvider(singleton, this, 3);
        sessionProvider = new FactoryProvider(singleton, this, 4);
        authProvider = new FactoryProvider(singleton, this, 5);
        tokenServiceProvider = new FactoryProvider(singleton, this, 6);
        tokenStoreProvider = new FactoryProvider(singleton, this, 7);
        authApiProvider = new FactoryProvider(singleton, this, 8);
        sessionViewModelProvider = new FactoryProvider(singleton, this, 9);
        storeProvider = new FactoryProvider(singleton, this, 10);
        purchaseServiceProvider = new FactoryProvider(singleton, this, 11);
        progressProvider = new FactoryProvider(singleton, this, 12);
        syncProvider = new FactoryProvider(singleton, this, 13);
        syncStoreProvider = new FactoryProvider(singleton, this, 14);
        serverSyncProvider = new FactoryProvider(singleton, this, 15);
        archiveProvider = new FactoryProvider(singleton, this, 16);
        subscriptionProvider = new FactoryProvider(singleton, this, 17);
        bookmarkProvider = new FactoryProvider(singleton, this, 18);
        pagingProvider = new FactoryProvider(singleton, this, 19);
        downloadProvider = new FactoryProvider(singleton, this, 20);
        fileProvider = new FactoryProvider(singleton, this, 21);
        settingsProvider = new FactoryProvider(singleton, this, 22);
        // 23 is the highest id FactoryProvider handles; a provider created with a larger id would
        // throw AssertionError on its first get().
        summaryProvider = new FactoryProvider(singleton, this, 23);
    }
}
