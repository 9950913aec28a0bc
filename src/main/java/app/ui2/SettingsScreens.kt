/*
 * Builds the Compose screens and shared rows for the settings area: a subscription home list,
 * general, reading, transfer-manager and about screens, an in-app web page, and a pro membership
 * purchase page. Most screens collect StateFlows from HubViewModel with collectAsState and hand
 * either the values or the State holders to item composables, which report changes back through
 * view-model calls. Nearly every row is drawn by SettingsItemRow from a SettingItemState, which
 * createSettingsItem keeps stable with a keyed remember. Local UI state, such as the chosen
 * billing plan, dialog visibility and hardware-key capture flags, is remembered in the composable
 * that owns it and passed down to its children.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewModelScope
import app.account.UserProfile
import app.archive.StorageViewModel
import app.hub.HubViewModel
import app.inject.SettingOption
import app.language.AppLanguage
import app.navigation.rememberBackAction
import app.reading.ReadingSettingsState
import app.theme.ProBackgroundLight
import app.theme.ProBadgeBestValue
import app.theme.ProBadgeRecommended
import app.theme.ProHeroGradientEnd
import app.theme.ProHeroGradientStart
import app.theme.ProPlanBorderUnselected
import app.theme.SettingsTextDark
import app.theme.proAccent
import app.home2.AppHomeState
import app.ui.compose2.BlurredTopBar
import app.ui.compose2.ReaderWebViewClient
import app.ui.compose2.WebView
import app.ui.compose2.WebViewChromeClient
import app.ui.compose2.WebViewController
import app.ui.compose2.rememberWebViewController
import app.ui.compose2.rememberWebViewState
import app.ui.compose2.statusBarHeight
import app.ui.compose2.statusBarPaddingValues
import app.util.formatBytes
import app.widget.AppTopBar
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubSessionViewModel
import org.koin.androidx.compose.koinViewModel
import kotlin.random.Random

/**
 * Reading-options screen: a Scaffold with the shared settings top bar, whose body is a vertically
 * scrollable Column filled by ReadingModeSettings. The Scaffold padding is applied before
 * verticalScroll, so the scroll area begins below the top bar and never slides under it.
 */
@Composable
fun ReadingSettingsScreen(
    appHomeState: AppHomeState,
    viewModel: HubViewModel
) {
    val backgroundColor = settingsBackgroundColor()
    val title = stringResource(R.string.setting_reading)
    val content: @Composable () -> Unit = { ReadingModeSettings(viewModel) }
    Scaffold(
        topBar = { SettingsTopBar(title, appHomeState) },
        backgroundColor = backgroundColor
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) { content() }
    }
}

/**
 * Choice row built on SettingsItemRow, with SettingsChoiceSelector placed in the trailing slot.
 * When enabled is false, the icon is greyed and the row can grow taller so there is room for the
 * hint text.
 */
@Composable
fun SettingsChoiceField(
    state: SettingItemState,
    options: List<SettingOption>,
    defaultValue: SettingOption,
    enabled: Boolean = true,
    disabledHint: String? = null,
    onSelected: (Int, SettingOption) -> Unit
) {
    // 禁用且有提示时占三行，选项多于两个时占两行
    val rows = if (!enabled && disabledHint != null && !disabledHint.isBlank()) {
        // The hint check runs before the option count. A disabled row with a non-blank hint gets 3
        // rows (150dp) even when it has 4 options. A disabled row with no hint and 3 options gets
        // 2 rows (100dp). A blank or null hint falls through to the option-count rule, and two or
        // fewer options give 1 row (50dp).
        3
    } else if (options.size > 2) {
        2
    } else {
        1
    }
    val disabledColor = MaterialTheme.colors.onSurface.copy(alpha = 0.38f)
    // When disabled, a copy of the state is built positionally with disabledColor in the iconTint
    // slot, so SettingsItemRow tints the icon through its ColorFilter. Every other field is copied
    // over unchanged. The copy is not remembered, so a fresh instance is created on each
    // composition while the row stays disabled.
    val itemState = if (!enabled) {
        SettingItemState(
            state.iconRes,
            state.title,
            state.showDivider,
            state.value,
            state.iconSize,
            disabledColor,
            state.titleSize,
            state.emphasized
        )
    } else {
        state
    }
    // The selector receives the constrained trailing modifier from SettingsItemRow, the enabled
    // flag, the hint and the same disabledColor that was used for the icon.
    SettingsItemRow(state = itemState, rows = rows) { modifier ->
        SettingsChoiceSelector(modifier, options, defaultValue, enabled, onSelected, disabledHint, disabledColor)
    }
}

/**
 * Settings home list shown under a blurred top bar. The inner Box is marked as the haze source,
 * and BlurredTopBar is composed after it inside the outer Box, so the bar draws on top and blurs
 * the list scrolling beneath it. The session and subscription summary come from a Koin-provided
 * HubSessionViewModel.
 */
@Composable
fun SubscriptionStatusCard(
    viewModel: HubViewModel,
    appHomeState: AppHomeState
) {
    val onBack = rememberBackAction(appHomeState)
    val hubSessionViewModel = koinViewModel<HubSessionViewModel>()
    // sessionState is kept as a State holder rather than read with by. It is passed down in that
    // form to settingsHomeItems.
    val sessionState = hubSessionViewModel.sessionState.collectAsState()

    val authSummary by hubSessionViewModel.authSubscriptionSummary.collectAsState()

    // 获取有效期标签，如果无有效订阅则返回 null
    val validityLabel = authSummary?.takeIf { it.isActive }?.validUntilLabel

    val backgroundBrush = createGradientBrush()
    val hazeState = rememberHazeState()
    val layoutDirection = LocalLayoutDirection.current
    val insetsPadding = WindowInsets.navigationBars.asPaddingValues()
    // The bar height is the status bar plus 56dp, and the list's top padding adds two 8dp gaps to
    // that. Example: a 24dp status bar gives an 80dp bar and 96dp of top padding. The first item
    // then sits just below the blurred bar, and later items scroll behind it.
    val topBarHeight = statusBarHeight() + 56.dp
    val verticalGap = 8.dp
    val listTopPadding = topBarHeight + verticalGap + verticalGap
    val topBarTint = MaterialTheme.colors.surface.copy(alpha = 0.4f)

    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(hazeState)
                .background(backgroundBrush)
        ) {
            val horizontalPadding = 16.dp
            // Start and end padding add the navigation-bar insets for the current layout
            // direction, so they swap correctly in right-to-left layouts. Bottom padding stacks
            // the navigation-bar inset, 8 + 16 = 24dp and SettingsBottomSpacing, so the last item
            // can scroll clear of the system bar.
            val contentPadding = PaddingValues(
                start = insetsPadding.calculateStartPadding(layoutDirection) + horizontalPadding,
                top = listTopPadding,
                end = insetsPadding.calculateEndPadding(layoutDirection) + horizontalPadding,
                bottom = insetsPadding.calculateBottomPadding() + (verticalGap + horizontalPadding) +
                    SettingsBottomSpacing
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.Top
            ) {
                settingsHomeItems(hubSessionViewModel, appHomeState, viewModel, validityLabel, sessionState, onBack)
            }
        }
        BlurredTopBar(hazeState, Modifier, topBarTint, 8.dp, false) {
            SettingsHomeTitle()
        }
    }
}

