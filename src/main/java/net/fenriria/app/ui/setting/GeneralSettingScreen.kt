/*
 * Builds the general settings screen as a scrolling column of four card groups: appearance, folder
 * authorization, storage information and cache sizes. Each group reads its values from state flows
 * on the shared AppViewModel through collectAsState, so a new emission recomposes that group.
 * Changes go back through view model calls such as updateAppThemeState or the cache clearing
 * starts. The authorization group also works with the content resolver directly: it swaps the
 * persisted tree permission, then passes the chosen folder to LocalLibraryViewModel. Every group
 * draws its header with GroupTitle and wraps its rows in the same rounded, flat, 16 dp inset card.
 */
package net.fenriria.app.ui.setting

import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.accompanist.insets.ui.Scaffold
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.locallibrary.LocalLibraryViewModel
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.theme.DisplayStyle
import net.fenriria.app.ui.theme.Theme
import net.fenriria.app.ui.theme.createFolderDialogTitleBase
import net.fenriria.app.ui.theme.settingItemTitle
import net.fenriria.app.ui.widget.GeneralBackTopAppBar
import net.fenriria.app.ui.widget.SegmentedControl
import net.fenriria.app.utils.sizeDisplay

/**
 * appHomeState only reaches the back top bar; every group below reads and writes through viewModel
 * alone.
 */
@Composable
fun GeneralSettingScreen(
    appHomeState: AppHomeState,
    viewModel: AppViewModel
) {
    // In light theme a fixed color sits behind the cards, while dark theme uses the palette
    // background unchanged; the top bar title and GroupTitle follow the same isLight split.
    val backgroundColor =
        if (MaterialTheme.colors.isLight) Color(0xFFF2F4FA) else MaterialTheme.colors.background
    Scaffold(
        topBar = {
            GeneralBackTopAppBar(
                title = stringResource(id = R.string.setting_general),
                appHomeState = appHomeState,
                titleColorOverride = if (MaterialTheme.colors.isLight) createFolderDialogTitleBase else Color.White,
                titleFontSize = 17.sp,
                centerAlignedTitle = true
            )
        },
        backgroundColor = backgroundColor
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.Top
        ) {
            // Each group is its own lazy item, so the groups are laid out top to bottom in this
            // order: appearance, authorization, system information, cache.
            item {
                AppearanceSettingGroup(viewModel)
            }
            item {
                AuthorizeGroup(viewModel)
            }
            item {
                SystemInformationSettingGroup(viewModel)
            }
            item {
                CacheSettingGroup(viewModel)
            }
        }
    }
}

/**
 * 外观设置
 */
@Composable
private fun AppearanceSettingGroup(viewModel: AppViewModel) {
    // appThemeState carries both theme and displayStyle. Each row below writes back a copy with
    // only its own field replaced, so the other field keeps its current value.
    val appThemeState by viewModel.appThemeState.collectAsState()
    val screenStartSpacing = 16.dp
    val settingItemTitle = MaterialTheme.colors.settingItemTitle
    val theme = rememberSettingItemState(
        painter = R.drawable.ic_general_theme_line,
        title = stringResource(id = R.string.setting_general_theme),
        titleColorOverride = settingItemTitle,
        titleFontSize = 14.sp,
    )
    val listStyle = rememberSettingItemState(
        painter = R.drawable.ic_general_layout_line,
        title = stringResource(id = R.string.setting_general_theme_list_style),
        separate = true,
        titleColorOverride = settingItemTitle,
        titleFontSize = 14.sp,
    )

    GroupTitle(text = stringResource(id = R.string.setting_general_appearance))
    Card(
        modifier = Modifier.padding(horizontal = screenStartSpacing, vertical = 8.dp),
        shape = RoundedCornerShape(screenStartSpacing),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    ) {
        Column {
            // The slot's modifier is widened to 180 dp for the three theme segments, against 150
            // dp for the two list style segments below.
            SettingItemView(theme) { _, modifier ->
                val themeList = arrayListOf(Theme.Auto, Theme.Light, Theme.Dark)
                val themeNames = arrayListOf(
                    stringResource(id = Theme.Auto.name),
                    stringResource(id = Theme.Light.name),
                    stringResource(id = Theme.Dark.name)
                )
                val currentThemeName = stringResource(id = appThemeState.theme.name)
                // Both the name list and the selected name are remembered from the first
                // composition. After that, the highlighted segment follows selectedName, which
                // only this control's taps change.
                val nameList = remember { themeNames }
                var selectedName by remember {
                    mutableStateOf(currentThemeName)
                }
                // selectedName is set before the view model update, so the highlight moves on the
                // tap itself rather than waiting for a new appThemeState emission.
                SegmentedControl(
                    items = nameList,
                    selectedItem = selectedName,
                    onItemSelection = { s, i ->
                        selectedName = s
                        viewModel.updateAppThemeState(appThemeState.copy(theme = themeList[i]))
                    },
                    modifier = modifier.width(180.dp)
                ) {
                    Text(text = it)
                }
            }
            SettingItemView(listStyle) { _, modifier ->
                val displayStyleList = arrayListOf(DisplayStyle.Gallery, DisplayStyle.SimpleList)
                val displayStyleNames = arrayListOf(
                    stringResource(id = DisplayStyle.Gallery.name),
                    stringResource(id = DisplayStyle.SimpleList.name)
                )
                val currentDisplayStyleName = stringResource(id = appThemeState.displayStyle.name)
                val displayStyleNameList = remember { displayStyleNames }
                var selectedName by remember {
                    mutableStateOf(currentDisplayStyleName)
                }
                SegmentedControl(
                    items = displayStyleNameList,
                    selectedItem = selectedName,
                    onItemSelection = { s, i ->
                        selectedName = s
                        viewModel.updateAppThemeState(appThemeState.copy(displayStyle = displayStyleList[i]))
                    },
                    modifier = modifier.width(150.dp)
                ) {
                    Text(text = it)
                }
            }
        }
    }
}

