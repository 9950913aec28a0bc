/*
 * Draws the pieces of a file-browser entry with Compose. FileThumbnail, FileImageItem and
 * FileIconItem render an item's picture in a compact or full-width box. The corner badge comes
 * from CoverCornerAction, and the gradient placeholder from FallbackIcon. FileCard wraps an item
 * in a pressable, scaling, clickable card. FileListItem lays out a row with a constraint-based
 * measure policy. availableOperations builds the ordered menu of file operations. Each composable
 * merges its arguments into a dirty bitmask, resolves omitted defaults, and keeps derived values
 * in remembered slots keyed on the inputs they depend on. At the end it registers a restart object
 * holding its arguments, so a rerun starts from the same inputs.
 */
package app.filebrowser;

import app.ui.n6_2;
import app.ui.z7_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.File;

import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileOperation;
import net.fenriria.app.model.FileType;

/**
 * Holds only static members, and being abstract it cannot be instantiated. The image options below
 * are built once in the static initializer and then merged into the per-item options in
 * FileThumbnail.
 */
public abstract class FileItemKt {
    // Shared image options: bitmaps and GIFs are decoded as RGB_565.
    public static final h9.g_2 requestOptions;

    static {
        h9.a_2 options = new h9.g_2();
        p8.h_2 decodeFormatOption = y8.n_2.f;
        p8.b_2 rgb565 = p8.b_2.PREFER_RGB_565;
        // The same rgb565 value is set under two different option keys, y8.n_2.f and c9.j.a, on
        // one fresh h9.g_2 instance.
        h9.a_2 formatted = options.q(decodeFormatOption, rgb565).q(c9.j.a, rgb565);
        jj.l_2.d(formatted, "format(...)");
        requestOptions = (h9.g_2) formatted;
    }

