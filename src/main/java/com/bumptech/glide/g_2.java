/*
 * Static helpers, mostly independent of each other, with a few call chains. For cursor column
 * lookup, q falls back from i, and i tries j first. y sends a refresh-token request and passes
 * error replies to b, which uses t; F formats each argument through G. z stores an owner in a view
 * tag that o finds from any descendant, and p builds an icon once and keeps it in static field b.
 * The other helpers clamp values, name files and paths, open archive inputs and build pager
 * snapping behaviour.
 */
package com.bumptech.glide;

import android.database.SQLException;
import android.os.Build;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import animation.DecayDefaults;

import app.filebrowser.UiUtils;
import app.memory.SmbClient;
import app.source.ProviderRegistry;
import app.state3.AnimationSpecs;
import app.state3.SaveStagesJob;
import app.state3.SpringAnimSpec;
import app.task.SynchronizedPool;
import app.task.UiLocals;

import app.cover2.ArchiveModelLoader;

import base.FailureBox;
import base.LazyHolder;

import app.common.ByteBufferPool;

import checks.ArgumentChecks;

import collections.CollectionText;

import core.NullChecks;
import core.VectorPathBuilder;

import decor.DecorFitsHelper;

import device.DeviceChecks;

import diag.DebugLog;

import app.admonitor.AdMonitorDbExecutor;

import hotfix.HotfixHooks;

import http3.HttpBody;
import http3.HttpClient;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.RequestBuilder;
import http3.WebAddress;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import logging.LogFormatter;

import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.PropID;
import net.sf.sevenzipjbinding.SevenZipException;
import net.fenriria.app.R;

import app.cymevio.CymeVioApi;
import app.cymevio.CymeVioTokenBundle;
import app.cymevio.FatalOAuthFailure;
import app.cymevio.Success;
import oauth.TokenRefreshResult;
import app.cymevio.TransientFailure;

import org.json.JSONObject;

import pager.PagePrefetcher;
import pager.PagerLayoutProvider;
import pager.PagerSnapPosition;

import pagersnap.PagerSnapLayout;

import paint.Color2;
import paint.SolidFill;

import pool.ObjectPool;
import pool.SimpleObjectPool;

import ranges.FloatBounds;
import ranges.IntSpan;
import ranges.SteppedIntSpan;

import rom.RomDetector;
import rom.RomType;

import runtime.ComposerApi;
import runtime.ComposerMarkers;
import runtime.ComposerState;
import runtime.CompositionLocalKey;

import savedstate.SavedStateOwner;

import snapping.SnapDefaults;
import snapping.SnapFling;

import sqlite.SqlCursor;
import sqlite.SqlDatabase;

import strfmt.BuilderText;

import strjoin.StringJoin;

import text.StringMatch;
import app.text.StringUtils;

import units.LayoutDir;
import units.ScreenDensity;

import urls.ResourceReference;

import util.AppLog;

import vector.IconBuilder;
import vector.PathDefaults;
import vector.ToolbarState;

import zipio.ArchiveInput;
import zipio.FileArchiveInput;
import zipio.SplitArchiveInput;
import zipio.SplitFileSet;

import app.reader.model.ReaderSession;

public abstract class g_2 {

    public static ToolbarState a;
    /**
     * Holds the icon built by p; it stays null until p's first call, and p then returns this same
     * instance.
     */
    public static ToolbarState b;
    public static ToolbarState c;
    public static Field d;
    public static boolean e;
    public static Class f;
    public static boolean g;
    public static Field h;
    public static boolean i;
    public static Field j_2;
    public static boolean k_2;