/**
 * Card of secondary entries. Each row state comes from createSettingsItem with a 24dp icon instead
 * of the 28dp default. Only the last row, privacy, sets showDivider to false, so no divider sits
 * under the card's bottom edge.
 */
@Composable
fun OtherSettingsCard(
    viewModel: HubViewModel,
    appHomeState: AppHomeState
) {
    val iconSize = 24.dp
    val rate = createSettingsItem(
        R.drawable.ic_setting_rate,
        stringResource(R.string.setting_comment),
        iconSize = iconSize
    )
    val contact = createSettingsItem(
        R.drawable.ic_contact,
        stringResource(R.string.setting_contact_us),
        iconSize = iconSize,
        emphasized = false
    )
    val about = createSettingsItem(
        R.drawable.ic_setting_about,
        stringResource(R.string.setting_about),
        iconSize = iconSize
    )
    val feedback = createSettingsItem(
        R.drawable.ic_setting_feedback,
        stringResource(R.string.setting_feedback),
        iconSize = iconSize
    )
    val privacy = createSettingsItem(
        R.drawable.ic_setting_privacy,
        stringResource(R.string.setting_privacy),
        showDivider = false,
        iconSize = iconSize
    )
    val context = LocalContext.current
    Card(
        modifier = Modifier.padding(bottom = 12.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 3.dp
    ) {
        OtherSettingsItems(rate, context, contact, appHomeState, about, feedback, privacy, viewModel)
    }
}

/**
 * Main menu card, built the same way: the item states are created first, then passed to
 * SettingsMenuItems along with the back-stack state and the sort-menu callback. transferStatus is
 * passed as its State holder, not as its current value.
 */
@Composable
fun SettingsMenu(
    viewModel: HubViewModel,
    appHomeState: AppHomeState,
    onShowSortMenu: () -> Unit
) {
    val transferStatus = viewModel.transferStatus.collectAsState()
    val iconSize = 24.dp
    val general = createSettingsItem(
        R.drawable.ic_setting_general,
        stringResource(R.string.setting_general),
        iconSize = iconSize
    )
    val reading = createSettingsItem(
        R.drawable.ic_setting_reading,
        stringResource(R.string.setting_reading),
        iconSize = iconSize
    )
    val translationHistory = createSettingsItem(
        R.drawable.ic_setting_translation_history,
        stringResource(R.string.setting_translation_history_title),
        iconSize = iconSize
    )
    val readingRecord = createSettingsItem(
        R.drawable.ic_setting_reading_record,
        stringResource(R.string.setting_reading_record_title),
        iconSize = iconSize
    )
    val pageBookmark = createSettingsItem(
        R.drawable.ic_setting_page_bookmark,
        stringResource(R.string.setting_page_bookmark_list_title),
        iconSize = iconSize,
        emphasized = false
    )
    val dataProtection = createSettingsItem(
        R.drawable.ic_setting_data_protection,
        stringResource(R.string.setting_data_protection),
        iconSize = iconSize
    )
    val transferManager = createSettingsItem(
        R.drawable.ic_setting_transfer_manager,
        stringResource(R.string.setting_transfer_manager),
        iconSize = iconSize,
        emphasized = false
    )
    val workFavorites = createSettingsItem(
        R.drawable.ic_setting_work_favorites,
        stringResource(R.string.setting_work_favorites_title),
        iconSize = iconSize,
        emphasized = false
    )
    Card(
        modifier = Modifier.padding(bottom = 12.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 3.dp
    ) {
        SettingsMenuItems(
            viewModel,
            onShowSortMenu,
            general,
            appHomeState,
            reading,
            readingRecord,
            pageBookmark,
            workFavorites,
            translationHistory,
            dataProtection,
            transferStatus,
            transferManager
        )
    }
}

/**
 * Trailing chevron. Its tint is onSurface at 38% alpha, the same alpha SettingsChoiceField uses
 * for its disabled color.
 */
@Composable
fun NextArrowIcon() {
    val tint = MaterialTheme.colors.onSurface.copy(alpha = 0.38f)
    Image(
        painter = painterResource(R.drawable.arrow_right),
        contentDescription = "next icon",
        colorFilter = ColorFilter.tint(tint)
    )
}

/**
 * The common row that settings items build on. Height is rows × 50dp, so 1 gives 50dp and 3 gives
 * 150dp. The click is enabled only when onClick is non-null, and the callback receives the row's
 * own state. Trailing content gets a Modifier already linked to the parent end with a 16dp margin
 * and centered vertically. The trailing content must apply that modifier, or ConstraintLayout
 * leaves it unpositioned at the top-start corner.
 */
@Composable
fun SettingsItemRow(
    state: SettingItemState,
    rows: Int = 1,
    onClick: ((SettingItemState) -> Unit)? = null,
    showDivider: Boolean = true,
    trailing: (@Composable (Modifier) -> Unit)? = null
) {
    val highlightColor = MaterialTheme.colors.primary.copy(alpha = 0.1f)
    val backgroundColor = MaterialTheme.colors.surface
    Box(modifier = Modifier.fillMaxWidth()) {
        ConstraintLayout(
            modifier = Modifier
                .height((rows * 50).dp)
                .background(backgroundColor)
                .clickable(enabled = onClick != null, onClick = { onClick?.invoke(state) })
                .fillMaxWidth()
        ) {
            val (iconRef, titleRef, trailingRef, dividerRef) = createRefs()
            Image(
                painter = painterResource(state.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(state.iconSize)
                    .constrainAs(iconRef) {
                        start.linkTo(parent.start, margin = 16.dp)
                        centerVerticallyTo(parent)
                    },
                colorFilter = state.iconTint?.let { ColorFilter.tint(it) }
            )
            Text(
                text = state.title,
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(iconRef.end, margin = 12.dp)
                    centerVerticallyTo(parent)
                },
                color = MaterialTheme.colors.onSurface,
                fontSize = state.titleSize
            )
            if (trailing != null) {
                trailing(
                    Modifier.constrainAs(trailingRef) {
                        end.linkTo(parent.end, margin = 16.dp)
                        centerVerticallyTo(parent)
                    }
                )
            }
            // The divider appears only when both the call-site flag and the state's own flag are
            // true, so either one can hide it. It starts at the title's start edge, not the
            // parent's, so it is indented past the icon. fillToConstraints then stretches it to
            // the right edge.
            if (showDivider && state.showDivider) {
                Divider(
                    modifier = Modifier.constrainAs(dividerRef) {
                        start.linkTo(titleRef.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    },
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.08f),
                    thickness = 0.5.dp
                )
            }
        }
    }
}

/**
 * Row with trailing text. The text shown is value when one is given; otherwise state.value is cast
 * to String. In that second case state.value must hold a String, because a null or any other type
 * makes the cast throw. endPadding adds space on top of the 16dp end margin that SettingsItemRow
 * already applies.
 */
@Composable
fun SettingsTextItem(
    state: SettingItemState,
    value: String? = null,
    onClick: ((SettingItemState) -> Unit)? = null,
    endPadding: Dp = 0.dp
) {
    val text = value ?: state.value as String
    SettingsItemRow(state = state, onClick = onClick) { modifier ->
        Text(text = text, modifier = modifier.padding(end = endPadding))
    }
}

/**
 * Storage totals taken from storageInfo. Each recomposition reformats both byte counts with
 * formatBytes. Both rows are read-only because SettingsTextItem is called without onClick.
 */
@Composable
fun SystemInfoSection(viewModel: HubViewModel) {
    val storageInfo = viewModel.storageInfo.collectAsState()
    val totalText = formatBytes(storageInfo.value.totalBytes)
    val total = rememberSettingItem(
        R.drawable.ic_general_capacity_total_line,
        stringResource(R.string.setting_general_system_information_total_volume),
        value = totalText
    )
    val freeText = formatBytes(storageInfo.value.availableBytes)
    val available = rememberSettingItem(
        R.drawable.ic_general_capacity_available_line,
        stringResource(R.string.setting_general_system_information_available_volume),
        false,
        freeText
    )
    SettingsSectionTitle(stringResource(R.string.setting_general_system_information))
    SettingsSectionCard {
        SettingsTextItem(total)
        SettingsTextItem(available)
    }
}

/**
 * Transfer-manager screen. Unlike the reading screen, the gradient is painted on an outer Box and
 * the Scaffold background is transparent, so the gradient shows behind both the top bar and the
 * content. Transfer tasks are collected here and passed as a State holder to
 * TransferManagerContent.
 */
@Composable
fun TransferManagerSettings(
    appHomeState: AppHomeState,
    viewModel: HubViewModel
) {
    val transfers = viewModel.transferManager.tasks.collectAsState()
    val backgroundBrush = createGradientBrush()
    val title = stringResource(R.string.setting_transfer_manager)
    val content: @Composable () -> Unit = { TransferManagerContent(transfers, viewModel, appHomeState) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundBrush)
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { SettingsTopBar(title, appHomeState) },
            backgroundColor = Color.Transparent
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
            ) { content() }
        }
    }
}

