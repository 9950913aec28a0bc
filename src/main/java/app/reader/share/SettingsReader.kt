/*
 * Defines the DataStore preference keys for app-wide, reader, translation, hardware-key and
 * library settings, plus a class that reads each setting once. Every getter takes the first
 * emission of the same `dataStore.data` flow with `firstOrNull`, so each call is a one-shot
 * snapshot rather than a subscription. A missing key and a flow that completes without emitting
 * both lead to the getter's default. String settings are turned back into option singletons by
 * comparing the stored text with each option's `value`. Some getters throw on text they do not
 * recognise, while others quietly fall back to a default.
 */
package app.reader.share

import android.net.Uri
import app.filebrowser.DateReverseSortOption
import app.filebrowser.DateSortOption
import app.filebrowser.SortByNameOption
import app.filebrowser.SortByNameReverse
import app.filebrowser.SortBySize
import app.filebrowser.SortBySizeReverse
import app.inject.SettingOption
import app.reader2.ContinueModeChoose
import app.reader2.ContinueModeContinue
import app.reader2.ContinueModeRestart
import app.reader2.ImageScale
import app.reader2.ImageScaleFillScreen
import app.reader2.ImageScaleFitScreen
import app.reader2.ImageScaleFitWidth
import app.reader2.ImageScaleSmartFit
import app.reader2.NormalReadingMode
import app.reader2.ReadingDirectionLeftToRight
import app.reader2.ReadingDirectionRightToLeft
import app.reader2.VerticalReadingMode
import app.reader2.WebtoonReadingMode
import app.reader2.ReadingMode
import app.theme.AutoTheme
import app.theme.DarkTheme
import app.theme.GridDisplayStyle
import app.theme.ListDisplayStyle
import app.theme.LightTheme
import app.reader.zones.EdgeLayout
import app.reader.zones.HorizontalLayout
import app.reader.zones.KindlishLayout
import app.reader.zones.VerticalLayout
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

// Keys
val themeKey = stringPreferencesKey("setting_theme_key")
/**
 * Keys are top-level values, so any code that imports this package reads and writes through the
 * same key objects; the name string inside each key is what is persisted, so changing it makes
 * stored values unreachable under the new key.
 */
val displayStyleKey = stringPreferencesKey("setting_display_style_key")
val useBiometricKey = booleanPreferencesKey("setting_use_biometric_key")
val autoFolderCoverKey = booleanPreferencesKey("setting_auto_folder_cover_v1")

val immersiveEnabledKey = booleanPreferencesKey("reading_immersive_enabled_v1")

// Reader keys
val readingModeKey = stringPreferencesKey("reading_mode_key")
val readingDirectionKey = stringPreferencesKey("reading_direction_key")
val readingImageScaleModeKey = stringPreferencesKey("reading_image_scale_mode_key")
val readingContinueModeKey = stringPreferencesKey("reading_continue_mode_key")
val viewerNavigationKey = stringPreferencesKey("reading_viewer_navigation_key")

val aiHdEngineKey = stringPreferencesKey("reading_ai_hd_engine_v1")
val aiHdUpscaleKey = stringPreferencesKey("reading_ai_hd_upscale_key")

val translatePreferTranslatedKey = booleanPreferencesKey("reading_translate_prefer_translated_v1")
val translateTargetLangKey = stringPreferencesKey("reading_translate_target_lang_v1")
val translateTargetLangPinsKey = stringPreferencesKey("reading_translate_target_lang_pins_v1")
val translateContinuousOnPageTurnKey = booleanPreferencesKey("reading_translate_continuous_on_page_turn_v1")
val translateFontKey = stringPreferencesKey("reading_translate_font_v1")
val translateFontSizeKey = stringPreferencesKey("reading_translate_font_size_v1")
val translateTextColorKey = stringPreferencesKey("reading_translate_text_color_v1")

val viewerNavigationDisplayKey = booleanPreferencesKey("reading_viewer_navigation_display_key")
val dualPageEnabledKey = booleanPreferencesKey("reading_dual_page_enabled_v1")
val dualSpreadShiftedKey = booleanPreferencesKey("reading_dual_spread_shifted_v1")
val hardwarePageTurnKey = booleanPreferencesKey("reading_hardware_page_turn_v1")
/**
 * The two key-code entries are stored as Int; the matching getters treat any value of zero or
 * below as not set.
 */
