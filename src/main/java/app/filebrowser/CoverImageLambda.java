/*
 * Draws a file's cover slot in one of eight variants chosen by the stored number. Every variant
 * first derives shouldCompose and forceCompose from the changed bits and lets composerImpl.U
 * choose between drawing and calling X. When drawing, a cover file gets FileItemKt.FallbackIcon;
 * any other file gets an image built from file.iconResId() with a fixed content description.
 * Variants 0 and 4 use "cover loading placeholder", 1 and 5 "cover fallback", 2 and 6 "image
 * loading placeholder", and 3 along with every other value uses "image fallback".
 */
package app.filebrowser;

import net.fenriria.app.model.FileObject;

public final class CoverImageLambda
implements ij.g_2 {
    /**
     * Values 0 to 6 each have their own case; 7, negatives and any larger value all fall to the
     * default.
     */
    public final int variant;
    public final boolean val$isCover;
    public final FileObject val$file;
    /**
     * This and val$showProgress are read only on the cover path, where they are passed on to
     * FallbackIcon.
     */
    public final boolean val$showTitle;
    public final boolean val$showProgress;

    public CoverImageLambda(boolean isCover, FileObject file, boolean showTitle, boolean showProgress, int variant) {
        this.variant = variant;
        this.val$isCover = isCover;
        this.val$file = file;
        this.val$showTitle = showTitle;
        this.val$showProgress = showProgress;
    }

    // Variants 0, 1, 4 and 5 wrap the cover in a full-size box; the others draw it directly.
    @Override
    public final Object d(Object scope, Object state, Object composerObject, Object changedObject) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    // Is false only when bit 128 is set and bit 1 is clear. For example, changed =
                    // 128 gives false, and 129 gives 129 & 0x81 = 129, which is true with
                    // forceCompose 1.
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceCompose = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceCompose, shouldCompose)) {
                        boolean isCover = this.val$isCover;
                        FileObject file = this.val$file;
                        // The box wrapper described above applies only on this cover path; the
                        // non-cover path draws the image with no wrapper in every variant.
                        if (isCover) {
                            // Each branch opens with d0 and its own fixed key and ends with
                            // q(false). The boxed path also pairs h0 with q(true), so these calls
                            // must stay matched.
                            composerImpl.d0(-381889195);
                            e0.h0_2 fillModifier = e0.h2_2.c;
                            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
                            // Long.hashCode folds the 64-bit T into an int as T ^ (T >>> 32). For
                            // example, T = 0x100000002 gives 1 ^ 2 = 3.
                            int compositeKeyHash = Long.hashCode(composerImpl.T);
                            k1.m1_2 localMap = composerImpl.m();
                            a2.p_2 modifier = a2.a_2.c(fillModifier, composer);
                            a3.g_2 constructor = a3.h_2.b;
                            composerImpl.h0();
                            // S picks between building the node with l(constructor) and calling
                            // r0; exactly one of the two runs.
                            if (composerImpl.S) {
                                composerImpl.l(constructor);
                            } else {
                                composerImpl.r0();
                            }
                            // Five setters follow in a fixed order: measure policy, local map, key
                            // hash, the E call with h, and then the modifier.
                            k1.q.I(a3.h_2.f, measurePolicy, composer);
                            k1.q.I(a3.h_2.e, localMap, composer);
                            // The int is boxed because the setter takes an Object value.
                            Integer hashValue = compositeKeyHash;
                            k1.q.I(a3.h_2.g, hashValue, composer);
                            k1.q.E(composer, a3.h_2.h);
                            k1.q.I(a3.h_2.d, modifier, composer);
                            // FallbackIcon is the only content placed between h0 and q(true), so
                            // it is the sole child of the box.
                            FileItemKt.FallbackIcon(file, this.val$showTitle, this.val$showProgress, composer, 0);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-381451599);
                            // file is dereferenced only on this non-cover path; a null file throws
                            // here but is passed straight to FallbackIcon on the cover path.
                            y.n_2.c(yh.a_2.K(file.iconResId(), composer, 0), "cover loading placeholder", e0.h2_2.c, null,
                                    y2.h_2.e, 0.0F, null, composer, 25016, 104);
                            composerImpl.q(false);
                        }
                    } else {
                        // The skip path runs X and draws nothing, whichever value isCover holds.
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            // Same steps as case 0; only the group keys and the "cover fallback" description
            // differ.
            case 1:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceCompose = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceCompose, shouldCompose)) {
                        boolean isCover = this.val$isCover;
                        FileObject file = this.val$file;
                        if (isCover) {
                            composerImpl.d0(-1478636379);
                            e0.h0_2 fillModifier = e0.h2_2.c;
                            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
                            int compositeKeyHash = Long.hashCode(composerImpl.T);
                            k1.m1_2 localMap = composerImpl.m();
                            a2.p_2 modifier = a2.a_2.c(fillModifier, composer);
                            a3.g_2 constructor = a3.h_2.b;
                            composerImpl.h0();
                            if (composerImpl.S) {
                                composerImpl.l(constructor);
                            } else {
                                composerImpl.r0();
                            }
                            k1.q.I(a3.h_2.f, measurePolicy, composer);
                            k1.q.I(a3.h_2.e, localMap, composer);
                            Integer hashValue = compositeKeyHash;
                            k1.q.I(a3.h_2.g, hashValue, composer);
                            k1.q.E(composer, a3.h_2.h);
                            k1.q.I(a3.h_2.d, modifier, composer);
                            FileItemKt.FallbackIcon(file, this.val$showTitle, this.val$showProgress, composer, 0);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1478199124);
                            y.n_2.c(yh.a_2.K(file.iconResId(), composer, 0), "cover fallback", e0.h2_2.c, null, y2.h_2.e, 0.0F,
                                    null, composer, 25016, 104);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            // No box node is built here; FallbackIcon is emitted directly inside the d0 group.
            case 2:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceCompose = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceCompose, shouldCompose)) {
                        boolean isCover = this.val$isCover;
                        FileObject file = this.val$file;
                        if (isCover) {
                            composerImpl.d0(999512025);
                            FileItemKt.FallbackIcon(file, this.val$showTitle, this.val$showProgress, composer, 0);
                            composerImpl.q(false);
                        } else {
                            // Uses "image loading placeholder", the same text as case 6.
                            composerImpl.d0(999835045);
                            y.n_2.c(yh.a_2.K(file.iconResId(), composer, 0), "image loading placeholder", e0.h2_2.c, null,
                                    y2.h_2.e, 0.0F, null, composer, 25016, 104);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            // Same as case 2 apart from its keys and the "image fallback" description.
            case 3:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceCompose = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceCompose, shouldCompose)) {
                        boolean isCover = this.val$isCover;
                        FileObject file = this.val$file;
                        if (isCover) {
                            composerImpl.d0(757473065);
                            FileItemKt.FallbackIcon(file, this.val$showTitle, this.val$showProgress, composer, 0);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(757795744);
                            y.n_2.c(yh.a_2.K(file.iconResId(), composer, 0), "image fallback", e0.h2_2.c, null, y2.h_2.e, 0.0F,
                                    null, composer, 25016, 104);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            // Same as case 0 except for its group keys; BoxWithConstraintsContent supplies this
            // variant as its first cover slot.
            case 4:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceCompose = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceCompose, shouldCompose)) {
                        boolean isCover = this.val$isCover;
                        FileObject file = this.val$file;
                        if (isCover) {
                            composerImpl.d0(-1735466604);
                            e0.h0_2 fillModifier = e0.h2_2.c;
                            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
                            int compositeKeyHash = Long.hashCode(composerImpl.T);
                            k1.m1_2 localMap = composerImpl.m();
                            a2.p_2 modifier = a2.a_2.c(fillModifier, composer);
                            a3.g_2 constructor = a3.h_2.b;
                            composerImpl.h0();
                            if (composerImpl.S) {
                                composerImpl.l(constructor);
                            } else {
                                composerImpl.r0();
                            }
                            k1.q.I(a3.h_2.f, measurePolicy, composer);
                            k1.q.I(a3.h_2.e, localMap, composer);
                            Integer hashValue = compositeKeyHash;
                            k1.q.I(a3.h_2.g, hashValue, composer);
                            k1.q.E(composer, a3.h_2.h);
                            k1.q.I(a3.h_2.d, modifier, composer);
                            FileItemKt.FallbackIcon(file, this.val$showTitle, this.val$showProgress, composer, 0);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1734993668);
                            y.n_2.c(yh.a_2.K(file.iconResId(), composer, 0), "cover loading placeholder", e0.h2_2.c, null,
                                    y2.h_2.e, 0.0F, null, composer, 25016, 104);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            // Same as case 1 except for its keys; it is the second slot passed by
            // BoxWithConstraintsContent.
            case 5:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceCompose = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceCompose, shouldCompose)) {
                        boolean isCover = this.val$isCover;
                        FileObject file = this.val$file;
                        if (isCover) {
                            composerImpl.d0(-1059293980);
                            e0.h0_2 fillModifier = e0.h2_2.c;
                            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
                            int compositeKeyHash = Long.hashCode(composerImpl.T);
                            k1.m1_2 localMap = composerImpl.m();
                            a2.p_2 modifier = a2.a_2.c(fillModifier, composer);
                            a3.g_2 constructor = a3.h_2.b;
                            composerImpl.h0();
                            if (composerImpl.S) {
                                composerImpl.l(constructor);
                            } else {
                                composerImpl.r0();
                            }
                            k1.q.I(a3.h_2.f, measurePolicy, composer);
                            k1.q.I(a3.h_2.e, localMap, composer);
                            Integer hashValue = compositeKeyHash;
                            k1.q.I(a3.h_2.g, hashValue, composer);
                            k1.q.E(composer, a3.h_2.h);
                            k1.q.I(a3.h_2.d, modifier, composer);
                            FileItemKt.FallbackIcon(file, this.val$showTitle, this.val$showProgress, composer, 0);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1058821385);
                            y.n_2.c(yh.a_2.K(file.iconResId(), composer, 0), "cover fallback", e0.h2_2.c, null, y2.h_2.e, 0.0F,
                                    null, composer, 25016, 104);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            // Repeats case 2 with different group keys and no box.
            case 6:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceCompose = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceCompose, shouldCompose)) {
                        boolean isCover = this.val$isCover;
                        FileObject file = this.val$file;
                        if (isCover) {
                            composerImpl.d0(-1838710062);
                            FileItemKt.FallbackIcon(file, this.val$showTitle, this.val$showProgress, composer, 0);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1838414694);
                            y.n_2.c(yh.a_2.K(file.iconResId(), composer, 0), "image loading placeholder", e0.h2_2.c, null,
                                    y2.h_2.e, 0.0F, null, composer, 25016, 104);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            // Takes every variant not matched above and behaves like case 3, apart from its group
            // keys.
            default:
                {
                    k1.k composer = (k1.k) composerObject;
                    int changed = (Integer) changedObject;
                    boolean shouldCompose = (changed & 0x81) != 128;
                    int forceCompose = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(forceCompose, shouldCompose)) {
                        boolean isCover = this.val$isCover;
                        FileObject file = this.val$file;
                        if (isCover) {
                            composerImpl.d0(220114466);
                            FileItemKt.FallbackIcon(file, this.val$showTitle, this.val$showProgress, composer, 0);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(220409493);
                            y.n_2.c(yh.a_2.K(file.iconResId(), composer, 0), "image fallback", e0.h2_2.c, null, y2.h_2.e, 0.0F,
                                    null, composer, 25016, 104);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }
}