/**
 * Full-width profile card with 12dp corners and 2dp elevation. It wraps ProfileCardContent, which
 * receives the profile, the view model, the context and the back-stack state.
 */
@Composable
fun ProfileCard(
    profile: UserProfile,
    viewModel: HubViewModel,
    appHomeState: AppHomeState
) {
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 2.dp
    ) {
        ProfileCardContent(profile, viewModel, context, appHomeState)
    }
}

/**
 * Top bar for the in-app web page. When viewModel.webUrl is null, the same fixed default address
 * used by PrivacyPolicyScreen is substituted, so the actions get the address the WebView was
 * given. The background is surface at 95% alpha, and the content is offset by the status bar
 * padding.
 */
@Composable
fun WebPageTopBar(
    title: String,
    viewModel: HubViewModel,
    appHomeState: AppHomeState,
    navigator: WebViewController
) {
    val url = viewModel.webUrl ?: "https://app.example"
    val context = LocalContext.current
    val backgroundColor = MaterialTheme.colors.surface.copy(alpha = 0.95f)
    val contentPadding = statusBarPaddingValues()
    AppTopBar(
        { Text(text = title) },
        Modifier,
        contentPadding,
        { SettingsBackButton(appHomeState) },
        { WebPageActions(url, context, navigator) },
        backgroundColor
    )
}

/**
 * Privacy-policy web screen. The bar title starts as the localized loading string followed by
 * "..." and switches to the page's own title once the WebView reports one.
 */
@Composable
fun PrivacyPolicyScreen(
    viewModel: HubViewModel,
    appHomeState: AppHomeState
) {
    val url = viewModel.webUrl ?: "https://app.example"
    val loadingTitle = stringResource(R.string.loading) + "..."
    val pageTitle = remember { mutableStateOf(loadingTitle) }
    val chineseHeaders = mapOf("Accept-Language" to "zh-CN,zh;q=0.9,en;q=0.8")
    // 仅中文隐私政策页面附带中文 Accept-Language 请求头
    val webViewState = rememberWebViewState(
        url,
        if (url != "https://app.example/privacy-cn.html" && !url.startsWith("https://app.example/privacy-cn")) {
            // The condition matches the exact Chinese page and any address that begins with that
            // page path, such as one with a query string appended. Every other address loads with
            // no extra request headers.
            emptyMap()
        } else {
            chineseHeaders
        }
    )
    val navigator = rememberWebViewController()
    // Both clients are remembered, so the same instances survive recomposition instead of being
    // replaced each time the screen recomposes.
    val client = remember { ReaderWebViewClient() }
    val chromeClient = remember { WebViewChromeClient() }
    // snapshotFlow emits each new pageTitle. A null title, before the page provides one, maps back
    // to the loading text, so the bar is never blank. Because the effect is keyed on webViewState,
    // the collector is cancelled and restarted if a different state object is returned.
    LaunchedEffect(webViewState) {
        snapshotFlow { webViewState.pageTitle }.collect { pageTitle.value = it ?: loadingTitle }
    }
    Scaffold(
        topBar = { WebPageTopBar(pageTitle.value, viewModel, appHomeState, navigator) }
    ) { padding ->
        WebView(
            state = webViewState,
            modifier = Modifier.padding(padding),
            navigator = navigator,
            client = client,
            chromeClient = chromeClient
        )
    }
}

/**
 * Returns a remembered SettingItemState keyed on every argument. The same instance comes back
 * while all eight inputs stay equal, and a new one is created as soon as any input changes, such
 * as a new value string.
 */
@Composable
fun createSettingsItem(
    iconRes: Int,
    title: String,
    showDivider: Boolean = true,
    value: Any? = null,
    iconSize: Dp = 28.dp,
    iconTint: Color? = null,
    titleSize: TextUnit = 16.sp,
    emphasized: Boolean = false
): SettingItemState {
    return remember(iconRes, title, showDivider, value, iconSize, iconTint, titleSize, emphasized) {
        SettingItemState(iconRes, title, showDivider, value, iconSize, iconTint, titleSize, emphasized)
    }
}

/**
 * Theme-aware vertical gradient: the dark pair when the palette is not light, otherwise the light
 * pair. Several screens use it as their backdrop.
 */
@Composable
fun createGradientBrush(): Brush {
    if (!MaterialTheme.colors.isLight) {
        return Brush.verticalGradient(listOf(Color(0xFF0D1628), Color(0xFF1E1E1E)))
    }
    return Brush.verticalGradient(listOf(Color(0xFFD6EFFF), Color(0xFFF8F9FB)))
}

/**
 * Hosts AboutBackgroundView. AndroidView runs the factory once per composition lifetime, so the
 * same view instance persists across recompositions and fills the available space.
 */