@Composable
fun SystemInformationSettingGroup(viewModel: AppViewModel) {
    // Volumes are held as raw sizes in systemInformation and are only turned into text with
    // sizeDisplay when the row states are built.
    val systemInformation by viewModel.systemInformation.collectAsState()
    val screenStartSpacing = 16.dp
    val settingItemTitle = MaterialTheme.colors.settingItemTitle
    val internalDiskVolume = rememberSettingItemState(
        painter = R.drawable.ic_general_capacity_total_line,
        title = stringResource(id = R.string.setting_general_system_information_total_volume),
        data = systemInformation.internalDiskVolume.sizeDisplay(),
        titleColorOverride = settingItemTitle,
        titleFontSize = 14.sp,
    )
    val internalAvailableVolume = rememberSettingItemState(
        painter = R.drawable.ic_general_capacity_available_line,
        title = stringResource(id = R.string.setting_general_system_information_available_volume),
        separate = false,
        data = systemInformation.internalAvailableVolume.sizeDisplay(),
        titleColorOverride = settingItemTitle,
        titleFontSize = 14.sp,
    )
    GroupTitle(text = stringResource(id = R.string.setting_general_system_information))
    Card(
        modifier = Modifier.padding(horizontal = screenStartSpacing, vertical = 8.dp),
        shape = RoundedCornerShape(screenStartSpacing),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    ) {
        Column {
            // These two rows get no trailing lambda, unlike the cache rows, so this group only
            // displays values.
            SubTitleSettingItemView(
                state = internalDiskVolume
            )
            SubTitleSettingItemView(
                state = internalAvailableVolume
            )
        }
    }
}

/**
 * 应用权限设置
 */
