/*
 * Gathers static helpers for the reader's AI HD settings, its on-disk page cache and two-page
 * layout. Each of the four composable functions takes a composer and a changed bitmask, builds a
 * dirty mask from its arguments, branches on composerImpl.U, and ends by storing into scope.d a
 * lambda built from the original arguments whenever composerImpl.u() returns non-null.
 * getCacheFile and isInCacheDir both root their paths at the reader_ai_hd_book_cache folder under
 * the app files directory. pageIndexesFor maps a spread index to candidate page indexes below the
 * page count; nextPageIndex reads one entry of that result, chosen by direction.
 */
package app.reader2;

import app.tasks.e0_2;

import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;

import android.content.Context;

import app.archive.SuspendTask;
import app.epub.HeadingBlock;
import app.epub.ImageBlock;
import app.epub.ParagraphBlock;
import app.epub.QuoteBlock;
import app.epub.TocEntry;
import app.epub.TocNode;
import app.filebrowser.TextHelpers;
import app.filebrowser.ToolbarActionHandler;
import app.reader.ReaderComposableLambda;
import app.reader3.PagerSource;
import app.settings.SettingsComposableLambda;
import app.upscale.GpuAvailability;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.R;

public abstract class ReaderAiHdUtils {
    /**
     * volatile makes a write from one thread visible to later reads on other threads.
     */
    public static volatile ReaderAiHdState state;
    public static volatile Function1 engineComposable;
    public static final int $stable = 0;
    public static final int $stable1;
    public static final u1.d_2 lambda$552420597;
    public static final u1.d_2 lambda$minus636258644;
    public static final u1.d_2 lambda$529954061;
    public static final u1.d_2 lambda$599601935;
    public static final u1.d_2 lambda$1478859667;
    public static final u1.d_2 lambda$1680137749;
    public static final u1.d_2 lambda$minus107732073;
    public static final u1.d_2 lambda$minus1249608933;
    public static final u1.d_2 lambda$minus2120590549;
    public static final u1.d_2 lambda$121395301;

    static {
        $stable1 = 0;
        // Each constant pairs a lambda with the number in its field name (minus marking a negative
        // value), created once when the class initializes.
        lambda$552420597 = new u1.d_2(new SettingsComposableLambda(23), 552420597, false);
        lambda$minus636258644 = new u1.d_2(new SettingsComposableLambda(24), -636258644, false);
        lambda$529954061 = new u1.d_2(new SettingsComposableLambda(25), 529954061, false);
        lambda$599601935 = new u1.d_2(new SettingsComposableLambda(26), 599601935, false);
        lambda$1478859667 = new u1.d_2(new ReaderComposableLambda(21), 1478859667, false);
        lambda$1680137749 = new u1.d_2(new SettingsComposableLambda(27), 1680137749, false);
        lambda$minus107732073 = new u1.d_2(new SettingsComposableLambda(28), -107732073, false);
        lambda$minus1249608933 = new u1.d_2(new ReaderComposableLambda(22), -1249608933, false);
        lambda$minus2120590549 = new u1.d_2(new SettingsComposableLambda(29), -2120590549, false);
        lambda$121395301 = new u1.d_2(new ReaderComposableLambda(23), 121395301, false);
    }

