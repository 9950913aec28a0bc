/*
 * Holds app-wide screen state: theme, reading settings, viewer navigation visibility, transient
 * messages, modal text, the current server, purchase info, the biometric flag, cache sizes, the
 * storage-permission URI and pending shelf uploads. Each is exposed read-only over a private
 * MutableStateFlow. The init block loads stored values into these flows, so they hold defaults
 * until its coroutines run. Opening a reader takes two steps: a prepare call records the file, its
 * sibling list and a password, and navigation and the previous/next lookups then read those same
 * fields.
 */
package net.fenriria.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.fenriria.app.billing.DataWrappers
import net.fenriria.app.database.AppDatabase
import net.fenriria.app.database.Server
import net.fenriria.app.database.Subscription
import net.fenriria.app.di.BookCacheDirectory
import net.fenriria.app.di.BookCoverCacheDirectory
import net.fenriria.app.di.GlideCacheDirectory
import net.fenriria.app.di.HomeDirectory
import net.fenriria.app.di.PersistentSettingStore
import net.fenriria.app.model.FileObject
import net.fenriria.app.transfer.TransferCoordinator
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.reader.ReadingContinueMode
import net.fenriria.app.ui.reader.ReadingSettings
import net.fenriria.app.ui.theme.AppThemeState
import net.fenriria.app.ui.widget.MessageDuration
import net.fenriria.app.ui.widget.MessageType
import net.fenriria.app.utils.BiometricUtils
import net.fenriria.app.utils.DiskUtil
import net.fenriria.app.utils.deleteContentsFlow
import net.fenriria.app.utils.findNext
import net.fenriria.app.utils.findPrev
import net.fenriria.app.utils.getDirectoryFlow

/**
 * Hilt injects it; the three cache directories, the home directory and the transfer coordinator
 * are public for screens to read, while the database, setting store and application stay private.
 */