val hardwarePrevKeyCodeKey = intPreferencesKey("reading_hardware_prev_key_code_v1")
val hardwareNextKeyCodeKey = intPreferencesKey("reading_hardware_next_key_code_v1")
val autoDualPageWideKey = booleanPreferencesKey("reading_auto_dual_page_wide_v1")

// Permission keys
val storagePermissionUriKey = stringPreferencesKey("storage_permission_uri_key")

// File list sorting
val fileListSortKey = stringPreferencesKey("file_list_sort_key")
/**
 * A string-set key: the whole set is stored as one preference, so adding or removing a single
 * entry means writing back the full set.
 */
val localLibraryHiddenUrisKey = stringSetPreferencesKey("local_library_hidden_uris")
val privacyPolicyAcceptedKey = booleanPreferencesKey("privacy_policy_accepted_v1")
val epubFontSizeKey = floatPreferencesKey("epub_novel_font_sp_v1")



/**
 * Holds no state besides the DataStore and caches nothing, so every getter performs its own read;
 * two getters called one after another can see different snapshots if a write lands between them.
 */
class SettingsReader(val dataStore: DataStore<Preferences>) {

    suspend fun isBiometricEnabled(): Boolean {
        // `firstOrNull` suspends until the first Preferences snapshot arrives and gives null only
        // if the flow completes empty; any exception thrown by the flow reaches the caller, since
        // nothing here catches it.
        val pref = dataStore.data.firstOrNull()
        return pref?.get(useBiometricKey) ?: false
    }

    suspend fun getStoragePermissionUri(): Uri? {
        val pref = dataStore.data.firstOrNull()
        // The elvis `return null` covers both a null snapshot and an absent key; a present string
        // is handed to `Uri.parse` as stored, with no checks here.
        val uriString = pref?.get(storagePermissionUriKey) ?: return null
        return Uri.parse(uriString)
    }

    suspend fun getTheme(): SettingOption {
        val pref = dataStore.data.firstOrNull()
        // An absent theme means AUTO, but a stored string matching none of the three values throws
        // IllegalArgumentException, so callers see a failure rather than a default.
        val themeString = pref?.get(themeKey) ?: return AutoTheme.AUTO
        return when {
            themeString == AutoTheme.AUTO.value -> AutoTheme.AUTO
            themeString == LightTheme.LIGHT.value -> LightTheme.LIGHT
            themeString == DarkTheme.DARK.value -> DarkTheme.DARK
            else -> throw IllegalArgumentException("Unknown Theme value: $themeString")
        }
    }

    suspend fun getViewerNavigation(): SettingOption {
        val pref = dataStore.data.firstOrNull()
        // Unlike `getTheme`, an unrecognised stored string does not throw here; it falls through
        // to the same HORIZONTAL value used when nothing is stored.
        val viewerNavigation = pref?.get(viewerNavigationKey) ?: return HorizontalLayout.HORIZONTAL
        return when {
            viewerNavigation == EdgeLayout.EDGE.value -> EdgeLayout.EDGE
            viewerNavigation == HorizontalLayout.HORIZONTAL.value -> HorizontalLayout.HORIZONTAL
            viewerNavigation == KindlishLayout.KINDLISH.value -> KindlishLayout.KINDLISH
            viewerNavigation == VerticalLayout.VERTICAL.value -> VerticalLayout.VERTICAL
            else -> HorizontalLayout.HORIZONTAL
        }
    }

    suspend fun isViewerNavigationDisplayed(): Boolean {
        val pref = dataStore.data.firstOrNull()
        // Defaults to true, so the navigation overlay setting reads as shown until something
        // explicitly stores false.
        return pref?.get(viewerNavigationDisplayKey) ?: true
    }

    suspend fun isAutoFolderCover(): Boolean {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(autoFolderCoverKey) ?: false
    }

    suspend fun getDisplayStyle(): SettingOption {
        val pref = dataStore.data.firstOrNull()
        // GRID is the default for an absent key; any other unknown text throws, the same strict
        // policy as `getTheme`.
        val styleString = pref?.get(displayStyleKey) ?: return GridDisplayStyle.GRID
        return when {
            styleString == GridDisplayStyle.GRID.value -> GridDisplayStyle.GRID
            styleString == ListDisplayStyle.LIST.value -> ListDisplayStyle.LIST
            else -> throw IllegalArgumentException("Unknown DisplayStyle value: $styleString")
        }
    }

    suspend fun getEpubFontSize(): Float {
        val pref = dataStore.data.firstOrNull()
        // The default is the float 20f; whatever value is stored is returned as is, with no range
        // check.
        return pref?.get(epubFontSizeKey) ?: 20f
    }