    /**
     * On API 35 and on 30 to 34 the work goes to version-specific helpers. Older releases edit the
     * decor view's systemUiVisibility bits directly: decorFits true clears the flags and false
     * sets them, and every other bit is kept.
     */
    public static void A(Window window, boolean decorFits) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            DecorFitsHelper.setDecorFitsApi35(window, decorFits);
            return;
        }
        if (sdkInt >= 30) {
            DecorFitsHelper.setDecorFitsApi30(window, decorFits);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // 0x700: LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
        decorView.setSystemUiVisibility(decorFits ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    /**
     * Returns the same endpoints with a new step size. The step takes the sign of the span's own
     * step, so direction is kept. For example, a span 10 down to 1 with step -1 and B(span, 3)
     * gives step -3.
     */
    public static SteppedIntSpan B(IntSpan span, int step) {
        NullChecks.checkParameter(span, "<this>");
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int first = span.first;
        int last = span.last;
        if (span.step <= 0) {
            step = -step;
        }
        return new SteppedIntSpan(first, last, step);
    }

    /**
     * Always throws and never returns normally. For code 5 and message "busy" the SQLException
     * text is "Error code: 5, message: busy"; a null message leaves only the code part.
     */
    public static final void C(int code, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("Error code: " + code);
        if (message != null) {
            sb.append(", message: ".concat(message));
        }
        String text = sb.toString();
        throw new SQLException(text);
    }

    /**
     * Returns a name not in takenNames, without adding it to the set, so the caller must record
     * the result to keep later calls unique. A blank name becomes "page.jpg". With "scan.jpg" and
     * "scan (1).jpg" both taken, the loop tries "scan (1).jpg", then returns "scan (2).jpg".
     */
    public static String D(String fileName, LinkedHashSet takenNames) {
        String trimmed = StringUtils.trim(fileName).toString();
        if (StringUtils.isBlank(trimmed)) {
            trimmed = "page.jpg";
        }
        if (!takenNames.contains(trimmed)) {
            return trimmed;
        }
        int dotIndex = StringUtils.indexOf(trimmed, '.', 0, 6);
        String baseName = trimmed;
        // A dot at index 0 or no dot at all keeps the whole name as base with an empty extension,
        // so ".cfg" yields ".cfg (1)".
        if (dotIndex > 0) {
            baseName = trimmed.substring(0, dotIndex);
            NullChecks.checkExpression(baseName, "substring(...)");
        }
        String extension = "";
        if (dotIndex > 0) {
            extension = trimmed.substring(dotIndex);
            NullChecks.checkExpression(extension, "substring(...)");
        }
        int i = 1;
        while (true) {
            String candidate = baseName + " (" + i + ")" + extension;
            if (!takenNames.contains(candidate)) {
                return candidate;
            }
            i++;
        }
    }

    /**
     * Turns a half-open bound into an inclusive span with step 1, so E(0, 5) covers 0 through 4.
     * The MIN_VALUE check returns the empty span where endExclusive - 1 would wrap around to
     * MAX_VALUE.
     */
    public static IntSpan E(int start, int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            return IntSpan.EMPTY;
        }
        return new IntSpan(start, endExclusive - 1, 1);
    }

    /**
     * Fills each "%s" with the next argument, in order, and never throws on a count mismatch.
     * Unused "%s" markers stay as literal text, and extra arguments are appended in brackets. For
     * example, F("a %s b", 1, 2) gives "a 1 b [2]".
     */
    public static String F(String template, Object... args) {
        int placeholderIndex;
        int length = args.length;
        int templateLength = template.length();
        // Reserves 16 extra characters per argument as a rough guess so most results avoid
        // regrowing the builder.
        StringBuilder sb = new StringBuilder(templateLength + (length * 16));
        int i = 0;
        int start = 0;
        while (i < args.length && (placeholderIndex = template.indexOf("%s", start)) != -1) {
            sb.append((CharSequence) template, start, placeholderIndex);
            sb.append(G(args[i]));
            start = placeholderIndex + 2;
            i++;
        }
        // Copies whatever follows the last replaced marker, including any "%s" left over once the
        // arguments run out.
        sb.append((CharSequence) template, start, template.length());
        if (i < args.length) {
            String separator = " [";
            while (i < args.length) {
                sb.append(separator);
                sb.append(G(args[i]));
                i++;
                separator = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Converts an argument for F without letting a failing toString escape. null becomes "null". A
     * throwing object is logged at WARNING and rendered as "<ClassName@hexIdentityHash threw
     * ExceptionClass>".
     */
    public static String G(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            // Uses the identity hash rather than hashCode, since the object's own methods may be
            // the ones that throw.
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            String description = StringJoin.appendThree(
                    new StringBuilder(name.length() + 1 + String.valueOf(hexString).length()), name, "@", hexString);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), e);
            String exceptionName = e.getClass().getName();
            StringBuilder sb = new StringBuilder(description.length() + 8 + exceptionName.length() + 1);
            LogFormatter.appendFour(sb, "<", description, " threw ", exceptionName);
            sb.append(">");
            return sb.toString();
        }
    }

    /**
     * Reads a static field by reflection, even a private one, because setAccessible is called
     * first. Any Throwable, such as a missing field or an instance field, is logged and turns into
     * null, so null cannot be told apart from a field that holds null.
     */
    public static Object a(Class cls, String fieldName) {
        try {
            Field declaredField = cls.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            return declaredField.get(null);
        } catch (Throwable th) {
            AppLog.log("DeviceUtil", "getStaticVariableValue exception: " + th.getMessage());
            return null;
        }
    }

    /**
     * Sorts a refresh error reply into transient or fatal, with checks in a fixed order where the
     * first match wins. Error or description text that looks retryable or policy-related gives a
     * transient result. A description about a refresh token being used, or "please try again
     * later", gives a fatal result. Any other non-empty error is fatal, and an empty error with
     * nothing else matching is transient "empty_error_field".
     */
    public static TokenRefreshResult b(int code, String error, String errorDescription) {
        NullChecks.checkParameter(error, "error");
        NullChecks.checkParameter(errorDescription, "errorDescription");
        String trimmedError = StringUtils.trim(error).toString();
        String trimmedDescription = StringUtils.trim(errorDescription).toString();
        Locale locale = Locale.ROOT;
        String lowerError = trimmedError.toLowerCase(locale);
        NullChecks.checkExpression(lowerError, "toLowerCase(...)");
        String lowerDescription = trimmedDescription.toLowerCase(locale);
        NullChecks.checkExpression(lowerDescription, "toLowerCase(...)");
        // The combined text is matched across both fields, so a phrase split between error and
        // description still counts, e.g. "x" + "security policy".
        String combined = UiUtils.concatThree(lowerError, " ", lowerDescription);
        // The set lookup uses the lower-cased error, so retryable names match in any letter case.
        if (lowerError.length() > 0 && CymeVioApi.retryableErrors.contains(lowerError)) {
            return new TransientFailure(code, UiUtils.concatThree(trimmedError, ": ", trimmedDescription));
        }
        if (t(combined)) {
            return new TransientFailure(code, UiUtils.concatThree(trimmedError, ": ", trimmedDescription));
        }
        if (StringUtils.contains(lowerDescription, "refresh", false) && StringUtils.contains(lowerDescription, "used", false)) {
            // Fills in a default error code when the server sent only a description, so the fatal
            // result always carries a non-blank error.
            if (StringUtils.isBlank(trimmedError)) {
                trimmedError = "invalid_grant";
            }
            return new FatalOAuthFailure(code, trimmedError, trimmedDescription);
        }
        if (StringUtils.contains(combined, "please try again later", false)) {
            if (StringUtils.isBlank(trimmedError)) {
                trimmedError = "invalid_grant";
            }
            if (StringUtils.isBlank(trimmedDescription)) {
                trimmedDescription = "Please try again later";
            }
            return new FatalOAuthFailure(code, trimmedError, trimmedDescription);
        }
        switch (lowerError) {
            case "invalid_grant":
            case "invalid_token":
            case "invalid_request":
                return new FatalOAuthFailure(code, trimmedError, trimmedDescription);
            default:
                // Any error code outside the three named cases is treated as fatal, just like
                // those cases.
                if (lowerError.length() > 0) {
                    return new FatalOAuthFailure(code, trimmedError, trimmedDescription);
                }
                return new TransientFailure(code, "empty_error_field");
        }
    }

    /**
     * Clamps value into [min, max] and throws when min > max. For example, c(15, 0, 10) is 10 and
     * c(-3, 0, 10) is 0. A NaN value fails both comparisons and comes back as NaN.
     */
    public static double c(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Float version of c with the same checks. A NaN value also passes through unchanged here.
     */
    public static float d(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Int clamp. Equal bounds are allowed and force the result, e.g. e(7, 3, 3) is 3.
     */
    public static int e(int value, int min, int max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                + " is less than minimum " + min + ".");
    }

    /**
     * Long clamp; only the building of the error message differs from the int version.
     */
    public static long f(long value, long min, long max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        StringBuilder builder = BuilderText.startWithLong(max, "Cannot coerce value to an empty range: maximum ", " is less than minimum ");
        builder.append(min);
        builder.append('.');
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Clamps value into a float range using the range's own lessThanOrEquals comparison. It
     * returns start when value is strictly below start, end when value is strictly above end, and
     * value otherwise. Empty ranges throw.
     */
    public static Comparable g(Float value, FloatBounds range) {
        NullChecks.checkParameter(range, "range");
        if (!range.isEmpty()) {
            return !range.lessThanOrEquals(value, range.getStart()) || range.lessThanOrEquals(range.getStart(), value) ? !range.lessThanOrEquals(range.getEnd(), value) || range.lessThanOrEquals(value, range.getEnd()) ? value : range.getEnd() : range.getStart();
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
    }

    /**
     * A null bound means no limit on that side, so h(5, null, 3) is 3 and h(5, null, null) is 5.
     * value is dereferenced only when at least one bound is present.
     */
    public static Comparable h(Integer value, Integer min, Integer max) {
        if (min != null && max != null) {
            if (min.compareTo(max) > 0) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                        + " is less than minimum " + min + ".");
            }
            if (value.compareTo(min) < 0) {
                return min;
            }
            if (value.compareTo(max) > 0) {
                return max;
            }
        } else {
            if (min != null && value.compareTo(min) < 0) {
                return min;
            }
            if (max != null && value.compareTo(max) > 0) {
                return max;
            }
        }
        return value;
    }

    /**
     * Lookup order is exact name, then the backtick-quoted name, then suffix matching on old API
     * levels. The result is the column index, or -1 when nothing matches.
     */
    public static final int i(SqlCursor cursor, String name) {
        NullChecks.checkParameter(cursor, "<this>");
        int exactIndex = j(cursor, name);
        if (exactIndex >= 0) {
            return exactIndex;
        }
        int quotedIndex = j(cursor, "`" + name + "`");
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        // Older SQLite versions may report columns prefixed with their table name
        if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
            int columnCount = cursor.getColumnCount();
            String dottedSuffix = ".".concat(name);
            String quotedSuffix = "." + name + "`";
            for (int i = 0; i < columnCount; i++) {
                String columnName = cursor.getColumnName(i);
                // The length check needs room for at least one character before the dot. For name
                // "id", "t.id" (length 4) or "`t.id`" matches, but ".id" alone does not.
                if (columnName.length() >= name.length() + 2 && (StringMatch.endsWith(columnName, dottedSuffix, false) || (columnName.charAt(0) == '`' && StringMatch.endsWith(columnName, quotedSuffix, false)))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Linear scan that returns the first column whose name equals name exactly and
     * case-sensitively, or -1 when there is none.
     */
    public static final int j(SqlCursor cursor, String name) {
        NullChecks.checkParameter(cursor, "<this>");
        NullChecks.checkParameter(name, "name");
        int columnCount = cursor.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            if (name.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Prefills a pool with one 16384-byte heap buffer per configured slot, so the first size
     * acquisitions need no allocation. A size of 0 yields an empty pool.
     */
    public static final ObjectPool k(SmbClient poolFactory) {
        NullChecks.checkParameter(poolFactory, "poolFactory");
        int size = poolFactory.config.pool.size;
        SimpleObjectPool pool = new SimpleObjectPool(size);
        for (int index = 0; index < size; index++) {
            SynchronizedPool sharedPool = ByteBufferPool.buffers;
            ByteBuffer buffer = ByteBuffer.allocate(16384);
            NullChecks.checkExpression(buffer, "allocate(...)");
            pool.release(buffer);
        }
        return pool;
    }

    /**
     * A file named *.zip.001 is read as a split archive made from that first part and the parts
     * found for it. Any other file is opened read-only through RandomAccessFile, so a missing file
     * throws here.
     */
    public static ArchiveInput l(ReaderSession readerSession) throws IOException {
        if (readerSession.file.getName().endsWith(".zip.001")) {
            File firstPart = readerSession.file;
            SplitArchiveInput splitInput = new SplitArchiveInput();
            File[] parts = f_2.l(firstPart);
            splitInput.parts = new SplitFileSet(firstPart, parts);
            return splitInput;
        }
        File file = readerSession.file;
        boolean active = readerSession.active;
        int size = readerSession.pageQueue.size;
        FileArchiveInput input = new FileArchiveInput();
        input.position = 0;
        input.singleByte = new byte[1];
        input.randomAccessFile = new RandomAccessFile(file, "r");
        input.file = file;
        input.active = active;
        // The page-queue size is stored as the base offset. Reading starts there only when the
        // session is active, and at 0 otherwise.
        input.baseOffset = size;
        if (active) {
            input.position = size;
        }
        return input;
    }

    /**
     * Runs one statement by preparing it and stepping once; any rows it produces are discarded.
     * The statement is closed on both paths: on failure the original throwable reaches
     * closeFinally in the finally block and is then rethrown.
     */
    public static final void m(SqlDatabase database, String sql) {
        NullChecks.checkParameter(database, "<this>");
        NullChecks.checkParameter(sql, "sql");
        SqlCursor statement = database.prepare(sql);
        try {
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AppLog.closeFinally(statement, e);
            }
        }
        AppLog.closeFinally(statement, null);
    }

    /**
     * Returns a remembered snapping fling behaviour for a pager. It is rebuilt only when its
     * inputs change or nothing is remembered yet, so a stable state returns the same instance each
     * recomposition.
     */
    public static SnapFling n(PagePrefetcher state, ComposerApi composer, int changed, int defaults) {
        PagerLayoutProvider layoutProvider = new PagerLayoutProvider();
        app.state3.SmbClient decaySpec = DecayDefaults.rememberDecay(composer);
        Object saveStagesJob = SaveStagesJob.instance;
        SpringAnimSpec springSpec = AnimationSpecs.springSpec(0.0F, 400.0F, 1.0F, 1);
        float threshold;
        // Bit 0x10 of defaults chooses the threshold of 0.5; otherwise one third is used. The
        // range check that follows therefore always passes for these two values.
        if ((defaults & 0x10) != 0) {
            threshold = 0.5F;
        } else {
            threshold = 0.33333334F;
        }
        if (!(0.0F <= threshold) || !(threshold <= 1.0F)) {
            ArgumentChecks.fail("snapPositionalThreshold should be a number between 0 and 1. You've specified " + threshold);
        }
        CompositionLocalKey densityKey = UiLocals.localDensity;
        ComposerState composerState = (ComposerState) composer;
        // Density and layout direction are read from composition locals, so a change in either is
        // one of the inputs that triggers a rebuild.
        ScreenDensity density = (ScreenDensity) composerState.consume(densityKey);
        LayoutDir layoutDirection = (LayoutDir) composerState.consume(UiLocals.localLayoutDirection);
        // Rebuild the remembered behavior when any of its inputs changed
        boolean inputsChanged = (((changed & 0xe) ^ 6) > 4 && composerState.changed(state) || (changed & 6) == 4)
                | composerState.changed(decaySpec) | composerState.changed(springSpec)
                | !((((changed & 0x70) ^ 0x30) <= 32 || !composerState.changed(layoutProvider)) && (changed & 0x30) != 32)
                | composerState.changed(density)
                | composerState.changedInt(layoutDirection.ordinal());
        Object remembered = composerState.rememberedValue();
        // The EMPTY marker means this call site has no stored value yet, as on first composition,
        // so construction is forced even if no input changed.
        if (inputsChanged || remembered == ComposerMarkers.EMPTY) {
            PagerSnapPosition positionProvider = new PagerSnapPosition(state, layoutDirection, threshold);
            PagerSnapLayout snapLayout = new PagerSnapLayout();
            snapLayout.state = state;
            snapLayout.positionProvider = positionProvider;
            float defaultThreshold = SnapDefaults.threshold;
            remembered = new SnapFling(snapLayout, decaySpec, springSpec);
            composerState.updateRememberedValue(remembered);
        }
        return (SnapFling) remembered;
    }

    /**
     * Walks from view up through its parents and returns the first owner stored under the tag that
     * z sets. The result is null when the tree root is reached without one, and a tag holding
     * another type is skipped.
     */
    public static final SavedStateOwner o(View view) {
        NullChecks.checkParameter(view, "<this>");
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateOwner owner = tag instanceof SavedStateOwner ? (SavedStateOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = AppLog.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Builds the 24x24 filled vector icon once, then serves it from static field b on later calls.
     */
    public static final ToolbarState p() {
        ToolbarState cached = b;
        if (cached != null) {
            return cached;
        }
        IconBuilder builder = new IconBuilder("Filled.CardGiftcard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = PathDefaults.fillType;
        SolidFill fill = new SolidFill(Color2.defaultColor);
        VectorPathBuilder path = new VectorPathBuilder();
        // Outer outline: a rounded body from y 6 to 21 across x 2 to 22, with the top edge rising
        // into two loops around x 9 and x 15.
        path.moveTo(20.0f, 6.0f);
        path.horizontalLineToRelative(-2.18f);
        path.curveToRelative(0.11f, -0.31f, 0.18f, -0.65f, 0.18f, -1.0f);
        path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
        path.curveToRelative(-1.05f, 0.0f, -1.96f, 0.54f, -2.5f, 1.35f);
        path.lineToRelative(-0.5f, 0.67f);
        path.lineToRelative(-0.5f, -0.68f);
        path.curveTo(10.96f, 2.54f, 10.05f, 2.0f, 9.0f, 2.0f);
        path.curveTo(7.34f, 2.0f, 6.0f, 3.34f, 6.0f, 5.0f);
        path.curveToRelative(0.0f, 0.35f, 0.07f, 0.69f, 0.18f, 1.0f);
        path.lineTo(4.0f, 6.0f);
        path.curveToRelative(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f);
        path.lineTo(2.0f, 19.0f);
        path.curveToRelative(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(16.0f);
        path.curveToRelative(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f);
        path.lineTo(22.0f, 8.0f);
        path.curveToRelative(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f);
        path.close();
        // Hole of radius 1 centred at (15, 5), drawn as four quarter curves.
        path.moveTo(15.0f, 4.0f);
        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
        path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
        path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
        path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
        path.close();
        // Same radius-1 hole centred at (9, 5).
        path.moveTo(9.0f, 4.0f);
        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
        path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f);
        path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
        path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f);
        path.close();
        // Band from y 17 to 19 across x 4 to 20 at the bottom of the body.
        path.moveTo(20.0f, 19.0f);
        path.lineTo(4.0f, 19.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(16.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        // Region from y 8 to 14 with a notched top edge between x 7 and 17; the closing curve is
        // left to UiUtils.applyCurve.
        path.moveTo(20.0f, 14.0f);
        path.lineTo(4.0f, 14.0f);
        path.lineTo(4.0f, 8.0f);
        path.horizontalLineToRelative(5.08f);
        path.lineTo(7.0f, 10.83f);
        path.lineTo(8.62f, 12.0f);
        path.lineTo(11.0f, 8.76f);
        path.lineToRelative(1.0f, -1.36f);
        path.lineToRelative(1.0f, 1.36f);
        path.lineTo(15.38f, 12.0f);
        path.lineTo(17.0f, 10.83f);
        path.lineTo(14.92f, 8.0f);
        UiUtils.applyCurve(path, 20.0f, 8.0f, 6.0f);
        IconBuilder.addPath(builder, path.nodes, fill);
        ToolbarState icon = builder.build();
        b = icon;
        return icon;
    }

    /**
     * Strict form of i. It throws when the column is missing, and the message lists every column
     * name, e.g. "Column 'age' does not exist. Available columns: [id, name]".
     */
    public static final int q(SqlCursor stmt, String name) {
        NullChecks.checkParameter(stmt, "stmt");
        int index = i(stmt, name);
        if (index >= 0) {
            return index;
        }
        int columnCount = stmt.getColumnCount();
        ArrayList columnNames = new ArrayList(columnCount);
        for (int i = 0; i < columnCount; i++) {
            columnNames.add(stmt.getColumnName(i));
        }
        String joined = CollectionText.joinToString(columnNames, null, null, null, null, 63);
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + joined + "]");
    }

    /**
     * Returns the shared registry from its lazy holder, created on first access.
     */
    public static ProviderRegistry r() {
        return (ProviderRegistry) ((LazyHolder) ProviderRegistry.lazyInstance).getValue();
    }

    public static final long s(AdMonitorDbExecutor event) {
        // target must be a DragEvent or the cast throws. y is masked to 32 bits because a negative
        // int would otherwise sign-extend and overwrite the x half. Raw bits keep NaN payloads, so
        // unpacking restores both floats exactly.
        DragEvent dragEvent = (DragEvent) event.target;
        float x = dragEvent.getX();
        float y = dragEvent.getY();
        // Packs x into the high 32 bits and y into the low 32 bits
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Checks for policy-block wording in any letter case, even though the name says lower case.
     * "Request may trigger security" matches, while "try again later" matches only when "trigger"
     * also appears.
     */
    public static boolean t(String messageLowercase) {
        NullChecks.checkParameter(messageLowercase, "messageLowercase");
        String lowerCase = messageLowercase.toLowerCase(Locale.ROOT);
        NullChecks.checkExpression(lowerCase, "toLowerCase(...)");
        return StringUtils.contains(lowerCase, "security policy", false) || StringUtils.contains(lowerCase, "trigger security", false) || (StringUtils.contains(lowerCase, "try again later", false) && StringUtils.contains(lowerCase, "trigger", false));
    }

    /**
     * The dispatch results are discarded, and getClass only forces them to be non-null. The method
     * returns true only for the specific detected ROM type, on a build whose mod-device property
     * lacks "_global" and whose manufacturer is not the one excluded string.
     */
    public static boolean u() {
        HotfixHooks.dispatch(new Object[0], null, true, 285).getClass();
        HotfixHooks.dispatch(new Object[0], null, true, 69).getClass();
        DeviceChecks.instance.getClass();
        HotfixHooks.dispatch(new Object[0], null, true, 282).getClass();
        if (RomDetector.currentRom == RomType.MIUI) {
            HotfixHooks.dispatch(new Object[0], null, true, 283).getClass();
            HotfixHooks.dispatch(new Object[]{"ro.product.mod_device"}, null, true, 284).getClass();
            String modDevice = "";
            try {
                modDevice = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                        .invoke(null, "ro.product.mod_device");
            } catch (Exception e) {
                // Property not readable; treated as a non-global build
            }
            if (!modDevice.contains("_global")) {
                HotfixHooks.dispatch(new Object[0], null, true, 288).getClass();
                HotfixHooks.dispatch(new Object[0], null, true, 289).getClass();
                String manufacturer;
                try {
                    String rawManufacturer = Build.MANUFACTURER;
                    // An empty or unreadable manufacturer becomes "unknown", which never equals
                    // the excluded value and so leads to true.
                    if (!TextUtils.isEmpty(rawManufacturer)) {
                        manufacturer = rawManufacturer.toLowerCase();
                    } else {
                        manufacturer = "unknown";
                    }
                } catch (Throwable e) {
                    manufacturer = "unknown";
                }
                if (!TextUtils.equals(manufacturer, "blackshark")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Case-insensitive membership test against the zip extension set. Locale.ROOT keeps the
     * lower-casing independent of the device language, for example Turkish dotted and dotless i.
     */
    public static boolean v(String extension) {
        Set zipExtensions = ArchiveModelLoader.ZIP_EXTENSIONS;
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        NullChecks.checkExpression(lowerCase, "toLowerCase(...)");
        return zipExtensions.contains(lowerCase);
    }

    /**
     * Joins a directory and an entry name with exactly one slash. w("/books/", "a.zip") gives
     * "/books/a.zip", and a parent of "/" or blank collapses to "" so the result is "/a.zip". name
     * is appended as is.
     */
    public static String w(String parent, String name) {
        NullChecks.checkParameter(name, "name");
        String trimmedParent = StringUtils.trimEnd(new char[]{'/'}, parent);
        if (StringUtils.isBlank(trimmedParent)) {
            trimmedParent = "";
        }
        return trimmedParent.length() == 0 ? "/".concat(name) : UiUtils.concatThree(trimmedParent, "/", name);
    }

    /**
     * Reads a numeric archive property for item i as a long, widening an Integer value via
     * longValue. A missing (null) or non-numeric property yields 0, so a real zero cannot be told
     * apart from an absent value.
     */
    public static final long x(IInArchive archive, int i, PropID propId) throws SevenZipException {
        NullChecks.checkParameter(archive, "<this>");
        NullChecks.checkParameter(propId, "propId");
        Object property = archive.getProperty(i, propId);
        if (property == null) {
            return 0L;
        }
        Number number = property instanceof Long ? (Number) property : property instanceof Integer ? (Number) property : property instanceof Number ? (Number) property : null;
        return number != null ? number.longValue() : 0L;
    }

    /**
     * Exchanges a refresh token for new tokens with one GET request. Every outcome is reported as
     * a TokenRefreshResult, except exceptions thrown by the call itself, which propagate
     * unchecked. When the reply carries no new refresh token, the one passed in is kept in the
     * result.
     */
    public static TokenRefreshResult y(HttpClient client, String appKey, String appSecret, String refreshToken) {
        try {
            NullChecks.checkParameter(client, "client");
            NullChecks.checkParameter(appKey, "appKey");
            NullChecks.checkParameter(appSecret, "appSecret");
            NullChecks.checkParameter(refreshToken, "refreshToken");
            Charset charset = StandardCharsets.UTF_8;
            // Each query value is URL-encoded as UTF-8, so characters such as '&' or '=' inside a
            // token cannot split the query string.
            String encodedRefreshToken = URLEncoder.encode(refreshToken, charset.name());
            String encodedAppKey = URLEncoder.encode(appKey, charset.name());
            String encodedAppSecret = URLEncoder.encode(appSecret, charset.name());
            StringBuilder urlBuilder = LogFormatter.builderOf("https://openapi.baidu.com/oauth/2.0/token?grant_type=refresh_token&refresh_token=", encodedRefreshToken, "&client_id=", encodedAppKey, "&client_secret=");
            urlBuilder.append(encodedAppSecret);
            String url = urlBuilder.toString();
            NullChecks.checkParameter(url, "<this>");
            WebAddress address = null;
            try {
                ResourceReference reference = new ResourceReference(1);
                reference.parse(null, url);
                address = reference.build();
            } catch (IllegalArgumentException unused) {
            }
            // A URL the parser rejects becomes a transient failure with code 0, since no HTTP
            // exchange took place.
            if (address == null) {
                return new TransientFailure(0, "bad_refresh_url");
            }
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = address;
            requestBuilder.header("User-Agent", "pan.baidu.com");
            requestBuilder.get();
            HttpResponse response = client.newCall(new HttpRequest(requestBuilder)).execute();
            TokenRefreshResult result;
            try {
                HttpBody responseBody = response.body;
                String bodyText = responseBody != null ? responseBody.string() : null;
                if (bodyText == null) {
                    bodyText = "";
                }
                int code = response.code;
                if (!response.successful) {
                    // Rate limiting (429) and server errors are worth retrying. Other HTTP
                    // failures are fatal and keep at most the first 400 characters of the body.
                    if (code == 429 || code >= 500) {
                        result = new TransientFailure(code, "HTTP " + code);
                    } else {
                        result = new FatalOAuthFailure(code, "http", StringUtils.take(400, bodyText));
                    }
                } else {
                    Set retryableErrors = CymeVioApi.retryableErrors;
                    Object parsed;
                    try {
                        parsed = new JSONObject(bodyText);
                    } catch (Throwable e) {
                        // If parsing throws, e_2.k supplies a replacement; a FailureBox result is
                        // treated as an unparseable body.
                        parsed = e_2.k(e);
                    }
                    JSONObject json = (JSONObject) (parsed instanceof FailureBox ? null : parsed);
                    if (json == null) {
                        result = new TransientFailure(code, "non_json_body");
                    } else if (json.has("error")) {
                        String rawError = json.optString("error");
                        NullChecks.checkExpression(rawError, "optString(...)");
                        String errorText = StringUtils.trim(rawError).toString();
                        String rawDescription = json.optString("error_description");
                        NullChecks.checkExpression(rawDescription, "optString(...)");
                        String descriptionText = StringUtils.trim(rawDescription).toString();
                        DebugLog.log("[CymeVio] refresh error=" + errorText + " desc=" + descriptionText + " http=" + code);
                        Set knownRetryableErrors = CymeVioApi.retryableErrors;
                        // Error replies are classified by b even on HTTP success, so a 200
                        // carrying "error" can still be fatal.
                        result = b(code, errorText, descriptionText);
                    } else {
                        String accessToken = json.optString("access_token");
                        String newRefreshToken = json.optString("refresh_token");
                        if (!StringUtils.isBlank(newRefreshToken)) {
                            refreshToken = newRefreshToken;
                        }
                        NullChecks.checkNotNull(accessToken);
                        if (StringUtils.isBlank(accessToken)) {
                            DebugLog.log("[CymeVio] refresh missing access_token http=" + code);
                            result = new TransientFailure(code, "missing_access_token");
                        } else {
                            // A missing expires_in gives 0 rather than failing the refresh.
                            int expiresIn = json.optInt("expires_in", 0);
                            result = new Success(new CymeVioTokenBundle(accessToken, refreshToken, expiresIn));
                        }
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On any failure while reading, the response and the throwable are handed to
                    // c_2.m before the throwable propagates. On the normal path the response is
                    // closed directly below.
                    com.facebook.imagepipeline.nativecode.c_2.m(response, e);
                }
            }
            response.close();
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, including checked IOExceptions from execute,
            // without wrapping it, so callers see the real exception type.
            throw sneakyThrow(thrown);
        }
    }

    public static final void z(View view, SavedStateOwner owner) {
        NullChecks.checkParameter(view, "<this>");
        // Stores the owner under the tag that o searches for. Passing null clears it, so
        // descendants then fall through to higher ancestors.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails. The RuntimeException return type
        // only lets callers write "throw sneakyThrow(...)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
