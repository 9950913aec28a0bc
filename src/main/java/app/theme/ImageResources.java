/*
 * Immutable set of 34 drawable ids, one per named slot, compared by value. AppThemeKt builds a
 * light and a dark instance, and AppTheme provides the chosen one through
 * ThemeDefaults.defaultProvider. equals, hashCode and toString each walk every field, so a new
 * slot has to be added to the constructor and to all three of them.
 */
package app.theme;

import strings.StringBuilders;

import format.FormatKt;

import http.FloatAnimationHelper;

import net.fenriria.app.R;

public final class ImageResources {
    /**
     * Fields are declared alphabetically, but the constructor takes them in a different order, so
     * match arguments by name. Both sets fill these two from brightness_light and brightness_dark,
     * with a _light suffix in the light set.
     */
    public final int brightnessDark;
    public final int brightnessLight;
    /**
     * feedback and fingerprint come just before the four hubLogin slots in the constructor.
     */
    public final int feedback;
    public final int fileListEmpty;
    public final int fingerprint;
    /**
     * Four hubLogin slots, filled per theme like the other slots.
     */
    public final int hubLoginQq;
    public final int hubLoginSina;
    public final int hubLoginWechat;
    public final int hubLoginXiaomi;
    /**
     * Menu slots; in both shown sets, menuUpload and operationUpload receive the same drawable.
     */
    public final int menuCreateFolder;
    public final int menuSelectFile;
    public final int menuShowFavorite;
    /**
     * Filled from an order-named menu drawable in both sets.
     */
    public final int menuSort;
    public final int menuUpload;
    /**
     * operationBookmark, operationCover, operationShare and operationSaveImage follow the
     * brightness pair in constructor order.
     */
    public final int operationBookmark;
    public final int operationBrightness;
    /**
     * In both shown sets, operationDownload receives the same drawable as this slot.
     */
    public final int operationCopy;
    public final int operationCover;
    /**
     * Filled from a remove-named drawable in both shown sets.
     */
    public final int operationDelete;
    public final int operationDownload;
    public final int operationMove;
    public final int operationOpen;
    public final int operationOrientation;
    public final int operationPreview;
    public final int operationReadingMode;
    public final int operationRename;
    public final int operationSaveImage;
    public final int operationSetting;
    public final int operationShare;
    public final int operationUpload;
    /**
     * Filled from the guideview drawable in both sets, so the slot name and the drawable name
     * differ.
     */
    public final int operationViewNavigation;
    public final int operationWorkInfo;
    public final int serverListEmpty;
    /**
     * Like every slot, a raw int with no check that it names a drawable.
     */
    public final int tipsBackground;

    /**
     * Assigns each argument to the field of the same name with no checks; since every parameter is
     * an int, callers must keep this exact order.
     */
    public ImageResources(int fileListEmpty, int serverListEmpty, int tipsBackground, int operationCopy, int operationMove, int operationUpload, int operationDownload, int operationDelete, int operationRename, int operationOpen, int operationSetting, int operationWorkInfo, int operationBrightness, int operationOrientation, int operationReadingMode, int operationPreview, int brightnessLight, int brightnessDark, int operationBookmark, int operationCover, int operationShare, int operationSaveImage, int operationViewNavigation, int menuSelectFile, int menuUpload, int menuCreateFolder, int menuSort, int menuShowFavorite, int fingerprint, int feedback, int hubLoginWechat, int hubLoginQq, int hubLoginXiaomi, int hubLoginSina) {
        this.fileListEmpty = fileListEmpty;
        this.serverListEmpty = serverListEmpty;
        this.tipsBackground = tipsBackground;
        this.operationCopy = operationCopy;
        this.operationMove = operationMove;
        this.operationUpload = operationUpload;
        this.operationDownload = operationDownload;
        this.operationDelete = operationDelete;
        this.operationRename = operationRename;
        this.operationOpen = operationOpen;
        this.operationSetting = operationSetting;
        this.operationWorkInfo = operationWorkInfo;
        this.operationBrightness = operationBrightness;
        this.operationOrientation = operationOrientation;
        this.operationReadingMode = operationReadingMode;
        this.operationPreview = operationPreview;
        this.brightnessLight = brightnessLight;
        this.brightnessDark = brightnessDark;
        this.operationBookmark = operationBookmark;
        this.operationCover = operationCover;
        this.operationShare = operationShare;
        this.operationSaveImage = operationSaveImage;
        this.operationViewNavigation = operationViewNavigation;
        this.menuSelectFile = menuSelectFile;
        this.menuUpload = menuUpload;
        this.menuCreateFolder = menuCreateFolder;
        this.menuSort = menuSort;
        this.menuShowFavorite = menuShowFavorite;
        this.fingerprint = fingerprint;
        this.feedback = feedback;
        this.hubLoginWechat = hubLoginWechat;
        this.hubLoginQq = hubLoginQq;
        this.hubLoginXiaomi = hubLoginXiaomi;
        this.hubLoginSina = hubLoginSina;
    }