    suspend fun getFileListSort(): SettingOption {
        val pref = dataStore.data.firstOrNull()
        // Six options are matched. `SortByNameReverse`, `SortBySize` and `SortBySizeReverse` are
        // compared and returned directly rather than through a member, while the rest go through a
        // named member. Unknown text throws.
        val sortString = pref?.get(fileListSortKey) ?: return DateSortOption.DATE
        return when {
            sortString == SortByNameOption.BY_NAME.value -> SortByNameOption.BY_NAME
            sortString == SortByNameReverse.value -> SortByNameReverse
            sortString == DateSortOption.DATE.value -> DateSortOption.DATE
            sortString == DateReverseSortOption.DATE_REVERSE.value -> DateReverseSortOption.DATE_REVERSE
            sortString == SortBySize.value -> SortBySize
            sortString == SortBySizeReverse.value -> SortBySizeReverse
            else -> throw IllegalArgumentException("Unknown SortOperation value: $sortString")
        }
    }

    suspend fun getLocalLibraryHiddenUris(): Set<String> {
        val pref = dataStore.data.firstOrNull()
        // Returns an empty set when nothing is stored, so callers can test membership without a
        // null check.
        return pref?.get(localLibraryHiddenUrisKey) ?: emptySet()
    }

    suspend fun isPrivacyPolicyAccepted(): Boolean {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(privacyPolicyAcceptedKey) ?: false
    }

    suspend fun isContinuousTranslateOnPageTurn(): Boolean {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(translateContinuousOnPageTurnKey) ?: false
    }

    suspend fun getTranslateFont(): String {
        val pref = dataStore.data.firstOrNull()
        // The translation font, size, target language, pins and text colour getters return raw
        // strings without mapping them to options, so interpreting or validating the text is left
        // to the caller.
        return pref?.get(translateFontKey) ?: "system_bold"
    }

    suspend fun getTranslateFontSize(): String {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(translateFontSizeKey) ?: "standard"
    }

    suspend fun isTranslatePreferTranslated(): Boolean {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(translatePreferTranslatedKey) ?: true
    }

    suspend fun getTranslateTargetLang(): String {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(translateTargetLangKey) ?: "zh"
    }

    suspend fun getTranslateTargetLangPins(): String {
        val pref = dataStore.data.firstOrNull()
        // Pins default to an empty string rather than null; callers cannot tell "never set" apart
        // from "set to empty".
        return pref?.get(translateTargetLangPinsKey) ?: ""
    }

    suspend fun getTranslateTextColor(): String {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(translateTextColorKey) ?: "auto"
    }

    suspend fun getAiHdEngine(): SettingOption {
        val pref = dataStore.data.firstOrNull()
        // Only the WAIFU2X_NCNN value is recognised explicitly; an absent key and any other string
        // both give ANIME4KCPP, so this getter never throws on stored text.
        val engineString = pref?.get(aiHdEngineKey) ?: return app.reader2.AnimeEngineOption.ANIME4KCPP
        return when {
            engineString == app.reader2.UpscaleEngineWaifu2x.WAIFU2X_NCNN.value -> app.reader2.UpscaleEngineWaifu2x.WAIFU2X_NCNN
            else -> app.reader2.AnimeEngineOption.ANIME4KCPP
        }
    }

    suspend fun getAiHdUpscale(): SettingOption {
        val pref = dataStore.data.firstOrNull()
        // Same pattern as the engine: only SCALE_4X is matched, and everything else, including an
        // absent key, reads as SCALE_2X.
        val upscaleString = pref?.get(aiHdUpscaleKey) ?: return app.reader2.Scale2x.SCALE_2X
        return when {
            upscaleString == app.reader2.Scale4x.SCALE_4X.value -> app.reader2.Scale4x.SCALE_4X
            else -> app.reader2.Scale2x.SCALE_2X
        }
    }

    suspend fun isAutoDualPageWide(): Boolean {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(autoDualPageWideKey) ?: true
    }

    suspend fun getReadingContinueMode(): SettingOption {
        val pref = dataStore.data.firstOrNull()
        // CHOOSE is used when nothing is stored; a stored string outside the three modes throws
        // IllegalArgumentException.
        val continueModeString = pref?.get(readingContinueModeKey) ?: return ContinueModeChoose.CHOOSE
        return when {
            continueModeString == ContinueModeChoose.CHOOSE.value -> ContinueModeChoose.CHOOSE
            continueModeString == ContinueModeContinue.CONTINUE.value -> ContinueModeContinue.CONTINUE
            continueModeString == ContinueModeRestart.RESTART.value -> ContinueModeRestart.RESTART
            else -> throw IllegalArgumentException("Unknown ReadingContinueMode value: $continueModeString")
        }
    }

