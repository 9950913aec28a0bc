/*
 * Reads the app scope's theme, the data partition's size, the reader preferences and two flags,
 * and emits them in that fixed order to five flows on the owning view model. Collectors of the
 * later flows see their values only after the earlier emits return. The only derived work is the
 * storage byte totals and the pinned-language list. Everything else is read and passed through.
 */
package app.inject

import android.os.Environment
import android.os.StatFs
import app.garvetix.TranslateColor.TranslateColorParser
import app.garvetix.TranslateFont.TranslateFontParser
import app.garvetix.TranslateSizeScale.TranslateSizeScaleParser
import app.reader2.ContinuousTranslateOff
import app.reader2.ContinuousTranslateOn
import app.reader2.PreferOriginalTranslate
import app.reader2.ReadingSettings
import app.reader2.TargetLanguage.TargetLanguageLookup
import app.reader2.TranslatePreference
import app.theme.AppThemeState
import app.translate.LanguagePins

class StorageStatsCollector(private val owner: ReaderViewModel) {
    // 依次读取主题、存储空间与阅读设置，并发布到对应的状态流
    suspend fun collect() {
            owner._translateState.emit(AppThemeState(owner.getAppScope().getTheme(), owner.getAppScope().getDisplayStyle()))
            val dataDir = Environment.getDataDirectory()
            val totalStat = StatFs(dataDir.path)
            // Total size is block size times block count, so 4096-byte blocks × 1,000,000 blocks
            // gives 4,096,000,000 bytes.
            val totalBytes = totalStat.getBlockSizeLong() * totalStat.getBlockCountLong()
            val availableDataDir = Environment.getDataDirectory()
            val availableStat = StatFs(availableDataDir.path)
            // Free space uses the blocks available to apps, not all free blocks, so it can be
            // smaller than the raw free space.
            owner._translateProgress.emit(SystemInfo(totalBytes, availableStat.getBlockSizeLong() * availableStat.getAvailableBlocksLong()))

            val viewerType = owner.getAppScope().getReadingMode()
            val viewerOrientation = owner.getAppScope().getReadingDirection()
            val pageTransition = owner.getAppScope().getReadingContinueMode()
            val paginationStyle = owner.getAppScope().getViewerNavigation()
            val zoomMode = owner.getAppScope().getReadingImageScaleMode()
            val backgroundColorMode = owner.getAppScope().getAiHdEngine()
            val hdUpscale = owner.getAppScope().getAiHdUpscale()
            // Each boolean flag picks one of two setting objects.
            val translateMode = if (owner.getAppScope().isTranslatePreferTranslated()) TranslatePreference else PreferOriginalTranslate
            val readingAutoTranslateMode = if (owner.getAppScope().isContinuousTranslateOnPageTurn()) ContinuousTranslateOn else ContinuousTranslateOff
            val targetLanguage = TargetLanguageLookup.fromValue(owner.getAppScope().getTranslateTargetLang())
            val targetLanguagePins = run {
                val pinsRaw = owner.getAppScope().getTranslateTargetLangPins()
                // A null stored string becomes empty and then falls back to the default pins. Each
                // comma-separated token is trimmed, and blank tokens are skipped. A token that
                // fromValue rejects by throwing is dropped rather than failing the whole read. So
                // "ja, ,ja" yields a single ja entry.
                val parsed = pinsRaw
                    ?.split(',')
                    ?.mapNotNull { token ->
                        val normalized = token.trim()
                        if (normalized.isEmpty()) {
                            null
                        } else {
                            runCatching { TargetLanguageLookup.fromValue(normalized) }.getOrNull()
                        }
                    }
                    ?.distinctBy { it.value }
                    .orEmpty()
                    .ifEmpty { LanguagePins.defaultPins }
                // 去重后确保当前目标语言一定在固定列表中
                val pins = parsed.distinctBy { it.value }.ifEmpty { LanguagePins.defaultPins }
                // The current target is appended at the end if missing. For example, pins [ja, ko]
                // with target en become [ja, ko, en]. The target is therefore always selectable.
                if (pins.contains(targetLanguage)) pins else pins + targetLanguage
            }

            // All settings are gathered first and emitted as one ReadingSettings value, so
            // collectors never see a partly updated set.
            owner._uiState.emit(ReadingSettings(
                viewerType = viewerType,
                viewerOrientation = viewerOrientation,
                pageTransition = pageTransition,
                paginationStyle = paginationStyle,
                zoomMode = zoomMode,
                backgroundColorMode = backgroundColorMode,
                hdUpscale = hdUpscale,
                translateMode = translateMode,
                targetLanguage = targetLanguage,
                targetLanguagePins = targetLanguagePins,
                readingAutoTranslateMode = readingAutoTranslateMode,
                translateFont = TranslateFontParser.fromValue(owner.getAppScope().getTranslateFont()),
                translateFontSize = TranslateSizeScaleParser.fromValue(owner.getAppScope().getTranslateFontSize()),
                translateTextColor = TranslateColorParser.fromValue(owner.getAppScope().getTranslateTextColor()),
                dualPageEnabled = owner.getAppScope().isDualPageEnabled(),
                dualSpreadShifted = owner.getAppScope().isDualSpreadShifted(),
                immersiveEnabled = owner.getAppScope().isImmersiveEnabled(),
                hardwarePageTurn = owner.getAppScope().isHardwarePageTurn(),
                hardwarePrevKeyCode = owner.getAppScope().getHardwarePrevKeyCode(),
                hardwareNextKeyCode = owner.getAppScope().getHardwareNextKeyCode(),
                autoDualPageWide = owner.getAppScope().isAutoDualPageWide()
            ))

            // These two flags are emitted last, after the reading settings.
            owner._isBusy.emit(owner.getAppScope().isBiometricEnabled())
            owner._isDownloading.emit(owner.getAppScope().isAutoFolderCover())
    }
}