    /**
     * Checks identity first; any object that is not an ImageResources, including null, is unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageResources)) {
            return false;
        }
        ImageResources imageResources = (ImageResources) obj;
        // Compares all 34 slots with ==. The fixed constants folded into hashCode are the same for
        // every instance, so equal objects still hash equally.
        return this.fileListEmpty == imageResources.fileListEmpty && this.serverListEmpty == imageResources.serverListEmpty && this.tipsBackground == imageResources.tipsBackground && this.operationCopy == imageResources.operationCopy && this.operationMove == imageResources.operationMove && this.operationUpload == imageResources.operationUpload && this.operationDownload == imageResources.operationDownload && this.operationDelete == imageResources.operationDelete && this.operationRename == imageResources.operationRename && this.operationOpen == imageResources.operationOpen && this.operationSetting == imageResources.operationSetting && this.operationWorkInfo == imageResources.operationWorkInfo && this.operationBrightness == imageResources.operationBrightness && this.operationOrientation == imageResources.operationOrientation && this.operationReadingMode == imageResources.operationReadingMode && this.operationPreview == imageResources.operationPreview && this.brightnessLight == imageResources.brightnessLight && this.brightnessDark == imageResources.brightnessDark && this.operationBookmark == imageResources.operationBookmark && this.operationCover == imageResources.operationCover && this.operationShare == imageResources.operationShare && this.operationSaveImage == imageResources.operationSaveImage && this.operationViewNavigation == imageResources.operationViewNavigation && this.menuSelectFile == imageResources.menuSelectFile && this.menuUpload == imageResources.menuUpload && this.menuCreateFolder == imageResources.menuCreateFolder && this.menuSort == imageResources.menuSort && this.menuShowFavorite == imageResources.menuShowFavorite && this.fingerprint == imageResources.fingerprint && this.feedback == imageResources.feedback && this.hubLoginWechat == imageResources.hubLoginWechat && this.hubLoginQq == imageResources.hubLoginQq && this.hubLoginXiaomi == imageResources.hubLoginXiaomi && this.hubLoginSina == imageResources.hubLoginSina;
    }

    // The account and binding icons are fixed resources and are mixed into the hash as constants.
    public final int hashCode() {
        // The innermost term is fileListEmpty times 31. Each enclosing combineHash call folds in
        // the next field in constructor order, then four constants. The last constant is added as
        // Integer.hashCode, which is its own value.
        return Integer.hashCode(R.drawable.ic_login_sina) + FormatKt.combineHash(R.drawable.ic_login_xiaomi, FormatKt.combineHash(R.drawable.ic_login_qq, FormatKt.combineHash(R.drawable.ic_login_wechat, FormatKt.combineHash(R.drawable.ic_about_row_email, FormatKt.combineHash(this.hubLoginSina, FormatKt.combineHash(this.hubLoginXiaomi, FormatKt.combineHash(this.hubLoginQq, FormatKt.combineHash(this.hubLoginWechat, FormatKt.combineHash(this.feedback, FormatKt.combineHash(this.fingerprint, FormatKt.combineHash(this.menuShowFavorite, FormatKt.combineHash(this.menuSort, FormatKt.combineHash(this.menuCreateFolder, FormatKt.combineHash(this.menuUpload, FormatKt.combineHash(this.menuSelectFile, FormatKt.combineHash(this.operationViewNavigation, FormatKt.combineHash(this.operationSaveImage, FormatKt.combineHash(this.operationShare, FormatKt.combineHash(this.operationCover, FormatKt.combineHash(this.operationBookmark, FormatKt.combineHash(this.brightnessDark, FormatKt.combineHash(this.brightnessLight, FormatKt.combineHash(this.operationPreview, FormatKt.combineHash(this.operationReadingMode, FormatKt.combineHash(this.operationOrientation, FormatKt.combineHash(this.operationBrightness, FormatKt.combineHash(this.operationWorkInfo, FormatKt.combineHash(this.operationSetting, FormatKt.combineHash(this.operationOpen, FormatKt.combineHash(this.operationRename, FormatKt.combineHash(this.operationDelete, FormatKt.combineHash(this.operationDownload, FormatKt.combineHash(this.operationUpload, FormatKt.combineHash(this.operationMove, FormatKt.combineHash(this.operationCopy, FormatKt.combineHash(this.tipsBackground, FormatKt.combineHash(this.serverListEmpty, Integer.hashCode(this.fileListEmpty) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // The prefix reads "Images(" rather than the class name; beginBuilder takes the first two
        // values and the first three labels.
        StringBuilder beginBuilder = FloatAnimationHelper.beginBuilder(this.fileListEmpty, this.serverListEmpty, "Images(fileListEmpty=", ", serverListEmpty=", ", tipsBackground=");
        // Each appendMixed call takes two values and the labels after each, so every call advances
        // two slots. A new field needs its value and its label placed in the same step.
        StringBuilders.appendMixed(beginBuilder, this.tipsBackground, ", operationCopy=", this.operationCopy, ", operationMove=");
        StringBuilders.appendMixed(beginBuilder, this.operationMove, ", operationUpload=", this.operationUpload, ", operationDownload=");
        StringBuilders.appendMixed(beginBuilder, this.operationDownload, ", operationDelete=", this.operationDelete, ", operationRename=");
        StringBuilders.appendMixed(beginBuilder, this.operationRename, ", operationOpen=", this.operationOpen, ", operationSetting=");
        StringBuilders.appendMixed(beginBuilder, this.operationSetting, ", operationWorkInfo=", this.operationWorkInfo, ", operationBrightness=");
        StringBuilders.appendMixed(beginBuilder, this.operationBrightness, ", operationOrientation=", this.operationOrientation, ", operationReadingMode=");
        StringBuilders.appendMixed(beginBuilder, this.operationReadingMode, ", operationPreview=", this.operationPreview, ", brightnessLight=");
        StringBuilders.appendMixed(beginBuilder, this.brightnessLight, ", brightnessDark=", this.brightnessDark, ", operationBookmark=");
        StringBuilders.appendMixed(beginBuilder, this.operationBookmark, ", operationCover=", this.operationCover, ", operationShare=");
        StringBuilders.appendMixed(beginBuilder, this.operationShare, ", operationSaveImage=", this.operationSaveImage, ", operationViewNavigation=");
        StringBuilders.appendMixed(beginBuilder, this.operationViewNavigation, ", menuSelectFile=", this.menuSelectFile, ", menuUpload=");
        StringBuilders.appendMixed(beginBuilder, this.menuUpload, ", menuCreateFolder=", this.menuCreateFolder, ", menuSort=");
        StringBuilders.appendMixed(beginBuilder, this.menuSort, ", menuShowFavorite=", this.menuShowFavorite, ", fingerprint=");
        StringBuilders.appendMixed(beginBuilder, this.fingerprint, ", feedback=", this.feedback, ", hubLoginWechat=");
        StringBuilders.appendMixed(beginBuilder, this.hubLoginWechat, ", hubLoginQq=", this.hubLoginQq, ", hubLoginXiaomi=");
        // After hubLoginSina it appends five further labelled numbers that are literals, not
        // fields, so they never change with the instance.
        return beginBuilder.append(this.hubLoginXiaomi).append(", hubLoginSina=").append(this.hubLoginSina)
                .append(", hubAccountEmail=2131230961, hubBindWechat=2131231033, hubBindQq=2131231029, hubBindXiaomi=2131231035, hubBindSina=2131231031)")
                .toString();
    }
}
