/*
 * Immutable bundle of every reader preference: layout mode and direction, continuation, tap
 * navigation, image scaling, AI upscaling, translation choices, dual-page and immersive flags, and
 * hardware page-turn keys. The constructor passes each reference setting except the two key codes
 * to l_2.e and then stores everything as given. copy derives a new instance by picking, field by
 * field, between an existing object's value and a new one. isDualPage turns mode, the two
 * dual-page switches and the screen width into one decision. Equality, hash and text cover all
 * twenty-one fields in declaration order.
 */
package app.reader2;

import java.util.List;

import app.garvetix.TranslateColor;
import app.garvetix.TranslateFont;
import app.garvetix.TranslateSizeScale;
import app.reader.zones.RegionLayout;
import app.ui.ComposerHelper;
import hashing.ListHashHelper;
import http.FloatAnimationHelper;
import jj.l_2;

public final class ReadingSettings {
    /**
     * Only NormalReadingMode.NORMAL lets isDualPage return true; every other mode gives false.
     */
    public final ReadingMode mode;
    public final ReadDirection direction;
    public final ReaderOptionBase continueMode;
    public final RegionLayout viewerNavigation;
    public final ImageScale imageScaleMode;
    public final SettingOptionBase aiHdEngine;
    public final AiScaleOption aiHdUpscaleFactor;
    public final ReadingModeBase translateDefaultPreference;
    public final SettingItem translateTargetLangPreference;
    /**
     * Raw List of pinned target languages. Equality goes through l_2.a on the list object, and the
     * hash goes through ListHashHelper.combine.
     */
    public final List translateTargetLangPins;
    public final ContinuousTranslateOption translateContinuousPreference;
    public final TranslateFont translateFontPreference;
    public final TranslateSizeScale translateFontSizePreference;
    public final TranslateColor translateTextColorPreference;
    /**
     * Manual dual-page switch. In NORMAL mode, a true value makes isDualPage return true for any
     * width.
     */
    public final boolean dualPageEnabled;
    /**
     * Stored, compared and hashed like the other flags, but isDualPage does not read it.
     */
    public final boolean dualSpreadShifted;
    public final boolean immersiveReadingEnabled;
    public final boolean hardwarePageTurnEnabled;
    /**
     * The two key codes may be null. They are the only reference fields not passed to l_2.e, and
     * hashCode counts a null code as 0.
     */
    public final Integer hardwarePrevKeyCode;
    public final Integer hardwareNextKeyCode;
    /**
     * Width-based dual-page switch that isDualPage honours only in NORMAL mode and from 600 dp of
     * width upward.
     */
    public final boolean autoDualPageOnWideScreen;

    public ReadingSettings(ReadingMode mode, ReadDirection direction, ReaderOptionBase continueMode,
                           RegionLayout viewerNavigation, ImageScale imageScaleMode,
                           SettingOptionBase aiHdEngine, AiScaleOption aiHdUpscaleFactor,
                           ReadingModeBase translateDefaultPreference,
                           SettingItem translateTargetLangPreference, List translateTargetLangPins,
                           ContinuousTranslateOption translateContinuousPreference,
                           TranslateFont translateFontPreference,
                           TranslateSizeScale translateFontSizePreference,
                           TranslateColor translateTextColorPreference,
                           boolean dualPageEnabled, boolean dualSpreadShifted,
                           boolean immersiveReadingEnabled,
                           boolean hardwarePageTurnEnabled, Integer hardwarePrevKeyCode,
                           Integer hardwareNextKeyCode, boolean autoDualPageOnWideScreen) {

        // All fourteen checked settings go through l_2.e under their own names before any field is
        // assigned. The two Integer key codes and the five booleans are not passed.
        l_2.e(mode, "mode");
        l_2.e(direction, "direction");
        l_2.e(continueMode, "continueMode");
        l_2.e(viewerNavigation, "viewerNavigation");
        l_2.e(imageScaleMode, "imageScaleMode");
        l_2.e(aiHdEngine, "aiHdEngine");
        l_2.e(aiHdUpscaleFactor, "aiHdUpscaleFactor");
        l_2.e(translateDefaultPreference, "translateDefaultPreference");
        l_2.e(translateTargetLangPreference, "translateTargetLangPreference");
        l_2.e(translateTargetLangPins, "translateTargetLangPins");
        l_2.e(translateContinuousPreference, "translateContinuousPreference");
        l_2.e(translateFontPreference, "translateFontPreference");
        l_2.e(translateFontSizePreference, "translateFontSizePreference");
        l_2.e(translateTextColorPreference, "translateTextColorPreference");
        // Fields are stored in declaration order, exactly as received.
        this.mode = mode;
        this.direction = direction;
        this.continueMode = continueMode;
        this.viewerNavigation = viewerNavigation;
        this.imageScaleMode = imageScaleMode;
        this.aiHdEngine = aiHdEngine;
        this.aiHdUpscaleFactor = aiHdUpscaleFactor;
        this.translateDefaultPreference = translateDefaultPreference;
        this.translateTargetLangPreference = translateTargetLangPreference;
        this.translateTargetLangPins = translateTargetLangPins;
        this.translateContinuousPreference = translateContinuousPreference;
        this.translateFontPreference = translateFontPreference;
        this.translateFontSizePreference = translateFontSizePreference;
        this.translateTextColorPreference = translateTextColorPreference;
        this.dualPageEnabled = dualPageEnabled;
        this.dualSpreadShifted = dualSpreadShifted;
        this.immersiveReadingEnabled = immersiveReadingEnabled;
        this.hardwarePageTurnEnabled = hardwarePageTurnEnabled;
        this.hardwarePrevKeyCode = hardwarePrevKeyCode;
        this.hardwareNextKeyCode = hardwareNextKeyCode;
        this.autoDualPageOnWideScreen = autoDualPageOnWideScreen;

    }