@Composable
fun AuthorizeGroup(viewModel: AppViewModel) {
    val context = LocalContext.current
    val screenStartSpacing = 16.dp
    val settingItemTitle = MaterialTheme.colors.settingItemTitle
    // This list is read from the content resolver each time the group composes, so it reflects
    // grants taken or released in the callback after the next recomposition. Only the first URI is
    // shown in the row and considered for release. With no grants, the row shows the
    // empty-permission text instead.
    val persistedUris = context.contentResolver.persistedUriPermissions.map { it.uri }
    val authorizeItemState = rememberSettingItemState(
        painter = R.drawable.ic_authorize,
        title = stringResource(id = R.string.permission_authorize_title),
        data = if (persistedUris.isEmpty())
            stringResource(id = R.string.permission_authorize_empty)
        else
            persistedUris.first().path.toString(),
        titleColorOverride = settingItemTitle,
        titleFontSize = 14.sp
    )
    // The folder choice goes to LocalLibraryViewModel, obtained from Hilt, and not to the
    // AppViewModel passed in.
    val localLibraryViewModel = hiltViewModel<LocalLibraryViewModel>()
    // OpenDocumentTree returns the chosen tree URI, or null when the picker is dismissed. A null
    // result leaves the grants and the home directory untouched.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.OpenDocumentTree()) {
            if (it != null) {
                // The first existing grant is released only once a different folder is chosen.
                val previous = persistedUris.firstOrNull()
                // Only the first URI of the list is compared and released. Any further persisted
                // grants stay held.
                if (previous != null && previous != it) {
                    context.contentResolver.releasePersistableUriPermission(
                        previous,
                        FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
                // A persistable read and write grant keeps access to the tree across app restarts.
                // Choosing the same folder again skips the release above and simply takes the
                // grant once more.
                context.contentResolver.takePersistableUriPermission(
                    it,
                    FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION
                )
                // The home directory is updated only after the grant has been taken, so the view
                // model receives a URI the app already holds permission for.
                localLibraryViewModel.updateHomeDirectoryUri(it)
            }
        }
    GroupTitle(text = stringResource(id = R.string.permission_authorize))
    Card(
        modifier = Modifier.padding(horizontal = screenStartSpacing, vertical = 8.dp),
        shape = RoundedCornerShape(screenStartSpacing),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    ) {
        Column {
            AuthorizeSettingItemView(
                state = authorizeItemState,
                onItemClicked = {
                    if (persistedUris.isEmpty()) {
                        // The current home directory, wrapped as a file URI, is given to the
                        // picker as its starting location hint.
                        launcher.launch(Uri.fromFile(viewModel.homeDirectory))
                    } else {
                        // The existing grant is kept while the picker is open. If the user
                        // cancels, the callback does nothing, so the earlier grant stays held.
                        launcher.launch(Uri.fromFile(viewModel.homeDirectory))
                    }
                }
            )
        }
    }
}

/**
 * 缓存设置
 */
@Composable
fun CacheSettingGroup(
    viewModel: AppViewModel
) {
    // The three size checks are started every time this function body runs, recompositions
    // included. Their results arrive through the three size flows collected below.
    viewModel.onStartCheckingCoverCache()
    viewModel.onStartCheckingBookCache()
    viewModel.onStartCheckingOtherCache()
    val coverCacheSize by viewModel.coverCacheSize.collectAsState()
    val bookCacheSize by viewModel.bookCacheSize.collectAsState()
    // glideCacheSize feeds the "other data" row, and that row's clear action is
    // startClearOtherBookCache.
    val glideCacheSize by viewModel.glideCacheSize.collectAsState()
    val screenStartSpacing = 16.dp
    val settingItemTitle = MaterialTheme.colors.settingItemTitle
    val localLibraryCacheState = rememberSettingItemState(
        painter = R.drawable.ic_general_library_line,
        title = stringResource(id = R.string.setting_general_cache_local_library),
        data = bookCacheSize.sizeDisplay(),
        titleColorOverride = settingItemTitle,
        titleFontSize = 14.sp,
    )
    val thumbCacheState = rememberSettingItemState(
        painter = R.drawable.ic_general_thumb_line,
        title = stringResource(id = R.string.setting_general_cache_thumb),
        data = coverCacheSize.sizeDisplay(),
        titleColorOverride = settingItemTitle,
        titleFontSize = 14.sp,
    )
    val otherCacheDataState = rememberSettingItemState(
        painter = R.drawable.ic_general_cache_data_line,
        title = stringResource(id = R.string.setting_general_cache_other),
        separate = false,
        data = glideCacheSize.sizeDisplay(),
        titleColorOverride = settingItemTitle,
        titleFontSize = 14.sp,
    )
    GroupTitle(text = stringResource(id = R.string.setting_general_cache))
    Card(
        modifier = Modifier.padding(horizontal = screenStartSpacing, vertical = 8.dp),
        shape = RoundedCornerShape(screenStartSpacing),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    ) {
        Column {
            // Each row gets its formatted size twice, as the state's data and as the title
            // argument, and passes its clearing call as the trailing lambda. The book cache pairs
            // with the local library row and the cover cache with the thumbnail row.
            SubTitleSettingItemView(
                state = localLibraryCacheState,
                title = bookCacheSize.sizeDisplay()
            ) {
                viewModel.startClearBookCache()
            }
            SubTitleSettingItemView(
                state = thumbCacheState,
                title = coverCacheSize.sizeDisplay()
            ) {
                viewModel.startClearCoverCache()
            }
            SubTitleSettingItemView(
                state = otherCacheDataState,
                title = glideCacheSize.sizeDisplay()
            ) {
                viewModel.startClearOtherBookCache()
            }
        }
    }
}

@Composable
private fun GroupTitle(text: String) {
    // The title uses subtitle1 with a fixed 15 sp size and semi-bold weight. Its 16 dp start and
    // end padding lines the text up with the horizontal inset of the cards below.
    val titleStyle =
        MaterialTheme.typography.subtitle1.copy(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    Text(
        text = text,
        modifier = Modifier.padding(top = 14.dp, bottom = 2.dp, start = 16.dp, end = 16.dp),
        color = if (MaterialTheme.colors.isLight) createFolderDialogTitleBase else Color.White,
        style = titleStyle
    )
}
