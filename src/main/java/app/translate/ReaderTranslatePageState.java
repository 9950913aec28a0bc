/*
 * Immutable snapshot of one page's translation: the overlay state, translated image URL or local
 * file, whether the translated image is shown, the target language and the timing. Changes are
 * made by building new instances through copy, whose bit mask chooses which fields come from the
 * old state. withTranslateFinished only changes a state whose start time is set, as
 * withTranslateStarted sets it.
 */
package app.translate;

import android.os.SystemClock;

import java.io.File;

import app.ui.ComposerHelper;
import http.FloatAnimationHelper;
import jj.l_2;

/**
 * Translation state of one reader page.
 * translateStartedAtElapsedMs holds a {@link SystemClock#elapsedRealtime()} value while a translation runs;
 * lastTranslateDurationMs holds the length of the last finished run.
 */
public final class ReaderTranslatePageState {
    public final TranslateState overlayState;
    public final String translatedImageUrl;
    public final boolean showingTranslated;
    public final File translatedLocalFile;
    public final Long translateStartedAtElapsedMs;
    public final Long lastTranslateDurationMs;
    public final String targetLang;

    public ReaderTranslatePageState(TranslateState overlayState, String translatedImageUrl, boolean showingTranslated, File translatedLocalFile, Long translateStartedAtElapsedMs, Long lastTranslateDurationMs, String targetLang) {
        l_2.e(targetLang, "targetLang");
        this.overlayState = overlayState;
        this.translatedImageUrl = translatedImageUrl;
        this.showingTranslated = showingTranslated;
        this.translatedLocalFile = translatedLocalFile;
        this.translateStartedAtElapsedMs = translateStartedAtElapsedMs;
        this.lastTranslateDurationMs = lastTranslateDurationMs;
        this.targetLang = targetLang;
    }

    /**
     * Convenience constructor in which start time and last duration are always null. Mask bit 8
     * discards translatedLocalFile for null, and bit 64 discards targetLang for the literal
     * default; other bits are ignored. Example: mask 8 with a file gives a state without a file.
     */
    public ReaderTranslatePageState(TranslateState overlayState, String translatedImageUrl, boolean showingTranslated, File translatedLocalFile, String targetLang, int mask) {
        this(overlayState, translatedImageUrl, showingTranslated, (mask & 8) != 0 ? null : translatedLocalFile, null, null, (mask & 64) != 0 ? "" : targetLang);
    }

    /**
     * Copies {@code state}; every field whose bit is set in {@code mask} is taken from {@code state}
     * instead of from the arguments.
     */
    public static ReaderTranslatePageState copy(ReaderTranslatePageState state, TranslateState overlayState, String translatedImageUrl, boolean showingTranslated, File translatedLocalFile, Long translateStartedAtElapsedMs, Long lastTranslateDurationMs, String targetLang, int mask) {
        // Bit values are 1 overlayState, 2 translatedImageUrl, 4 showingTranslated, 8
        // translatedLocalFile, 16 start time, 32 last duration and 64 targetLang. Mask 79
        // (1+2+4+8+64) keeps those five fields from state and takes only the two timing fields
        // from the arguments.
        if ((mask & 1) != 0) {
            overlayState = state.overlayState;
        }
        if ((mask & 2) != 0) {
            translatedImageUrl = state.translatedImageUrl;
        }
        if ((mask & 4) != 0) {
            showingTranslated = state.showingTranslated;
        }
        if ((mask & 8) != 0) {
            translatedLocalFile = state.translatedLocalFile;
        }
        if ((mask & 16) != 0) {
            translateStartedAtElapsedMs = state.translateStartedAtElapsedMs;
        }
        if ((mask & 32) != 0) {
            lastTranslateDurationMs = state.lastTranslateDurationMs;
        }
        if ((mask & 64) != 0) {
            targetLang = state.targetLang;
        }
        l_2.e(overlayState, "overlay");
        l_2.e(targetLang, "targetLang");
        return new ReaderTranslatePageState(overlayState, translatedImageUrl, showingTranslated, translatedLocalFile, translateStartedAtElapsedMs, lastTranslateDurationMs, targetLang);
    }