@HiltViewModel
class AppViewModel @Inject constructor(
    private val appDatabase: AppDatabase,
    private val settingStore: PersistentSettingStore,
    @BookCacheDirectory val bookCacheDirectory: File,
    @BookCoverCacheDirectory val coverCacheDirectory: File,
    @GlideCacheDirectory val glideCacheDirectory: File,
    @HomeDirectory val homeDirectory: File,
    val transferCoordinator: TransferCoordinator,
    private val application: Application
) :
    ViewModel() {

    /**
     * Not read inside this class; the navigation methods take their own AppHomeState argument
     * instead.
     */
    var appHomeState: AppHomeState? = null

    private val _appThemeState: MutableStateFlow<AppThemeState> =
        MutableStateFlow(AppThemeState())

    // 上传到服务器时的目标文档 ID
    var uploadServerTargetDocumentId: String? = null

    /**
     * Holds an empty SystemInformation until init reads the total and available internal disk
     * sizes.
     */
    private val _systemInformation = MutableStateFlow(SystemInformation())
    private val _readingSetting =
        MutableStateFlow(ReadingSettings())
    /**
     * True until loadViewerNavigationDisplay replaces it with the stored flag.
     */
    private val _viewerNavigationDisplay = MutableStateFlow(true)
    val appThemeState: StateFlow<AppThemeState> =
        _appThemeState
    val systemInformation: StateFlow<SystemInformation> = _systemInformation
    val readingSettings: StateFlow<ReadingSettings> =
        _readingSetting

    val viewerNavigationDisplay: StateFlow<Boolean> = _viewerNavigationDisplay

    /**
     * Reads the stored consent flag on the IO dispatcher, so a caller on the main thread does not
     * wait on storage there.
     */
    suspend fun isPrivacyPolicyAccepted(): Boolean {
        return withContext(Dispatchers.IO) {
            settingStore.getPrivacyPolicyAccepted()
        }
    }

    /**
     * 用户同意隐私政策后调用：先持久化同意标记，再在主线程调用
     * [FenriRiaApplication.initAdsIfNeeded]。
     */
    suspend fun onPrivacyPolicyAgreed() {
        withContext(Dispatchers.IO) {
            settingStore.setPrivacyPolicyAccepted(true)
        }
        // Switching to Main only after the IO write means ad setup starts once consent is already
        // stored.
        withContext(Dispatchers.Main) {
            (application as FenriRiaApplication).initAdsIfNeeded()
        }
    }

    /**
     * Filled by setModalTitleAndDescription when the reading-continue mode asks the user to
     * choose.
     */
    private val _modalTitle = MutableStateFlow("")
    private val _modalDescription = MutableStateFlow("")
    val modalTitle: StateFlow<String> = _modalTitle
    val modalDescription: StateFlow<String> = _modalDescription
    // 共享服务器信息
    private val _server = MutableStateFlow<Server?>(null)
    val server: StateFlow<Server?> = _server
    // 打开的阅读器的文件信息，阅读时，前一个书籍，下一个书籍会用到
    var openingFile: FileObject? = null
    /**
     * Siblings of openingFile, searched by openingPrevFile and openingNextFile;
     * prepareOpeningRemoteImage empties it.
     */
    var openingFileList: List<FileObject> = listOf()
    /**
     * Password for the archive being opened; prepareOpeningRemoteImage clears it to null.
     */
    var openingArchivePassword: String? = null
    var url: String? = null

    private val _skuDetailList = MutableStateFlow<Map<String, DataWrappers.SkuDetails>?>(null)
    var skuDetailList: StateFlow<Map<String, DataWrappers.SkuDetails>?> = _skuDetailList

    private val _purchaseInfo = MutableStateFlow<DataWrappers.PurchaseInfo?>(null)
    var purchaseInfo: StateFlow<DataWrappers.PurchaseInfo?> = _purchaseInfo

    /**
     * Missing purchase info counts as expired, so anything gated on a live purchase stays off
     * until updatePurchaseInfo supplies one.
     */
    fun isPurchasedExpired(): Boolean {
        return purchaseInfo.value?.isExpired ?: true
    }

    /**
     * Replaces the whole table: every row is deleted, then the list is inserted, so an empty list
     * leaves it empty. Runs on the caller's thread.
     */
    private fun updateLocalSubscriptions(subscriptionList: List<Subscription>) {
        appDatabase.subscriptionDao().deleteAll()
        appDatabase.subscriptionDao().insertAll(subscriptionList)
    }

    /**
     * Same replace-all, but on the IO dispatcher and keeping only the one given subscription.
     */
    private fun updateLocalSubscription(sub: Subscription): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            appDatabase.subscriptionDao().deleteAll()
            appDatabase.subscriptionDao().insert(sub)
        }
    }

    /**
     * With a known sku the page address also carries the sku and this app's package name; without
     * one the general subscriptions page opens.
     */
    fun openPlayStoreSubscriptions(context: Context): Job {
        return viewModelScope.launch {
            val sku: String? = purchaseInfo.value?.sku
            val packageName = context.packageName
            var url = "https://play.google.com/store/account/subscriptions"
            if (sku != null) {
                url = String.format(
                    "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                    sku,
                    packageName
                )
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        }
    }

    /**
     * 设置弹窗的标题和描述
     */
    private fun setModalTitleAndDescription(title: String, description: String): Job {
        // The title is emitted before the description, so a collector can briefly see the new
        // title with the old description.
        return viewModelScope.launch {
            _modalTitle.emit(title)
            _modalDescription.emit(description)
        }
    }

    suspend fun updateCurrentServer(server: Server?) {
        _server.emit(server)
    }

    /**
     * The shown value changes before the store write, so the UI reacts while the write is still
     * pending.
     */
    fun updateViewerNavigationDisplay(display: Boolean): Job {
        return viewModelScope.launch {
            _viewerNavigationDisplay.emit(display)
            settingStore.updateViewerNavigationDisplay(display)
        }
    }

    private fun loadViewerNavigationDisplay(): Job {
        return viewModelScope.launch {
            _viewerNavigationDisplay.value = settingStore.getViewerNavigationDisplay()
        }
    }

    /**
     * Theme and display style are stored before the emit, so collectors never see a state the
     * store does not hold yet.
     */
    fun updateAppThemeState(state: AppThemeState): Job {
        return viewModelScope.launch {
            settingStore.updateTheme(state.theme)
            settingStore.updateDisplayStyle(state.displayStyle)
            _appThemeState.emit(state)
        }
    }

    /**
     * All four reading fields are stored before the combined settings are emitted.
     */
    fun updateReadingSettings(settings: ReadingSettings): Job {
        return viewModelScope.launch {
            settingStore.updateReadingMode(settings.mode)
            settingStore.updateReadingDirection(settings.direction)
            settingStore.updateReadingContinueMode(settings.continueMode)
            settingStore.updateViewerNavigation(settings.viewerNavigation)
            _readingSetting.emit(settings)
        }
    }

    private val _messageVisible = MutableStateFlow(false)
    private val _message = MutableStateFlow<MessageType?>(null)
    val messageVisible: StateFlow<Boolean> = _messageVisible
    val message: StateFlow<MessageType?> = _message

    /**
     * The message is set before visibility turns true. Hiding runs in a separate Default scope, so
     * it survives cancellation of viewModelScope. Each call starts its own timer. For example,
     * with a 3000 ms duration, call A at 0 and call B at 2000 means A's timer hides B's message at
     * 3000.
     */
    fun showMessage(messageType: MessageType, duration: MessageDuration = MessageDuration.NormalTime): Job {
        return viewModelScope.launch {
            _message.tryEmit(messageType)
            _messageVisible.emit(true)
            // 显示时长结束后隐藏消息
            CoroutineScope(Dispatchers.Default).launch {
                delay(duration.time)
                _messageVisible.emit(false)
            }
        }
    }

    /** A short system toast. */
    fun showToast(text: String) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
    }

    private var notifyToast: Toast? = null

    /** A short system toast that replaces the one this call showed last, if still up. */
    fun toastStartNotifyOverride(text: String) {
        // Cancelling the last toast first means rapid calls show only the newest text instead of
        // queueing.
        notifyToast?.cancel()
        notifyToast = Toast.makeText(application, text, Toast.LENGTH_SHORT).also { it.show() }
    }

    /**
     * Opens a mail app with the feedback: the topic and version in the subject, the trimmed text
     * and a device footer in the body. Empty text only shows an error.
     */
    fun sendFeedback(context: Context, content: String, topic: String) {
        // Text that is only whitespace counts as empty after trimming.
        val text = content.trim()
        if (text.isEmpty()) {
            showMessage(MessageType.Error(context.getString(R.string.feedback_empty)))
            return
        }
        val subject = context.getString(R.string.feedback_email_subject_template, topic, BuildConfig.VERSION_NAME)
        val footer = context.getString(
            R.string.feedback_email_body_footer_template,
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE.toString(),
            Build.MODEL,
            Build.VERSION.RELEASE,
            Build.BRAND
        )
        // Only ActivityNotFoundException is turned into an error message. The success message
        // appears only when sendFeedbackEmail returns without throwing.
        try {
            // The body is the trimmed text, a blank line, then the footer with version name,
            // version code, model, OS release and brand.
            sendFeedbackEmail(context, context.getString(R.string.about_contact_email_uri), subject, "$text\n\n$footer\n")
            showMessage(MessageType.Success(context.getString(R.string.feedback_success_open_email)))
        } catch (e: ActivityNotFoundException) {
            showMessage(MessageType.Error(context.getString(R.string.feedback_error_no_email_app)))
        }
    }

    /**
     * Runs outside viewModelScope on IO; it sets only visibility to false and leaves the last
     * message in place.
     */
    fun hideMessage(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            _messageVisible.emit(false)
        }
    }

    /**
     * Sets all three opening fields together, so the navigation or previous/next lookups that
     * follow see one consistent archive.
     */
    fun prepareOpeningArchive(fileObject: FileObject, fileList: List<FileObject>, archivePassword: String?) {
        openingFile = fileObject
        openingFileList = fileList
        openingArchivePassword = archivePassword
    }

    fun prepareOpeningRemoteImage(fileObject: FileObject) {
        openingFile = fileObject
        openingFileList = listOf()
        openingArchivePassword = null
    }

    /**
     * Returns without navigating if nothing was prepared. A file with no book goes to the plain
     * reader route. With a book, Continue or Restart append the mode's value to the route. Choose
     * fills the modal from descriptionTemplate with the title, the 1-based page and the page
     * count, so readingIndex 4 of 120 pages gives 5 and 120. It then calls ShowModalSheet in the
     * home state's scope.
     */
    suspend fun navigateToReaderAfterPrepared(
        appHomeState: AppHomeState,
        titleTemplate: String,
        descriptionTemplate: String
    ) {
        val openingFile = openingFile ?: return
        openingFile.book?.let { book ->
            when (val continueMode = readingSettings.value.continueMode) {
                ReadingContinueMode.Continue, ReadingContinueMode.Restart -> appHomeState.navController.navigate(
                    "${Screen.ReaderScreen.route}/${
                        continueMode.value
                    }"
                )
                ReadingContinueMode.Choose -> {
                    val content = String.format(descriptionTemplate, book.title, book.readingIndex + 1, book.pageCount)
                    setModalTitleAndDescription(titleTemplate, content)
                    appHomeState.coroutineScope.launch {
                        ShowModalSheet(appHomeState)
                    }
                }
            }
        } ?: appHomeState.navController.navigate(Screen.ReaderScreen.route)
    }

    /**
     * Prepares and navigates inside one launch, so navigation cannot read fields left by an
     * earlier file.
     */
    fun startReadingArchive(
        fileObject: FileObject,
        fileList: List<FileObject>,
        titleTemplate: String,
        descriptionTemplate: String,
        appHomeState: AppHomeState,
        archivePassword: String? = null
    ): Job {
        return viewModelScope.launch {
            prepareOpeningArchive(fileObject, fileList, archivePassword)
            navigateToReaderAfterPrepared(appHomeState, titleTemplate, descriptionTemplate)
        }
    }

    /**
     * Launched in viewModelScope, so the call is cancelled if this ViewModel is cleared.
     */
    fun navigateToRemoteImageReader(appHomeState: AppHomeState): Job {
        return viewModelScope.launch {
            NavigateToRemoteImageReader(appHomeState)
        }
    }

    /**
     * Null when nothing is open; otherwise the neighbour is looked up in openingFileList.
     */
    fun openingPrevFile(): FileObject? {
        return openingFile?.let { openingFileList.findPrev(it) }
    }

    fun openingNextFile(): FileObject? {
        return openingFile?.let { openingFileList.findNext(it) }
    }

    /**
     * Sets only openingFile; the list and password keep their values from the last prepare call.
     * Continue mode is used whatever the saved setting says.
     */
    fun startReadingImage(fileObject: FileObject, appHomeState: AppHomeState) {
        openingFile = fileObject
        appHomeState.navController.navigate("${Screen.ReaderScreen.route}/${ReadingContinueMode.Continue.value}")
    }

    /**
     * Each size from getDirectoryFlow replaces the shown cover-cache size until the flow ends or
     * viewModelScope is cancelled.
     */
    fun onStartCheckingCoverCache(): Job {
        return viewModelScope.launch {
            val getDirectoryStatusFlow = getDirectoryFlow(coverCacheDirectory)
            getDirectoryStatusFlow.collect { _coverCacheSize.emit(it) }
        }
    }

    fun onStartCheckingBookCache(): Job {
        return viewModelScope.launch {
            val d = bookCacheDirectory
            val getDirectoryStatusFlow = getDirectoryFlow(d)
            getDirectoryStatusFlow.collect { _bookCacheSize.emit(it) }
        }
    }

    fun onStartCheckingOtherCache(): Job {
        return viewModelScope.launch {
            val getDirectoryStatusFlow = getDirectoryFlow(glideCacheDirectory)
            getDirectoryStatusFlow.collect { _glideCacheSize.emit(it) }
        }
    }


    /**
     * Stay at 0 until the matching onStartChecking call emits a size.
     */
    private val _coverCacheSize = MutableStateFlow(0L)
    private val _bookCacheSize = MutableStateFlow(0L)
    private val _glideCacheSize = MutableStateFlow(0L)
    val coverCacheSize: StateFlow<Long> = _coverCacheSize
    val bookCacheSize: StateFlow<Long> = _bookCacheSize
    val glideCacheSize: StateFlow<Long> = _glideCacheSize


    fun startClearCoverCache(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val deleteDirectoryFlow = deleteContentsFlow(coverCacheDirectory)
            // Each size reported while deleting is taken off the shown value.
            deleteDirectoryFlow.collect { _coverCacheSize.emit(_coverCacheSize.value - it) }
        }
    }

    /**
     * Same subtraction as the cover cache: a shown 500 with reported chunks of 200 and 300 ends at
     * 0.
     */
    fun startClearBookCache(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val deleteDirectoryFlow = deleteContentsFlow(bookCacheDirectory)
            deleteDirectoryFlow.collect {
                _bookCacheSize.emit(_bookCacheSize.value - it)
            }
        }
    }

    /**
     * Clears the glide directory, which feeds glideCacheSize, not the book cache.
     */
    fun startClearOtherBookCache(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val deleteDirectoryFlow = deleteContentsFlow(glideCacheDirectory)
            deleteDirectoryFlow.collect { _glideCacheSize.emit(_glideCacheSize.value - it) }
        }
    }

    /**
     * Null until initBiometricUtils runs. Without it the device check yields an empty string,
     * which does not turn biometrics on.
     */
    private var biometricUtils: BiometricUtils? = null
    private val _useBiometric = MutableStateFlow(false)
    val useBiometric: StateFlow<Boolean> = _useBiometric

    fun initBiometricUtils(activity: FragmentActivity) {
        biometricUtils = BiometricUtils(activity)
    }

    /**
     * Works as a toggle. When off, it turns on only if the device check returns exactly "Success".
     * When on, it turns off without a check. The flag that results is saved either way.
     */
    fun biometricSupport(): Job {
        return viewModelScope.launch {
            if (!useBiometric.value) {
                val result = biometricUtils?.checkDeviceCanAuthenticateWithBiometrics() ?: ""
                Logger.i(result)
                _useBiometric.emit(result == "Success")
            } else {
                _useBiometric.emit(false)
            }
            settingStore.updateSettingUseBiometric(useBiometric.value)
        }
    }

    fun updatePurchaseInfo(purchaseInfo: DataWrappers.PurchaseInfo?) {
        _purchaseInfo.tryEmit(purchaseInfo)
    }

    /**
     * Authorization applies only when biometrics are on and a purchase is present and not expired.
     */
    fun shouldJumpToAuthorize(): Boolean {
        return useBiometric.value && !isPurchasedExpired()
    }

    /**
     * 用户授权过的存储权限 URI，由 [PersistentSettingStore] 同步。
     */
    private val _storagePermissionUri = MutableStateFlow<Uri?>(null)
    val storagePermissionUri: StateFlow<Uri?> = _storagePermissionUri

    /**
     * 待执行的书架上传任务，完成后调用 [clearPendingShelfUpload]。
     */
    private val _pendingShelfUpload = MutableStateFlow<PendingShelfUpload?>(null)
    val pendingShelfUpload: StateFlow<PendingShelfUpload?> = _pendingShelfUpload.asStateFlow()

    /**
     * A new call replaces any pending upload instead of merging the source pairs.
     */
    fun setPendingShelfUpload(sources: List<Pair<String, String>>) {
        _pendingShelfUpload.value = PendingShelfUpload(sources)
    }

    fun clearPendingShelfUpload() {
        _pendingShelfUpload.value = null
    }

    /**
     * 本地书架可能变化时递增，用于通知界面重新扫描。
     */
    private val _localShelfRefreshSignal = MutableStateFlow(0L)
    val localShelfRefreshSignal: StateFlow<Long> = _localShelfRefreshSignal.asStateFlow()

    /**
     * Produces a new number on each call, since a StateFlow skips a value equal to its current
     * one: 0 becomes 1, then 2.
     */
    fun notifyLocalShelfMayHaveChanged() {
        _localShelfRefreshSignal.value = _localShelfRefreshSignal.value + 1L
    }

    /**
     * The first launch reads settings and emits them in order. The second collects the URI flow
     * for the ViewModel's lifetime in its own coroutine, so it does not hold up the first.
     */
    init {
        viewModelScope.launch {
            _appThemeState.emit(
                AppThemeState(
                    settingStore.getTheme(),
                    settingStore.getDisplayStyle()
                )
            )
            _systemInformation.emit(
                SystemInformation(
                    DiskUtil.totalInternalDiskSize(),
                    DiskUtil.availableInternalDiskSize()
                )
            )
            _readingSetting
                .emit(
                    ReadingSettings(
                        settingStore.getReadingMode(),
                        settingStore.getReadingDirection(),
                        settingStore.getReadingContinueMode(),
                        settingStore.getViewerNavigation()
                    )
                )
            _useBiometric.emit(
                settingStore.getSettingUseBiometric()
            )

        }
        viewModelScope.launch {
            // 同步持久化的存储权限 URI
            settingStore.storagePermissionUriFlow().collect { _storagePermissionUri.emit(it) }
        }
        // Starts a third coroutine, so its order relative to the two launches above is not fixed.
        loadViewerNavigationDisplay()

    }
}