@Composable
fun AboutBackground() {
    AndroidView(
        factory = { context -> AboutBackgroundView(context) },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Icon, title, value and chevron row, laid out independently of SettingsItemRow. In dark mode the
 * title and icon are white, the value is white at 88% alpha and the chevron white at 45%. In light
 * mode they use SettingsTextDark or a grey value color instead.
 */
@Composable
fun SettingsValueItem(
    iconRes: Int,
    title: String,
    currentValue: String,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    val isLight = MaterialTheme.colors.isLight
    val contentColor = if (isLight) SettingsTextDark else Color.White
    val valueColor = if (isLight) Color(0xFF5E6675) else Color.White.copy(alpha = 0.88f)
    val arrowColor = if (isLight) SettingsTextDark.copy(alpha = 0.38f) else Color.White.copy(alpha = 0.45f)
    val horizontalPadding = 16.dp
    val verticalPadding = 14.dp
    // The divider inset equals the left padding plus the icon width plus the spacer: 16 + 16 + 14
    // = 46dp, so the line starts under the title text. The icon and chevron sizes reuse
    // horizontalPadding and the spacer reuses verticalPadding. Changing either padding therefore
    // also resizes those elements and moves this inset.
    val dividerStart = horizontalPadding + horizontalPadding + verticalPadding
    val iconFilter = ColorFilter.tint(contentColor)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title group and the value text both take weight 1f, so the width left after the
            // 16dp chevron is split evenly between them. Each side is a single line, ellipsized
            // when too long, and the value is end-aligned with 8dp on both sides.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(horizontalPadding),
                    contentScale = ContentScale.Fit,
                    colorFilter = iconFilter
                )
                Spacer(modifier = Modifier.size(verticalPadding))
                Text(
                    text = title,
                    color = contentColor,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2
                )
            }
            Text(
                text = currentValue,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 8.dp),
                color = valueColor,
                fontSize = 13.sp,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2
            )
            Image(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier.size(horizontalPadding),
                colorFilter = ColorFilter.tint(arrowColor)
            )
        }
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(start = dividerStart),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.08f),
                thickness = 0.5.dp
            )
        }
    }
}

/**
 * Launcher icon redrawn in-app: the launcher background color clipped to 20dp corners, with the
 * foreground fitted inside a 10dp inset. The overall size comes from the caller's modifier.
 */
@Composable
fun AppLogo(modifier: Modifier) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(colorResource(R.color.ic_launcher_background))
    ) {
        Image(
            painter = painterResource(R.mipmap.ic_launcher_foreground),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Full-width card, with 12dp of space above it, that hosts AboutLinkItems and gives them the
 * current context.
 */
@Composable
fun AboutLinksCard() {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 3.dp
    ) {
        AboutLinkItems(context)
    }
}

/**
 * About screen built from three stacked layers: the AboutBackground view, then a gradient at 88%
 * alpha over it, then a transparent Scaffold holding the top bar and scrollable content. Because
 * the gradient is translucent, the background view shows faintly through it. The gradient's colors
 * are written out here rather than taken from createGradientBrush, and its light end color differs
 * slightly.
 */
@Composable
fun AboutSection(
    viewModel: HubViewModel,
    appHomeState: AppHomeState
) {
    val backgroundBrush = if (!MaterialTheme.colors.isLight) {
        Brush.verticalGradient(
            listOf(Color(0xFF0D1628).copy(alpha = 0.88f), Color(0xFF1E1E1E).copy(alpha = 0.88f))
        )
    } else {
        Brush.verticalGradient(
            listOf(Color(0xFFD6EFFF).copy(alpha = 0.88f), Color(0xFFF9FBFF).copy(alpha = 0.88f))
        )
    }
    val context = LocalContext.current
    val title = stringResource(R.string.setting_about)
    val content: @Composable () -> Unit = { AboutContent(context, viewModel, appHomeState) }
    Box(modifier = Modifier.fillMaxSize()) {
        AboutBackground()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundBrush)
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { SettingsTopBar(title, appHomeState) },
                backgroundColor = Color.Transparent
            ) { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .verticalScroll(rememberScrollState())
                ) { content() }
            }
        }
    }
}

/**
 * Appearance section: theme and list-style rows inside one section card. The collected appearance
 * state is passed as a State holder to AppearanceItems together with the view model.
 */
@Composable
fun AppearanceSettings(viewModel: HubViewModel) {
    val appearance = viewModel.appearanceState.collectAsState()
    val theme = rememberSettingItem(
        R.drawable.ic_general_theme_line,
        stringResource(R.string.setting_general_theme)
    )
    val listStyle = rememberSettingItem(
        R.drawable.ic_general_layout_line,
        stringResource(R.string.setting_general_theme_list_style),
        true
    )
    SettingsSectionTitle(stringResource(R.string.setting_general_appearance))
    SettingsSectionCard {
        AppearanceItems(theme, listStyle, viewModel, appearance)
    }
}

/**
 * Shows the path of the first persisted URI permission, or the empty-state label when there is
 * none. The content resolver's persisted permissions are queried on each recomposition. The
 * folder-tree picker launcher is registered here and handed to PermissionAuthorizeItems. The
 * picker's result is a tree URI, or null if the user cancels, and goes straight to
 * StorageViewModel.onFolderPicked.
 */
@Composable
fun PermissionAuthorizeSection(viewModel: HubViewModel) {
    val context = LocalContext.current
    val persistedUriPermissions = context.contentResolver.persistedUriPermissions
    val uris = persistedUriPermissions.map { it.uri }
    val authorizedPath = if (uris.isEmpty()) {
        stringResource(R.string.permission_authorize_empty)
    } else {
        uris.first().path.toString()
    }
    val item = rememberSettingItem(
        R.drawable.ic_authorize,
        stringResource(R.string.permission_authorize_title),
        value = authorizedPath
    )
    val storageViewModel = koinViewModel<StorageViewModel>()
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        storageViewModel.onFolderPicked(context, uri)
    }
    SettingsSectionTitle(stringResource(R.string.permission_authorize))
    SettingsSectionCard {
        PermissionAuthorizeItems(item, uris, context, launcher, viewModel)
    }
}

/**
 * Row with a chevron trailing, clickable only when onClick is non-null.
 */
@Composable
fun DefaultSettingsItem(
    state: SettingItemState,
    onClick: ((SettingItemState) -> Unit)?
) {
    SettingsItemRow(state = state, onClick = onClick) { _ -> NextArrowIcon() }
}

/**
 * Cache section. Four sizes are collected, formatted with formatBytes and shown in the section
 * card. showClearDialog is shared with CacheItems and with the dialog buttons, so any of them can
 * open or close the dialog.
 */