    /** Clears the start time and stores the elapsed duration (at least 0); unchanged when no run was started. */
    public static ReaderTranslatePageState withTranslateFinished(ReaderTranslatePageState state) {
        // elapsedRealtime counts from boot and does not go backward while the device runs, so the
        // measurement is not affected by wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long startedAt = state.translateStartedAtElapsedMs;
        if (startedAt != null) {
            // Example: a start of 5000 with now at 7300 gives 2300 ms. A start value later than
            // now, such as one kept across a reboot, gives a negative difference, and that
            // difference is stored as 0.
            long duration = elapsedRealtime - startedAt;
            return copy(state, null, null, false, null, null, duration < 0L ? 0L : duration, null, 79);
        }
        return state;
    }

    /** Stores the current elapsed realtime as start time and clears the last duration. */
    public static ReaderTranslatePageState withTranslateStarted(ReaderTranslatePageState state) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Calling this while a run has already started overwrites the earlier start time, so a
        // later finish measures from the newer start.
        return copy(state, null, null, false, null, elapsedRealtime, null, null, 79);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderTranslatePageState)) {
            return false;
        }
        ReaderTranslatePageState readerTranslatePageState = (ReaderTranslatePageState) other;
        // Compares all seven fields. For the nullable URL, start time and duration, two nulls
        // match and a null never matches a value.
        if (!l_2.a(this.overlayState, readerTranslatePageState.overlayState)) {
            return false;
        }
        String url = this.translatedImageUrl;
        String otherUrl = readerTranslatePageState.translatedImageUrl;
        if (url != null) {
            if (!url.equals(otherUrl)) {
                return false;
            }
        } else if (otherUrl != null) {
            return false;
        }
        if (this.showingTranslated != readerTranslatePageState.showingTranslated || !l_2.a(this.translatedLocalFile, readerTranslatePageState.translatedLocalFile)) {
            return false;
        }
        Long startedAt = this.translateStartedAtElapsedMs;
        Long otherStartedAt = readerTranslatePageState.translateStartedAtElapsedMs;
        if (startedAt != null) {
            if (!startedAt.equals(otherStartedAt)) {
                return false;
            }
        } else if (otherStartedAt != null) {
            return false;
        }
        Long duration = this.lastTranslateDurationMs;
        Long otherDuration = readerTranslatePageState.lastTranslateDurationMs;
        if (duration != null) {
            if (!duration.equals(otherDuration)) {
                return false;
            }
        } else if (otherDuration != null) {
            return false;
        }
        return l_2.a(this.targetLang, readerTranslatePageState.targetLang);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, multiplying by 31 at each step and
        // counting a null field as 0, so equal states hash alike. overlayState and targetLang are
        // dereferenced directly, so hashCode needs both of them non-null.
        int overlayHash = this.overlayState.hashCode() * 31;
        String url = this.translatedImageUrl;
        int withShowing = FloatAnimationHelper.hashBoolean((overlayHash + (url == null ? 0 : url.hashCode())) * 31, 31, this.showingTranslated);
        File file = this.translatedLocalFile;
        int withFile = (withShowing + (file == null ? 0 : file.hashCode())) * 31;
        Long startedAt = this.translateStartedAtElapsedMs;
        int withStartedAt = (withFile + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        Long duration = this.lastTranslateDurationMs;
        return this.targetLang.hashCode() + ((withStartedAt + (duration != null ? duration.hashCode() : 0)) * 31);
    }

    @Override
    public String toString() {
        TranslateState overlayState = this.overlayState;
        String translatedImageUrl = this.translatedImageUrl;
        boolean showingTranslated = this.showingTranslated;
        File translatedLocalFile = this.translatedLocalFile;
        Long translateStartedAtElapsedMs = this.translateStartedAtElapsedMs;
        Long lastTranslateDurationMs = this.lastTranslateDurationMs;
        String targetLang = this.targetLang;
        StringBuilder sb = new StringBuilder("ReaderTranslatePageState(overlay=");
        sb.append(overlayState);
        sb.append(", translatedImageUrl=");
        sb.append(translatedImageUrl);
        sb.append(", showingTranslated=");
        sb.append(showingTranslated);
        sb.append(", translatedLocalFile=");
        sb.append(translatedLocalFile);
        sb.append(", translateStartedAtElapsedMs=");
        sb.append(translateStartedAtElapsedMs);
        sb.append(", lastTranslateDurationMs=");
        sb.append(lastTranslateDurationMs);
        sb.append(", targetLang=");
        return ComposerHelper.finishToString(sb, targetLang, ")");
    }
}
