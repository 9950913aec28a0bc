/*
 * Builds the app's light and dark Material palettes and the two matching drawable sets. It also
 * defines many `Colors` extension getters that return a theme-specific color by branching on the
 * palette's `isLight` flag, and the `FenriRiaTheme` composable that installs one palette and one
 * image set together. Data flows one way. The composable chooses both sets from a single
 * `darkTheme` flag and provides them through `MaterialTheme` and `LocalImages`. Code inside its
 * content then reads them back through the `FenriRiaTheme` object and the extension getters.
 * `rememberAppThemeState` separately keeps a mutable `AppThemeState` alive across recompositions.
 */
package net.fenriria.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.contentColorFor
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import net.fenriria.app.R

/**
 * Any role not named here keeps the default that `darkColors` supplies. This palette does not set
 * `onBackground`, so it differs from the light palette in that respect.
 */
private val DarkColorPalette = darkColors(
    primary = blue200,
    primaryVariant = blue700,
    secondary = teal200,
    secondaryVariant = darkSeparatorColor,
    background = darkBackgroundColor,
    error = redOrange,
    onSecondary = darkSecondColor,
)

/**
 * Unlike the dark palette, this one sets `onBackground` explicitly, so light-theme text on the
 * background uses `fontColor`.
 */
private val LightColorPalette = lightColors(
    primary = focusedBorderColor,
    primaryVariant = blue700,
    secondary = teal200,
    secondaryVariant = lightSeparateColor,
    background = lightBackgroundColor,
    error = redOrange,
    onSecondary = secondFontColor,
    onBackground = fontColor,
)

/**
 * Must set the same fields as DarkImages. FenriRiaTheme swaps the two sets together, so a field
 * set only in one set would not change with the theme.
 */
private val LightImages = Images(
    fileListEmpty = R.drawable.file_list_empty,
    serverListEmpty = R.drawable.server_empty,
    tipsBackground = R.drawable.tips_background,
    operationCopy = R.drawable.operation_copy_light,
    operationMove = R.drawable.operation_move_light,
    operationUpload = R.drawable.ic_menu_upload,
    operationDownload = R.drawable.operation_copy_light,
    operationDelete = R.drawable.operation_remove_light,
    operationRename = R.drawable.operation_rename_light,
    operationOpen = R.drawable.operation_open_light,
    operationSetting = R.drawable.operation_setting_light,
    operationBrightness = R.drawable.operation_brightness_light,
    operationOrientation = R.drawable.operation_orientation_light,
    operationReadingMode = R.drawable.operation_reading_mode_light,
    operationPreview = R.drawable.operation_preview_light,
    brightnessLight = R.drawable.brightness_light_light,
    brightnessDark = R.drawable.brightness_dark_light,
    operationBookmark = R.drawable.operation_bookmark_light,
    operationCover = R.drawable.operation_cover_light,
    operationSaveImage = R.drawable.operation_save_image_light,
    operationViewNavigation = R.drawable.guideview_light,
    menuSelectFile = R.drawable.ic_menu_select_file,
    menuUpload = R.drawable.ic_menu_upload,
    menuCreateFolder = R.drawable.ic_menu_create_fold,
    menuSort = R.drawable.ic_menu_order,
    menuShowFavorite = R.drawable.ic_menu_show_favorite,
    fingerprint = R.drawable.fingerprint_light,
    feedback = R.drawable.feedback,
    hubLoginWechat = R.drawable.ic_login_wechat_light,
    hubLoginQq = R.drawable.ic_login_qq_light,
    hubLoginXiaomi = R.drawable.ic_login_xiaomi_light,
    hubLoginSina = R.drawable.ic_login_sina_light,
    hubAccountEmail = R.drawable.ic_about_row_email,
    hubBindWechat = R.drawable.ic_login_wechat,
    hubBindQq = R.drawable.ic_login_qq,
    hubBindXiaomi = R.drawable.ic_login_xiaomi,
    hubBindSina = R.drawable.ic_login_sina,
)

/**
 * The hubAccountEmail and hubBind entries use the same drawables as LightImages, so those images
 * look the same in both themes.
 */
