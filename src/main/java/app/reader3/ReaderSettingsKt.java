/*
 * Builds Compose UI for a reader page: a caption row, and an image page that is either animated, a
 * pending placeholder, or a subsampled still image from a remote or local source. PageCaption
 * draws an optional icon followed by tinted text. LocalImagePage passes its file and name into
 * SingleImagePageView with a null stream. SingleImagePageView keeps per-call state through
 * repeated R()/o0 pairs and shares one image loader held in ReaderHolder. Each composable folds
 * its caller's changed mask into a dirty mask, runs or skips its body based on that mask, and then
 * stores an object built from its original arguments in the scope's d field.
 */
package app.reader3;

import app.ui.g3_2;
import app.ui.i9_2;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui2.ButtonTextHolder;
import app.ui2.ComposeContentLambda;
import app.ui2.Dimens;
import content.ContentLambda;

import app.insets.d2_2;
import app.insets.h2_2;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import app.reader2.CacheImageLoader;
import pager.PageImageSource;
import pager.PageLayout;
import pager.PageOrientation;
import app.subsample.PageSource;
import app.subsample.SubsampleImage;
import settings.SettingsLambda;
import app.theme.AppThemeKt;
import app.workdetail.WorkScreenLambdas;

/**
 * Static-only holder: the seven prebuilt content values and three composable functions shown here
 * are all static, and the class is abstract.
 */
public abstract class ReaderSettingsKt {
    /**
     * Each of these seven fields is created once in the static block below. Each pairs a lambda
     * object, built with its own index argument, with a distinct fixed integer key and false.
     */
    public static final u1.d_2 LoadingPlaceholder;
    public static final u1.d_2 ErrorPlaceholder;
    public static final u1.d_2 EmptyPlaceholder;
    public static final u1.d_2 RetryButtonContent;
    public static final u1.d_2 ArchiveErrorContent;
    public static final u1.d_2 PageIndicatorContent;
    public static final u1.d_2 SpinnerContent;

    static {
        WorkScreenLambdas loadingLambda = new WorkScreenLambdas(23);
        LoadingPlaceholder = new u1.d_2(loadingLambda, -2044514814, false);
        WorkScreenLambdas errorLambda = new WorkScreenLambdas(24);
        ErrorPlaceholder = new u1.d_2(errorLambda, -966354795, false);
        ContentLambda emptyLambda = new ContentLambda(13);
        EmptyPlaceholder = new u1.d_2(emptyLambda, 529793231, false);
        ContentLambda retryLambda = new ContentLambda(14);
        RetryButtonContent = new u1.d_2(retryLambda, 1481734237, false);
        WorkScreenLambdas archiveErrorLambda = new WorkScreenLambdas(25);
        ArchiveErrorContent = new u1.d_2(archiveErrorLambda, -1265474469, false);
        WorkScreenLambdas pageIndicatorLambda = new WorkScreenLambdas(26);
        PageIndicatorContent = new u1.d_2(pageIndicatorLambda, 949579741, false);
        ContentLambda spinnerLambda = new ContentLambda(15);
        SpinnerContent = new u1.d_2(spinnerLambda, 256375481, false);
    }

