/*
 * Compose UI that shows a folder's cover. FolderListingContent keeps a CoverKey for each folder
 * URI in remembered state, starting at PlaceholderVisual, and launches a CoverProgressJob keyed on
 * the URI, the translating flag, the cover store's byte total, the refresh token and the limit. It
 * then renders the current key through CoverVisualContent, which shows a cover file, a child's
 * thumbnail or image, or the folder icon, depending on the key's kind. FileCoverImage loads a
 * cover File through BookCard with a key built from its path and modification time. Each function
 * packs change flags for its parameters into int masks and hands a lambda holding its arguments to
 * the recompose scope.
 */
package app.cover2;

import a2.Modifier;

import app.filebrowser.FileItemKt;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.imageload.BookCard;
import app.inject.ReaderViewModel;
import app.insets.ModifierFactory;
import app.task.CompositionLocals;
import app.ui.ComposeContentLambda;
import app.ui.ComposerHelper;
import app.ui.DragMover;
import app.ui.SwitchingLambda;

import c9.ScaleTypes;

import datastore.core.FileCleanupAction;

import h9.LayoutBase;
import h9.LayoutConfig;

import http.DecodeFormat;

import java.io.File;

import jj.Intrinsics;

import k1.Composer;
import k1.ComposerEmpty;
import k1.ComposerImpl;
import k1.ComposerUtils;
import k1.EmptyMarker;
import k1.MutableState;
import k1.RecomposeScope;

import k9.FileCacheKey;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import u1.ComposableLambdas;
import u1.ContentLambda;

import y3.Density;

import y8.ImageConfig;

public abstract class FolderCoverComposablesKt {
    /**
     * Built once when the class loads; both entries are paired with DecodeFormat.PREFER_RGB_565.
     */
    public static final LayoutConfig coverOptions;

    static {
        LayoutBase configLayoutBase = new LayoutConfig().q(ImageConfig.defaults, DecodeFormat.PREFER_RGB_565).q(ScaleTypes.centerCrop, DecodeFormat.PREFER_RGB_565);
        Intrinsics.d(configLayoutBase, "format(...)");
        coverOptions = (LayoutConfig) configLayoutBase;
    }