    public final ReadDirection getDirection() {
        return this.direction;
    }

    /**
     * Returns true when dual-page mode should apply for the given available
     * width. Always false in non-NORMAL reading modes.
     */
    public final boolean isDualPage(int screenWidthDp) {
        // && binds tighter than ||, so the rule reads as NORMAL and (dualPageEnabled or
        // (autoDualPageOnWideScreen and width >= 600)). Example in NORMAL with dualPageEnabled
        // false and the auto switch on: width 720 gives true and width 599 gives false. With
        // dualPageEnabled true, width makes no difference.
        return l_2.a(this.mode, NormalReadingMode.NORMAL) && (this.dualPageEnabled || this.autoDualPageOnWideScreen && screenWidthDp >= 600);
    }

    /** Each set bit of changeMask keeps the value of settings instead of the given one. */
    public static ReadingSettings copy(ReadingSettings settings, ReadingMode mode, ReadDirection direction,
                                 ReaderOptionBase continueMode,
                                 RegionLayout viewerNavigation, ImageScale imageScaleMode,
                                 SettingOptionBase aiHdEngine, AiScaleOption aiHdUpscaleFactor,
                                 ReadingModeBase translateDefaultPreference,
                                 SettingItem translateTargetLangPreference, List translateTargetLangPins,
                                 ContinuousTranslateOption translateContinuousPreference,
                                 TranslateFont translateFontPreference,
                                 TranslateSizeScale translateFontSizePreference,
                                 TranslateColor translateTextColorPreference,
                                 boolean dualPageEnabled, boolean dualSpreadShifted,
                                 boolean immersiveReadingEnabled,
                                 boolean hardwarePageTurnEnabled, Integer hardwarePrevKeyCode,
                                 Integer hardwareNextKeyCode, boolean autoDualPageOnWideScreen,
                                 int changeMask) {
        // Each parameter, in order, has one bit, from 1 for mode up to 1048576 (bit 20) for
        // autoDualPageOnWideScreen, so 21 bits cover every field. An argument whose bit is set is
        // never read and may hold any value, null included. Example: mask 3 keeps the existing
        // mode and direction and takes the other nineteen values from the arguments; mask 0 takes
        // every argument.
        int changeMask3 = changeMask;
        ReadingMode mode2 = (changeMask3 & 1) != 0 ? settings.mode : mode;
        ReadDirection direction2 = (changeMask3 & 2) != 0 ? settings.direction : direction;
        ReaderOptionBase continueMode2 = (changeMask3 & 4) != 0 ? settings.continueMode : continueMode;
        RegionLayout viewerNavigation2 = (changeMask3 & 8) != 0 ? settings.viewerNavigation : viewerNavigation;
        ImageScale imageScaleMode2 = (changeMask3 & 16) != 0 ? settings.imageScaleMode : imageScaleMode;
        SettingOptionBase aiHdEngine2 = (changeMask3 & 32) != 0 ? settings.aiHdEngine : aiHdEngine;
        AiScaleOption aiHdUpscaleFactor2 = (changeMask3 & 64) != 0 ? settings.aiHdUpscaleFactor : aiHdUpscaleFactor;
        ReadingModeBase translateDefaultPreference2 = (changeMask3 & 128) != 0 ? settings.translateDefaultPreference : translateDefaultPreference;
        SettingItem translateTargetLangPreference2 = (changeMask3 & 256) != 0 ? settings.translateTargetLangPreference : translateTargetLangPreference;
        List translateTargetLangPins2 = (changeMask3 & 512) != 0 ? settings.translateTargetLangPins : translateTargetLangPins;
        ContinuousTranslateOption translateContinuousPreference2 = (changeMask3 & 1024) != 0 ? settings.translateContinuousPreference : translateContinuousPreference;
        TranslateFont translateFontPreference2 = (changeMask3 & 2048) != 0 ? settings.translateFontPreference : translateFontPreference;
        TranslateSizeScale translateFontSizePreference2 = (changeMask3 & 4096) != 0 ? settings.translateFontSizePreference : translateFontSizePreference;
        TranslateColor translateTextColorPreference2 = (changeMask3 & 8192) != 0 ? settings.translateTextColorPreference : translateTextColorPreference;
        boolean dualPageEnabled2 = (changeMask3 & 16384) != 0 ? settings.dualPageEnabled : dualPageEnabled;
        boolean dualSpreadShifted2 = (changeMask3 & 32768) != 0 ? settings.dualSpreadShifted : dualSpreadShifted;
        boolean immersiveReadingEnabled2 = (65536 & changeMask3) != 0 ? settings.immersiveReadingEnabled : immersiveReadingEnabled;
        boolean hardwarePageTurnEnabled2 = (131072 & changeMask3) != 0 ? settings.hardwarePageTurnEnabled : hardwarePageTurnEnabled;
        Integer hardwarePrevKeyCode2 = (262144 & changeMask3) != 0 ? settings.hardwarePrevKeyCode : hardwarePrevKeyCode;
        Integer hardwareNextKeyCode2 = (524288 & changeMask3) != 0 ? settings.hardwareNextKeyCode : hardwareNextKeyCode;
        boolean autoDualPageOnWideScreen2 = (1048576 & changeMask3) != 0 ? settings.autoDualPageOnWideScreen : autoDualPageOnWideScreen;
        // Only the values chosen by the mask reach l_2.e here, under the same names the
        // constructor uses; arguments replaced by kept values are never passed.
        l_2.e(mode2, "mode");
        l_2.e(direction2, "direction");
        l_2.e(continueMode2, "continueMode");
        l_2.e(viewerNavigation2, "viewerNavigation");
        l_2.e(imageScaleMode2, "imageScaleMode");
        l_2.e(aiHdEngine2, "aiHdEngine");
        l_2.e(aiHdUpscaleFactor2, "aiHdUpscaleFactor");
        l_2.e(translateDefaultPreference2, "translateDefaultPreference");
        l_2.e(translateTargetLangPreference2, "translateTargetLangPreference");
        l_2.e(translateTargetLangPins2, "translateTargetLangPins");
        l_2.e(translateContinuousPreference2, "translateContinuousPreference");
        l_2.e(translateFontPreference2, "translateFontPreference");
        l_2.e(translateFontSizePreference2, "translateFontSizePreference");
        l_2.e(translateTextColorPreference2, "translateTextColorPreference");
        // The result is a new instance, and the source settings object is not modified. Kept
        // fields share their references with it, including the pin list.
        return new ReadingSettings(mode2, direction2, continueMode2, viewerNavigation2,
                imageScaleMode2, aiHdEngine2, aiHdUpscaleFactor2, translateDefaultPreference2,
                translateTargetLangPreference2, translateTargetLangPins2, translateContinuousPreference2,
                translateFontPreference2, translateFontSizePreference2, translateTextColorPreference2,
                dualPageEnabled2, dualSpreadShifted2, immersiveReadingEnabled2,
                hardwarePageTurnEnabled2, hardwarePrevKeyCode2, hardwareNextKeyCode2,
                autoDualPageOnWideScreen2);
    }

