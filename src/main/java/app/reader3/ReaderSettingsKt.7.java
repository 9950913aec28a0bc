/*
 * Jetpack Compose functions for the reader screen: an image-info panel with page, upscale and
 * translation status; a page-jump dialog; a registration of mode-change inputs; and an animated
 * home backdrop. Each function opens a group on the composer with a fixed key, folds the `changed`
 * flags and per-argument checks into a `dirty` bit set, and builds its content only when
 * `composerImpl.U` accepts that set; otherwise it calls `X()`. Objects kept across calls are read
 * with `R()` and replaced through `o0` when a key changes or the stored value is the `k1.j.a`
 * marker. Every function ends by attaching an object holding all of its arguments to the scope
 * returned by `u()`, when one exists.
 */
package app.reader3;

import app.ui.i5_2;
import app.ui.i9_2;
import app.ui.o2_2;

import android.content.Context;
import android.os.SystemClock;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.backdrop.BackdropState;
import app.filebrowser.UiUtils;
import app.home2.AppHomeState;
import app.reader2.ModelAssetCopier;
import app.reader2.ReaderAiUpscaleInfo;
import app.reader2.ReaderViewModel;
import app.subsample.PageSource;
import app.subsample.ScaleMode;
import app.theme.AppThemeKt;
import app.translate.CachingState;
import app.translate.FailedState;
import app.translate.IdleState;
import app.translate.ReaderTranslatePageState;
import app.translate.RunningState;
import app.translate.StoppedState;
import app.translate.TranslateState;
import app.translate.TranslatedState;
import app.translate.UploadingState;
import app.insets.h2_2;
import java.util.Arrays;
import java.util.Locale;

import net.fenriria.app.R;

/**
 * Holds only static composable functions; there is no instance state, and `emptyContent` is the
 * one shared field.
 */
public abstract class ReaderSettingsKt {
    /**
     * Passed as a content slot to `a1.d1.a` in `showJumpDialog`; it is shared by every call.
     */
    public static final u1.d_2 emptyContent;

