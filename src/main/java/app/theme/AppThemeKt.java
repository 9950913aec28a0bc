/*
 * Holds the light and dark palettes and image sets, plus the composable AppTheme. Given a
 * darkTheme flag, AppTheme picks one palette and one image set and provides them to content.
 * Images go through ThemeDefaults.defaultProvider, while the palette and content are handed to a
 * LambdaAdapter that is remembered and run inside that provider. The remaining static methods are
 * lookups on a ColorScheme2 that return a packed long color. Most of them choose between a light
 * and a dark OrderSummary constant by isLight().
 */
package app.theme;

import app.tasks.LambdaAdapter;

import app.ui.ColorScheme2;
import app.ui.ThemeKeys;

import graphics.Color2;
import graphics.ColorUtils;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.RecomposeScope;

import internal.Intrinsics;

import net.fenriria.app.R;

import composable.ComposableLambdas;
import composable.ContentLambda;

public abstract class AppThemeKt {
    /**
     * Built positionally through the ColorScheme2 constructor; one slot takes a literal passed
     * through ColorUtils.fromArgb instead of an OrderSummary constant.
     */
    public static final ColorScheme2 DarkColors = new ColorScheme2(OrderSummary.darkPrimary, OrderSummary.primaryVariant, OrderSummary.secondary, OrderSummary.darkSecondaryVariant, OrderSummary.darkBackground, ColorUtils.fromArgb(4279374354L), OrderSummary.error, Color2.BLACK, OrderSummary.darkOnSecondary, Color2.WHITE, Color2.WHITE, Color2.BLACK, false);
    /**
     * Arguments follow the ImageResources constructor order. All of them are ints, so a swapped
     * pair still compiles and silently shows the wrong drawable.
     */
    public static final ImageResources DarkImages = new ImageResources(R.drawable.file_list_empty_dark, R.drawable.server_empty_dark, R.drawable.tips_background_dark, R.drawable.operation_copy, R.drawable.operation_move, R.drawable.ic_menu_upload_dark, R.drawable.operation_copy, R.drawable.operation_remove, R.drawable.operation_rename, R.drawable.operation_open, R.drawable.operation_setting, R.drawable.operation_work_info, R.drawable.operation_brightness, R.drawable.operation_orientation, R.drawable.operation_reading_mode, R.drawable.operation_preview, R.drawable.brightness_light, R.drawable.brightness_dark, R.drawable.operation_bookmark, R.drawable.operation_cover, R.drawable.operation_share, R.drawable.operation_save_image, R.drawable.guideview, R.drawable.ic_menu_select_file_dark, R.drawable.ic_menu_upload_dark, R.drawable.ic_menu_create_fold_dark, R.drawable.ic_menu_order_dark, R.drawable.ic_menu_show_favorite_dark, R.drawable.fingerprint_dark, R.drawable.feedback_dark, R.drawable.ic_login_wechat, R.drawable.ic_login_qq, R.drawable.ic_login_xiaomi, R.drawable.ic_login_sina);
    /**
     * Built through ThemeKeys.lightColors, which takes fewer colors than the dark constructor
     * call, plus a trailing int argument.
     */
    public static final ColorScheme2 LightColors = ThemeKeys.lightColors(OrderSummary.lightPrimary, OrderSummary.primaryVariant, OrderSummary.secondary, OrderSummary.lightSecondaryVariant, OrderSummary.lightBackground, OrderSummary.error, OrderSummary.lightOnSecondary, OrderSummary.lightOnBackground, 3232);
    public static final ImageResources LightImages = new ImageResources(R.drawable.file_list_empty, R.drawable.server_empty, R.drawable.tips_background, R.drawable.operation_copy_light, R.drawable.operation_move_light, R.drawable.ic_menu_upload, R.drawable.operation_copy_light, R.drawable.operation_remove_light, R.drawable.operation_rename_light, R.drawable.operation_open_light, R.drawable.operation_setting_light, R.drawable.operation_work_info_light, R.drawable.operation_brightness_light, R.drawable.operation_orientation_light, R.drawable.operation_reading_mode_light, R.drawable.operation_preview_light, R.drawable.brightness_light_light, R.drawable.brightness_dark_light, R.drawable.operation_bookmark_light, R.drawable.operation_cover_light, R.drawable.operation_share_light, R.drawable.operation_save_image_light, R.drawable.guideview_light, R.drawable.ic_menu_select_file, R.drawable.ic_menu_upload, R.drawable.ic_menu_create_fold, R.drawable.ic_menu_order, R.drawable.ic_menu_show_favorite, R.drawable.fingerprint_light, R.drawable.feedback, R.drawable.ic_login_wechat_light, R.drawable.ic_login_qq_light, R.drawable.ic_login_xiaomi_light, R.drawable.ic_login_sina_light);

