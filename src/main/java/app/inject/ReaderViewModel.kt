/*
 * Holds the reader's shared state and starts the reader screens. Callers first record a current
 * file, its sibling list and an optional title template, then navigate to a "reader/<mode>" route.
 * The screens read the many state flows exposed here. Setting changes all go through
 * updateUiState, which copies the current ReadingSettings and hands the copy to a launched
 * coroutine. Translation access is decided from the hub session state, the subscription summary
 * and any stored purchase info. Construction posts a startup action to the main thread and
 * launches three background coroutines in viewModelScope.
 */
package app.inject

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.LibraryActionContinuation
import app.biometric.BiometricAuthHandler
import app.coroutines.SuspendTaskRunner
import app.epub.CoroutineStateMachine
import app.filebrowser.ReaderPageCoroutine
import app.history.ui.ReaderFinishMessenger
import app.home.SyncJob
import app.home2.AppHomeState
import app.home2.SuspendJobLambda
import app.hub.DragVerifyCoroutine
import imageloader.LifecycleStartAction
import app.navigation.NavigationStoreHelper
import app.reader.share.ReaderSettingsStore
import app.reader.share.SettingToggleLambda
import app.reader.zones.HorizontalLayout
import app.reader2.AnimeEngineOption
import app.reader2.ContinueModeChoose
import app.reader2.ContinueModeContinue
import app.reader2.ContinueModeRestart
import app.reader2.ContinuousTranslateOff
import app.reader2.ImageScaleFitScreen
import app.reader2.NormalReadingMode
import app.reader2.ReadingDirectionLeftToRight
import app.reader2.ReadingSettings
import app.reader2.Scale2x
import app.reader2.TargetLangChinese
import app.reader2.TranslatePreference
import app.tasks.AppTaskContinuation
import app.theme.AppThemeState
import app.translate.ImageCache
import app.translate.LanguagePins
import app.ui.SwitchSupplier
import app.ui.compose2.MessageBase
import app.ui.compose2.PopupPositionProvider
import app.garvetix.AutoTranslateColor
import app.garvetix.StandardSizeScale
import app.garvetix.SystemBoldTranslateFont
import app.cover2.FolderCoverResolver2
import app.cover2.FolderCoverStore
import app.transfer.TransferCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummaryRepository
import net.fenriria.app.auth.hub.HubMembershipEntitlements
import net.fenriria.app.auth.hub.HubSessionRepository
import net.fenriria.app.auth.hub.HubSessionState
import net.fenriria.app.billing.DataWrappers
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Book
import net.fenriria.app.database.Server
import net.fenriria.app.model.FileObject
import java.io.File