private val DarkImages = Images(
    fileListEmpty = R.drawable.file_list_empty_dark,
    serverListEmpty = R.drawable.server_empty_dark,
    tipsBackground = R.drawable.tips_background_dark,
    operationCopy = R.drawable.operation_copy,
    operationMove = R.drawable.operation_move,
    operationUpload = R.drawable.ic_menu_upload_dark,
    operationDownload = R.drawable.operation_copy,
    operationDelete = R.drawable.operation_remove,
    operationRename = R.drawable.operation_rename,
    operationOpen = R.drawable.operation_open,
    operationSetting = R.drawable.operation_setting,
    operationBrightness = R.drawable.operation_brightness,
    operationOrientation = R.drawable.operation_orientation,
    operationReadingMode = R.drawable.operation_reading_mode,
    operationPreview = R.drawable.operation_preview,
    brightnessLight = R.drawable.brightness_light,
    brightnessDark = R.drawable.brightness_dark,
    operationBookmark = R.drawable.operation_bookmark,
    operationCover = R.drawable.operation_cover,
    operationSaveImage = R.drawable.operation_save_image,
    operationViewNavigation = R.drawable.guideview,
    menuSelectFile = R.drawable.ic_menu_select_file_dark,
    menuUpload = R.drawable.ic_menu_upload_dark,
    menuCreateFolder = R.drawable.ic_menu_create_fold_dark,
    menuSort = R.drawable.ic_menu_order_dark,
    menuShowFavorite = R.drawable.ic_menu_show_favorite_dark,
    fingerprint = R.drawable.fingerprint_dark,
    feedback = R.drawable.feedback_dark,
    hubLoginWechat = R.drawable.ic_login_wechat,
    hubLoginQq = R.drawable.ic_login_qq,
    hubLoginXiaomi = R.drawable.ic_login_xiaomi,
    hubLoginSina = R.drawable.ic_login_sina,
    hubAccountEmail = R.drawable.ic_about_row_email,
    hubBindWechat = R.drawable.ic_login_wechat,
    hubBindQq = R.drawable.ic_login_qq,
    hubBindXiaomi = R.drawable.ic_login_xiaomi,
    hubBindSina = R.drawable.ic_login_sina,
)

/** 占位用的 hint 字色。 */
val Colors.placeholder: Color
    /**
     * These getters branch on the palette's isLight, not on the system setting. Passing darkTheme
     * to FenriRiaTheme switches them even when the system is in light mode.
     */
    @Composable get() = if (isLight) hintFontColor else darkHintFontColor
/**
 * Both branches are chosen from the palette that `FenriRiaTheme` installed. Reading these getters
 * on a hand-built `Colors` object follows that object's `isLight` value instead.
 */
val Colors.information: Color
    @Composable get() = if (isLight) twitterColor else teal200
val Colors.onInformation: Color
    @Composable get() = if (isLight) Color.White else Color.White
/**
 * There is no `isLight` branch, so the success color is the same `green` in both themes.
 */
val Colors.success: Color
    @Composable get() = green
/**
 * In dark theme this returns the same color as the dark palette's background, so a "third" area
 * does not stand out from the background there.
 */
val Colors.third: Color
    @Composable get() = if (isLight) thirdBackground else darkBackgroundColor

/** 创建文件夹对话框标题：浅色主题用基色；深色主题向白色混合。 */
val Colors.createFolderDialogTitle: Color
    @Composable get() {
        val base = createFolderDialogTitleBase
        // `lerp` with fraction 0 would return base and 1 would return pure white. At 0.82 the
        // dark-theme title sits most of the way toward white, keeping only a trace of the base
        // hue.
        return if (isLight) base else lerp(base, Color.White, 0.82f)
    }

/** 设置项标题：浅色主题用对话框标题基色；深色主题用白色。 */
val Colors.settingItemTitle: Color
    /**
     * Shares its light color with `createFolderDialogTitle`, but dark theme uses pure white
     * instead of the 0.82 blend. The two therefore match only in light theme.
     */
    @Composable get() = if (isLight) createFolderDialogTitleBase else Color.White