    suspend fun getReadingDirection(): SettingOption {
        val pref = dataStore.data.firstOrNull()
        // LEFT_TO_RIGHT is the default; any stored direction other than the two known values
        // throws.
        val directionString = pref?.get(readingDirectionKey) ?: return ReadingDirectionLeftToRight.LEFT_TO_RIGHT
        return when {
            directionString == ReadingDirectionLeftToRight.LEFT_TO_RIGHT.value -> ReadingDirectionLeftToRight.LEFT_TO_RIGHT
            directionString == ReadingDirectionRightToLeft.RIGHT_TO_LEFT.value -> ReadingDirectionRightToLeft.RIGHT_TO_LEFT
            else -> throw IllegalArgumentException("Unknown ReadingDirection value: $directionString")
        }
    }

    suspend fun isDualPageEnabled(): Boolean {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(dualPageEnabledKey) ?: false
    }

    suspend fun isDualSpreadShifted(): Boolean {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(dualSpreadShiftedKey) ?: false
    }

    suspend fun getHardwareNextKeyCode(): Int? {
        val pref = dataStore.data.firstOrNull()
        // `takeIf { it > 0 }` turns zero and negative codes into null, so a stored 0 or -1 reads
        // as "no key configured", exactly like an absent key, while a stored 24 is returned as 24.
        return pref?.get(hardwareNextKeyCodeKey)?.takeIf { it > 0 }
    }

    suspend fun isHardwarePageTurn(): Boolean {
        val pref = dataStore.data.firstOrNull()
        // Hardware page turning defaults to on, even though no custom key codes are stored by
        // default.
        return pref?.get(hardwarePageTurnKey) ?: true
    }

    suspend fun getHardwarePrevKeyCode(): Int? {
        val pref = dataStore.data.firstOrNull()
        return pref?.get(hardwarePrevKeyCodeKey)?.takeIf { it > 0 }
    }

    suspend fun getReadingImageScaleMode(): ImageScale {
        val pref = dataStore.data.firstOrNull()
        val scaleString = pref?.get(readingImageScaleModeKey) ?: return ImageScaleFitScreen.FIT_SCREEN
        // The `else` branch already yields FIT_SCREEN for unknown text, and `runCatching` adds a
        // second fallback: any exception raised while matching also ends in FIT_SCREEN rather than
        // reaching the caller.
        return runCatching {
            when {
                scaleString == ImageScaleFillScreen.FILL_SCREEN.value -> ImageScaleFillScreen.FILL_SCREEN
                scaleString == ImageScaleFitWidth.FIT_WIDTH.value -> ImageScaleFitWidth.FIT_WIDTH
                scaleString == ImageScaleSmartFit.SMART_FIT.value -> ImageScaleSmartFit.SMART_FIT
                else -> ImageScaleFitScreen.FIT_SCREEN
            }
        }.getOrElse {
            // Returns the same value as the absent-key default, so missing, unknown and failing
            // reads all look alike to the caller.
            ImageScaleFitScreen.FIT_SCREEN
        }
    }

    suspend fun isImmersiveEnabled(): Boolean {
        val pref = dataStore.data.firstOrNull()
        // Immersive reading defaults to enabled when the key is absent.
        return pref?.get(immersiveEnabledKey) ?: true
    }

    suspend fun getReadingMode(): ReadingMode {
        val pref = dataStore.data.firstOrNull()
        val readingMode = pref?.get(readingModeKey) ?: return NormalReadingMode.NORMAL
        // Here the `when` does throw on unknown text, but `runCatching` catches that exception, so
        // an unrecognised stored mode yields NORMAL instead of failing; for example, a stored
        // "foo" returns NORMAL.
        return runCatching {
            when {
                readingMode == NormalReadingMode.NORMAL.value -> NormalReadingMode.NORMAL
                readingMode == VerticalReadingMode.VERTICAL.value -> VerticalReadingMode.VERTICAL
                readingMode == WebtoonReadingMode.WEBTOON.value -> WebtoonReadingMode.WEBTOON
                else -> throw IllegalArgumentException("Unknown ReadingMode value: $readingMode")
            }
        }.getOrElse {
            // NORMAL is used for the absent key, unknown text and any exception during matching
            // alike.
            NormalReadingMode.NORMAL
        }
    }
}