@Composable
fun CacheSettingsSection(viewModel: HubViewModel) {
    val context = LocalContext.current
    val showClearDialog = remember { mutableStateOf(false) }
    viewModel.viewModelScope.launch { viewModel.refreshThumbCacheSize() }
    viewModel.viewModelScope.launch { viewModel.refreshLocalLibrarySize() }
    viewModel.viewModelScope.launch { viewModel.refreshOtherCacheSize() }
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.refreshTranslatedImagesCacheSize() }
    val thumbCacheSize = viewModel.thumbCacheSize.collectAsState()
    val localLibrarySize = viewModel.localLibrarySize.collectAsState()
    val otherCacheSize = viewModel.otherCacheSize.collectAsState()
    val translatedImagesSize = viewModel.translatedImagesCacheSize.collectAsState()
    val libraryText = formatBytes(localLibrarySize.value)
    val library = rememberSettingItem(
        R.drawable.ic_general_library_line,
        stringResource(R.string.setting_general_cache_local_library),
        value = libraryText
    )
    val thumbText = formatBytes(thumbCacheSize.value)
    val thumb = rememberSettingItem(
        R.drawable.ic_general_thumb_line,
        stringResource(R.string.setting_general_cache_thumb),
        value = thumbText
    )
    val otherText = formatBytes(otherCacheSize.value)
    val other = rememberSettingItem(
        R.drawable.ic_general_cache_data_line,
        stringResource(R.string.setting_general_cache_other),
        value = otherText
    )
    val translatedText = formatBytes(translatedImagesSize.value)
    val translated = rememberSettingItem(
        R.drawable.ic_reader_ai_translate,
        stringResource(R.string.setting_general_cache_translated_images),
        false,
        translatedText
    )
    SettingsSectionTitle(stringResource(R.string.setting_general_cache))
    SettingsSectionCard {
        CacheItems(
            library,
            viewModel,
            thumb,
            other,
            translated,
            localLibrarySize,
            thumbCacheSize,
            otherCacheSize,
            translatedImagesSize,
            showClearDialog
        )
    }
    // The dialog is shown while the flag is true. Tapping outside or pressing back clears the flag
    // through onDismissRequest. The confirm button receives the translated-images size state, the
    // view model, the context and the same flag.
    if (showClearDialog.value) {
        AlertDialog(
            onDismissRequest = { showClearDialog.value = false },
            confirmButton = { ClearTranslatedImagesButton(translatedImagesSize, viewModel, context, showClearDialog) },
            dismissButton = { ClearCacheDismissButton(showClearDialog) },
            title = { ClearCacheDialogTitle() }
        )
    }
}

/**
 * General settings screen: five sections in fixed order inside one scrollable column under the
 * shared top bar. Each section composable collects its own state from the view model.
 */
@Composable
fun GeneralSettingsSection(
    appHomeState: AppHomeState,
    viewModel: HubViewModel
) {
    val backgroundColor = settingsBackgroundColor()
    val title = stringResource(R.string.setting_general)
    val content: @Composable () -> Unit = {
        AppearanceSettings(viewModel)
        LanguageSettings()
        CacheSettingsSection(viewModel)
        SystemInfoSection(viewModel)
        PermissionAuthorizeSection(viewModel)
    }
    Scaffold(
        topBar = { SettingsTopBar(title, appHomeState) },
        backgroundColor = backgroundColor
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) { content() }
    }
}

/**
 * Language picker. languages and languageNames are parallel lists of five entries, where index i
 * in one names index i in the other, so the two must change together. The names are resolved again
 * on each composition, while the AppLanguage list is remembered once. currentLanguage is read from
 * the context only on first composition, and LanguageItems updates it from then on.
 */
@Composable
fun LanguageSettings() {
    val context = LocalContext.current
    val languages = remember {
        listOf(AppLanguage.System, AppLanguage.ZhCN, AppLanguage.En, AppLanguage.Ja, AppLanguage.Ko)
    }
    val languageNames = listOf(
        stringResource(R.string.setting_general_language_system),
        stringResource(R.string.setting_general_language_zh),
        stringResource(R.string.setting_general_language_en),
        stringResource(R.string.setting_general_language_ja),
        stringResource(R.string.setting_general_language_ko)
    )
    val item = rememberSettingItem(
        R.drawable.ic_general_theme_line,
        stringResource(R.string.setting_general_language),
        false
    )
    val currentLanguage = remember { mutableStateOf(AppLanguage.fromContext(context)) }
    SettingsSectionTitle(stringResource(R.string.setting_general_language))
    SettingsSectionCard {
        LanguageItems(item, languages, languageNames, context, currentLanguage)
    }
}

/**
 * Reading settings in four sections: general mode, controls, AI HD and translation. Several rows
 * take their display label from the current readingSettings value, so each new emission gives
 * those item builders fresh labels.
 */
@Composable
fun ReadingModeSettings(
    viewModel: HubViewModel
) {
    val readingSettings = viewModel.readingSettings.collectAsState()
    val readingMode = rememberChoiceItem(
        R.drawable.reading_mode,
        stringResource(R.string.setting_reading_mode),
        value = readingSettings.value.readingModeLabel
    )
    val readingDirection = rememberChoiceItem(
        R.drawable.reading_direction,
        stringResource(R.string.setting_reading_direction)
    )
    val dualPage = rememberChoiceItem(
        R.drawable.ic_reader_action_change_spread,
        stringResource(R.string.setting_reading_dual_page)
    )
    val dualSpread = rememberChoiceItem(
        R.drawable.ic_reader_action_change_spread,
        stringResource(R.string.setting_reading_dual_spread)
    )
    val autoDualPageWide = rememberChoiceItem(
        R.drawable.ic_reader_action_change_spread,
        stringResource(R.string.setting_reading_auto_dual_page_wide)
    )
    val imageScale = rememberChoiceItem(
        R.drawable.reading_fit_screen,
        stringResource(R.string.setting_reading_image_scale),
        value = readingSettings.value.imageScaleLabel
    )
    val continueMode = rememberChoiceItem(
        R.drawable.setting_continue_mode,
        stringResource(R.string.reading_continue_mode_title)
    )
    val viewNavigation = rememberChoiceItem(
        R.drawable.guide_view_setting,
        stringResource(R.string.reader_view_navigation)
    )
    val aiHdEngine = rememberSettingItem(
        R.drawable.ic_reader_ai_enhance,
        stringResource(R.string.setting_reading_ai_hd_engine_title),
        value = readingSettings.value.aiHdEngineLabel
    )
    val aiHd = rememberSettingItem(
        R.drawable.ic_reader_ai_enhance,
        stringResource(R.string.setting_reading_ai_hd_title),
        value = readingSettings.value.aiHdLabel
    )
    val translateTargetLang = rememberSettingItem(
        R.drawable.ic_reader_ai_translate,
        stringResource(R.string.setting_reading_translate_target_lang_title),
        value = readingSettings.value.translateTargetLangLabel
    )
    val translateDefault = rememberSettingItem(
        R.drawable.ic_reader_ai_translate,
        stringResource(R.string.setting_reading_translate_default_title),
        value = readingSettings.value.translateDefaultLabel
    )
    val translateContinuous = rememberSettingItem(
        R.drawable.ic_reader_ai_translate,
        stringResource(R.string.setting_reading_translate_continuous_title),
        value = readingSettings.value.translateContinuousLabel
    )
    val translateFont = rememberSettingItem(
        R.drawable.ic_reader_ai_translate,
        stringResource(R.string.setting_reading_translate_font_title),
        value = readingSettings.value.translateFontLabel
    )
    val translateFontSize = rememberSettingItem(
        R.drawable.ic_reader_ai_translate,
        stringResource(R.string.setting_reading_translate_font_size_title),
        value = readingSettings.value.translateFontSizeLabel
    )
    val translateColor = rememberSettingItem(
        R.drawable.ic_reader_ai_translate,
        stringResource(R.string.setting_reading_translate_color_title),
        value = readingSettings.value.translateColorLabel
    )
    SettingsSectionTitle(stringResource(R.string.setting_reading_mode_general))
    SettingsSectionCard {
        ReadingModeItems(
            readingMode,
            viewModel,
            readingSettings,
            readingDirection,
            dualPage,
            dualSpread,
            autoDualPageWide,
            imageScale,
            continueMode,
            viewNavigation
        )
    }
    SettingsSectionTitle(stringResource(R.string.setting_reading_controls_section))
    SettingsSectionCard {
        // This section receives the current value rather than the State holder. It therefore
        // recomposes when this parent rereads readingSettings.
        ReadingHardwareSettings(viewModel, readingSettings.value)
    }
    SettingsSectionTitle(stringResource(R.string.setting_reading_ai_hd_section))
    SettingsSectionCard {
        AiHdItems(aiHdEngine, viewModel, readingSettings, aiHd)
    }
    SettingsSectionTitle(stringResource(R.string.reader_setting_tab_translate))
    SettingsSectionCard {
        TranslateItems(
            translateTargetLang,
            viewModel,
            readingSettings,
            translateDefault,
            translateContinuous,
            translateFont,
            translateFontSize,
            translateColor
        )
    }
}