/** 新建文件夹 OK：浅色主题用基色；深色主题向白色混合提亮。 */
val Colors.createFolderDialogConfirm: Color
    @Composable get() {
        val base = createFolderDialogConfirmBase
        // A fraction of 0.18 moves the base only slightly toward white, so the dark-theme confirm
        // color stays close to its light-theme hue.
        return if (isLight) base else lerp(base, Color.White, 0.18f)
    }

/** 新建文件夹 Cancel：浅色主题用基色；深色主题向专用目标色过渡。 */
val Colors.createFolderDialogCancel: Color
    @Composable get() {
        val base = createFolderDialogCancelBase
        // At 0.58 the dark result is slightly more `createFolderDialogCancelDarkTarget` than base.
        // Changing that target color therefore shifts the dark cancel color noticeably.
        return if (isLight) base else lerp(base, createFolderDialogCancelDarkTarget, 0.58f)
    }

/** 关闭按钮着色：浅色主题用基色；深色主题略亮。 */
val Colors.createFolderDialogCloseTint: Color
    @Composable get() {
        val base = createFolderDialogCloseBase
        // A fraction of 0.35 lightens the close tint more than the confirm color (0.18) but less
        // than the placeholder (0.40).
        return if (isLight) base else lerp(base, Color.White, 0.35f)
    }

/** 顶栏拖动条：浅、深主题同色。 */
val Colors.createFolderDialogHandle: Color
    /**
     * There is no `isLight` check here, so editing `createFolderDialogHandleBase` changes the
     * handle in both themes.
     */
    @Composable get() = createFolderDialogHandleBase

/** 输入区底：深色主题向 [darkBackgroundColor] 混合。 */
val Colors.createFolderDialogInputBackground: Color
    @Composable get() {
        val base = createFolderDialogInputBackgroundBase
        // This one blends toward the dark background instead of white, darkening the input area.
        // At 0.72 the result is mostly `darkBackgroundColor`.
        return if (isLight) base else lerp(base, darkBackgroundColor, 0.72f)
    }

/** 占位：浅色主题用基色；深色主题向白色混合提亮。 */
val Colors.createFolderDialogPlaceholder: Color
    @Composable get() {
        val base = createFolderDialogPlaceholderBase
        // A fraction of 0.40 lifts the placeholder toward white so it stays readable against the
        // darkened input background from `createFolderDialogInputBackground`.
        return if (isLight) base else lerp(base, Color.White, 0.40f)
    }

/**
 * Starts from the installed palette's `surface`, so it follows whatever surface the light or dark
 * palette uses.
 */
val Colors.createFolderDialogSurface: Color
    @Composable get() {
        val base = if (isLight) {
            surface
        } else {
            // A fraction of 0.3 pulls the dark surface 30% toward `darkBackgroundColor`.
            lerp(surface, darkBackgroundColor, 0.3f)
        }
        // `copy` replaces the alpha rather than multiplying it, so the result is 0.96 opaque
        // whatever alpha the base had.
        return base.copy(alpha = 0.96f)
    }

/**
 * The light start and end use their own base colors at 0.4 alpha. In dark theme both come from the
 * background lifted toward white: 0.16 here versus 0.08 for the end. The gradient therefore runs
 * from lighter to darker, with both ends at 0.18 alpha.
 */
val Colors.fileFallbackGradientStart: Color
    @Composable get() = if (isLight) {
        fileFallbackGradientStartLight.copy(alpha = 0.4f)
    } else {
        lerp(darkBackgroundColor, Color.White, 0.16f).copy(alpha = 0.18f)
    }

val Colors.fileFallbackGradientEnd: Color
    @Composable get() = if (isLight) {
        fileFallbackGradientEndLight.copy(alpha = 0.4f)
    } else {
        // This lifts the background toward white by half the start's amount (0.08 versus 0.16),
        // which keeps the start of the dark gradient the lighter end.
        lerp(darkBackgroundColor, Color.White, 0.08f).copy(alpha = 0.18f)
    }

/**
 * This and most reader getters below just pick between a fixed Light and Dark constant. Changing
 * one theme's look means editing the matching constant, not the getter.
 */