    public static final void FileThumbnail(a2.p_2 modifier, FileObject fileObject, app.inject.ReaderViewModel viewModel,
            boolean compact, boolean showFallbackCard, boolean showCornerAction, float aspectRatio, k1.k composer,
            int changed, int defaults) {
        jj.l_2.e(fileObject, "fileObject");
        jj.l_2.e(viewModel, "viewModel");
        // The cache directory is read once and used for three things: the cached-cover lookup, the
        // CoverCacheKey signature and, when no cover file exists, the bookCoverCache option.
        File cacheDir = viewModel.cacheDir;
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(84619658);
        // Collect which parameters changed since the last composition.
        int dirty;
        // Each parameter owns a three-bit slot starting at bit 1: modifier uses 0x6, fileObject
        // 0x30, viewModel 0x180, and so on, shifting by 3. Bit 0 stays separate. When the caller
        // left a slot at zero, the slot gets the higher value if the check answers true and the
        // lower one otherwise. For example, changed = 0 and g(modifier) true gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(fileObject) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(viewModel) ? 256 : 128;
        }
        // Bit i of defaults marks parameter i as omitted, so 8 (1 << 3) means compact was not
        // passed. Its slot is then filled with both bits (0xc00) and h(compact) is never
        // consulted.
        int compactDefault = defaults & 8;
        if (compactDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(compact) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(showFallbackCard) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(showCornerAction) ? 131072 : 65536;
        }
        // Bit 0x40 (1 << 6) marks aspectRatio, the seventh parameter, as omitted. Its slot
        // 0x180000 is then filled outright instead of being checked.
        int aspectRatioDefault = defaults & 0x40;
        if (aspectRatioDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.d(aspectRatio) ? 1048576 : 524288;
        }
        // The mask covers bit 0 plus the lower bit of every slot. The second argument is false
        // only when bit 0 is clear and every slot holds its lower value. For example, changed = 0
        // with every check answering false yields dirty & 0x92493 = 0x92492 = 599186. If U returns
        // false, the else branch calls X() and the body is not run.
        if (composerImpl.U(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Defaults are resolved only inside the executed branch: compact becomes true and
            // aspectRatio becomes 0.72. These resolved values are what the restart object captures
            // below, alongside the original defaults mask.
            if (compactDefault != 0) {
                compact = true;
            }
            if (aspectRatioDefault != 0) {
                aspectRatio = 0.72F;
            }
            y3.c_2 density = (y3.c_2) composerImpl.k(b3.t1_2.h);
            Object model;
            String uri;
            // Local-protocol items are keyed by stableStorageUri(); every other protocol uses
            // uri(). The chosen string serves both as the image model and as the key for the cover
            // lookup.
            if (jj.l_2.a(fileObject.getProtocolType(), app.bookmark2.LocalContentProtocol.LOCAL)) {
                uri = fileObject.stableStorageUri();
                model = uri;
            } else {
                uri = fileObject.uri();
                model = uri;
            }
            String cachePath = cacheDir.getAbsolutePath();
            // The cover lookup is recomputed when the model or the cache path answers as changed,
            // or when the slot is still the empty marker. Otherwise the File (or null) stored by
            // o0 on an earlier pass is reused. The two results are combined with | so both g calls
            // run every time.
            boolean uriChanged = composerImpl.g(model);
            boolean keysChanged = composerImpl.g(cachePath) | uriChanged;
            Object cachedValue = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            if (keysChanged || cachedValue == empty) {
                app.cover2.CoverManager coverManager = app.cover2.CoverManager.INSTANCE;
                cachedValue = app.cover2.CoverManager.findCachedCover(cacheDir, uri);
                composerImpl.o0(cachedValue);
            }
            // coverFile is null when findCachedCover found nothing, and the cast accepts that
            // null.
            File coverFile = (File) cachedValue;
            app.cover.CoverCacheKey signature = new app.cover.CoverCacheKey(cacheDir, fileObject);
            // A cached cover file is loaded directly instead of the file's uri.
            if (coverFile != null) {
                model = coverFile;
            }
            h9.g_2 baseOptions = requestOptions;
            h9.g_2 options;
            // Both branches apply the CoverCacheKey signature and then merge in requestOptions.
            // Only the branch with no cover file also sets app.cover2.CoverManager.bookCoverCache
            // to cacheDir.
            if (coverFile != null) {
                options = (h9.g_2) ((h9.g_2) new h9.g_2().r(signature)).a(baseOptions);
            } else {
                options = (h9.g_2) ((h9.g_2) ((h9.g_2) new h9.g_2().q(app.cover2.CoverManager.bookCoverCache, cacheDir))
                        .r(signature)).a(baseOptions);
            }
            jj.l_2.b(options);
            // In compact mode the modifier gets 80 through e0.h2_2.f and then 50 through
            // e0.h2_2.o. Otherwise e0.h2_2.d is applied with 1.0F.
            a2.p_2 boxModifier = compact ? e0.h2_2.o(e0.h2_2.f(modifier, 80), 50) : e0.h2_2.d(modifier, 1.0F);
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(boxModifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            // When S is set, the node is created from nodeFactory; otherwise r0() is called. The
            // k1.q.I calls that follow then attach the measure policy, local map, key hash and
            // materialized modifier. The same block repeats in every composable here that emits a
            // box.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composerImpl);
            k1.q.I(a3.h_2.e, localMap, composerImpl);
            Integer keyHash = compositeKeyHash;
            k1.q.I(a3.h_2.g, keyHash, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
            // Compact mode draws through ug.a_2.a with a density-derived pixel size. The
            // non-compact branch hands aspectRatio to FileItemLambda instead, so aspectRatio only
            // affects the non-compact path.
            if (compact) {
                composerImpl.d0(604944373);
                boolean densityChanged = composerImpl.g(density);
                Object sizeValue = composerImpl.R();
                // getDensitySize is re-run only when density answers as changed. Its pair result
                // supplies width from field a and height from field b.
                if (densityChanged || sizeValue == empty) {
                    sizeValue = app.cover.ArchiveCoverUtils.getDensitySize(density);
                    composerImpl.o0(sizeValue);
                }
                ui.i_2 size = (ui.i_2) sizeValue;
                int width = ((Number) size.a).intValue();
                int height = ((Number) size.b).intValue();
                e0.h0_2 fillMaxSize = e0.h2_2.c;
                boolean modelChanged = composerImpl.i(model);
                Object modelProvider = composerImpl.R();
                // The ImageModelProvider is rebuilt only when the model answers as changed. A
                // switch from the uri string to a found cover file therefore produces a new
                // provider.
                if (modelChanged || modelProvider == empty) {
                    modelProvider = new app.addserver.ImageModelProvider(0, model);
                    composerImpl.o0(modelProvider);
                }
                // Both slot lambdas get the same flags and differ only by the index 0 or 1.
                // CoverSizedSlot carries the pixel size together with the options built above.
                ug.a_2.a((ij.a_2) modelProvider, fillMaxSize, null, new CoverSizedSlot(width, height, options, 0), null,
                        null, null, null, null,
                        u1.e_2.e(-277828335,
                                new CoverImageLambda(showFallbackCard, fileObject, showCornerAction, compact, 0),
                                composerImpl),
                        u1.e_2.e(-843876415,
                                new CoverImageLambda(showFallbackCard, fileObject, showCornerAction, compact, 1),
                                composerImpl),
                        composerImpl, 48, 3120, 6132);
                composerImpl.q(false);
            } else {
                composerImpl.d0(607230499);
                e0.h0_2 fillMaxSize = e0.h2_2.c;
                // FileItemLambda receives the resolved aspectRatio, the final model (uri or cover
                // file) and the options. This makes the full-width path use the same cover and
                // cache choices as the compact path.
                FileItemLambda content = new FileItemLambda(aspectRatio, model, options, showFallbackCard, fileObject,
                        showCornerAction, compact);
                e0.c_2.a(fillMaxSize, null, false, u1.e_2.e(673193482, content, composerImpl), composerImpl, 3078, 6);
                composerImpl.q(false);
            }
            // The corner badge is drawn after the image content, inside the same box, aligned to
            // bottomEnd with 6 passed to e0.c_2.A. The else branch only opens and closes an empty
            // group.
            if (showCornerAction) {
                composerImpl.d0(609998985);
                a2.m_2 modifierCompanion = a2.m_2.a;
                a2.g_2 bottomEnd = a2.b_2.i;
                CoverCornerAction(e0.c_2.A(e0.u_2.a.a(modifierCompanion, bottomEnd), 6), composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.d0(610172926);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        k1.s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            // The restart object stores the original changed and defaults masks. A rerun therefore
            // re-applies the same default substitutions.
            restartScope.d = new FileItemRowContent(modifier, fileObject, viewModel, compact, showFallbackCard,
                    showCornerAction, aspectRatio, changed, defaults);
        }
    }

    /**
     * Builds a full-width row whose content, TransferStatus, receives all item data. Layout goes
     * through a constraint-based measure policy. menuState is forwarded to the content and the
     * restart object, but no slot bits are computed for it.
     */
    public static final void FileListItem(app.inject.ReaderViewModel viewModel, FileObject fileObject, k1.y0_2 menuState,
            FileItemController controller, boolean enabled, FileSource source, ij.e_2 onOperation, long modifiedTime,
            int lineCount, boolean isSelected, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1684011040);
        // Unlike the other composables, every slot is ORed in unconditionally, whatever the caller
        // already set. menuState's slot (0x180) is left exactly as given in changed, and
        // controller uses g rather than i.
        int dirty = changed | (composerImpl.i(viewModel) ? 4 : 2) | (composerImpl.i(fileObject) ? 32 : 16)
                | (composerImpl.g(controller) ? 2048 : 1024) | (composerImpl.h(enabled) ? 16384 : 8192)
                | (composerImpl.e(source.ordinal()) ? 131072 : 65536)
                | (composerImpl.i(onOperation) ? 1048576 : 524288)
                | (composerImpl.f(modifiedTime) ? 8388608 : 4194304)
                | (composerImpl.e(lineCount) ? 67108864 : 33554432)
                | (composerImpl.h(isSelected) ? 536870912 : 268435456);
        // The mask covers bit 0 and the lower bit of each of the ten slots. For example, changed =
        // 0 with every check answering false gives 0x12492492 = 306783378, the one value that
        // makes the argument false.
        if (composerImpl.U(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            long surfaceColor = ((a1.z0_2) composerImpl.k(a1.a1_2.a)).h();
            h2.r0_2 rectangleShape = h2.f0_2.b;
            a2.p_2 background = e0.h2_2.d(y.n_2.f(a2.m_2.a, surfaceColor, rectangleShape), 1.0F);
            float padding = 8;
            // The padding value 8 is passed twice to e0.c_2.B, on top of a background built from
            // the surface color and a rectangle shape, filled with 1.0F.
            a2.p_2 paddedModifier = e0.c_2.B(background, padding, padding);
            composerImpl.d0(-1003410150);
            composerImpl.d0(212064437);
            composerImpl.q(false);
            y3.c_2 density = (y3.c_2) composerImpl.k(b3.t1_2.h);
            Object measurerValue = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            // The measurer is built from the density seen on the first pass. Because only the
            // empty marker is checked here, a later density change does not rebuild it.
            if (measurerValue == empty) {
                measurerValue = new e4.l_2(density);
                composerImpl.o0(measurerValue);
            }
            e4.l_2 measurer = (e4.l_2) measurerValue;
            Object layoutScopeValue = composerImpl.R();
            if (layoutScopeValue == empty) {
                layoutScopeValue = new e4.g_2();
                composerImpl.o0(layoutScopeValue);
            }
            e4.g_2 layoutScope = (e4.g_2) layoutScopeValue;
            Object remeasureValue = composerImpl.R();
            if (remeasureValue == empty) {
                // remeasureRequested starts as false. The same state object is shared by
                // ConstraintLayoutMeasurePolicy and ToggleAction, so a toggle made by one is seen
                // by the other.
                remeasureValue = k1.q.A(Boolean.FALSE);
                composerImpl.o0(remeasureValue);
            }
            k1.y0_2 remeasureRequested = (k1.y0_2) remeasureValue;
            Object constraintSetValue = composerImpl.R();
            if (constraintSetValue == empty) {
                constraintSetValue = new e4.i_2(layoutScope);
                composerImpl.o0(constraintSetValue);
            }
            e4.i_2 constraintSet = (e4.i_2) constraintSetValue;
            Object contentTrackerValue = composerImpl.R();
            if (contentTrackerValue == empty) {
                k1.c_2 neverEqual = k1.c_2.d;
                // contentTracker is created once from ui.q.a with the policy held in neverEqual.
                // It is handed to both the measure policy and the TransferStatus content.
                k1.i1_2 tracker = new k1.i1_2(ui.q.a, neverEqual);
                composerImpl.o0(tracker);
                contentTrackerValue = tracker;
            }
            k1.y0_2 contentTracker = (k1.y0_2) contentTrackerValue;
            // 257 is the layout's optimization level key.
            boolean measurerChanged = composerImpl.i(measurer) | composerImpl.e(257);
            Object measurePolicyValue = composerImpl.R();
            if (measurerChanged || measurePolicyValue == empty) {
                // The policy is rebuilt whenever the measurer or the 257 key answers as changed.
                // It closes over the tracker, measurer, constraint set and remeasure flag
                // remembered above.
                measurePolicyValue = new app.ui.compose.ConstraintLayoutMeasurePolicy(contentTracker, measurer, constraintSet,
                        remeasureRequested, 1);
                composerImpl.o0(measurePolicyValue);
            }
            y2.o0_2 measurePolicy = (y2.o0_2) measurePolicyValue;
            Object toggleValue = composerImpl.R();
            if (toggleValue == empty) {
                toggleValue = new app.ui.compose.ToggleAction(remeasureRequested, constraintSet, 1);
                composerImpl.o0(toggleValue);
            }
            // ToggleAction is created once and passed to TransferStatus as onHelpersChanged,
            // giving the content a way to reach remeasureRequested and constraintSet.
            ij.a_2 onHelpersChanged = (ij.a_2) toggleValue;
            boolean measurerInstanceChanged = composerImpl.i(measurer);
            Object semanticsValue = composerImpl.R();
            if (measurerInstanceChanged || semanticsValue == empty) {
                // DispatchLambda wraps the measurer and is rebuilt only when the measurer instance
                // changes. It becomes the callback given to i3.p_2.a on the padded modifier.
                semanticsValue = new app.ui.compose.DispatchLambda(measurer, 1);
                composerImpl.o0(semanticsValue);
            }
            y2.x_2.a(i3.p_2.a(paddedModifier, false, (ij.c_2) semanticsValue),
                    u1.e_2.e(1200550679, new TransferStatus(contentTracker, layoutScope, onHelpersChanged, fileObject,
                            viewModel, onOperation, modifiedTime, lineCount, menuState, enabled, source, isSelected,
                            controller), composerImpl),
                    measurePolicy, composerImpl, 48);
            composerImpl.q(false);
        } else {
            composerImpl.X();
        }
        k1.s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            // This BookCoverContent call takes eleven arguments, ending with changed. The call in
            // FileCard passes ten arguments with no mask.
            restartScope.d = new BookCoverContent(viewModel, fileObject, menuState, controller, enabled, source,
                    onOperation, modifiedTime, lineCount, isSelected, changed);
        }
    }

    /**
     * Draws a small badge holding the ic_cover_corner_action drawable, described as "cover corner
     * action". Its only input is the modifier, so its slot is the low two bits of dirty.
     */
    public static final void CoverCornerAction(a2.p_2 modifier, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-2050756254);
        int dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        // The argument is false only when bit 0 is clear and the modifier slot holds 2, i.e.
        // g(modifier) answered false and the caller set no other bits.
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            // The background uses size 23 via e0.h2_2.l, a fixed color literal and the shape from
            // n0.f_2.a(32). The image inside gets 9 and 10 through e0.h2_2.m.
            a2.p_2 background = y.n_2.f(e0.h2_2.l(modifier, 23), h2.f0_2.d(3422552064L), n0.f_2.a(32));
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(background, composerImpl);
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
            Integer keyHash = compositeKeyHash;
            k1.q.I(a3.h_2.g, keyHash, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
            y.n_2.c(yh.a_2.K(R.drawable.ic_cover_corner_action, composerImpl, 0), "cover corner action",
                    e0.h2_2.m(a2.m_2.a, 9, 10), null, null, 0.0F, null, composerImpl, 440, 120);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        k1.s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new ToolbarActionHandler(modifier, changed, 0);
        }
    }

    /**
     * Wraps an item in a card with press-driven scaling, fading when disabled, click and
     * long-click handlers, and BookCoverContent as its body. An omitted enabled becomes true and
     * an omitted lineCount becomes 5.
     */
    public static final void FileCard(FileObject fileObject, app.inject.ReaderViewModel viewModel,
            FileItemController controller, boolean enabled, FileSource source, ij.e_2 onOperation, long modifiedTime,
            int lineCount, boolean isSelected, ij.c_2 onItemClick, k1.k composer, int changed, int defaults) {
        jj.l_2.e(viewModel, "viewModel");
        jj.l_2.e(onItemClick, "onItemClick");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1035514282);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(fileObject) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(viewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // For controller, bit 0x200 in changed chooses which check runs: g when the bit is
            // clear, i when it is set.
            dirty |= ((changed & 0x200) == 0 ? composerImpl.g(controller) : composerImpl.i(controller)) ? 256 : 128;
        }
        // enabled is parameter index 3, so defaults bit 8 marks it. lineCount is index 7, so bit
        // 0x80 marks it.
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.e(source.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.i(onOperation) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.f(modifiedTime) ? 1048576 : 524288;
        }
        int lineCountDefault = defaults & 0x80;
        if (lineCountDefault != 0) {
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.e(lineCount) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.h(isSelected) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.i(onItemClick) ? 536870912 : 268435456;
        }
        int resolvedLineCount;
        if (composerImpl.U(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // lines holds the resolved count. For example, defaults = 0x80 gives 5 whatever
            // lineCount was passed, and that resolved value goes both to BookCoverContent and to
            // the restart object.
            int lines = lineCountDefault != 0 ? 5 : lineCount;
            Object pressStateValue = composerImpl.R();
            k1.c_2 empty = k1.j.a;
            if (pressStateValue == empty) {
                // pressState starts as ReaderState.Released. PointerInputLambda writes it, and the
                // transition below reads it to choose the scale.
                pressStateValue = k1.q.A(ReaderState.Released);
                composerImpl.o0(pressStateValue);
            }
            k1.y0_2 pressState = (k1.y0_2) pressStateValue;
            Object interactionValue = composerImpl.R();
            // When the slot is still empty, the interaction source comes from v9.a_2.l. The same
            // source feeds the indication modifier and PointerInputLambda.
            c0.k interactionSource = (c0.k) (interactionValue == empty ? v9.a_2.l(composerImpl) : interactionValue);
            y.a1_2 indication = (y.a1_2) composerImpl.k(y.x0_2.a);
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 indicationModifier = y.x0_2.a(modifierCompanion, interactionSource, indication);
            // clickBits is the onItemClick slot plus the next bit. It equals 536870912
            // (0x20000000) only when i(onItemClick) answered true and bit 30 is clear. For
            // example, changed = 0 with onItemClick reported as changed matches.
            int clickBits = dirty & 0x70000000;
            // Using | instead of || means i(fileObject) is evaluated even when the click bits
            // already match.
            boolean handlerKeysChanged = clickBits == 536870912 | composerImpl.i(fileObject);
            Object handlerValue = composerImpl.R();
            if (handlerKeysChanged || handlerValue == empty) {
                handlerValue = new PointerInputLambda(interactionSource, onItemClick, fileObject, pressState);
                composerImpl.o0(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            // The modifier returned here is not assigned to anything. The card's visible modifier
            // chain starts from modifierCompanion further down.
            u2.f0_2.a(indicationModifier, ui.q.a, handler);
            Object expandedValue = composerImpl.R();
            if (expandedValue == empty) {
                expandedValue = k1.q.A(Boolean.FALSE);
                composerImpl.o0(expandedValue);
            }
            // expanded starts false and is shared by the long-click handler and BookCoverContent.
            // The long-click handler receives it along with enabled.
            k1.y0_2 expanded = (k1.y0_2) expandedValue;
            w.o1_2 transition = w.d_2.z((ReaderState) pressState.getValue(), "", composerImpl, 48, 0);
            gf.d_2 transitionState = transition.a;
            w.s1_2 floatConverter = w.d_2.k;
            Object currentStateValue;
            // When g() on the transition is false, the current state is remembered and recomputed
            // only when the transition answers as changed. Otherwise transitionState.k() is read
            // on every pass.
            if (!transition.g()) {
                composerImpl.d0(1666573488);
                boolean transitionChanged = composerImpl.g(transition);
                currentStateValue = composerImpl.R();
                if (transitionChanged || currentStateValue == empty) {
                    // Read the current state without registering a snapshot read.
                    y1.f_2 snapshot = y1.p_2.e();
                    ij.c_2 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    y1.f_2 previousSnapshot = y1.p_2.h(snapshot);
                    try {
                        // The finally block restores the previous snapshot even if k() throws, so
                        // the change of snapshot cannot leak past this read.
                        currentStateValue = transitionState.k();
                    } finally {
                        y1.p_2.k(snapshot, previousSnapshot, readObserver);
                    }
                    composerImpl.o0(currentStateValue);
                }
                composerImpl.q(false);
            } else {
                composerImpl.d0(1666827533);
                composerImpl.q(false);
                currentStateValue = transitionState.k();
            }
            ReaderState currentState = (ReaderState) currentStateValue;
            composerImpl.d0(1720846072);
            ReaderState pressed = ReaderState.Pressed;
            // Both the initial and the target values map Pressed to 0.9 and any other state to
            // 1.0. A press therefore animates the card from 1.0 down to 0.9, and a release
            // animates it back up.
            float initialScale = currentState == pressed ? 0.9F : 1.0F;
            composerImpl.q(false);
            Float initialValue = initialScale;
            boolean targetKeyChanged = composerImpl.g(transition);
            Object targetStateValue = composerImpl.R();
            if (targetKeyChanged || targetStateValue == empty) {
                targetStateValue = k1.q.r(new StateGetter(transition, 0));
                composerImpl.o0(targetStateValue);
            }
            ReaderState targetState = (ReaderState) ((k1.o2_2) targetStateValue).getValue();
            composerImpl.d0(1720846072);
            float targetScale = targetState == pressed ? 0.9F : 1.0F;
            composerImpl.q(false);
            Float targetValue = targetScale;
            boolean segmentKeyChanged = composerImpl.g(transition);
            Object segmentValue = composerImpl.R();
            if (segmentKeyChanged || segmentValue == empty) {
                segmentValue = k1.q.r(new StateGetter(transition, 1));
                composerImpl.o0(segmentValue);
            }
            jj.l_2.e((w.l1_2) ((k1.o2_2) segmentValue).getValue(), "$this$animateFloat");
            composerImpl.d0(359944127);
            // The spec is built with 0.0F and 50.0F. Together with floatConverter it drives the
            // animated float in scale, whose value z7_2 applies to the layer.
            w.a1_2 scaleSpec = w.d_2.w(0.0F, 50.0F, null, 5);
            composerImpl.q(false);
            w.n1_2 scale = w.d_2.o(transition, initialValue, targetValue, scaleSpec, floatConverter, composerImpl,
                    196608);
            float elevation = 1;
            a2.p_2 fillWidth = e0.h2_2.d(modifierCompanion, 1.0F);
            float padding = 8;
            // The padding value 8 is passed for three sides and 0 for the fourth. The fade value
            // is 1.0 when enabled and 0.45 when disabled.
            a2.p_2 fadedModifier = e2.h_2.a(e0.c_2.D(fillWidth, padding, padding, padding, 0),
                    enabled ? 1.0F : 0.45F);
            // The value is true only when the enabled slot answered true (2048) and bit 12 is
            // clear. When enabled was defaulted, the slot is 0xc00, which never equals 2048, so
            // the handler is built only once.
            boolean enabledChanged = (dirty & 0x1c00) == 2048;
            Object longClickValue = composerImpl.R();
            if (enabledChanged || longClickValue == empty) {
                longClickValue = new a1.r2_2(expanded, 1, enabled);
                composerImpl.o0(longClickValue);
            }
            ij.a_2 onLongClick = (ij.a_2) longClickValue;
            boolean clickKeysChanged = clickBits == 536870912 | composerImpl.i(fileObject);
            Object clickValue = composerImpl.R();
            if (clickKeysChanged || clickValue == empty) {
                // The click handler pairs onItemClick with fileObject and is rebuilt on the same
                // condition as the pointer handler.
                clickValue = new n6_2(onItemClick, fileObject, 2);
                composerImpl.o0(clickValue);
            }
            // The same enabled flag is given to y.n_2.n, so a disabled card is both faded and
            // passed enabled = false.
            a2.p_2 clickableModifier = y.n_2.n(fadedModifier, enabled, null, onLongClick, (ij.a_2) clickValue, 238);
            boolean scaleChanged = composerImpl.g(scale);
            Object scaleLayerValue = composerImpl.R();
            if (scaleChanged || scaleLayerValue == empty) {
                scaleLayerValue = new z7_2(scale, 1);
                composerImpl.o0(scaleLayerValue);
            }
            // The scale layer is applied on top of the clickable modifier, so the faded, padded
            // and clickable chain is scaled as one unit. Elevation is 1.
            a1.d1.d(h2.f0_2.s(clickableModifier, (ij.c_2) scaleLayerValue), null, 0L, elevation,
                    u1.e_2.e(-201673351, new BookCoverContent(fileObject, viewModel, expanded, controller, enabled,
                            source, onOperation, modifiedTime, lines, isSelected), composerImpl),
                    composerImpl, 1769472, 30);
            resolvedLineCount = lines;
        } else {
            composerImpl.X();
            // When the body is skipped, the caller's lineCount is kept as given. The default is
            // not applied here; it is resolved again on the next executed pass.
            resolvedLineCount = lineCount;
        }
        k1.s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new FileCardRecompose(fileObject, viewModel, controller, enabled, source, onOperation,
                    modifiedTime, resolvedLineCount, isSelected, onItemClick, changed, defaults);
        }
    }

    /**
     * Draws a gradient card holding the file's icon resource, optionally with the corner badge. It
     * is sized to fill its parent in compact mode and fixed at 110 by 107 otherwise.
     */
    public static final void FallbackIcon(FileObject fileObject, boolean showCornerAction, boolean compact,
            k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(1767688875);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(fileObject) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(showCornerAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(compact) ? 256 : 128;
        }
        // The argument is false only when bit 0 is clear and all three slots hold their lower
        // values. For example, with changed = 0 and all checks false, dirty & 0x93 = 0x92 = 146.
        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            float cornerRadius;
            // Compact mode uses corner radius 4 and icon padding 8. Full size uses 6 and 20.
            if (compact) {
                cornerRadius = 4;
            } else {
                cornerRadius = 6;
            }
            float iconPadding = compact ? 8 : 20;
            a2.m_2 modifierCompanion = a2.m_2.a;
            a2.p_2 cardModifier;
            if (compact) {
                composerImpl.d0(625538181);
                a2.p_2 shadowed = e2.h_2.b(e2.h_2.h(e0.h2_2.c, 0, n0.f_2.a(cornerRadius), false, 24),
                        n0.f_2.a(cornerRadius));
                // Both branches build a two-color gradient from FallbackColors.startColor and
                // endColor of the current color scheme. The gradient follows the theme, and the
                // corner radius sets the shape.
                h2.v_2[] gradientColors = new h2.v_2[2];
                k1.p2_2 localColorScheme = a1.a1_2.a;
                long startColor = app.theme.FallbackColors.startColor((a1.z0_2) composerImpl.k(localColorScheme));
                gradientColors[0] = new h2.v_2(startColor);
                long endColor = app.theme.FallbackColors.endColor((a1.z0_2) composerImpl.k(localColorScheme));
                gradientColors[1] = new h2.v_2(endColor);
                cardModifier = y.n_2.e(shadowed, com.xiaomi.push.service.d1.n(vi.l_2.Q(gradientColors)),
                        n0.f_2.a(cornerRadius), 4);
                composerImpl.q(false);
            } else {
                composerImpl.d0(626164257);
                a2.p_2 shadowed = e2.h_2.h(e0.h2_2.m(modifierCompanion, 110, 107), 0, n0.f_2.a(cornerRadius), false,
                        24);
                h2.v_2[] gradientColors = new h2.v_2[2];
                k1.p2_2 localColorScheme = a1.a1_2.a;
                long startColor = app.theme.FallbackColors.startColor((a1.z0_2) composerImpl.k(localColorScheme));
                gradientColors[0] = new h2.v_2(startColor);
                long endColor = app.theme.FallbackColors.endColor((a1.z0_2) composerImpl.k(localColorScheme));
                gradientColors[1] = new h2.v_2(endColor);
                cardModifier = y.n_2.e(shadowed, com.xiaomi.push.service.d1.n(vi.l_2.Q(gradientColors)),
                        n0.f_2.a(cornerRadius), 4);
                composerImpl.q(false);
            }
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(cardModifier, composerImpl);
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
            Integer keyHash = compositeKeyHash;
            k1.q.I(a3.h_2.g, keyHash, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
            // iconResId() selects the drawable from the file object, and it is inset by
            // iconPadding inside the card.
            y.n_2.c(yh.a_2.K(fileObject.iconResId(), composerImpl, 0), "fallback icon",
                    e0.c_2.A(e0.h2_2.c, iconPadding), null, y2.h_2.e, 0.0F, null, composerImpl, 24632, 104);
            if (showCornerAction) {
                composerImpl.d0(1199345639);
                a2.g_2 bottomEnd = a2.b_2.i;
                float cornerPadding = 6;
                // The badge sits at bottomEnd. Only the last two padding values are 6; the first
                // two are 0.
                CoverCornerAction(e0.c_2.E(e0.u_2.a.a(modifierCompanion, bottomEnd), 0.0F, 0.0F, cornerPadding,
                        cornerPadding, 3), composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1199539761);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        k1.s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new FileActionLambda(fileObject, showCornerAction, compact, changed);
        }
    }

    /**
     * Works like FileThumbnail without the cover-cache lookup or custom options. The image model
     * is always fileObject.uri(), through LabelProvider in compact mode and OpenTarget otherwise.
     */
    public static final void FileImageItem(a2.p_2 modifier, FileObject fileObject, boolean compact,
            boolean showFallbackCard, boolean showCornerAction, float aspectRatio, k1.k composer, int changed,
            int defaults) {
        jj.l_2.e(fileObject, "fileObject");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-1795084543);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(fileObject) ? 32 : 16;
        }
        // compact is parameter index 2, so defaults bit 4 marks it. aspectRatio is index 5, marked
        // by 0x20. When omitted, they resolve to true and 0.72 as in FileThumbnail.
        int compactDefault = defaults & 4;
        if (compactDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(compact) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(showFallbackCard) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(showCornerAction) ? 16384 : 8192;
        }
        int aspectRatioDefault = defaults & 0x20;
        if (aspectRatioDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.d(aspectRatio) ? 131072 : 65536;
        }
        // The mask spans bit 0 and six slots. When every slot holds its lower value, the result
        // equals 0x12492 = 74898 and the argument is false.
        if (composerImpl.U(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (compactDefault != 0) {
                compact = true;
            }
            if (aspectRatioDefault != 0) {
                aspectRatio = 0.72F;
            }
            y3.c_2 density = (y3.c_2) composerImpl.k(b3.t1_2.h);
            String uri = fileObject.uri();
            a2.p_2 boxModifier = compact ? e0.h2_2.o(e0.h2_2.f(modifier, 80), 50) : e0.h2_2.d(modifier, 1.0F);
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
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
            Integer keyHash = compositeKeyHash;
            k1.q.I(a3.h_2.g, keyHash, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
            if (compact) {
                composerImpl.d0(-1742281561);
                boolean densityChanged = composerImpl.g(density);
                Object sizeValue = composerImpl.R();
                k1.c_2 empty = k1.j.a;
                if (densityChanged || sizeValue == empty) {
                    sizeValue = app.cover.ArchiveCoverUtils.getDensitySize(density);
                    composerImpl.o0(sizeValue);
                }
                ui.i_2 size = (ui.i_2) sizeValue;
                int width = ((Number) size.a).intValue();
                int height = ((Number) size.b).intValue();
                e0.h0_2 fillMaxSize = e0.h2_2.c;
                boolean uriChanged = composerImpl.g(uri);
                Object modelProvider = composerImpl.R();
                // The provider is rebuilt only when the uri answers as changed. The two slot
                // lambdas use indices 6 and 7, and the sizing lambda uses GlideImageLambda(width,
                // height, 1).
                if (uriChanged || modelProvider == empty) {
                    modelProvider = new LabelProvider(uri, 0);
                    composerImpl.o0(modelProvider);
                }
                ug.a_2.a((ij.a_2) modelProvider, fillMaxSize, null, new GlideImageLambda(width, height, 1), null, null,
                        null, null, null,
                        u1.e_2.e(1791970888,
                                new CoverImageLambda(showFallbackCard, fileObject, showCornerAction, compact, 6),
                                composerImpl),
                        u1.e_2.e(734553336,
                                new CoverImageLambda(showFallbackCard, fileObject, showCornerAction, compact, 7),
                                composerImpl),
                        composerImpl, 48, 3120, 6132);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1740290555);
                e0.h0_2 fillMaxSize = e0.h2_2.c;
                OpenTarget content = new OpenTarget(aspectRatio, uri, showFallbackCard, fileObject, showCornerAction,
                        compact);
                e0.c_2.a(fillMaxSize, null, false, u1.e_2.e(-334480511, content, composerImpl), composerImpl, 3078, 6);
                composerImpl.q(false);
            }
            if (showCornerAction) {
                composerImpl.d0(-1737822862);
                a2.m_2 modifierCompanion = a2.m_2.a;
                a2.g_2 bottomEnd = a2.b_2.i;
                CoverCornerAction(e0.c_2.A(e0.u_2.a.a(modifierCompanion, bottomEnd), 6), composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1737648921);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        k1.s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new RemoteLibraryContentLambda(modifier, fileObject, compact, showFallbackCard,
                    showCornerAction, aspectRatio, changed, defaults);
        }
    }

    /**
     * Shows either the FallbackIcon card or the bare file icon resource, never a loaded image.
     * compact defaults to true through defaults bit 4.
     */
    public static final void FileIconItem(a2.p_2 modifier, FileObject fileObject, boolean compact,
            boolean showFallbackCard, boolean showCornerAction, k1.k composer, int changed, int defaults) {
        jj.l_2.e(fileObject, "fileObject");
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(-2033810212);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(fileObject) ? 32 : 16;
        }
        int compactDefault = defaults & 4;
        if (compactDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(compact) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(showFallbackCard) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(showCornerAction) ? 16384 : 8192;
        }
        // The argument is false when bit 0 is clear and all five slots hold their lower values,
        // i.e. the masked result is 0x2492 = 9362.
        if (composerImpl.U(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (compactDefault != 0) {
                compact = true;
            }
            if (showFallbackCard) {
                composerImpl.d0(-136142535);
                // The compact box uses the same 80 and 50 values as the image composables.
                // Otherwise modifier.e(e0.h2_2.c) is applied.
                a2.p_2 boxModifier = compact ? e0.h2_2.o(e0.h2_2.f(modifier, 80), 50) : modifier.e(e0.h2_2.c);
                y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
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
                Integer keyHash = compositeKeyHash;
                k1.q.I(a3.h_2.g, keyHash, composerImpl);
                k1.q.E(composerImpl, a3.h_2.h);
                k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
                // The dirty bits are remapped to FallbackIcon's parameter order. The fileObject
                // slot shifts right by 3 into slot 0 (32 becomes 4). The showCornerAction slot
                // shifts right by 9 into slot 1 (16384 becomes 32). The compact bits at 0x380 stay
                // in place.
                FallbackIcon(fileObject, showCornerAction, compact, composerImpl,
                        dirty & 0x380 | (dirty >> 3 & 0xe | dirty >> 9 & 0x70));
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-135701839);
                // Without the fallback card, the non-compact box gets 120 through e0.h2_2.f and
                // then 1.0F through e0.h2_2.d.
                a2.p_2 boxModifier = compact ? e0.h2_2.o(e0.h2_2.f(modifier, 80), 50)
                        : e0.h2_2.d(e0.h2_2.f(modifier, 120), 1.0F);
                y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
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
                Integer keyHash = compositeKeyHash;
                k1.q.I(a3.h_2.g, keyHash, composerImpl);
                k1.q.E(composerImpl, a3.h_2.h);
                k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
                y.n_2.c(yh.a_2.K(fileObject.iconResId(), composerImpl, 0), "file image", e0.h2_2.c, null, y2.h_2.e,
                        0.0F, null, composerImpl, 25016, 104);
                if (showCornerAction) {
                    composerImpl.d0(-1968455325);
                    a2.g_2 bottomEnd = a2.b_2.i;
                    CoverCornerAction(e0.c_2.A(e0.u_2.a.a(a2.m_2.a, bottomEnd), 6), composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(-1968258320);
                    composerImpl.q(false);
                }
                composerImpl.q(true);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        k1.s1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            restartScope.d = new FileActionLambda2(modifier, fileObject, compact, showFallbackCard, showCornerAction,
                    changed, defaults);
        }
    }

    /**
     * Builds the operation menu in a fixed order, with Open first for every item. Directories add
     * SetFolderCover, plus ClearFolderCover when hasFolderCover. For example, a plain file with
     * source ordinal 1 and canSetParentCover true yields Open, SetParentFolderCover, WorkInfo,
     * Rename, Download, Delete. A SharedName item gets only Open.
     */
    public static final wi.b_2 availableOperations(FileObject fileObject, FileSource source, boolean hasFolderCover,
            boolean canSetParentCover) {
        wi.b_2 operations = uh.g_2.l();
        operations.add(FileOperation.Open.INSTANCE);
        FileType type = fileObject.getType();
        FileType.Directory directory = FileType.Directory.INSTANCE;
        if (jj.l_2.a(type, directory)) {
            operations.add(FileOperation.SetFolderCover.INSTANCE);
            if (hasFolderCover) {
                operations.add(FileOperation.ClearFolderCover.INSTANCE);
            }
        }
        // SetParentFolderCover needs canSetParentCover and an item that is neither a directory nor
        // a SharedName.
        if (canSetParentCover && !jj.l_2.a(fileObject.getType(), directory)
                && !jj.l_2.a(fileObject.getType(), FileType.SharedName.INSTANCE)) {
            operations.add(FileOperation.SetParentFolderCover.INSTANCE);
        }
        FileType currentType = fileObject.getType();
        FileType.SharedName sharedName = FileType.SharedName.INSTANCE;
        // WorkInfo is offered only for items that are neither SharedName nor directory, the same
        // set that can receive SetParentFolderCover.
        if (!jj.l_2.a(currentType, sharedName) && !jj.l_2.a(fileObject.getType(), directory)) {
            operations.add(FileOperation.WorkInfo.INSTANCE);
        }
        // Everything from Rename through Delete is skipped for SharedName items. Directories get
        // Rename and Delete but no transfer entry.
        if (!jj.l_2.a(fileObject.getType(), sharedName)) {
            operations.add(FileOperation.Rename.INSTANCE);
            if (!jj.l_2.a(fileObject.getType(), directory)) {
                // The source decides whether a file can be uploaded or downloaded.
                int ordinal = source.ordinal();
                // Ordinal 0 adds Upload and ordinal 1 adds Download. Any other ordinal throws
                // androidx.fragment.app.b0_2 before Delete is added, so no list is returned.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new androidx.fragment.app.b0_2();
                    }
                    operations.add(FileOperation.Download.INSTANCE);
                } else {
                    operations.add(FileOperation.Upload.INSTANCE);
                }
            }
            operations.add(FileOperation.Delete.INSTANCE);
        }
        return uh.g_2.i(operations);
    }
}