/**
 * Add-on pack tile. Light theme draws the background image cropped to fill; dark theme draws a
 * plain surface-colored box. matchParentSize makes either fill the tile without changing its size,
 * which is measured from the Row. The shadow is applied before the clip, so it falls outside the
 * rounded shape. The click shows no ripple because indication is null.
 */
@Composable
fun AddonPackItem(
    title: String,
    pages: String,
    backgroundRes: Int,
    onClick: () -> Unit
) {
    val colors = MaterialTheme.colors
    val isLight = MaterialTheme.colors.isLight
    val titleColor = if (isLight) Color(0xFF0F172A) else MaterialTheme.colors.onSurface
    val pagesColor = if (isLight) Color(0xFF64748B) else MaterialTheme.colors.onSurface.copy(alpha = 0.55f)
    val cornerRadius = 14.dp
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(2.dp, RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        if (isLight) {
            Image(
                painter = painterResource(backgroundRes),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(MaterialTheme.colors.surface)
            )
        }
        // The vertical padding reuses cornerRadius, so the text sits 14dp from the top and bottom
        // edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = cornerRadius),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = pages,
                    modifier = Modifier.padding(top = 4.dp),
                    color = pagesColor,
                    fontSize = 12.sp
                )
            }
            Text(
                text = stringResource(R.string.pro_membership_addon_buy),
                color = colors.proAccent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Three pack tiles (small, medium, large) separated by 8dp gaps. Every tile's click shows the same
 * not-available message through viewModel.showMessage. Each lambda is remembered, keyed on the
 * message and the view model, so the tile receives a stable callback across recompositions.
 */
@Composable
fun AddonPackList(viewModel: HubViewModel) {
    val notAvailable = stringResource(R.string.pro_membership_pack_not_available)
    Column {
        Text(
            text = stringResource(R.string.pro_membership_addon_section_title),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(10.dp))
        val smallTitle = stringResource(R.string.pro_membership_addon_pack_small)
        val smallPages = stringResource(R.string.pro_membership_addon_pages_small)
        AddonPackItem(
            smallTitle,
            smallPages,
            R.drawable.bg_pro_addon_peach,
            remember(notAvailable, viewModel) { { viewModel.showMessage(notAvailable) } }
        )
        val spacing = 8.dp
        Spacer(modifier = Modifier.height(spacing))
        val mediumTitle = stringResource(R.string.pro_membership_addon_pack_medium)
        val mediumPages = stringResource(R.string.pro_membership_addon_pages_medium)
        AddonPackItem(
            mediumTitle,
            mediumPages,
            R.drawable.bg_pro_addon_rose,
            remember(notAvailable, viewModel) { { viewModel.showMessage(notAvailable) } }
        )
        Spacer(modifier = Modifier.height(spacing))
        val largeTitle = stringResource(R.string.pro_membership_addon_pack_large)
        val largePages = stringResource(R.string.pro_membership_addon_pages_large)
        AddonPackItem(
            largeTitle,
            largePages,
            R.drawable.bg_pro_addon_sky_soft,
            remember(notAvailable, viewModel) { { viewModel.showMessage(notAvailable) } }
        )
    }
}

/**
 * Feature line: an 18dp check icon in the accent color, an 8dp gap, then the text.
 */
@Composable
fun CheckCircleRow(text: String) {
    val colors = MaterialTheme.colors
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colors.proAccent
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * Full-width card with 16dp corners that hosts ProFeatureList.
 */
@Composable
fun ProFeatureCard() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 2.dp
    ) {
        ProFeatureList()
    }
}

/**
 * Gradient hero banner. Clip comes before background, so the gradient follows the 20dp corners,
 * and the inner padding reuses the same 20dp value.
 */
@Composable
fun ProHeroHeader() {
    val cornerRadius = 20.dp
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
            .background(Brush.linearGradient(listOf(ProHeroGradientStart, ProHeroGradientEnd)))
            .padding(cornerRadius)
    ) {
        Column {
            Text(
                text = stringResource(R.string.pro_membership_hero_tag),
                color = Color(0xFFFFD978),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.pro_membership_hero_title),
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(R.string.pro_membership_hero_subtitle),
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
        }
    }
}

/**
 * Animated decorative backdrop. It remembers a list of particles and a list of bokeh orbs, plus a
 * time value in seconds, and passes all three to drawPremiumBackdrop on every frame.
 */