val Colors.readerPanelBackground: Color
    @Composable get() = if (isLight) readerPanelLight else readerPanelDark

val Colors.readerTopBarBackground: Color
    @Composable get() = if (isLight) readerTopBarLight else readerTopBarDark

/** 等同 [readerOperationButtonUnselectedBackground]。 */
val Colors.readerButtonBackground: Color
    /**
     * Only forwards to the getter below, so the two always return the same color.
     */
    @Composable get() = readerOperationButtonUnselectedBackground

val Colors.readerOperationButtonUnselectedBackground: Color
    @Composable get() = if (isLight) readerOperationButtonUnselectedLight else readerOperationButtonUnselectedDark

val Colors.readerOperationButtonSelectedBackground: Color
    @Composable get() = if (isLight) readerOperationButtonSelectedLight else readerOperationButtonSelectedDark

val Colors.readerButtonStroke: Color
    @Composable get() = if (isLight) readerButtonStrokeLight else readerButtonStrokeDark

val Colors.readerIconTint: Color
    @Composable get() = if (isLight) readerIconLight else readerIconDark

/**
 * Uses the same pair as `readerIconTint`, so label text and icons cannot be colored apart without
 * changing this getter.
 */
val Colors.readerLabelText: Color
    @Composable get() = if (isLight) readerIconLight else readerIconDark

val Colors.readerSliderTrack: Color
    @Composable get() = if (isLight) readerSliderTrackLight else readerSliderTrackDark

val Colors.readerSliderActive: Color
    @Composable get() = if (isLight) readerSliderActiveLight else readerSliderActiveDark

val Colors.readerSettingSectionText: Color
    @Composable get() = if (isLight) readerSettingSectionTextLight else readerSettingSectionTextDark

val Colors.readerSettingChipBackground: Color
    @Composable get() = if (isLight) readerSettingChipBgLight else readerSettingChipBgDark

val Colors.readerSettingChipBorder: Color
    @Composable get() = if (isLight) readerSettingChipBorderLight else readerSettingChipBorderDark

val Colors.readerSettingChipSelectedBackground: Color
    @Composable get() = if (isLight) readerSettingChipSelectedBgLight else readerSettingChipSelectedBgDark

val Colors.readerSettingChipSelectedBorder: Color
    @Composable get() = if (isLight) readerSettingChipSelectedBorderLight else readerSettingChipSelectedBorderDark

val Colors.readerPreviewThumbBorder: Color
    @Composable get() = if (isLight) readerPreviewThumbBorderLight else readerPreviewThumbBorderDark

/** 缩略图「选中」框颜色 */
val Colors.readerPreviewThumbSelectedBorder: Color
    @Composable get() = if (isLight) readerPreviewThumbSelectedBorderLight else readerPreviewThumbSelectedBorderDark

val Colors.readerPreviewIndexBackground: Color
    @Composable get() = if (isLight) readerPreviewIndexBgLight else readerPreviewIndexBgDark

val Colors.readerPreviewIndexSelectedBackground: Color
    @Composable get() = if (isLight) readerPreviewIndexSelectedBgLight else readerPreviewIndexSelectedBgDark

/** 与阅读器底栏同系容器 */
val Colors.readerPreviewSliderContainer: Color
    /**
     * Same pair as `readerPanelBackground`, so the preview slider container matches the reader
     * panel in both themes.
     */
    @Composable get() = if (isLight) readerPanelLight else readerPanelDark

/** 滑杆已选区间：浅、深主题都用 [readerSliderActiveDark]。 */
val Colors.readerPreviewSliderLeft: Color
    @Composable get() = readerSliderActiveDark

/**
 * Both this and `readerPreviewSliderLeft` ignore `isLight`, so the preview slider looks the same
 * in light and dark theme.
 */
val Colors.readerPreviewSliderRight: Color
    @Composable get() = Color.White

/**
 * Plain black or white for maximum contrast, rather than a named palette constant.
 */
val Colors.readerPreviewCounterText: Color
    @Composable get() = if (isLight) Color.Black else Color.White

/**
 * Returns the same colors as `readerPreviewThumbBorder`, so the dashed and solid thumb borders
 * always match.
 */