    // Provides the colors and images of the chosen theme to the content.
    public static final void AppTheme(final boolean z, final ContentLambda contentLambda, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Must stay paired with endRestartGroup below; every path, executed or skipped, reaches
        // it.
        composerImpl.startRestartGroup(-1090676660);
        // Worked flags: with z unchanged and caller i 0, i2 is 2 and i2 & 19 is 2, so the second
        // test is true. With i 16, i2 is 18 and the test is false. Only z is compared here, so a
        // change of content registers only through the caller's bits.
        int i2 = (composerImpl.changed(z) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            composerImpl.startDefaults();
            // Bit 0 of the caller's flags, with valid defaults, skips inside the defaults section;
            // there are no defaults to compute between startDefaults and endDefaults.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // Both picks read the same flag, so colors and images always come from the same theme.
            final ColorScheme2 colorScheme2 = z ? DarkColors : LightColors;
            final ImageResources imageResources = z ? DarkImages : LightImages;
            // Images are provided through ThemeDefaults.defaultProvider, while the palette and
            // content travel inside the LambdaAdapter that runs within that provider.
            ComposerUtils.provideLocal(ThemeDefaults.defaultProvider.provides(imageResources), ComposableLambdas.rememberLambda(-686752884, new LambdaAdapter(colorScheme2, contentLambda, 24), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        // endRestartGroup can return null. Only a non-null scope gets a block, and that block
        // reruns AppTheme with the same arguments through AppThemeContent variant 0.
        if (recomposeScope != null) {
            recomposeScope.block = new AppThemeContent(z, contentLambda, i);
        }
    }

    public static final long dimmedSurfaceStrong(ColorScheme2 colorScheme2) {
        // Throws on a null receiver, as does every lookup below.
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        // Light schemes use a fixed color at alpha 0.4. Dark schemes mix darkBackground 8% of the
        // way toward white, then apply alpha 0.18.
        return colorScheme2.isLight() ? Color2.withAlpha(OrderSummary.dimmedStrongLight, 0.4f) : Color2.withAlpha(ColorUtils.lerp(OrderSummary.darkBackground, Color2.WHITE, 0.08f), 0.18f);
    }

    public static final long dimmedSurfaceWeak(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        // Same as dimmedSurfaceStrong but mixing 16% toward white in dark schemes, so the dark
        // weak surface sits closer to white.
        return colorScheme2.isLight() ? Color2.withAlpha(OrderSummary.dimmedWeakLight, 0.4f) : Color2.withAlpha(ColorUtils.lerp(OrderSummary.darkBackground, Color2.WHITE, 0.16f), 0.18f);
    }

    public static final long dividerColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        // The dark case reuses OrderSummary.secondary, the same constant both palettes pass as
        // secondary.
        return colorScheme2.isLight() ? OrderSummary.dividerLight : OrderSummary.secondary;
    }

    public static final long highlightColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.highlightLight : OrderSummary.highlightDark;
    }

    public static final long secondaryHighlight(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.secondaryHighlightLight : OrderSummary.secondaryHighlightDark;
    }

    public static final long rippleColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.rippleLight : OrderSummary.rippleDark;
    }

    public static final long statusBarColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        // The scheme only passes the null check; light and dark get the same color.
        return OrderSummary.statusBar;
    }

    public static final long chipColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.chipLight : OrderSummary.chipDark;
    }

    public static final long chipContentColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        // Dark schemes use plain white rather than a dark-specific constant.
        return colorScheme2.isLight() ? OrderSummary.lightOnBackground : Color2.WHITE;
    }

    public static final long outlineColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.outlineLight : OrderSummary.outlineDark;
    }

    public static final long cardColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.cardLight : OrderSummary.cardDark;
    }

    public static final long sheetColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.sheetLight : OrderSummary.sheetDark;
    }

    public static final long hintColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.hintLight : OrderSummary.hintDark;
    }

    public static final long selectedColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.selectedLight : OrderSummary.selectedDark;
    }

    public static final long disabledColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        // Like the lookups around it, this is a plain choice between two constants with no alpha
        // applied, unlike the dimmed surfaces.
        return colorScheme2.isLight() ? OrderSummary.disabledLight : OrderSummary.disabledDark;
    }

    public static final long placeholderColor(ColorScheme2 colorScheme2) {
        Intrinsics.checkNotNullParameter(colorScheme2, "<this>");
        return colorScheme2.isLight() ? OrderSummary.placeholderLight : OrderSummary.placeholderDark;
    }
}