@Composable
fun ParticleBackground(modifier: Modifier) {
    // 固定种子，保证每次生成相同的粒子分布
    val particles = remember {
        val random = Random(201334016L)
        val list = ArrayList<PremiumParticle>(72)
        // Builds 72 particles. Because index % 9 is tested first, indices 0, 9, …, 63 (eight of
        // them, including 36) get sizes 0.012–0.030. The other multiples of 4 (sixteen) get
        // 0.006–0.014, and the remaining 48 get 0.003–0.009. Speed falls in 0.045–0.155 and alpha
        // in 0.35–0.80, and index % 3 cycles 0, 1, 2. Changing the order or number of nextFloat
        // calls shifts every later value, even with the same seed.
        for (index in 0 until 72) {
            val x = random.nextFloat()
            val y = random.nextFloat()
            val speed = random.nextFloat() * 0.11f + 0.045f
            val sizeBase: Float
            val sizeMin: Float
            if (index % 9 == 0) {
                sizeBase = random.nextFloat() * 0.018f
                sizeMin = 0.012f
            } else if (index % 4 == 0) {
                sizeBase = random.nextFloat() * 0.008f
                sizeMin = 0.006f
            } else {
                sizeBase = random.nextFloat() * 0.006f
                sizeMin = 0.003f
            }
            val size = sizeBase + sizeMin
            val phase = random.nextFloat()
            val alpha = random.nextFloat() * 0.45f + 0.35f
            list.add(PremiumParticle(x, y, speed, size, phase, alpha, index % 3))
        }
        list
    }
    val orbs = remember {
        val random = Random(218152961L)
        val list = ArrayList<BokehOrb>(8)
        // Builds 8 orbs with x in 0.08–0.92, y in 0–1, radius in 0.14–0.34, speed in 0.55–1.65 and
        // phase from 0 to 2π. This generator has its own seed, so changes to the particle loop
        // leave the orb layout unchanged.
        for (index in 0 until 8) {
            val x = random.nextFloat() * 0.84f + 0.08f
            val y = random.nextFloat()
            val radius = random.nextFloat() * 0.2f + 0.14f
            val speed = random.nextFloat() * 1.1f + 0.55f
            val phase = random.nextFloat() * 3.1415927f * 2.0f
            list.add(BokehOrb(x, y, radius, speed, phase))
        }
        list
    }
    val time = remember { mutableFloatStateOf(0f) }
    // The loop runs until the composable leaves composition, which cancels the effect.
    // withFrameNanos suspends until the next frame and supplies the frame time in nanoseconds,
    // which is divided by 1e9 to get seconds. floatValue is read only inside the Canvas draw
    // lambda, so each write triggers a redraw rather than a recomposition.
    LaunchedEffect(Unit) {
        while (true) {
            withFrameNanos { time.floatValue = it / 1_000_000_000f }
        }
    }
    Canvas(modifier = modifier) {
        drawPremiumBackdrop(orbs, particles, time.floatValue)
    }
}

/**
 * Pro membership purchase screen. selectedPlan starts at YEARLY and is a single state object given
 * to both the bottom purchase bar and the content, so both see the same selection. The background
 * is ProBackgroundLight in light theme and the theme background otherwise.
 */
@Composable
fun SubscriptionSection(
    appHomeState: AppHomeState,
    viewModel: HubViewModel
) {
    val onBack = rememberBackAction(appHomeState)
    val context = LocalContext.current
    val selectedPlan = remember { mutableStateOf(BillingPlan.YEARLY) }
    val backgroundColor = if (MaterialTheme.colors.isLight) {
        ProBackgroundLight
    } else {
        MaterialTheme.colors.background
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ProMembershipTopBar(appHomeState) },
        bottomBar = { ProPurchaseBottomBar(viewModel, context, appHomeState, selectedPlan) },
        backgroundColor = backgroundColor
    ) { padding ->
        ProMembershipContent(padding, backgroundColor, viewModel, onBack, selectedPlan)
    }
}

/**
 * Section heading row with 16dp horizontal and 12dp vertical padding and 15sp onSurface text.
 */
@Composable
fun SectionTitle(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            fontSize = 15.sp
        )
    }
}

/**
 * Payment heading, a 10dp gap, then a card hosting PaymentMethodList.
 */
@Composable
fun PaymentHeader() {
    Column {
        Text(
            text = stringResource(R.string.pro_membership_payment_title),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.SemiBold)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 1.dp
        ) {
            PaymentMethodList()
        }
    }
}

/**
 * Plan option card. The badge is composed in the outer Box after the card, so it overlays the
 * card's top-end corner. Padding equal to borderWidth keeps the badge inside the 2dp border. Its
 * 12dp top-end radius is the card's 14dp radius minus that 2dp border, so the badge follows the
 * border's inner curve.
 */
@Composable
fun PlanCard(
    modifier: Modifier,
    title: String,
    price: String,
    originalPrice: String? = null,
    badge: String?,
    badgeColor: Color = ProBadgeRecommended,
    selected: Boolean,
    onClick: () -> Unit,
    backgroundRes: Int
) {
    val colors = MaterialTheme.colors
    val borderColor = if (selected) colors.proAccent else ProPlanBorderUnselected
    val isLight = MaterialTheme.colors.isLight
    val titleColor = if (isLight) Color(0xFF475569) else MaterialTheme.colors.onSurface.copy(alpha = 0.75f)
    // Selection takes priority over theme, so a selected card shows its price in the accent color
    // in both themes.
    val priceColor = if (selected) {
        colors.proAccent
    } else if (isLight) {
        Color(0xFF0F172A)
    } else {
        MaterialTheme.colors.onSurface
    }
    val originalPriceColor = if (isLight) Color(0xFF94A3B8) else MaterialTheme.colors.onSurface.copy(alpha = 0.45f)
    val cornerRadius = 14.dp
    val borderWidth = 2.dp
    val horizontalPadding = 8.dp
    val spacing = 6.dp
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius))
                .border(borderWidth, borderColor, RoundedCornerShape(cornerRadius))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
        ) {
            if (isLight) {
                Image(
                    painter = painterResource(backgroundRes),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(MaterialTheme.colors.surface)
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding, vertical = cornerRadius),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(spacing))
                Text(
                    text = price,
                    color = priceColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // The struck-through original price is drawn only when one is provided. In
                // PlanSelector, only the yearly card passes one.
                if (originalPrice != null) {
                    Text(
                        text = originalPrice,
                        color = originalPriceColor,
                        fontSize = 10.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
        if (badge != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = borderWidth, end = borderWidth)
                    .clip(RoundedCornerShape(topEnd = 12.dp, bottomStart = horizontalPadding))
                    .background(badgeColor)
                    .padding(horizontal = spacing, vertical = borderWidth)
            ) {
                Text(
                    text = badge,
                    color = Color.White,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Three equal-width cards, each with weight 1f and separated by 8dp gaps. A card is marked
 * selected when its plan equals selectedPlan, and each card's click reports its own BillingPlan.
 * The monthly card has no badge; quarterly and yearly each carry a differently colored badge.
 */
@Composable
fun PlanSelector(
    selectedPlan: BillingPlan,
    onPlanSelected: (BillingPlan) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        PlanCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.pro_membership_plan_monthly),
            price = stringResource(R.string.pro_membership_price_monthly),
            badge = null,
            selected = selectedPlan == BillingPlan.MONTHLY,
            onClick = remember { { onPlanSelected(BillingPlan.MONTHLY) } },
            backgroundRes = R.drawable.bg_pro_plan_sky
        )
        PlanCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.pro_membership_plan_quarterly),
            price = stringResource(R.string.pro_membership_price_quarterly),
            badge = stringResource(R.string.pro_membership_badge_recommended),
            badgeColor = ProBadgeRecommended,
            selected = selectedPlan == BillingPlan.QUARTERLY,
            onClick = remember { { onPlanSelected(BillingPlan.QUARTERLY) } },
            backgroundRes = R.drawable.bg_pro_plan_lavender
        )
        PlanCard(
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.pro_membership_plan_yearly),
            price = stringResource(R.string.pro_membership_price_yearly),
            originalPrice = stringResource(R.string.pro_membership_price_yearly_original),
            badge = stringResource(R.string.pro_membership_badge_best_value),
            badgeColor = ProBadgeBestValue,
            selected = selectedPlan == BillingPlan.YEARLY,
            onClick = remember { { onPlanSelected(BillingPlan.YEARLY) } },
            backgroundRes = R.drawable.bg_pro_plan_mint
        )
    }
}