    /**
     * Builds the info panel for the shown page or page pair. It adds a page label, optional
     * upscale lines when the upscaled page falls in the shown range, and, when `translatePage` is
     * present, a translation status line, a duration line and a primary action wired to
     * `onTranslatePrimary`.
     */
    public static final void showImageInfo(a2.p_2 modifier, int pageIndex, int pageCount, Integer pairedPageIndex,
            Integer upscaledPageIndex, ReaderAiUpscaleInfo upscaleInfo, ReaderTranslatePageState translatePage,
            ij.a_2 onTranslatePrimary, k1.k composer, int changed) {
        jj.l_2.e(onTranslatePrimary, "onTranslatePrimary");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1182294104);
        // Each argument owns a bit pair in `dirty`. The higher value means the composer reported a
        // change and the lower means no change, e.g. `pageIndex` adds 32 when changed and 16
        // otherwise.
        int dirty = changed | (composerImpl.g(modifier) ? 4 : 2) | (composerImpl.e(pageIndex) ? 32 : 16)
                | (composerImpl.e(pageCount) ? 256 : 128) | (composerImpl.g(pairedPageIndex) ? 2048 : 1024)
                | (composerImpl.g(upscaledPageIndex) ? 16384 : 8192) | (composerImpl.g(upscaleInfo) ? 131072 : 65536)
                | (composerImpl.i(translatePage) ? 1048576 : 524288)
                | (composerImpl.i(onTranslatePrimary) ? 8388608 : 4194304);
        // The mask 0x492493 keeps bit 0 and every pair. Content is skipped only when the result
        // equals 0x492492 (4793490), which means bit 0 is clear and all eight arguments carry
        // their "unchanged" value (2, 16, 128, …, 4194304).
        if (composerImpl.U(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // A `pageCount` of 0 or below is shown as 1, so the label never reads "of 0".
            int safePageCount = pageCount < 1 ? 1 : pageCount;
            // The upscale info applies when the upscaled page is the shown page or lies within the shown range.
            boolean aiActive = upscaleInfo != null && upscaledPageIndex != null
                    && (upscaledPageIndex.intValue() == pageIndex || (pairedPageIndex != null
                            && Math.min(pageIndex, pairedPageIndex.intValue()) <= upscaledPageIndex.intValue()
                            && upscaledPageIndex.intValue() <= Math.max(pageIndex, pairedPageIndex.intValue())));
            float spacing = 10;
            // The same `spacing` of 10 feeds both `n0.f_2.a` and the final padding argument, so
            // changing it affects both.
            a2.p_2 boxModifier = e0.c_2.B(y.n_2.f(e2.h_2.b(h2_2.q(modifier, 0.0F, 220, 1), n0.f_2.a(spacing)),
                    h2.v_2.b(a1.d1.x(composerImpl).h(), 0.62F), h2.f0_2.b), spacing, 6);
            a2.e_2 horizontalAlignment = a2.b_2.o;
            // Everything emitted between here and `composerImpl.q(true)` near the end becomes a
            // child measured by this policy.
            e0.x_2 measurePolicy = e0.w_2.a(e0.i_2.c, horizontalAlignment, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(boxModifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composerImpl);
            k1.q.I(a3.h_2.e, localMap, composerImpl);
            k1.q.I(a3.h_2.g, Integer.valueOf(compositeKeyHash), composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
            String pageLabel;
            // A pair is labelled as a range only when the second index differs from the first. For
            // example, pageIndex 4, paired 5 and 20 pages format as 5, 6, 20. Paired equal to 4
            // falls back to the single-page string with 5, 20.
            if (pairedPageIndex != null && pairedPageIndex.intValue() != pageIndex) {
                // Each branch opens a group with its own key via `d0` and closes it with
                // `q(false)`. This keeps the group structure balanced whichever branch runs, so
                // any edit must keep that pairing.
                composerImpl.d0(-397503952);
                pageLabel = a.a_2.H(R.string.reader_image_info_page_range,
                        new Object[]{pageIndex + 1, pairedPageIndex.intValue() + 1, safePageCount}, composerImpl);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-397279605);
                pageLabel = a.a_2.H(R.string.reader_image_info_page, new Object[]{pageIndex + 1, safePageCount},
                        composerImpl);
                composerImpl.q(false);
            }
            l3.m0_2 pageStyle = l3.m0_2.a(a1.d1.z(composerImpl).l, 0L, vh.c_2.t(10), null, null, 0L, 0L, null, null,
                    16777213);
            i9_2.b(pageLabel, null, AppThemeKt.chipContentColor(a1.d1.x(composerImpl)), 0L, null, null, 0L, null,
                    new w3.k(6), 0L, 0, false, 1, 0, null, pageStyle, composerImpl, 0, 3072, 56826);
            // Example for `aiActive`: pageIndex 4, paired 5 and upscaled 5 give min 4 ≤ 5 ≤ max 5,
            // so the upscale lines show. Upscaled 6 with no paired page does not match and shows
            // nothing.
            if (aiActive) {
                composerImpl.d0(-396918889);
                String aiActiveLabel = a.a_2.I(composerImpl, R.string.reader_image_info_ai_active);
                l3.m0_2 aiActiveStyle = l3.m0_2.a(a1.d1.z(composerImpl).l, 0L, vh.c_2.t(10), p3.k.f, null, 0L, 0L,
                        null, null, 16777209);
                i9_2.b(aiActiveLabel, null, AppThemeKt.chipContentColor(a1.d1.x(composerImpl)), 0L, null, null, 0L,
                        null, new w3.k(6), 0L, 0, false, 2, 0, null, aiActiveStyle, composerImpl, 0, 3072, 56826);
                // The argument order (output width, output height, input width, input height,
                // scale) must match the placeholders in `reader_image_info_ai_line`.
                String aiLine = a.a_2.H(R.string.reader_image_info_ai_line, new Object[]{upscaleInfo.outputWidth,
                        upscaleInfo.outputHeight, upscaleInfo.inputWidth, upscaleInfo.inputHeight, upscaleInfo.scale},
                        composerImpl);
                l3.m0_2 aiLineStyle = l3.m0_2.a(a1.d1.z(composerImpl).l, 0L, vh.c_2.t(10), null, null, 0L, 0L, null,
                        null, 16777213);
                i9_2.b(aiLine, null, h2.v_2.b(AppThemeKt.chipContentColor(a1.d1.x(composerImpl)), 0.88F), 0L, null,
                        null, 0L, null, new w3.k(6), 0L, 0, false, 2, 0, null, aiLineStyle, composerImpl, 0, 3072,
                        56826);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-396003056);
                composerImpl.q(false);
            }
            // With no translate page, none of the translation lines or the action are emitted; an
            // empty group keeps the structure balanced.
            if (translatePage != null) {
                boolean showingTranslated = translatePage.showingTranslated;
                TranslateState translateState = translatePage.overlay;
                boolean isIdle = jj.l_2.a(translateState, IdleState.INSTANCE);
                TranslatedState translatedState = TranslatedState.INSTANCE;
                UploadingState uploadingState = UploadingState.INSTANCE;
                boolean showStatus;
                // Idle shows nothing. Uploading, running, caching and failed always show.
                // Translated and stopped show only when `hasLocalCover` is true. Any other state
                // throws.
                if (isIdle) {
                    showStatus = false;
                } else if (!jj.l_2.a(translateState, uploadingState) && !(translateState instanceof RunningState)
                        && !(translateState instanceof CachingState) && !(translateState instanceof FailedState)) {
                    if (!jj.l_2.a(translateState, translatedState)
                            && !jj.l_2.a(translateState, StoppedState.INSTANCE)) {
                        // Reached for a `TranslateState` outside the seven handled kinds, so a new
                        // state kind must be added to these checks.
                        throw new androidx.fragment.app.b0_2();
                    }
                    showStatus = hasLocalCover(translatePage);
                } else {
                    showStatus = true;
                }
                if (showStatus) {
                    composerImpl.d0(-395819567);
                    String statusText;
                    // The status text follows the same state split. A stopped state reaches the
                    // final else branch and gets no text, though its duration and action still
                    // render.
                    if (jj.l_2.a(translateState, uploadingState)) {
                        statusText = UiUtils.resolveString(composerImpl, -1952428370,
                                R.string.reader_translate_progress_uploading, composerImpl, false);
                    } else if (translateState instanceof RunningState) {
                        composerImpl.d0(-395609139);
                        RunningState running = (RunningState) translateState;
                        int progress = running.progress;
                        String detail = running.detail;
                        // A detail that is null or matches `sj.l_2.p0` is dropped, so the shorter
                        // running string with only the progress value is used instead.
                        if (detail == null || sj.l_2.p0(detail)) {
                            detail = null;
                        }
                        if (detail != null) {
                            composerImpl.d0(-395505909);
                            statusText = a.a_2.H(R.string.reader_translate_progress_running_detail,
                                    new Object[]{progress, detail}, composerImpl);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-395368486);
                            statusText = a.a_2.H(R.string.reader_translate_progress_running, new Object[]{progress},
                                    composerImpl);
                            composerImpl.q(false);
                        }
                        composerImpl.q(false);
                    } else if (translateState instanceof CachingState) {
                        composerImpl.d0(-1952409160);
                        statusText = a.a_2.H(R.string.reader_translate_progress_caching,
                                new Object[]{((CachingState) translateState).progress}, composerImpl);
                        composerImpl.q(false);
                    } else if (translateState instanceof FailedState) {
                        composerImpl.d0(-1952405063);
                        composerImpl.q(false);
                        // The failure message is shown as given. If it is null, the later null
                        // check emits no status line.
                        statusText = ((FailedState) translateState).message;
                    } else if (jj.l_2.a(translateState, translatedState)) {
                        composerImpl.d0(-1952402065);
                        // A translated page without a local cover gets no text. Otherwise the text
                        // reflects which version, translated or original, is currently showing.
                        if (hasLocalCover(translatePage)) {
                            composerImpl.d0(-394893876);
                            int groupKey;
                            int statusRes;
                            if (showingTranslated) {
                                groupKey = -394848523;
                                statusRes = R.string.reader_translate_status_showing_translated;
                            } else {
                                groupKey = -394720617;
                                statusRes = R.string.reader_translate_status_showing_original;
                            }
                            statusText = UiUtils.resolveString(composerImpl, groupKey, statusRes, composerImpl, false);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-394574948);
                            composerImpl.q(false);
                            statusText = null;
                        }
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-394500053);
                        composerImpl.q(false);
                        statusText = null;
                    }
                    // A null status only skips this line; the duration and action below still
                    // render.
                    if (statusText == null) {
                        composerImpl.d0(-394444625);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-394444624);
                        l3.m0_2 statusStyle = l3.m0_2.a(a1.d1.z(composerImpl).l, 0L, vh.c_2.t(10), null, null, 0L, 0L,
                                null, null, 16777213);
                        i9_2.b(statusText, null, h2.v_2.b(AppThemeKt.chipContentColor(a1.d1.x(composerImpl)), 0.92F),
                                0L, null, null, 0L, null, new w3.k(6), 0L, 0, false, 3, 0, null, statusStyle,
                                composerImpl, 0, 3072, 56826);
                        composerImpl.q(false);
                    }
                    // `startedAt` marks the start of a translation in run; `duration` is the last
                    // finished length, and either may be null.
                    Long startedAt = translatePage.translateStartedAtElapsedMs;
                    Long duration = translatePage.lastTranslateDurationMs;
                    boolean startedChanged = composerImpl.g(startedAt);
                    Object clockValue = composerImpl.R();
                    k1.c_2 empty = k1.j.a;
                    // The clock object is rebuilt from `SystemClock.elapsedRealtime()` whenever
                    // `startedAt` changes or nothing is stored yet. This gives each new start its
                    // own clock.
                    if (startedChanged || clockValue == empty) {
                        k1.g1_2 newClock = new k1.g1_2(SystemClock.elapsedRealtime());
                        composerImpl.o0(newClock);
                        clockValue = newClock;
                    }
                    k1.g1_2 clock = (k1.g1_2) clockValue;
                    boolean tickerChanged = composerImpl.g(startedAt) | composerImpl.g(clock);
                    Object ticker = composerImpl.R();
                    // The `ProgressTicker` is rebuilt when either `startedAt` or the clock object
                    // changes, so it always refers to the current clock.
                    if (tickerChanged || ticker == empty) {
                        ticker = new ProgressTicker(startedAt, clock, null);
                        composerImpl.o0(ticker);
                    }
                    // Registered with `startedAt` and the translate state as keys, so a change in
                    // either replaces the registration.
                    k1.q.g(startedAt, translateState, (ij.e_2) ticker, composerImpl);
                    // Without a finished duration, show the time elapsed since the translation started.
                    if (duration == null && startedAt != null) {
                        // The elapsed time is read from the clock's `g()` value. A negative
                        // difference is clamped to 0 so the label never shows a negative time.
                        long elapsed = clock.g() - startedAt.longValue();
                        duration = elapsed < 0L ? 0L : elapsed;
                    }
                    if (duration != null) {
                        composerImpl.d0(-393972835);
                        long durationMs = duration;
                        String durationText;
                        // Under a minute gives one decimal, e.g. 12300 ms becomes "12.3s".
                        // Otherwise minutes and zero-padded seconds are shown, e.g. 125000 ms is
                        // 125 s, which becomes "2m 05s". The default locale decides the decimal
                        // separator.
                        if (durationMs < 60000L) {
                            durationText = String.format(Locale.getDefault(), "%.1fs",
                                    Arrays.copyOf(new Object[]{Double.valueOf(durationMs / 1000.0)}, 1));
                        } else {
                            long totalSeconds = durationMs / 1000L;
                            durationText = String.format(Locale.getDefault(), "%dm %02ds",
                                    Arrays.copyOf(new Object[]{totalSeconds / 60L, totalSeconds % 60L}, 2));
                        }
                        String durationLabel = a.a_2.H(R.string.reader_translate_duration, new Object[]{durationText},
                                composerImpl);
                        l3.m0_2 durationStyle = l3.m0_2.a(a1.d1.z(composerImpl).l, 0L, vh.c_2.t(10), null, null, 0L,
                                0L, null, null, 16777213);
                        i9_2.b(durationLabel, null,
                                h2.v_2.b(AppThemeKt.chipContentColor(a1.d1.x(composerImpl)), 0.88F), 0L, null, null,
                                0L, null, new w3.k(6), 0L, 0, false, 1, 0, null, durationStyle, composerImpl, 0, 3072,
                                56826);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-393510160);
                        composerImpl.q(false);
                    }
                    // The action is a label plus an enabled flag. Busy states give a disabled busy
                    // label, failure gives an enabled retry, and otherwise the label toggles
                    // between original and translated views.
                    composerImpl.d0(506829563);
                    ui.i_2 action;
                    if (!jj.l_2.a(translateState, uploadingState) && !(translateState instanceof RunningState)
                            && !(translateState instanceof CachingState)) {
                        if (translateState instanceof FailedState) {
                            composerImpl.d0(-2145082622);
                            action = new ui.i_2(a.a_2.I(composerImpl, R.string.reader_translate_action_retry),
                                    Boolean.TRUE);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(1731921791);
                            composerImpl.q(false);
                            if (!hasLocalCover(translatePage)) {
                                // Without a local cover the label is empty, which suppresses the
                                // action entirely in the length check below.
                                action = new ui.i_2("", Boolean.FALSE);
                            } else if (showingTranslated) {
                                composerImpl.d0(-2144878890);
                                action = new ui.i_2(a.a_2.I(composerImpl, R.string.reader_translate_action_original),
                                        Boolean.TRUE);
                                composerImpl.q(false);
                            } else {
                                composerImpl.d0(-2144792369);
                                action = new ui.i_2(
                                        a.a_2.I(composerImpl, R.string.reader_translate_action_show_translated),
                                        Boolean.TRUE);
                                composerImpl.q(false);
                            }
                        }
                    } else {
                        composerImpl.d0(-2145212574);
                        action = new ui.i_2(a.a_2.I(composerImpl, R.string.reader_translate_action_busy),
                                Boolean.FALSE);
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                    String actionLabel = (String) action.a;
                    boolean actionEnabled = (Boolean) action.b;
                    // Only a non-empty label is rendered. A disabled busy label still appears
                    // because only its flag is false.
                    if (actionLabel.length() > 0) {
                        composerImpl.d0(-393370722);
                        l3.m0_2 actionStyle = l3.m0_2.a(a1.d1.z(composerImpl).l, 0L, vh.c_2.t(11), p3.k.f, null, 0L,
                                0L, null, null, 16777209);
                        long actionColor = AppThemeKt.chipContentColor(a1.d1.x(composerImpl));
                        // The enabled flag and `onTranslatePrimary` go into the modifier built by
                        // `y.n_2.l`, so the callback is tied to the action text alone.
                        a2.p_2 actionModifier = y.n_2.l(e0.c_2.E(a2.m_2.a, 0.0F, 4, 0.0F, 0.0F, 13), actionEnabled,
                                null, onTranslatePrimary, 14);
                        i9_2.b(actionLabel, actionModifier, actionColor, 0L, null, null, 0L, null, new w3.k(6), 0L, 0,
                                false, 0, 0, null, actionStyle, composerImpl, 0, 0, 65016);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-392847504);
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(-392837584);
                    composerImpl.q(false);
                }
            } else {
                composerImpl.d0(-392837584);
                composerImpl.q(false);
            }
            // Closes the group opened before the children were emitted; it must stay after the
            // last child.
            composerImpl.q(true);
        } else {
            // Taken when the dirty check found nothing to rebuild; no content is emitted on this
            // path.
            composerImpl.X();
        }
        // The scope is absent in some calls; when present, it receives an `ImageInfoRecomposer`
        // with every argument and the original `changed`, not `dirty`.
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ImageInfoRecomposer(modifier, pageIndex, pageCount, pairedPageIndex,
                    upscaledPageIndex, upscaleInfo, translatePage, onTranslatePrimary, changed);
        }
    }

    /**
     * Shows a dialog for jumping to a page. It observes the book flow, keeps the typed text in a
     * state that starts as "", and passes both into the body content together with the jump and
     * dismiss callbacks.
     */
    public static final void showJumpDialog(int currentPage, ReaderViewModel readerViewModel,
            app.inject.ReaderViewModel viewModel, ij.a_2 onDismiss, ij.c_2 onJump, k1.k composer, int changed) {
        jj.l_2.e(viewModel, "viewModel");
        jj.l_2.e(onDismiss, "onDismiss");
        jj.l_2.e(onJump, "onJump");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-2087054406);
        // Four arguments are checked here: `currentPage`, both view models and `onJump`. The slot
        // at 1024/2048 is not computed here, so any value it has comes from `changed`.
        int dirty = changed | (composerImpl.e(currentPage) ? 4 : 2) | (composerImpl.i(readerViewModel) ? 32 : 16)
                | (composerImpl.i(viewModel) ? 256 : 128) | (composerImpl.i(onJump) ? 16384 : 8192);
        // Content is skipped only when bit 0 is clear and the masked bits equal 0x2492 (9362).
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            k1.y0_2 bookState = k1.q.n(readerViewModel.bookFlow, composerImpl);
            Object inputValue = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            // The input state is created once with an empty string and reused on later calls, so
            // typed text survives until the dialog leaves the composition.
            if (inputValue == empty) {
                inputValue = k1.q.A("");
                composerImpl.o0(inputValue);
            }
            k1.y0_2 inputState = (k1.y0_2) inputValue;
            boolean modelChanged = composerImpl.i(readerViewModel);
            Object effect = composerImpl.R();
            // The `ModelAssetCopier` is rebuilt only when `readerViewModel` changes. It is
            // registered with the constant key `ui.q.a`, so that key never replaces it on its own.
            if (modelChanged || effect == empty) {
                effect = new ModelAssetCopier(1, readerViewModel, null);
                composerImpl.o0(effect);
            }
            k1.q.f((ij.e_2) effect, ui.q.a, composerImpl);
            // The button content only needs `onDismiss`. The body captures the context, book state
            // and input state it needs to validate and perform a jump.
            u1.d_2 buttonContent = u1.e_2.e(-816193934, new o2_2(15, onDismiss), composerImpl);
            u1.d_2 bodyContent = u1.e_2.e(-453200146, new i5_2(readerViewModel, currentPage, viewModel, context,
                    bookState, onJump, onDismiss, inputState), composerImpl);
            // The three content slots map to `buttonContent`, the shared `emptyContent` and
            // `bodyContent`; `onDismiss` is passed first as well.
            a1.d1.a(onDismiss, buttonContent, null, null, emptyContent, bodyContent, null, 0L, 0L, null, composerImpl,
                    221238, 972);
        } else {
            composerImpl.X();
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // Records the arguments and the original `changed` so the dialog can be rebuilt with
            // the same inputs.
            recomposeScope.d = new d6.a_2(currentPage, readerViewModel, viewModel, onDismiss, onJump, changed);
        }
    }

    /**
     * Registers an effect object built from `enabled`, `scaleMode`, `state` and `onModeChange`. It
     * emits no visible content of its own.
     */
    public static final void showTranslateStatus(PageSource state, ScaleMode scaleMode, boolean enabled,
            ij.c_2 onModeChange, k1.k composer, int changed) {
        jj.l_2.e(state, "state");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(511642890);
        int dirty;
        // An argument is checked only when its slot in `changed` is still zero; a caller that
        // already set the slot makes the composer check unnecessary.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The mode is compared by ordinal, with null mapped to -1, so switching from null to
            // the first mode (ordinal 0) counts as a change.
            dirty |= composerImpl.e(scaleMode == null ? -1 : scaleMode.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.i(onModeChange) ? 2048 : 1024;
        }
        // Content is skipped only when bit 0 is clear and the masked bits equal 0x492 (1170).
        if (composerImpl.U(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] keys = {state, scaleMode, enabled, onModeChange};
            // The effect is rebuilt when the mode, enabled or callback slot reports a change, or
            // when `state` differs from what the composer holds.
            boolean keysChanged = (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | composerImpl.i(state)
                    | (dirty & 0x1c00) == 2048;
            Object effect = composerImpl.R();
            if (keysChanged || effect == k1.j.a) {
                effect = new z0.a_2(enabled, scaleMode, state, onModeChange);
                composerImpl.o0(effect);
            }
            // All four inputs are passed as keys, so a change in any of them replaces the
            // registered effect.
            k1.q.e(keys, (ij.c_2) effect, composerImpl);
        } else {
            composerImpl.X();
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // Stores the arguments and the original `changed` for reruns; the final 4 selects this
            // function within `a1.v0_2`.
            recomposeScope.d = new a1.v0_2(state, scaleMode, enabled, onModeChange, changed, 4);
        }
    }

    /**
     * Shows `HomeBackdropContent` for the given page and title, animated in and out as the
     * `visible` state flips, with `onRequestClose` passed to the content.
     */
    public static final void showHomeBackdrop(AppHomeState appHomeState, ReaderViewModel readerViewModel,
            app.inject.ReaderViewModel viewModel, int pageIndex, String title, k1.y0_2 visible,
            BackdropState backdrop, ij.a_2 onRequestClose, k1.k composer, int changed) {
        jj.l_2.e(appHomeState, "appHomeState");
        jj.l_2.e(viewModel, "viewModel");
        jj.l_2.e(title, "title");
        jj.l_2.e(backdrop, "backdrop");
        jj.l_2.e(onRequestClose, "onRequestClose");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(622270360);
        // `visible` has no change check of its own; its value is read directly below, so a flip in
        // it is picked up when the body runs.
        int dirty = changed | (composerImpl.g(appHomeState) ? 4 : 2) | (composerImpl.i(readerViewModel) ? 32 : 16)
                | (composerImpl.i(viewModel) ? 256 : 128) | (composerImpl.e(pageIndex) ? 2048 : 1024)
                | (composerImpl.g(title) ? 16384 : 8192) | (composerImpl.g(backdrop) ? 1048576 : 524288)
                | (composerImpl.i(onRequestClose) ? 8388608 : 4194304);
        // Content is skipped only when bit 0 is clear and the masked bits equal 0x2492492
        // (38347922).
        if (composerImpl.U(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // Unboxing assumes `visible` holds a non-null Boolean.
            boolean isVisible = (Boolean) visible.getValue();
            Object enterSpec = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            // The enter and exit specs are created once each (with 10 and 11) and kept for later
            // calls, so the transitions stay stable across recompositions.
            if (enterSpec == empty) {
                enterSpec = new yk.h_2(10);
                composerImpl.o0(enterSpec);
            }
            v.p0_2 enterTransition = v.k0_2.i((ij.c_2) enterSpec);
            Object exitSpec = composerImpl.R();
            if (exitSpec == empty) {
                exitSpec = new yk.h_2(11);
                composerImpl.o0(exitSpec);
            }
            // Passes the current visibility, both transitions and the content group to
            // `com.bumptech.glide.i_2.b`, which receives all the inputs of the backdrop.
            com.bumptech.glide.i_2.b(isVisible, null, enterTransition, v.k0_2.k((ij.c_2) exitSpec), null,
                    u1.e_2.e(126877808, new HomeBackdropContent(pageIndex, title, appHomeState, viewModel,
                            readerViewModel, backdrop, onRequestClose), composerImpl),
                    composerImpl, 200064, 18);
        } else {
            composerImpl.X();
        }
        k1.s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // Reuses `i5_2` with this function's arguments and original `changed` to rebuild the
            // backdrop on a rerun.
            recomposeScope.d = new i5_2(appHomeState, readerViewModel, viewModel, pageIndex, title, visible, backdrop,
                    onRequestClose, changed);
        }
    }
}