    /**
     * instanceof makes a null or foreign argument unequal. Fields are compared in declaration
     * order, and the method returns false at the first difference.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ReadingSettings)) return false;
        ReadingSettings other = (ReadingSettings) object;
        // Reference fields, including the two Integer key codes, go through l_2.a; booleans are
        // compared with ==.
        if (!l_2.a(this.mode, other.mode)) return false;
        if (!l_2.a(direction, other.direction)) return false;
        if (!l_2.a(continueMode, other.continueMode)) return false;
        if (!l_2.a(viewerNavigation, other.viewerNavigation)) return false;
        if (!l_2.a(imageScaleMode, other.imageScaleMode)) return false;
        if (!l_2.a(aiHdEngine, other.aiHdEngine)) return false;
        if (!l_2.a(aiHdUpscaleFactor, other.aiHdUpscaleFactor)) return false;
        if (!l_2.a(translateDefaultPreference, other.translateDefaultPreference)) return false;
        if (!l_2.a(translateTargetLangPreference, other.translateTargetLangPreference)) return false;
        if (!l_2.a(translateTargetLangPins, other.translateTargetLangPins)) return false;
        if (!l_2.a(translateContinuousPreference, other.translateContinuousPreference)) return false;
        if (!l_2.a(translateFontPreference, other.translateFontPreference)) return false;
        if (!l_2.a(translateFontSizePreference, other.translateFontSizePreference)) return false;
        if (!l_2.a(translateTextColorPreference, other.translateTextColorPreference)) return false;
        if (this.dualPageEnabled != other.dualPageEnabled) return false;
        if (this.dualSpreadShifted != other.dualSpreadShifted) return false;
        if (this.immersiveReadingEnabled != other.immersiveReadingEnabled) return false;
        if (this.hardwarePageTurnEnabled != other.hardwarePageTurnEnabled) return false;
        if (!l_2.a(hardwarePrevKeyCode, other.hardwarePrevKeyCode)) return false;
        if (!l_2.a(hardwareNextKeyCode, other.hardwareNextKeyCode)) return false;
        return this.autoDualPageOnWideScreen == other.autoDualPageOnWideScreen;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order: each step adds a field's hash to the running result
        // and multiplies by 31. The final boolean is added without a multiply.
        int result = this.mode.hashCode() * 31;
        result = (direction.hashCode() + result) * 31;
        result = (continueMode.hashCode() + result) * 31;
        result = (viewerNavigation.hashCode() + result) * 31;
        result = (imageScaleMode.hashCode() + result) * 31;
        result = (aiHdEngine.hashCode() + result) * 31;
        result = (aiHdUpscaleFactor.hashCode() + result) * 31;
        result = (translateDefaultPreference.hashCode() + result) * 31;
        result = (translateTargetLangPreference.hashCode() + result) * 31;
        // The pin list is folded through ListHashHelper.combine, which receives the running result
        // and the multiplier 31 instead of an inline step.
        result = ListHashHelper.combine(translateTargetLangPins, result, 31);
        result = (translateContinuousPreference.hashCode() + result) * 31;
        result = (translateFontPreference.hashCode() + result) * 31;
        result = (translateFontSizePreference.hashCode() + result) * 31;
        // The four nested hashBoolean calls fold the booleans from the innermost call outward:
        // dualPageEnabled, then dualSpreadShifted, immersiveReadingEnabled and
        // hardwarePageTurnEnabled. The innermost argument already holds the text color's step
        // multiplied by 31.
        result = FloatAnimationHelper.hashBoolean(
                FloatAnimationHelper.hashBoolean(
                        FloatAnimationHelper.hashBoolean(
                                FloatAnimationHelper.hashBoolean(
                                        (translateTextColorPreference.hashCode() + result) * 31, 31, this.dualPageEnabled),
                                31, this.dualSpreadShifted),
                        31, this.immersiveReadingEnabled),
                31, this.hardwarePageTurnEnabled);
        // A null key code adds 0, so a null code and Integer 0 give the same hash. equals still
        // tells them apart, because null and 0 are not equal.
        result = (result + (this.hardwarePrevKeyCode == null ? 0 : this.hardwarePrevKeyCode.hashCode())) * 31;
        result = (result + (this.hardwareNextKeyCode != null ? this.hardwareNextKeyCode.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.autoDualPageOnWideScreen) + result;
    }

    @Override
    public String toString() {
        // Appends every field as name=value in declaration order after the class name. appendLast
        // receives the closing ')' and the last boolean to finish the text.
        return ComposerHelper.appendLast(")", new StringBuilder("ReadingSettings(mode=").append(this.mode).append(", direction=").append(this.direction).append(", continueMode=").append(this.continueMode).append(", viewerNavigation=").append(this.viewerNavigation).append(", imageScaleMode=").append(this.imageScaleMode).append(", aiHdEngine=").append(this.aiHdEngine).append(", aiHdUpscaleFactor=").append(this.aiHdUpscaleFactor).append(", translateDefaultPreference=").append(this.translateDefaultPreference).append(", translateTargetLangPreference=").append(this.translateTargetLangPreference).append(", translateTargetLangPins=").append(this.translateTargetLangPins).append(", translateContinuousPreference=").append(this.translateContinuousPreference).append(", translateFontPreference=").append(this.translateFontPreference).append(", translateFontSizePreference=").append(this.translateFontSizePreference).append(", translateTextColorPreference=").append(this.translateTextColorPreference).append(", dualPageEnabled=").append(this.dualPageEnabled).append(", dualSpreadShifted=").append(this.dualSpreadShifted).append(", immersiveReadingEnabled=").append(this.immersiveReadingEnabled).append(", hardwarePageTurnEnabled=").append(this.hardwarePageTurnEnabled).append(", hardwarePrevKeyCode=").append(this.hardwarePrevKeyCode).append(", hardwareNextKeyCode=").append(this.hardwareNextKeyCode).append(", autoDualPageOnWideScreen="), this.autoDualPageOnWideScreen);
    }
}