/**
 * Purchase bar. The price string follows the plan through an exhaustive when, so adding a
 * BillingPlan value stops compilation here until it is mapped. The terms line is built as an
 * annotated string and passed, with both callbacks, to PurchaseBarContent.
 */
@Composable
fun TermsText(
    plan: BillingPlan,
    onTermsClick: () -> Unit,
    onPurchase: () -> Unit
) {
    val colors = MaterialTheme.colors
    val priceText = when (plan) {
        BillingPlan.MONTHLY -> stringResource(R.string.pro_membership_price_monthly)
        BillingPlan.QUARTERLY -> stringResource(R.string.pro_membership_price_quarterly)
        BillingPlan.YEARLY -> stringResource(R.string.pro_membership_price_yearly)
    }
    val termsLink = stringResource(R.string.pro_membership_terms_link)
    val termsText = buildAnnotatedString {
        append(stringResource(R.string.pro_membership_terms_prefix))
        // The link text is wrapped in a string annotation tagged "TERMS". pop() closes the
        // annotation before the suffix is appended, so only the link's range carries the tag and
        // can be found by it.
        pushStringAnnotation("TERMS", "terms")
        withStyle(SpanStyle(color = colors.proAccent, fontWeight = FontWeight.SemiBold)) {
            append(termsLink)
        }
        pop()
        append(stringResource(R.string.pro_membership_terms_suffix))
    }
    Surface(
        color = MaterialTheme.colors.surface,
        elevation = 8.dp
    ) {
        PurchaseBarContent(colors, onTermsClick, priceText, termsText, onPurchase)
    }
}

/**
 * Notice card: a fixed pale tint in light theme, and primary at 12% alpha otherwise.
 */
@Composable
fun ProNoticeCard() {
    val backgroundColor = if (MaterialTheme.colors.isLight) {
        Color(0xFFEFF6FF)
    } else {
        MaterialTheme.colors.primary.copy(alpha = 0.12f)
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = backgroundColor,
        elevation = 2.dp
    ) {
        ProNoticeContent()
    }
}

/**
 * Hardware page-key settings. Two flags record which key, previous or next, is being captured. At
 * most one flag is true, because each detect row clears the other flag before setting its own.
 */
@Composable
fun ReadingHardwareSettings(
    viewModel: HubViewModel,
    readingSettings: ReadingSettingsState
) {
    val context = LocalContext.current
    val listeningPrev = remember { mutableStateOf(false) }
    val listeningNext = remember { mutableStateOf(false) }
    val isListening = listeningPrev.value || listeningNext.value
    // Keyed on both flags, so any change cancels the running awaitHardwarePageKey and starts a new
    // one with the updated flags. This includes the change back to both false.
    LaunchedEffect(listeningPrev.value, listeningNext.value) {
        awaitHardwarePageKey(listeningPrev, listeningNext, viewModel, context)
    }
    // Enabled only while a key is being captured. During capture, back cancels the capture instead
    // of leaving the screen; otherwise back falls through to the usual handler.
    BackHandler(enabled = isListening) {
        listeningPrev.value = false
        listeningNext.value = false
    }
    SettingsItemRow(
        state = rememberSettingItem(
            R.drawable.reading_fit_screen,
            stringResource(R.string.setting_reading_immersive),
            false
        ),
        showDivider = false
    ) { modifier -> ImmersiveModeSwitch(readingSettings, viewModel, modifier) }
    Text(
        text = stringResource(R.string.setting_reading_immersive_hint),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.65f),
        style = MaterialTheme.typography.caption.copy(fontSize = 12.sp)
    )
    SettingsItemRow(
        state = rememberSettingItem(
            R.drawable.guide_view_setting,
            stringResource(R.string.setting_reading_hardware_page_turn),
            false
        ),
        showDivider = false
    ) { modifier -> HardwarePageTurnSwitch(readingSettings, viewModel, modifier) }
    Text(
        text = stringResource(R.string.setting_reading_hardware_page_turn_hint),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.65f),
        style = MaterialTheme.typography.caption.copy(fontSize = 12.sp)
    )
    // With hardware page turn off, the function returns here, so the detect hint, the capture rows
    // and the clear link are not composed. The listening flags keep whatever values they had.
    if (!readingSettings.hardwarePageTurnEnabled) {
        return
    }
    Text(
        text = stringResource(R.string.setting_reading_hardware_key_detect_hint),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.65f),
        style = MaterialTheme.typography.caption.copy(fontSize = 12.sp)
    )
    // Reached only while one flag is set. The previous-key prompt shows when listeningPrev is
    // true, and the next-key prompt otherwise.
    if (isListening) {
        Text(
            text = stringResource(
                if (listeningPrev.value) {
                    R.string.setting_reading_hardware_key_listening_prev
                } else {
                    R.string.setting_reading_hardware_key_listening_next
                }
            ),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.caption.copy(fontSize = 12.sp)
        )
    }
    val detectPrev = rememberSettingItem(
        R.drawable.guide_view_setting,
        stringResource(R.string.setting_reading_hardware_key_detect_prev),
        false
    )
    SettingsItemRow(
        state = detectPrev,
        onClick = remember {
            { _: SettingItemState ->
                listeningNext.value = false
                listeningPrev.value = true
            }
        },
        showDivider = false
    ) { modifier -> HardwareKeyLabel(readingSettings.prevPageKey, modifier) }
    val detectNext = rememberSettingItem(
        R.drawable.guide_view_setting,
        stringResource(R.string.setting_reading_hardware_key_detect_next),
        false
    )
    SettingsItemRow(
        state = detectNext,
        onClick = remember {
            { _: SettingItemState ->
                listeningPrev.value = false
                listeningNext.value = true
            }
        },
        showDivider = false
    ) { modifier -> HardwareKeyLabel(readingSettings.nextPageKey, modifier) }
    // The clear link appears once either key is set. It removes both keys through the view model
    // and ends any capture in progress by clearing both flags.
    if (readingSettings.prevPageKey != null || readingSettings.nextPageKey != null) {
        val onClear = remember(viewModel) {
            {
                viewModel.clearHardwarePageKeys()
                listeningPrev.value = false
                listeningNext.value = false
            }
        }
        Text(
            text = stringResource(R.string.setting_reading_hardware_key_clear),
            modifier = Modifier
                .clickable(onClick = onClear)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.caption.copy(fontSize = 12.sp)
        )
    }
}