val Colors.readerPreviewThumbDashBorder: Color
    @Composable get() = if (isLight) readerPreviewThumbBorderLight else readerPreviewThumbBorderDark

/**
 * The remote-prepare overlay and the library, loading-dialog and progress getters that follow are
 * simple Light/Dark constant pairs switched on `isLight`.
 */
val Colors.remotePrepareOverlayActionBackground: Color
    @Composable get() = if (isLight) remotePrepareOverlayActionBackgroundLight else remotePrepareOverlayActionBackgroundDark

val Colors.remotePrepareOverlayActionContent: Color
    @Composable get() = if (isLight) remotePrepareOverlayActionContentLight else remotePrepareOverlayActionContentDark

val Colors.libraryOverflowMenuIconTint: Color
    @Composable get() = if (isLight) libraryOverflowMenuIconTintLight else libraryOverflowMenuIconTintDark

val Colors.libraryOverflowButtonBorder: Color
    @Composable get() = if (isLight) libraryOverflowButtonBorderLight else libraryOverflowButtonBorderDark

val Colors.libraryViewSwitchTextSelected: Color
    @Composable get() = if (isLight) libraryViewSwitchTextSelectedLight else libraryViewSwitchTextSelectedDark

val Colors.libraryViewSwitchTextUnselected: Color
    @Composable get() = if (isLight) libraryViewSwitchTextUnselectedLight else libraryViewSwitchTextUnselectedDark

val Colors.libraryViewSwitchIndicator: Color
    @Composable get() = if (isLight) libraryViewSwitchIndicatorLight else libraryViewSwitchIndicatorDark

val Colors.loadingDialogSurface: Color
    @Composable get() = if (isLight) loadingDialogSurfaceLight else loadingDialogSurfaceDark

val Colors.loadingDialogContent: Color
    @Composable get() = if (isLight) loadingDialogContentLight else loadingDialogContentDark

val Colors.libraryLinearProgressTrack: Color
    @Composable get() = if (isLight) libraryLinearProgressTrackLight else libraryLinearProgressTrackDark

/** Hub 登录等页顶栏标题/图标：浅色走 [Colors.contentColorFor]；深色用专用内容色。 */
val Colors.hubLoginTopBarTitle: Color
    get() = if (isLight) this.contentColorFor(surface) else hubLoginTopBarContentOnDarkTheme

/** Hub 登录等页顶栏衬底：浅、深主题各用专用遮罩色。 */
val Colors.hubLoginTopBarContainer: Color
    get() = if (isLight) hubLoginTopBarScrimLight else hubLoginTopBarScrimDark


/**
 * `darkTheme` defaults to the system setting. Callers can pass a value to force a theme, and every
 * `isLight`-based getter above follows that choice. Typography and shapes are the same in both
 * themes.
 */
@Composable
fun FenriRiaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The palette and the image set below are chosen from the same flag, so colors and drawables
    // can never come from different themes.
    val colors = if (darkTheme) DarkColorPalette else LightColorPalette
    val images = if (darkTheme) DarkImages else LightImages
    // `LocalImages` is provided outside `MaterialTheme`, so code in `content` sees both the chosen
    // images and the chosen colors.
    CompositionLocalProvider(LocalImages provides images) {
        MaterialTheme(
            colors = colors,
            typography = typography,
            shapes = shapes,
            content = content
        )
    }
}

object FenriRiaTheme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = MaterialTheme.colors
    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = MaterialTheme.shapes
    val images: Images
        /**
         * Reads `LocalImages.current`. Inside `FenriRiaTheme` content this is `LightImages` or
         * `DarkImages`, matching the installed palette.
         */
        @Composable @ReadOnlyComposable get() = LocalImages.current
}

/**
 * `remember` returns the same `MutableState` on every recomposition, so writes to it persist while
 * this call stays in the composition. It starts from `AppThemeState()` with its default arguments.
 * Plain `remember` does not keep the value through a configuration change.
 */
@Composable
fun rememberAppThemeState(): MutableState<AppThemeState> = remember { mutableStateOf(AppThemeState()) }