    /**
     * Each parameter owns a three-bit slot in changed: coverKey at mask 14, folder at 112, and so
     * on up to aspectRatio at 29360128. When both the 2-bit and the 4-bit of a slot are clear,
     * this code fills the slot with 4 or 2 depending on the composer's comparison; bit 0 is
     * carried over unchanged.
     */
    public static final void CoverVisualContent(CoverKey coverKey, FileObject folder, ReaderViewModel viewModel, Modifier modifier, boolean selected, float aspectRatio, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.f0(33490306);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(coverKey) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.i(folder) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.i(viewModel) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.g(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(selected) ? 16384 : 8192;
        }
        // Slots 5 and 6 are filled from the constants true and false rather than from parameters,
        // matching the literal true and false passed on to the FileItemKt calls.
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.h(true) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.h(false) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.d(aspectRatio) ? 8388608 : 4194304;
        }
        // The mask 4793491 keeps bit 0 and the 2-bit of all eight slots. The test is false only
        // when bit 0 is clear and every slot holds 2. U's answer decides whether the body runs or
        // X() is called.
        if (composerImpl.U(dirty & 1, (4793491 & dirty) != 4793490)) {
            if (coverKey instanceof CustomFileKey) {
                composerImpl.d0(2119423826);
                // Shifting by 3 moves each slot down one place. Modifier (slot 3), selected (4)
                // and the two flags (5, 6) land in FileCoverImage's slots 2 to 5, while folder
                // stays in slot 1. The file slot stays zero, so the callee compares the file
                // itself.
                int shifted = dirty >> 3;
                FileCoverImage(((CustomFileKey) coverKey).file, folder, modifier, selected, composerImpl, (shifted & 458752) | ((57344 & shifted) | ((dirty & 112) | (shifted & 896) | (shifted & 7168))));
                composerImpl.q(false);
            } else if (coverKey instanceof ChildBookKey) {
                composerImpl.d0(2119434712);
                FileObject child = ((ChildBookKey) coverKey).child;
                // A child flagged by showsArchiveListCover takes the thumbnail path even if it is
                // an image; the image test is reached only otherwise.
                if (child.showsArchiveListCover()) {
                    composerImpl.d0(2119435881);
                    int shifted = dirty >> 3;
                    // (dirty >> 9) & 14 moves modifier from slot 3 to slot 0, and viewModel keeps
                    // slot 2. The shift by 3 brings selected, the flags and aspectRatio from slots
                    // 4–7 into slots 3–6. Child's slot stays zero.
                    FileItemKt.FileThumbnail(modifier, child, viewModel, selected, true, false, aspectRatio, composerImpl, (dirty >> 9) & 14 | (dirty & 896) | (shifted & 7168) | (57344 & shifted) | (458752 & shifted) | (shifted & 3670016), 0);
                    composerImpl.q(false);
                } else if (Intrinsics.a(child.getType(), FileType.ImageFile.INSTANCE)) {
                    composerImpl.d0(2119449117);
                    int shifted = dirty >> 6;
                    // Shifting by 6 moves selected, the two flags and aspectRatio from slots 4–7
                    // into slots 2–5, matching FileImageItem's shorter parameter list.
                    FileItemKt.FileImageItem(modifier, child, selected, true, false, aspectRatio, composerImpl, (dirty >> 9) & 14 | (shifted & 896) | (shifted & 7168) | (shifted & 57344) | (shifted & 458752), 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(2119459812);
                    int shifted = dirty >> 6;
                    // Other child types fall back to the folder's own icon.
                    FileItemKt.FileIconItem(modifier, folder, selected, true, false, composerImpl, (dirty >> 9) & 14 | (dirty & 112) | (shifted & 896) | (shifted & 7168) | (shifted & 57344), 0);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            } else {
                // Any CoverKey that is not a CustomFileKey, a ChildBookKey or PlaceholderVisual
                // reaches this throw, so a new key kind needs its own branch above.
                if (!Intrinsics.a(coverKey, PlaceholderVisual.INSTANCE)) {
                    throw ComposerHelper.c(composerImpl, 2119423153, false);
                }
                composerImpl.d0(2119469740);
                int shifted = dirty >> 6;
                FileItemKt.FileIconItem(modifier, folder, selected, true, false, composerImpl, (dirty >> 9) & 14 | (dirty & 112) | (shifted & 896) | (shifted & 7168) | (shifted & 57344), 0);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        RecomposeScope recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // The lambda receives the caller's original changed value, not dirty.
            recomposeScope.d = new GlideImageFallbackLambda(coverKey, folder, viewModel, modifier, selected, aspectRatio, changed);
        }
    }

    /**
     * Slots are file 0, folder 1, modifier 2, selected 3, and then the constants true and false in
     * slots 4 and 5. The skip mask 74899 covers bit 0 and these six slots.
     */
    public static final void FileCoverImage(File file, FileObject folder, Modifier modifier, boolean selected, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.f0(-1886443961);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(file) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.i(folder) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(selected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(true) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.h(false) ? 131072 : 65536;
        }
        if (composerImpl.U(dirty & 1, (74899 & dirty) != 74898)) {
            Density density = (Density) composerImpl.k(CompositionLocals.h);
            String absolutePath = file.getAbsolutePath();
            long lastModified = file.lastModified();
            // The two comparisons are joined with the non-short-circuit |, so both run on every
            // pass whatever the first returns.
            boolean fileStateChanged = composerImpl.g(absolutePath) | composerImpl.f(lastModified);
            Object cachedKey = composerImpl.R();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            // The cache key changes whenever the file is replaced or modified.
            if (fileStateChanged || cachedKey == emptyMarker) {
                // For /sdcard/a/cover.jpg with lastModified 1234, the key text is
                // "/sdcard/a/cover.jpg:1234". lastModified returns 0 for a missing file, which
                // gives "/sdcard/a/cover.jpg:0".
                cachedKey = new FileCacheKey(file.getAbsolutePath() + ":" + file.lastModified());
                composerImpl.o0(cachedKey);
            }
            FileCacheKey fileCacheKey = (FileCacheKey) cachedKey;
            // One content lambda is built per call and shared by the two GlideImageContentBlock
            // instances, which differ only in their index, 0 or 1.
            ContentLambda contentLambda = ComposableLambdas.e(563705763, new SwitchingLambda(folder, selected), composerImpl);
            Modifier coverModifier = modifier.e(ModifierFactory.c);
            boolean fileChanged = composerImpl.i(file);
            Object cleanupAction = composerImpl.R();
            // The cleanup action is remembered per File instance. It is rebuilt when the
            // comparison on file reports a change, not when only lastModified moves.
            if (fileChanged || cleanupAction == emptyMarker) {
                cleanupAction = new FileCleanupAction(file, 2);
                composerImpl.o0(cleanupAction);
            }
            BookCard.a((Function0) cleanupAction, coverModifier, null, new ComposeContentLambda(fileCacheKey, selected, density), null, null, null, null, null, ComposableLambdas.e(-918237505, new GlideImageContentBlock(contentLambda, 0), composerImpl), ComposableLambdas.e(-1681391089, new GlideImageContentBlock(contentLambda, 1), composerImpl), composerImpl, 0, 3120, 6132);
        } else {
            composerImpl.X();
        }
        RecomposeScope recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new DragMover(file, folder, modifier, selected, changed);
        }
    }

    /**
     * aspectRatio, callback and limit are optional: bits 128, 256 and 1024 of defaultMask mark
     * them as omitted, and the body then uses 0.72, null and 5. The flags for limit live in
     * changed1 because the ten earlier parameters fill the slots of changed up to bit 30.
     */
    public static final void FolderListingContent(FileObject folder, ReaderViewModel viewModel, Function2 listChildren, Modifier modifier, boolean selected, float aspectRatio, Function1 callback, long refreshToken, int limit, Composer composer, int changed, int changed1, int defaultMask) {
        Intrinsics.e(folder, "folder");
        Intrinsics.e(viewModel, "viewModel");
        Intrinsics.e(listChildren, "listChildren");
        float currentAspectRatio = aspectRatio;
        Function1 currentCallback = callback;
        int currentLimit = limit;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.f0(-148953446);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(folder) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.i(viewModel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.i(listChildren) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.g(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(selected) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.h(true) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.h(false) ? 1048576 : 524288;
        }
        // An omitted argument gets slot value 6 without any comparison. For example, 12582912 is 6
        // shifted into slot 7, so the caller's value for aspectRatio is never compared.
        int aspectRatioDefault = defaultMask & 128;
        if (aspectRatioDefault != 0) {
            dirty |= 12582912;
        } else if ((12582912 & changed) == 0) {
            dirty |= composerImpl.d(currentAspectRatio) ? 8388608 : 4194304;
        }
        int callbackDefault = defaultMask & 256;
        if (callbackDefault != 0) {
            dirty |= 100663296;
        } else if ((100663296 & changed) == 0) {
            dirty |= composerImpl.i(currentCallback) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composerImpl.f(refreshToken) ? 536870912 : 268435456;
        }
        int limitDefault = defaultMask & 1024;
        int dirty1;
        if (limitDefault != 0) {
            dirty1 = 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.e(currentLimit) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Skipping is possible only when limit's slot in changed1 holds 2 with bit 0 clear, and
        // all ten slots of dirty hold 2 with bit 0 clear.
        if (composerImpl.U(dirty & 1, (dirty1 & 3) != 2 || (306783379 & dirty) != 306783378)) {
            // Defaults are applied only inside the branch that runs. The lambda at the end
            // captures these resolved values together with defaultMask.
            if (aspectRatioDefault != 0) {
                currentAspectRatio = 0.72f;
            }
            if (callbackDefault != 0) {
                currentCallback = null;
            }
            if (limitDefault != 0) {
                currentLimit = 5;
            }
            MutableState translatingState = ComposerUtils.n(viewModel.isTranslatingFlow, composerImpl);
            MutableState totalBytesState = ComposerUtils.n(viewModel.folderCoverStore.totalBytes, composerImpl);
            // The remembered CoverKey is tied to stableStorageUri. When a folder with a different
            // URI appears at this position, the state restarts at PlaceholderVisual instead of
            // keeping the previous folder's key.
            String stableStorageUri = folder.stableStorageUri();
            boolean uriChanged = composerImpl.g(stableStorageUri);
            Object visualState = composerImpl.R();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            if (uriChanged || visualState == emptyMarker) {
                visualState = ComposerUtils.A(PlaceholderVisual.INSTANCE);
                composerImpl.o0(visualState);
            }
            MutableState mutableState = (MutableState) visualState;
            // These five values go to ComposerUtils.i as the keys, together with the job.
            Object[] effectKeys = {stableStorageUri, (Boolean) translatingState.getValue(), ((Number) totalBytesState.getValue()).longValue(), Long.valueOf(refreshToken), Integer.valueOf(currentLimit)};
            // The flags for refresh token, limit and callback are read from their slots, testing
            // for value 4, instead of comparing again. For example, 1879048192 isolates slot 9,
            // and 536870912 is 4 in that slot. The other terms are composer comparisons joined
            // with the non-short-circuit |.
            boolean effectChanged = composerImpl.i(viewModel) | composerImpl.i(folder) | composerImpl.g(translatingState) | composerImpl.i(listChildren) | ((dirty & 1879048192) == 536870912) | ((dirty1 & 14) == 4) | composerImpl.g(mutableState) | ((dirty & 234881024) == 67108864);
            Object effect = composerImpl.R();
            if (effectChanged || effect == emptyMarker) {
                // The new job receives the resolved limit and callback, the translating state and
                // the remembered cover state, so a change flagged for any of them rebuilds it.
                CoverProgressJob coverProgressJob = new CoverProgressJob(viewModel, folder, listChildren, refreshToken, currentLimit, currentCallback, translatingState, mutableState, null);
                composerImpl.o0(coverProgressJob);
                effect = coverProgressJob;
            }
            ComposerUtils.i(effectKeys, (Function2) effect, composerImpl);
            // (dirty << 3) & 1008 moves folder and viewModel up from slots 0 and 1 to slots 1 and
            // 2. Modifier through aspectRatio keep slots 3 to 7. CoverKey's slot stays zero
            // because its value comes from state.
            CoverVisualContent((CoverKey) mutableState.getValue(), folder, viewModel, modifier, selected, currentAspectRatio, composerImpl, ((dirty << 3) & 1008) | (dirty & 7168) | (57344 & dirty) | (458752 & dirty) | (3670016 & dirty) | (29360128 & dirty));
        } else {
            composerImpl.X();
        }
        RecomposeScope recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new GlideImageContentLambda(folder, viewModel, listChildren, modifier, selected, currentAspectRatio, currentCallback, refreshToken, currentLimit, changed, changed1, defaultMask);
        }
    }
}