    /**
     * Draws the engine hint text, with a padded companion modifier in place of the modifier
     * argument whenever the body runs.
     */
    public static final void EngineHint(a2.p_2 modifier, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1421590499);
        // Bits 1 and 2 are always set, so (dirty & 3) != 2 depends only on bit 0 of changed;
        // changed = 0 gives dirty 6, dirty & 3 = 2, and the second argument false.
        int dirty = changed | 6;
        a2.p_2 usedModifier;
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            String hint = a.a_2.I(composerImpl, R.string.setting_reading_ai_hd_engine_hint);
            l3.m0_2 style = l3.m0_2.a(((j9_2) composerImpl.k(k9_2.b)).l, 0L, vh.c_2.t(12), null, null, 0L, 0L, null,
                    null, 16777213);
            long color = h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0.65F);
            a2.m_2 companion = a2.m_2.a;
            i9_2.b(hint, e0.c_2.B(companion, 12, 2), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composerImpl, 0, 0, 65528);
            // The value recorded here is what the scope.d lambda captures: the companion when the
            // text was drawn, the caller's modifier when not.
            usedModifier = companion;
        } else {
            composerImpl.X();
            usedModifier = modifier;
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The lambda captures changed rather than dirty, so the forced bits are added again on
            // the next call.
            scope.d = new ToolbarActionHandler(usedModifier, changed, 5);
        }
    }

    /**
     * Keys one DirectionSelectorEffect on all seven arguments plus a coroutine scope kept across
     * calls, and draws nothing itself.
     */
    public static final void DirectionSelector(boolean isFavorite, PagerSource paginator, ReadingMode mode,
            ReadDirection direction, int pageNumber, Integer targetPage, Integer resetIdle, k1.k composer,
            int changed) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(direction, "direction");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(839757047);
        // Each argument sets one bit of its own pair: the higher bit when its check returns true,
        // the lower otherwise; isFavorite sets 4 or 2, paginator 32 or 16, and so on up to
        // resetIdle with 1048576 or 524288.
        int dirty = changed | (composerImpl.h(isFavorite) ? 4 : 2) | (composerImpl.g(paginator) ? 32 : 16)
                | (composerImpl.g(mode) ? 256 : 128) | (composerImpl.g(direction) ? 2048 : 1024)
                | (composerImpl.e(pageNumber) ? 16384 : 8192) | (composerImpl.g(targetPage) ? 131072 : 65536)
                | (composerImpl.g(resetIdle) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and the lower bit of each pair; the masked value equals 599186
        // (0x92492) when every lower bit is set and bit 0 is clear, as when all seven checks
        // return false and changed adds no bit 0.
        if (composerImpl.U(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object scopeValue = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // The scope value is made from yi.i_2.a only on the pass where the slot holds k1.j.a
            // and is reused afterwards.
            if (scopeValue == empty) {
                scopeValue = k1.q.p(yi.i_2.a, composerImpl);
                composerImpl.o0(scopeValue);
            }
            uj.y_2 coroutineScope = (uj.y_2) scopeValue;
            Object[] keys = {isFavorite, paginator, mode, direction, pageNumber, targetPage, resetIdle};
            // For each argument the test asks whether its field in dirty equals the higher bit of
            // its pair, as (dirty & 0xe) == 4 does for isFavorite; any match, or
            // composerImpl.i(coroutineScope) returning true, builds a new effect.
            boolean invalid = (dirty & 0xe) == 4 | (0xe000 & dirty) == 16384 | (dirty & 0x70) == 32
                    | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072
                    | (0x380000 & dirty) == 1048576 | composerImpl.i(coroutineScope);
            Object effect = net.fenriria.app.R();
            if (invalid || effect == empty) {
                // pageNumber comes second here, ahead of paginator, unlike this method's parameter
                // order.
                DirectionSelectorEffect newEffect = new DirectionSelectorEffect(isFavorite, pageNumber, paginator, mode,
                        direction, targetPage, resetIdle, coroutineScope);
                composerImpl.o0(newEffect);
                effect = newEffect;
            }
            k1.q.e(keys, (Function1) effect, composerImpl);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new a1.k2_2(isFavorite, paginator, mode, direction, pageNumber, targetPage, resetIdle, changed);
        }
    }

    /**
     * Keeps an AiHdPullMomentum and an e0_2 value tied to the controller from tc.d_2.a, and draws
     * nothing itself.
     */
    public static final void AiHdEnableSwitch(boolean checked, boolean suppressed, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(520476332);
        // checked sets 4 or 2 and suppressed 32 or 16; the test (dirty & 0x13) != 18 fails when
        // bit 0 is clear and bits 1 and 4 are set, as with changed = 0 and both checks false,
        // giving 2 | 16 = 18.
        int dirty = (composerImpl.h(checked) ? 4 : 2) | changed | (composerImpl.h(suppressed) ? 32 : 16);
        boolean active = false;
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            tc.b_2 controller = tc.d_2.a(composerImpl);
            // Only checked without suppressed gives true; checked = true with suppressed = true
            // leaves it false.
            if (checked && !suppressed) {
                active = true;
            }
            boolean invalid = composerImpl.g(controller) | composerImpl.h(active);
            Object sideEffect = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // The stored AiHdPullMomentum is replaced when composerImpl.g(controller) or
            // composerImpl.h(active) returns true, so it always carries the latest active value.
            if (invalid || sideEffect == empty) {
                sideEffect = new AiHdPullMomentum(controller, active, 0);
                composerImpl.o0(sideEffect);
            }
            k1.q.j((Function0) sideEffect, composerImpl);
            boolean controllerChanged = composerImpl.g(controller);
            Object disposable = net.fenriria.app.R();
            // This e0_2 value with id 26 is rebuilt only on the first pass or when
            // composerImpl.g(controller) returns true; Unit.INSTANCE is a singleton, so the key
            // handed to k1.q.c is the same object on every call.
            if (controllerChanged || disposable == empty) {
                disposable = new e0_2(26, controller);
                composerImpl.o0(disposable);
            }
            Function1 onDispose = (Function1) disposable;
            k1.q.c(Unit.INSTANCE, onDispose, composerImpl);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            // offsetFromProgression takes changed first, before checked and suppressed.
            scope.d = new offsetFromProgression(changed, checked, suppressed);
        }
    }

    /**
     * Shows a GPU footnote for the OrderSummary engine only, chosen from a GpuAvailability status
     * kept in remembered state.
     */
    public static final void EngineStatusFootnote(SettingOptionBase engine, a2.p_2 modifier, k1.k composer,
            int changed) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1443154553);
        // 0x30 is always set, so bit 4 of the test mask is set and the body is skipped only when
        // bit 0 is clear and bit 1 is set, as when engine's check returns false and changed has
        // bit 0 clear.
        int dirty = (composerImpl.g(engine) ? 4 : 2) | changed | 0x30;
        a2.p_2 usedModifier;
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            // Any other engine returns at once after storing a ReadingActionLambda with id 0 and
            // the companion, so nothing is drawn and the tail at the end of the method is not
            // reached.
            boolean isWaifu2x = engine.equals(OrderSummary.INSTANCE);
            a2.m_2 companion = a2.m_2.a;
            if (!isWaifu2x) {
                k1.s1_2 scope = composerImpl.u();
                if (scope != null) {
                    scope.d = new ReadingActionLambda(engine, companion, changed, 0);
                    return;
                }
                return;
            }
            // The SuspendTask probe and the status state from k1.q.A(null) are each created only
            // on the pass where their slot holds k1.j.a.
            Object task = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (task == empty) {
                task = new SuspendTask(2, null);
                composerImpl.o0(task);
            }
            Function2 probe = (Function2) task;
            Object stateValue = net.fenriria.app.R();
            if (stateValue == empty) {
                stateValue = k1.q.A(null);
                composerImpl.o0(stateValue);
            }
            k1.y0_2 status = (k1.y0_2) stateValue;
            boolean probeChanged = composerImpl.i(probe);
            Object effect = net.fenriria.app.R();
            // The k1.m2_2 value over probe and status is rebuilt when composerImpl.i(probe)
            // returns true, then handed to k1.q.f with engine.
            if (probeChanged || effect == empty) {
                effect = new k1.m2_2(probe, status, null, 1);
                composerImpl.o0(effect);
            }
            k1.q.f((Function2) effect, engine, composerImpl);
            GpuAvailability value = (GpuAvailability) status.getValue();
            int branch;
            // A null status maps to -1; otherwise the ordinal is looked up in WhenMappings.
            if (value == null) {
                branch = -1;
            } else {
                branch = WhenMappings.$EnumSwitchMapping$0[value.ordinal()];
            }
            // Nothing is shown until the GPU probe has reported a status.
            if (branch == -1) {
                composerImpl.d0(395433379);
                composerImpl.q(false);
                k1.s1_2 scope = composerImpl.u();
                if (scope != null) {
                    scope.d = new ReadingActionLambda(engine, companion, changed, 1);
                    return;
                }
                return;
            }
            int groupKey;
            int footnoteRes;
            // Branch 1 selects the available footnote, 2 the no_device one and 3 the no_build one,
            // each under its own group key.
            if (branch != 1) {
                if (branch != 2) {
                    if (branch != 3) {
                        // Any branch other than 1, 2 or 3 ends in a throw.
                        throw a1.d_2.c(composerImpl, -402886585, false);
                    }
                    groupKey = -402873819;
                    footnoteRes = R.string.setting_reading_ai_hd_waifu2x_gpu_footnote_no_build;
                } else {
                    groupKey = -402878746;
                    footnoteRes = R.string.setting_reading_ai_hd_waifu2x_gpu_footnote_no_device;
                }
            } else {
                groupKey = -402883514;
                footnoteRes = R.string.setting_reading_ai_hd_waifu2x_gpu_footnote_available;
            }
            String footnote = TextHelpers.groupedStringResource(composerImpl, groupKey, footnoteRes, composerImpl,
                    false);
            l3.m0_2 style = l3.m0_2.a(((j9_2) composerImpl.k(k9_2.b)).l, 0L, vh.c_2.t(12), null, null, 0L, 0L, null,
                    null, 16777213);
            long color = h2.v_2.b(((a1.z0_2) composerImpl.k(a1.a1_2.a)).f(), 0.65F);
            a2.p_2 padded = e0.c_2.B(companion, 12, 2);
            usedModifier = companion;
            i9_2.b(footnote, padded, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composerImpl, 0, 0, 65528);
        } else {
            composerImpl.X();
            usedModifier = modifier;
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The three exits store ReadingActionLambda with ids 0, 1 and 2; only this one passes
            // usedModifier, while the early returns pass the companion.
            scope.d = new ReadingActionLambda(engine, usedModifier, changed, 2);
        }
    }

    /**
     * Builds the cache file path as files dir, then reader_ai_hd_book_cache, then a folder named
     * from bookSegment, then a jpg name built from pageIndex, the engine value and the factor
     * value.
     */
    public static File getCacheFile(Context context, String bookSegment, int pageIndex, SettingOptionBase engine,
            ErrorBodyReader factor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bookSegment, "bookSegment");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(factor, "factor");
        File filesDir = context.getFilesDir();
        // This folder name must stay the same as the root in isInCacheDir, or cached files would
        // fail that check.
        File cacheDir = new File(filesDir, "reader_ai_hd_book_cache");
        // Every character outside letters, digits, '.', '_' and '-' becomes '_', so "My Book/01"
        // becomes "My_Book_01" and the segment holds no path separator.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9._-]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String replaced = pattern.matcher(bookSegment).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(replaced, "replaceAll(...)");
        String trimmed = sj.l_2.K0(96, sj.l_2.M0(new char[]{'_'}, replaced));
        // An empty result is replaced by "unknown", so bookDir is never the cache folder itself.
        String safeKey = trimmed.length() == 0 ? "unknown" : trimmed;
        File bookDir = new File(cacheDir, safeKey);
        String engineValue = engine.getValue();
        String factorValue = factor.getValue();
        String fileName = a1.d_2.q(i4.b_2.n(pageIndex, "p", "_", engineValue, "_"), factorValue, ".jpg");
        return new File(bookDir, fileName);
    }

    /**
     * Returns null when the sides required by mode are missing or zero-sized, otherwise a canvas
     * with the two sides placed next to each other.
     */
    public static VirtualCanvasSpec buildTileLayout(y3.l_2 leftSize, y3.l_2 rightSize, TileDefaults mode) {
        // Packed sizes hold the width in the high 32 bits and the height in the low 32 bits.
        int leftWidth = 0;
        if (leftSize != null) {
            int width = (int) (leftSize.a >> 32);
            // Zero or negative components clamp to 0, and a null size gives 0 for both width and
            // height.
            leftWidth = width > 0 ? width : 0;
        }
        int leftHeight = 0;
        if (leftSize != null) {
            int height = (int) (leftSize.a & 0xffffffffL);
            leftHeight = height > 0 ? height : 0;
        }
        int rightWidth = 0;
        if (rightSize != null) {
            int width = (int) (rightSize.a >> 32);
            rightWidth = width > 0 ? width : 0;
        }
        int rightHeight = 0;
        if (rightSize != null) {
            int height = (int) (0xffffffffL & rightSize.a);
            rightHeight = height > 0 ? height : 0;
        }
        // Ordinal 0 needs both sides; 1 keeps only the right side and copies its size onto the
        // left; 2 keeps only the left side and copies its size onto the right; any other ordinal
        // throws.
        int ordinal = mode.ordinal();
        boolean hasRight;
        boolean hasLeft;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new androidx.fragment.app.b0_2();
                }
                if (leftWidth <= 0 || leftHeight <= 0) {
                    return null;
                }
                rightHeight = leftHeight;
                hasRight = false;
                rightWidth = leftWidth;
                hasLeft = true;
            } else {
                if (rightWidth <= 0 || rightHeight <= 0) {
                    return null;
                }
                leftWidth = rightWidth;
                rightWidth = leftWidth;
                hasLeft = false;
                hasRight = true;
            }
            leftHeight = rightHeight;
        } else {
            if (leftWidth <= 0 || leftHeight <= 0 || rightWidth <= 0 || rightHeight <= 0) {
                return null;
            }
            hasLeft = true;
            hasRight = true;
        }
        // Left 800x1200 with right 600x1000 under ordinal 0 gives 1400x1200; left 800x1200 under
        // ordinal 2 gives 1600x1200 with hasRight false. A sum that overflows to a negative value
        // fails the totalWidth > 0 test and yields null.
        int totalWidth = leftWidth + rightWidth;
        int maxHeight = Math.max(leftHeight, rightHeight);
        if (totalWidth > 0 && maxHeight > 0) {
            return new VirtualCanvasSpec(totalWidth, maxHeight, leftWidth, leftHeight, rightWidth, rightHeight,
                    hasLeft, hasRight);
        }
        return null;
    }

    /**
     * Produces a depth-first list in which each entry is copied with vi.t_2.a in place of its
     * children and is followed at once by its flattened children; the prefix is "" at the top
     * level, "·" for children and "··" for grandchildren.
     */
    public static final ArrayList flattenToc(String prefix, List $this$flattenToc) {
        Intrinsics.checkNotNullParameter($this$flattenToc, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        ArrayList out = new ArrayList<>();
        for (TocEntry element : (List<TocEntry>) $this$flattenToc) {
            String indented;
            // Top-level entries keep their label as it is, without TextHelpers.concat.
            if (prefix.length() == 0) {
                indented = element.label;
            } else {
                indented = TextHelpers.concat(prefix, " ", element.label);
            }
            String href = element.href;
            String fragment = element.fragment;
            List children = element.children;
            Intrinsics.checkNotNullParameter(indented, "label");
            Intrinsics.checkNotNullParameter(href, "href");
            out.add(new TocEntry(indented, href, fragment, vi.t_2.a));
            if (!children.isEmpty()) {
                out.addAll(flattenToc(prefix.concat("\u00b7"), children));
            }
        }
        return out;
    }

    public static boolean isInCacheDir(Context context, File file) {
        boolean result;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        File cacheRoot = new File(context.getFilesDir(), "reader_ai_hd_book_cache");
        try {
            // Both paths are made canonical, so "." and ".." segments and symbolic links are
            // resolved before sj.s.a0 compares them.
            String canonicalRoot = cacheRoot.getCanonicalFile().getAbsolutePath() + File.separator;
            String canonicalFile = file.getCanonicalFile().getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(canonicalFile, "getAbsolutePath(...)");
            result = sj.s.a0(canonicalFile, canonicalRoot, false);
        } catch (IOException cause) {
            // A path that cannot be resolved is treated as outside the cache.
            result = false;
        }
        return result;
    }

    /**
     * Maps a spread index to candidate page indexes for direction and cover mode, keeping only
     * those below totalPages.
     */
    public static List pageIndexesFor(int pageIndex, int totalPages, ReadDirection direction, boolean isCover) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        // Non-positive totalPages or a negative pageIndex returns vi.t_2.a before direction is
        // looked at, so an unknown direction does not throw on this path.
        if (totalPages <= 0 || pageIndex < 0) {
            return vi.t_2.a;
        }
        Iterable candidates;
        // Right-to-left: spread 0 passes 0; without a cover spread n passes 2n-1 and 2n (n = 3
        // gives 5 and 6); with a cover spread 1 passes 1 and spread n of 2 or more passes 2n-2 and
        // 2n-1 (n = 3 gives 4 and 5).
        if (direction.equals(ReadingDirectionRightToLeft.INSTANCE)) {
            if (pageIndex == 0) {
                candidates = uh.g_2.y(0);
            } else if (!isCover) {
                int base = (pageIndex - 1) * 2;
                candidates = vi.l_2.Q(new Integer[]{base + 1, base + 2});
            } else if (pageIndex == 1) {
                candidates = uh.g_2.y(1);
            } else {
                int base = (pageIndex - 2) * 2;
                candidates = vi.l_2.Q(new Integer[]{base + 2, base + 3});
            }
        } else if (direction.equals(ReadingDirectionLeftToRight.INSTANCE)) {
            // Left-to-right without a cover: spread n passes 2n and 2n+1 (n = 2 gives 4 and 5);
            // with a cover spread 0 passes 0 and spread n passes 2n-1 and 2n.
            if (!isCover) {
                int base = pageIndex * 2;
                candidates = vi.l_2.Q(new Integer[]{base, base + 1});
            } else if (pageIndex == 0) {
                candidates = uh.g_2.y(0);
            } else {
                int base = (pageIndex - 1) * 2;
                candidates = vi.l_2.Q(new Integer[]{base + 1, base + 2});
            }
        } else {
            throw new androidx.fragment.app.b0_2();
        }
        // Drop indexes beyond the last page.
        ArrayList result = new ArrayList<>();
        for (Object candidate : candidates) {
            // With totalPages 6, right-to-left spread 3 without a cover passes 5 and 6, and only 5
            // is kept because 6 is not below 6.
            if (((Number) candidate).intValue() < totalPages) {
                result.add(candidate);
            }
        }
        return result;
    }

    /**
     * Reads the entry stored as last for right-to-left and as first for left-to-right from
     * pageIndexesFor, and returns 0 whenever that lookup gives null.
     */
    public static int nextPageIndex(int anchor, int itemCount, ReadDirection direction, boolean isCover) {
        Intrinsics.checkNotNullParameter(direction, "direction");
        List targetIndexes = pageIndexesFor(anchor, itemCount, direction, isCover);
        if (direction.equals(ReadingDirectionRightToLeft.INSTANCE)) {
            Integer last = (Integer) vi.m_2.n0(targetIndexes);
            if (last != null) {
                return last;
            }
        } else {
            if (!direction.equals(ReadingDirectionLeftToRight.INSTANCE)) {
                // Reached for an unknown direction when pageIndexesFor returned early on a
                // non-positive itemCount or a negative anchor, because that early return skips its
                // own direction check.
                throw new androidx.fragment.app.b0_2();
            }
            Integer first = (Integer) vi.m_2.g0(targetIndexes);
            if (first != null) {
                return first;
            }
        }
        return 0;
    }

    /**
     * Headings keep text and level, paragraphs and quotes keep text with level 0, and images carry
     * fullZipPath with no text; any other TocNode throws.
     */
    public static final EpubRenderedBlock toReaderBlock(TocNode $this$toReaderBlock, String fullZipPath) {
        Intrinsics.checkNotNullParameter($this$toReaderBlock, "<this>");

        if ($this$toReaderBlock instanceof HeadingBlock) {
            HeadingBlock heading = (HeadingBlock) $this$toReaderBlock;
            return new EpubRenderedBlock(ReaderBlockType.Heading, heading.text, heading.level, null, 8);
        }

        if ($this$toReaderBlock instanceof ParagraphBlock) {
            return new EpubRenderedBlock(ReaderBlockType.Paragraph, ((ParagraphBlock) $this$toReaderBlock).text, 0,
                    null, 12);
        }

        if ($this$toReaderBlock instanceof QuoteBlock) {
            return new EpubRenderedBlock(ReaderBlockType.Quote, ((QuoteBlock) $this$toReaderBlock).text, 0, null, 12);
        }

        if (!($this$toReaderBlock instanceof ImageBlock)) {
            throw new androidx.fragment.app.b0_2();
        }
        // fullZipPath is read only on this branch, so non-image blocks never carry it.
        return new EpubRenderedBlock(ReaderBlockType.Image, null, 0, fullZipPath, 6);
    }

    /**
     * Right-to-left wraps the list in an sj.g_2, left-to-right returns the very same list object,
     * and any other direction throws.
     */
    public static List orderForDirection(List $this$orderForDirection, ReadDirection direction) {
        Intrinsics.checkNotNullParameter(direction, "direction");

        if (direction.equals(ReadingDirectionRightToLeft.INSTANCE)) {
            return new sj.g_2($this$orderForDirection);
        }

        if (!direction.equals(ReadingDirectionLeftToRight.INSTANCE)) {
            throw new androidx.fragment.app.b0_2();
        }
        return $this$orderForDirection;
    }
}