    /**
     * Draws a full-width row containing an optional 16-sized icon, a gap, and the caption text.
     * Bit 2 of defaults marks adapterModel as omitted, so it becomes null. Bit 8 marks alpha as
     * omitted, so it becomes 1.0F. Both replacements happen only when the body runs.
     */
    public static final void PageCaption(String caption, n2.f_2 adapterModel, Integer num, float alpha, k1.k composer,
            int changed, int defaults) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(875613697);
        int dirty;
        // Each parameter owns a three-bit slot in changed. When a slot is empty, the argument is
        // compared through the composer, and the result writes the higher value (4, 32, 256, 2048)
        // or the lower one (2, 16, 128, 1024) into that slot of dirty.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(caption) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When adapterModel is omitted, its slot is forced to 0x30 instead of being compared, so a
        // default argument never makes the body run.
        int modelDefault = defaults & 2;
        n2.f_2 resolvedModel;
        if (modelDefault != 0) {
            dirty |= 0x30;
            resolvedModel = adapterModel;
        } else if ((changed & 0x30) == 0) {
            resolvedModel = adapterModel;
            dirty |= composerImpl.g(adapterModel) ? 32 : 16;
        } else {
            resolvedModel = adapterModel;
        }
        // num has no default bit, so it is compared whenever the caller left its slot empty.
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(num) ? 256 : 128;
        }
        int alphaDefault = defaults & 8;
        if (alphaDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.d(alpha) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low bit of each of the four slots. If every slot holds its
        // lower value (2|16|128|1024 = 1170) and bit 0 is clear, the second argument is false. If
        // caption's comparison gave 4 instead, bit 1 is missing and the argument becomes true.
        if (composerImpl.U(dirty & 1, (dirty & 0x493) != 1170)) {
            // If the body is skipped, resolvedModel still holds the passed value. The holder built
            // at the end therefore gets either that value or null, while defaults still carries
            // the same bits.
            if (modelDefault != 0) {
                resolvedModel = null;
            }
            if (alphaDefault != 0) {
                alpha = 1.0F;
            }
            a2.m_2 modifier = a2.m_2.a;
            float padding = 2;
            a2.p_2 rowModifier = e0.c_2.E(h2_2.d(modifier, 1.0F), padding, 0.0F, 0.0F, padding, 6);
            a2.f_2 verticalAlignment = a2.b_2.k;
            d2_2 rowPolicy = e0.b2_2.a(e0.i_2.a, verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            k1.m1_2 localMap = composerImpl.m();
            a2.p_2 materializedModifier = a2.a_2.c(rowModifier, composerImpl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.r0();
            }
            k1.q.I(a3.h_2.f, rowPolicy, composerImpl);
            k1.q.I(a3.h_2.e, localMap, composerImpl);
            Integer compositeKey = hashCode;
            k1.q.I(a3.h_2.g, compositeKey, composerImpl);
            k1.q.E(composerImpl, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
            // num takes priority over resolvedModel. When neither is set, an empty group is still
            // opened and closed under its own key, so all three branches keep a matching d0/q
            // pair.
            if (num != null) {
                composerImpl.d0(-1038814945);
                // dirty >> 6 & 0xe moves num's slot from bits 7–9 down to bits 1–3, the first slot
                // of the callee. The icon tint comes from iconTint and is combined with alpha.
                g3_2.a(yh.a_2.K(num, composerImpl, dirty >> 6 & 0xe), null, h2_2.l(modifier, 16),
                        h2.v_2.b(AppThemeKt.iconTint((a1.z0_2) composerImpl.k(a1.a1_2.a)), alpha), composerImpl, 440, 0);
                composerImpl.q(false);
            } else if (resolvedModel != null) {
                composerImpl.d0(-1038464428);
                // dirty >> 3 & 0xe moves adapterModel's slot from bits 4–6 into the callee's first
                // slot, and 0x1b0 fills two more of the callee's slots with fixed values.
                g3_2.b(resolvedModel, null, h2_2.l(modifier, 16),
                        h2.v_2.b(AppThemeKt.iconTint((a1.z0_2) composerImpl.k(a1.a1_2.a)), alpha), composerImpl,
                        dirty >> 3 & 0xe | 0x1b0, 0);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1038169091);
                composerImpl.q(false);
            }
            e0.c_2.g(h2_2.o(modifier, 6), composerImpl);
            // Caption text uses captionColor combined with the same alpha as the icon. dirty & 0xe
            // passes caption's own slot through unchanged as the callee's first slot.
            i9_2.b(caption, null, h2.v_2.b(AppThemeKt.captionColor((a1.z0_2) composerImpl.k(a1.a1_2.a)), alpha),
                    Dimens.LargeSize, null, p3.k.f, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty & 0xe | 0x30c00, 0, 131026);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        // The holder receives the caller's changed and defaults rather than dirty. Any later call
        // therefore recomputes the comparisons and defaults from scratch.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ButtonTextHolder(caption, resolvedModel, num, alpha, changed, defaults);
        }
    }

    /**
     * Wraps SingleImagePageView for a page backed by a file on disk. localImageFile.getName() runs
     * as soon as the body executes, so a null file fails there before the callee's file-or-stream
     * check.
     */
    public static final void LocalImagePage(File localImageFile, int pageIndex, PageLayout settings,
            PageOrientation pageOrientation, boolean fitWidth, boolean zoomEnabled, ij.e_2 singleTapListener,
            ij.c_2 onPageRetry, boolean statusVisible, String remoteImageUrl, File cachedArchiveFile,
            boolean useRemoteImage, k1.k composer, int changed) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(19626300);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(localImageFile) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.e(pageIndex) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(settings) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // pageOrientation is compared by ordinal, with -1 standing for null, so a null
            // orientation and a real one never share a value.
            dirty |= composerImpl.e(pageOrientation == null ? -1 : pageOrientation.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(fitWidth) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(zoomEnabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.i(singleTapListener) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.i(onPageRetry) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.h(statusVisible) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composerImpl.g(remoteImageUrl) ? 536870912 : 268435456;
        }
        // The ten parameters before these two fill slots 1–10 (bits 1–30) of changed, leaving no
        // room for the caller's flags. cachedArchiveFile and useRemoteImage are therefore compared
        // on every call, in a separate mask.
        int dirty1 = (composerImpl.i(cachedArchiveFile) ? 4 : 2) | (composerImpl.h(useRemoteImage) ? 32 : 16);
        // In the second test, (dirty1 & 0x13) == 18 only when bit 0 is clear and both extra
        // comparisons gave their lower values, 2 and 16. Any other outcome makes the body run.
        if (composerImpl.U(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            String name = localImageFile.getName();
            int shifted = dirty << 6;
            int shifted1 = dirty1 << 6;
            // Flags are re-slotted for the callee, which has fileName first and inputStream third.
            // dirty << 3 & 0x70 moves file into slot 2, and 0x180 fixes slot 3 for the constant
            // null stream. dirty << 6 shifts pageIndex through onPageRetry up two slots. dirty >>
            // 24 & 0x7e moves statusVisible and remoteImageUrl into slots 1–2 of the second mask,
            // and dirty1 << 6 places the last two into slots 3–4. fileName's slot stays empty, so
            // the callee compares it itself.
            SingleImagePageView(name, localImageFile, null, pageIndex, settings, pageOrientation, fitWidth, zoomEnabled,
                    singleTapListener, onPageRetry, statusVisible, remoteImageUrl, cachedArchiveFile, useRemoteImage,
                    composerImpl,
                    dirty << 3 & 0x70 | 0x180 | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted
                    | 0x380000 & shifted | 0x1c00000 & shifted | 0xe000000 & shifted | shifted & 0x70000000,
                    dirty >> 24 & 0x7e | shifted1 & 0x380 | shifted1 & 0x1c00);
        } else {
            composerImpl.X();
        }
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The stored object holds every argument and the caller's original changed value.
            scope.d = new ReaderPageRecompose(localImageFile, pageIndex, settings, pageOrientation, fitWidth,
                    zoomEnabled, singleTapListener, onPageRetry, statusVisible, remoteImageUrl, cachedArchiveFile,
                    useRemoteImage, changed);
        }
    }

    /**
     * Renders one page from a file or an archive stream. The path depends on the file name and
     * source: GIF and animated WebP go to ImageViewer, archive WebP shows a placeholder until its
     * probe finishes, and everything else goes to a subsampled view. The still-image view draws
     * either a remote source (cached file or URL) or a local one. At least one of file or
     * inputStream must be non-null, and this is checked only when the body runs.
     */
    public static final void SingleImagePageView(String fileName, File file, InputStream inputStream, int pageIndex,
            PageLayout settings, PageOrientation pageOrientation, boolean fitWidth, boolean zoomEnabled,
            ij.e_2 singleTapListener, ij.c_2 onPageRetry, boolean statusVisible, String remoteImageUrl,
            File cachedImageFile, boolean useRemoteImage, k1.k composer, int changed, int changed1) {
        k1.h0_2 composerImpl = (k1.h0_2) composer;
        composerImpl.f0(854759485);
        // Passed as the changed argument when pageContent is invoked in either box at the end.
        Integer contentChanged = 6;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.g(fileName) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(file) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(inputStream) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.e(pageIndex) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(settings) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.e(pageOrientation == null ? -1 : pageOrientation.ordinal()) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.h(fitWidth) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.h(zoomEnabled) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.i(singleTapListener) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.i(onPageRetry) ? 536870912 : 268435456;
        }
        int dirty1;
        // The parameters after onPageRetry take four slots of changed1, using the same 2/4 scheme
        // scaled per slot.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.h(statusVisible) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.g(remoteImageUrl) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.i(cachedImageFile) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.h(useRemoteImage) ? 2048 : 1024;
        }
        if (composerImpl.U(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            if (file == null && inputStream == null) {
                throw new IllegalStateException("SingleImagePageView requires localImageFile or archivePageInputStream");
            }
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            // The shared loader is re-read inside the synchronized block because another caller
            // may have set it after the first null check. The application context is used so the
            // loader does not hold on to this composition's local context.
            Object imageLoader = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            if (imageLoader == empty) {
                // One image loader is shared by all pages and created lazily.
                ReaderHolder holder = ReaderHolder.INSTANCE;
                p7.h_2 sharedLoader = ReaderHolder.imageLoader;
                if (sharedLoader == null) {
                    synchronized (holder) {
                        sharedLoader = ReaderHolder.imageLoader;
                        if (sharedLoader == null) {
                            Context applicationContext = context.getApplicationContext();
                            sharedLoader = ReaderHolder.imageLoader = createImageLoader(applicationContext);
                        }
                    }
                }
                imageLoader = sharedLoader;
                composerImpl.o0(imageLoader);
            }
            p7.e_2 pageLoader = (p7.e_2) imageLoader;
            int fileFlags = dirty >> 3;
            k1.y0_2 fileState = k1.q.G(file, composerImpl);
            int streamFlags = dirty >> 6;
            k1.y0_2 streamState = k1.q.G(inputStream, composerImpl);
            // The stored identity is recomputed whenever inputStream's comparison is true or
            // nothing has been stored yet. The value is System.identityHashCode, or 0 for null, so
            // a different stream object with equal contents still yields a new key.
            boolean streamChanged = composerImpl.g(inputStream);
            Object streamIdentity = net.fenriria.app.R();
            if (streamChanged || streamIdentity == empty) {
                streamIdentity = inputStream != null ? System.identityHashCode(inputStream) : 0;
                composerImpl.o0(streamIdentity);
            }
            int streamId = ((Number) streamIdentity).intValue();
            // Three values are created once and kept across calls: the probe-done flag (starts
            // false), the animated flag (starts null, meaning unknown), and the buffered stream
            // (starts null).
            Object probeDone = net.fenriria.app.R();
            if (probeDone == empty) {
                probeDone = k1.q.A(Boolean.FALSE);
                composerImpl.o0(probeDone);
            }
            k1.y0_2 probeDoneState = (k1.y0_2) probeDone;
            Object animatedFlag = net.fenriria.app.R();
            if (animatedFlag == empty) {
                animatedFlag = k1.q.A(null);
                composerImpl.o0(animatedFlag);
            }
            k1.y0_2 animatedState = (k1.y0_2) animatedFlag;
            Object bufferedStream = net.fenriria.app.R();
            if (bufferedStream == empty) {
                bufferedStream = k1.q.A(null);
                composerImpl.o0(bufferedStream);
            }
            k1.y0_2 bufferedStreamState = (k1.y0_2) bufferedStream;
            boolean isArchiveWebp;
            if (inputStream != null) {
                // Only stream-backed pages can be archive WebP. The text F0 extracts from fileName
                // is lowercased with Locale.ROOT, so a result such as "WEBP" still matches "webp"
                // under any device locale.
                String extension = sj.l_2.F0('.', fileName, "").toLowerCase(Locale.ROOT);
                if (extension.equals("webp")) {
                    isArchiveWebp = true;
                } else {
                    isArchiveWebp = false;
                }
            } else {
                isArchiveWebp = false;
            }
            // These keys go to k1.q.i along with the probe object, so fileName, pageIndex, the
            // file path and the stream identity all feed that call.
            Object[] keys = {fileName, pageIndex, file != null ? file.getAbsolutePath() : null, streamId};
            boolean effectChanged = composerImpl.h(isArchiveWebp) | composerImpl.g(streamState);
            Object probeEffect = net.fenriria.app.R();
            if (effectChanged || probeEffect == empty) {
                // Archive WebP pages are probed to find out whether they are animated.
                probeEffect = new CacheImageLoader(isArchiveWebp, streamState, probeDoneState, animatedState,
                        bufferedStreamState, null);
                composerImpl.o0(probeEffect);
            }
            k1.q.i(keys, (ij.e_2) probeEffect, composerImpl);
            // Animation is decided in priority order. A GIF name counts as animated for any
            // source. A file-backed WebP is checked by reading the file with isAnimatedWebpFile on
            // each run. An archive WebP counts only when animatedState is exactly TRUE; null or
            // FALSE count as not animated. Anything else, such as "p.png", is false.
            boolean animated = isGifFile(fileName) ? true
                    : file != null && isWebpFile(fileName) ? isAnimatedWebpFile(file)
                    : isArchiveWebp ? jj.l_2.a(animatedState.getValue(), Boolean.TRUE) : false;
            boolean probePending;
            // probePending stays true for archive WebP until probeDoneState turns true. Until
            // then, neither the animated path nor the still path is taken.
            if (isArchiveWebp && !(Boolean) probeDoneState.getValue()) {
                probePending = true;
            } else {
                probePending = false;
            }
            if (animated && !probePending) {
                composerImpl.d0(-718449830);
                Object source;
                // Source selection: a GIF with a file uses the file, and a GIF without one uses
                // streamState's value. A non-GIF with a file uses the file, and a non-GIF without
                // one uses the buffered stream. If that chosen value is still null, nothing is
                // drawn, inside an empty group.
                if (!isGifFile(fileName) || file == null) {
                    if (isGifFile(fileName)) {
                        source = streamState.getValue();
                    } else if (file == null) {
                        source = bufferedStreamState.getValue();
                    } else {
                        source = file;
                    }
                } else {
                    source = file;
                }
                if (source != null) {
                    composerImpl.d0(-718114131);
                    // pageLoader and source fill slots 1–2, which are left empty so the callee
                    // compares them. fileFlags & 0x380 moves pageIndex into slot 3. streamFlags
                    // moves pageOrientation, fitWidth, zoomEnabled and singleTapListener into
                    // slots 4–7.
                    ImageViewer(pageLoader, source, pageIndex, pageOrientation, fitWidth, zoomEnabled,
                            singleTapListener, null, composerImpl,
                            fileFlags & 0x380 | streamFlags & 0x1c00 | streamFlags & 0xe000 | 0x70000 & streamFlags
                            | streamFlags & 0x380000);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(-717722043);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
                // Each exit stores exactly one object with the same arguments and a different
                // final integer: 0 here, 1 after the placeholder, and 2 at the end. The early
                // returns skip the final store.
                k1.s1_2 scope = composerImpl.u();
                if (scope != null) {
                    scope.d = new SingleImagePageRecompose(fileName, file, inputStream, pageIndex, settings,
                            pageOrientation, fitWidth, zoomEnabled, singleTapListener, onPageRetry, statusVisible,
                            remoteImageUrl, cachedImageFile, useRemoteImage, changed, changed1, 0);
                    return;
                }
                return;
            }
            composerImpl.d0(-717701211);
            composerImpl.q(false);
            if (probePending) {
                composerImpl.d0(-717670180);
                // While the probe is pending, only the e0.q.a element is emitted. It gets the
                // full-width modifier when fitWidth is set and h2_2.c otherwise.
                e0.q.a(fitWidth ? h2_2.d(a2.m_2.a, 1.0F) : h2_2.c, composerImpl, 0);
                composerImpl.q(false);
                k1.s1_2 scope = composerImpl.u();
                if (scope != null) {
                    scope.d = new SingleImagePageRecompose(fileName, file, inputStream, pageIndex, settings,
                            pageOrientation, fitWidth, zoomEnabled, singleTapListener, onPageRetry, statusVisible,
                            remoteImageUrl, cachedImageFile, useRemoteImage, changed, changed1, 1);
                    return;
                }
                return;
            }
            composerImpl.d0(-717538523);
            composerImpl.q(false);
            k1.y0_2 bufferedState = k1.q.G(bufferedStreamState.getValue(), composerImpl);
            File cachedFile;
            // A cached file counts only if it is an existing regular file with length > 0. A
            // zero-byte or missing file is treated like no cache.
            if (cachedImageFile != null && cachedImageFile.isFile() && cachedImageFile.length() > 0L) {
                cachedFile = cachedImageFile;
            } else {
                cachedFile = null;
            }
            boolean useRemote;
            // Example: useRemoteImage is true, the cache is empty, and remoteImageUrl is null, so
            // useRemote is false and a local source is built. A non-blank URL, by the p0 test,
            // would make it true even without a cache.
            if (useRemoteImage && (cachedFile != null || remoteImageUrl != null && !sj.l_2.p0(remoteImageUrl))) {
                useRemote = true;
            } else {
                useRemote = false;
            }
            k1.y0_2 remoteUrlState = k1.q.G(remoteImageUrl, composerImpl);
            k1.y0_2 cachedFileState = k1.q.G(cachedFile, composerImpl);
            String cachedPath = cachedFile != null ? cachedFile.getAbsolutePath() : null;
            // The test rebuilds the source when fileName's slot is 4, pageIndex's slot is 2048,
            // remoteImageUrl's slot in dirty1 is 32, or the useRemote or cachedPath comparisons
            // are true. Using | instead of || makes the h and g calls run on every pass.
            boolean sourceChanged = (dirty & 0xe) == 4 | (dirty & 0x1c00) == 2048 | composerImpl.h(useRemote)
                    | (dirty1 & 0x70) == 32 | composerImpl.g(cachedPath);
            Object imageSource = net.fenriria.app.R();
            if (sourceChanged || imageSource == empty) {
                if (useRemote) {
                    imageSource = new RemoteImageSource(cachedFileState, remoteUrlState, pageIndex);
                } else {
                    imageSource = new LocalImageSource(fileState, isArchiveWebp, bufferedState, streamState, fileName);
                }
                composerImpl.o0(imageSource);
            }
            PageImageSource pageImageSource = (PageImageSource) imageSource;
            // The aspect ratio starts at 0.75F and is held in a k1.e1_2. Its g() value sizes the
            // fitWidth box below, and the same holder is given to AspectRatioUpdater.
            Object aspectRatio = net.fenriria.app.R();
            if (aspectRatio == empty) {
                aspectRatio = new k1.e1_2(0.75F);
                composerImpl.o0(aspectRatio);
            }
            k1.e1_2 aspectRatioState = (k1.e1_2) aspectRatio;
            Object aspectCallback = net.fenriria.app.R();
            if (aspectCallback == empty) {
                aspectCallback = new AspectRatioUpdater(aspectRatioState, pageIndex, fileName);
                composerImpl.o0(aspectCallback);
            }
            // The updater is created only when nothing is stored, using the pageIndex and fileName
            // from that first run.
            AspectRatioUpdater aspectRatioUpdater = (AspectRatioUpdater) aspectCallback;
            Integer pageKey = pageIndex;
            Boolean remoteKey = useRemote;
            // A null URL and a missing cache path become "", so the key list never holds null.
            String urlKey = remoteImageUrl == null ? "" : remoteImageUrl;
            String absolutePath;
            if (cachedFile == null || (absolutePath = cachedFile.getAbsolutePath()) == null) {
                absolutePath = "";
            }
            List contentKeys = vi.l_2.Q(new Object[]{pageKey, remoteKey, urlKey, absolutePath});
            // The group key chains pageIndex, fileName, settings, useRemote, the URL and the cache
            // path through I. b0 opens a group under that key, and the q(false) after both boxes
            // closes it.
            Object groupKey = composerImpl.I(composerImpl.I(composerImpl.I(composerImpl.I(pageIndex, fileName), settings),
                    useRemote), remoteImageUrl == null ? "" : remoteImageUrl);
            String cachedKeyPath;
            if (cachedFile == null || (cachedKeyPath = cachedFile.getAbsolutePath()) == null) {
                cachedKeyPath = "";
            }
            composerImpl.b0(1085392057, composerImpl.I(groupKey, cachedKeyPath));
            // Settings' slot (bits 13–15) equals 16384 only when its comparison gave 4. In that
            // case a new SettingsLambda wraps the new settings.
            boolean settingsChanged = (dirty & 0xe000) == 16384;
            Object settingsCallback = net.fenriria.app.R();
            if (settingsChanged || settingsCallback == empty) {
                settingsCallback = new SettingsLambda(10, settings);
                composerImpl.o0(settingsCallback);
            }
            ij.a_2 settingsProvider = (ij.a_2) settingsCallback;
            // dirty >> 15 brings pageOrientation (bits 16–18) into slot 1 and fitWidth (bits
            // 19–21) into slot 2 for rememberPageSource.
            int orientationFlags = dirty >> 15;
            PageSource pageState = SubsampleImage.rememberPageSource(pageOrientation, fitWidth, settingsProvider,
                    composerImpl, orientationFlags & 0x70 | (orientationFlags & 0xe | 0x30c00d80));
            // Translation status is shown only when a retry callback exists. dirty >> 12 & 0x70
            // moves pageOrientation into slot 2, dirty1 << 6 & 0x380 moves statusVisible into slot
            // 3, and dirty >> 18 & 0x1c00 moves onPageRetry into slot 4.
            if (onPageRetry != null) {
                composerImpl.d0(-711944108);
                showTranslateStatus(pageState, pageOrientation, statusVisible, onPageRetry, composerImpl,
                        dirty >> 12 & 0x70 | dirty1 << 6 & 0x380 | dirty >> 18 & 0x1c00);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-711681755);
                composerImpl.q(false);
            }
            // One content lambda is built over the keys, page source, image source, aspect updater
            // and tap listener. Both box branches below invoke it.
            u1.d_2 pageContent = u1.e_2.e(-1845346483, new ComposeContentLambda(contentKeys, pageState,
                    pageImageSource, aspectRatioUpdater, singleTapListener, 12), composerImpl);
            // The two boxes differ only in their modifier. With fitWidth, the box is full width
            // and sized by the current aspect ratio. Without it, the box uses h2_2.c.
            if (fitWidth) {
                composerImpl.d0(-711182190);
                a2.p_2 boxModifier = e0.c_2.k(h2_2.d(a2.m_2.a, 1.0F), aspectRatioState.g());
                y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
                int hashCode = Long.hashCode(composerImpl.T);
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
                k1.q.I(a3.h_2.f, boxPolicy, composerImpl);
                k1.q.I(a3.h_2.e, localMap, composerImpl);
                Integer compositeKey = hashCode;
                k1.q.I(a3.h_2.g, compositeKey, composerImpl);
                k1.q.E(composerImpl, a3.h_2.h);
                k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
                pageContent.invoke(composerImpl, contentChanged);
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-710970305);
                e0.h0_2 fillMaxSize = h2_2.c;
                y2.o0_2 boxPolicy = e0.q.d(a2.b_2.a, false);
                int hashCode = Long.hashCode(composerImpl.T);
                k1.m1_2 localMap = composerImpl.m();
                a2.p_2 materializedModifier = a2.a_2.c(fillMaxSize, composerImpl);
                a3.i_2.a0.getClass();
                a3.g_2 nodeFactory = a3.h_2.b;
                composerImpl.h0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.r0();
                }
                k1.q.I(a3.h_2.f, boxPolicy, composerImpl);
                k1.q.I(a3.h_2.e, localMap, composerImpl);
                Integer compositeKey = hashCode;
                k1.q.I(a3.h_2.g, compositeKey, composerImpl);
                k1.q.E(composerImpl, a3.h_2.h);
                k1.q.I(a3.h_2.d, materializedModifier, composerImpl);
                pageContent.invoke(composerImpl, contentChanged);
                composerImpl.q(true);
                composerImpl.q(false);
            }
            composerImpl.q(false);
        } else {
            composerImpl.X();
        }
        // Also reached when the body was skipped, so a stored object exists after every call that
        // does not return early.
        k1.s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new SingleImagePageRecompose(fileName, file, inputStream, pageIndex, settings, pageOrientation,
                    fitWidth, zoomEnabled, singleTapListener, onPageRetry, statusVisible, remoteImageUrl,
                    cachedImageFile, useRemoteImage, changed, changed1, 2);
        }
    }
}