class ReaderViewModel(
    private val database: AppDatabase,
    private val appScope: ReaderSettingsStore,
    private val cacheDir: File,
    private val downloadDir: File,
    private val exportDir: File,
    private val tempDir: File,
    private val transferCoordinator: TransferCoordinator,
    private val application: Application,
    private val subscriptionRepository: HubAuthSubscriptionSummaryRepository,
    private val sessionRepository: HubSessionRepository,
    private val translateManager: ImageCache,
    private val folderCoverStore: FolderCoverStore,
    private val folderCoverResolver: FolderCoverResolver2
) : ViewModel() {

    /**
     * Stays null until setCurrentFile or one of the open methods runs. showReadingProgress returns
     * without doing anything while it is null.
     */
    private var currentFile: FileObject? = null
    /**
     * Lists the files that sit next to currentFile. getPreviousFile finds its neighbour by
     * position in this list.
     */
    private var siblingFiles: List<FileObject> = emptyList()
    private var titleTemplate: String? = null

    private val _translateState = MutableStateFlow(AppThemeState())
    val translateStateFlow = _translateState

    private val _translateProgress = MutableStateFlow(DropboxAddColors(0L, 0L))
    val translateProgressFlow = _translateProgress

    /**
     * The starting ReadingSettings that observers see until updateUiState stores a replacement.
     * themeIndex and fontSize are nullable, and resetState sets both back to null.
     */
    private val _uiState = MutableStateFlow(
        ReadingSettings(
            NormalReadingMode,
            ReadingDirectionLeftToRight,
            ContinueModeChoose,
            HorizontalLayout.HORIZONTAL,
            ImageScaleFitScreen,
            AnimeEngineOption,
            Scale2x,
            TranslatePreference.PREFER_TRANSLATED,
            TargetLangChinese.ZH,
            LanguagePins.defaultPins,
            ContinuousTranslateOff.OFF,
            SystemBoldTranslateFont.SYSTEM_BOLD,
            StandardSizeScale.STANDARD,
            AutoTranslateColor.AUTO,
            false,
            false,
            true,
            true,
            null,
            null,
            true
        )
    )
    val uiStateFlow = _uiState

    private val _isReady = MutableStateFlow(true)
    val isReadyFlow = _isReady

    private val _commentCount = MutableStateFlow(0L)
    val commentCountFlow = _commentCount

    private val _likeCount = MutableStateFlow(0L)
    val likeCountFlow = _likeCount

    private val _viewCount = MutableStateFlow(0L)
    val viewCountFlow = _viewCount

    private val _ratingCount = MutableStateFlow(0L)
    val ratingCountFlow = _ratingCount.asStateFlow()

    private val _searchText = MutableStateFlow("")
    val searchTextFlow = _searchText

    private val _filterText = MutableStateFlow("")
    val filterTextFlow = _filterText

    private val _selectedItem = MutableStateFlow<Server?>(null)
    val selectedItemFlow = _selectedItem

    private val _dialogState = MutableStateFlow<Any?>(null)
    val dialogStateFlow = _dialogState.asStateFlow()

    private val _purchaseInfo = MutableStateFlow<DataWrappers.PurchaseInfo?>(null)
    val purchaseInfo = _purchaseInfo

    /**
     * Taken once, at construction, from the repository's getSummary.
     */
    private val _subscriptionSummary = subscriptionRepository.getSummary()
    val subscriptionSummary = _subscriptionSummary
    private val _sessionState = sessionRepository.getSessionState()

    private val _isBusy = MutableStateFlow(false)
    val isBusyFlow = _isBusy

    private val _isTranslating = MutableStateFlow(false)
    val isTranslatingFlow = _isTranslating

    private val _selectedTranslation = MutableStateFlow<String?>(null)
    val selectedTranslationFlow = _selectedTranslation

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshingFlow = _isRefreshing

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow = _errorMessage

    private val _messageList = MutableStateFlow<PendingShelfUploadState?>(null)
    val messageListFlow = _messageList.asStateFlow()

    private val _pendingCount = MutableStateFlow(0)
    val pendingCountFlow = _pendingCount.asStateFlow()

    private val _clickCount = MutableStateFlow(0L)
    val clickCountFlow = _clickCount.asStateFlow()

    private val _pendingAction = MutableStateFlow<String?>(null)
    private var pendingQuery: String? = null
    private var pendingPath: String? = null

    private var currentIndex: Int = 0
    private var translationJob: BiometricAuthHandler? = null

    /**
     * Copies the whole current settings value and changes only the font size, so every other
     * setting is kept.
     */
    fun setFontSize(fontSize: Int) {
        updateUiState(_uiState.value.copy(fontSize = fontSize))
    }

    fun setThemeIndex(themeIndex: Int) {
        updateUiState(_uiState.value.copy(themeIndex = themeIndex))
    }

    fun reloadBooks() {
        viewModelScope.launch { LibraryActionContinuation(this@ReaderViewModel, null) }
    }

    /**
     * Clears both the theme override and the font size override in a single update, so only one
     * coroutine is launched.
     */
    fun resetState() {
        updateUiState(_uiState.value.copy(themeIndex = null, fontSize = null))
    }

    /**
     * After the first check, a session that is not logged in is refused. A logged-in user with no
     * summary loaded yet is allowed. A positive quota or a direct entitlement is allowed even when
     * the subscription is inactive. Otherwise the subscription must be active, and the hub
     * entitlement rule decides from the tier and the quota.
     */
    fun canTranslate(): Boolean {
        val hasCode = "".trim().toString().length > 0
        if (hasCode) return true
        if (sessionRepository.sessionState.value !is HubSessionState.LoggedIn) return false
        val summary = subscriptionRepository.summary.value ?: return true
        if ((summary.memberComicTranslationQuotaLimit ?: 0) > 0 || summary.hasComicTranslationEntitlement) return true
        if (!summary.isActive) return false
        return HubMembershipEntitlements.hasComicTranslationEntitlement(
            true,
            summary.membershipTier,
            summary.memberComicTranslationQuotaLimit
        )
    }

    fun isSubscriptionActive(): Boolean {
        val isLoggedIn = sessionRepository.sessionState.value is HubSessionState.LoggedIn
        val isActive = subscriptionRepository.summary.value?.isActive == true
        return isLoggedIn && isActive
    }

    /**
     * A logged-in user with an active subscription is never expired. Otherwise the stored purchase
     * decides, and a missing purchase counts as expired: for example, when logged out with
     * purchaseInfo null, this returns true.
     */
    fun isPremiumExpired(): Boolean {
        val isLoggedIn = sessionRepository.sessionState.value is HubSessionState.LoggedIn
        val isActive = subscriptionRepository.summary.value?.isActive == true
        if (isLoggedIn && isActive) return false
        return _purchaseInfo.value?.isExpired ?: true
    }

    /**
     * Uses the stored book record when there is one. Otherwise it computes one on the IO
     * dispatcher, and the as? cast turns any non-Book result into null.
     */
    suspend fun showReadingProgress(appHomeState: AppHomeState, title: String, descriptionTemplate: String) {
        val file = currentFile ?: return
        val mode = _uiState.value.continueMode
        var book = file.getBook()
        if (book == null) {
            book = withContext(Dispatchers.IO) {
                SuspendTaskRunner(file, this@ReaderViewModel, null)
            } as? Book
        }

        when (mode) {
            // For Continue or Restart, it navigates straight to the route named by the mode and
            // does not ask the user.
            ContinueModeContinue, ContinueModeRestart -> {
                NavigationStoreHelper.navigate(appHomeState.navController, "reader/${mode.value}")
            }
            ContinueModeChoose -> {
                // Asks the user only when there is saved progress. A null book or a readingIndex
                // of 0 falls through to the Choose route.
                if (book != null && book.readingIndex > 0) {
                    // The stored index is shown as one-based: a readingIndex of 4 with a pageCount
                    // of 20 fills the template as title, 5, 20.
                    val readingIndex = book.readingIndex + 1
                    val pageCount = book.pageCount
                    val description = String.format(descriptionTemplate, book.title, readingIndex, pageCount)
                    viewModelScope.launch { SuspendTaskRunner(this@ReaderViewModel, title, description, null, 26) }
                    appHomeState.coroutineScope.launch { SuspendJobLambda(appHomeState, null, 4) }
                } else {
                    NavigationStoreHelper.navigate(appHomeState.navController, "reader/${ContinueModeChoose.value}")
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun incrementClickCount() {
        val flow = _clickCount
        flow.value += 1L
    }

    /**
     * The two steps run one after the other: the Main-thread step starts only after the IO step
     * has returned.
     */
    suspend fun runTranslationPipeline() {
        withContext(Dispatchers.IO) { SyncJob(this@ReaderViewModel, null, 6) }
        withContext(Dispatchers.Main) { ReaderFinishMessenger(this@ReaderViewModel, null, 1) }
    }

    fun openTranslationView(appHomeState: AppHomeState, appHomeState2: String, appHomeState3: String) {
        viewModelScope.launch { AppTaskContinuation(this@ReaderViewModel, appHomeState2, appHomeState3, appHomeState, null, 21) }
    }

    /**
     * indexOf gives -1 when currentFile is null or not in the list. Both -1 and 0 return null, so
     * the first file has no previous file. An index of 3 returns siblingFiles[2].
     */
    fun getPreviousFile(): FileObject? {
        val currentFile = this.currentFile
        val index = siblingFiles.indexOf(currentFile)
        System.out.println("find index: $index")
        return if (index <= 0) null else siblingFiles[index - 1]
    }

    /**
     * A negative index is clamped, so -1 is stored as 0. Any value from 0 upward is kept
     * unchanged.
     */
    fun setCurrentFile(fileObject: FileObject, fileList: List<FileObject>, s1: String?, index: Int) {
        currentFile = fileObject
        siblingFiles = fileList
        titleTemplate = s1
        currentIndex = if (index < 0) 0 else index
    }

    fun postMessageList(list: List<FileObject>) {
        _messageList.value = PendingShelfUploadState(list)
    }

    /**
     * Replaces only the current file. siblingFiles and titleTemplate keep whatever the last open
     * call set. It always opens on the Restart route.
     */
    fun openFileFromShelf(appHomeState: AppHomeState, fileObject: FileObject) {
        currentFile = fileObject
        NavigationStoreHelper.navigate(appHomeState.navController, "reader/${ContinueModeRestart.value}")
    }

    /**
     * Unlike openFileFromShelf, this replaces the sibling list and clears the title template. It
     * also always uses the Restart route, whatever continueMode is set to.
     */
    fun openFileWithSiblings(fileObject: FileObject, siblingFiles: List<FileObject>, appHomeState: AppHomeState) {
        currentFile = fileObject
        this.siblingFiles = siblingFiles
        titleTemplate = null
        NavigationStoreHelper.navigate(appHomeState.navController, "reader/${ContinueModeRestart.value}")
    }

    fun submitTranslationRequest(a: AppThemeState) {
        viewModelScope.launch { CoroutineStateMachine(this@ReaderViewModel, a, null, 4) }
    }

    suspend fun emitServer(server: Server) {
        _selectedItem.emit(server)
    }

    /**
     * The new settings are applied inside a launched coroutine, not in this call, so _uiState may
     * still hold the old value when this returns.
     */
    fun updateUiState(a2: ReadingSettings) {
        viewModelScope.launch { ReaderPageCoroutine(this@ReaderViewModel, a2, null) }
    }

    /**
     * Emits the flag to isReadyFlow first, so observers get it before anything is persisted. It
     * then passes z to the settings store's dataStore through SettingToggleLambda.
     */
    fun setDownloadEnabled(z: Boolean) {
        viewModelScope.launch {
            _isReady.emit(z)
            com.facebook.imagepipeline.nativecode.c_2.s(appScope.dataStore, SettingToggleLambda(z, null, 9))
        }
    }

    /**
     * Starts at index 0 and then opens on the route for the currently chosen continue mode.
     * showReadingProgress is not used here, so Choose goes straight to its route without the
     * progress prompt.
     */
    fun openReaderFromHome(fileObject: FileObject, fileList: List<FileObject>, appHomeState: AppHomeState, s1: String?) {
        setCurrentFile(fileObject, fileList, s1, 0)
        val mode = _uiState.value.continueMode
        NavigationStoreHelper.navigate(appHomeState.navController, "reader/${mode.value}")
    }

    /**
     * All the arguments are passed to a coroutine launched in viewModelScope. This call itself
     * changes no state.
     */
    fun openWithTemplate(fileObject: FileObject, fileList: List<FileObject>, s1: String, s2: String, appHomeState: AppHomeState, s3: String? = null, layoutStyle: Int = 0) {
        viewModelScope.launch {
            app.hub.DragVerifyCoroutine(this@ReaderViewModel, fileObject, fileList, s3, layoutStyle, appHomeState, s1, s2, null)
        }
    }

    fun refreshFileList(messageBase: MessageBase) {
        viewModelScope.launch { SuspendTaskRunner(messageBase, this@ReaderViewModel, PopupPositionProvider, null, 27) }
    }

    /**
     * When the ViewModel is built off the main thread, the startup action is posted to the main
     * looper. It then runs only after the constructor has returned, while the three coroutines
     * below are launched at once.
     */
    init {
        val lifecycleStart = LifecycleStartAction(1, this)
        val switchSupplier = SwitchSupplier(21, lifecycleStart)
        // The startup action has to run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            switchSupplier.invoke()
        } else {
            Handler(Looper.getMainLooper()).post(androidx.lifecycle.j0_2(12, switchSupplier))
        }
        viewModelScope.launch { PrefetchStep(this@ReaderViewModel, null) }
        viewModelScope.launch { SyncJob(this@ReaderViewModel, null, 3) }
        viewModelScope.launch { CoroutineStateMachine(this@ReaderViewModel, null, 1) }
    }
}
