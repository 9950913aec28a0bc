/*
 * Re-invokes one of 25 branches of UI-building code, chosen by switchField, with three stored
 * Object arguments and an int taken from changedFlags. A constructor records the branch number and
 * the arguments. invoke(composer, Integer) later casts each argument back to the type its branch
 * expects. If a constructor call and its case disagree on types, invoke throws ClassCastException
 * instead of drawing anything. Most cases pass the arguments on to a named function. Cases 11 and
 * 14 build their node tree inline, and several cases (2, 5, 11, 12, 14, 21) read changedFlags as
 * data such as a rank or a count. Every path returns ui.q.a.
 */
package app.ui;

import com.skydoves.landscapist.ImageOptions;

import java.util.Arrays;
import java.util.Locale;

import net.fenriria.app.R;
import app.ui.a1_2;
import app.ui.d1;
import app.ui.g2_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.v6;
import app.ui.z0_2;
import app.addserver.CloudAddAccountContent;
import app.addserver.DropboxAddContent;
import app.addserver.DropboxColors;
import app.addserver.GoogleDriveColors;
import app.addserver.OneDriveAddScreen;
import app.addserver.OneDriveColors;
import app.backdrop.BackdropState;
import app.bookmark.BookmarkScreen;
import app.hub.HomeScreen;
import app.reader3.CatalogTab;
import app.reader3.ReaderSettingsKt;
import app.ui2.SettingsScreensKt;
import app.filebrowser.UiUtils;
import app.workdetail.WorkDetailContent2;
import app.workdetail.WorkDetailKt;
import app.workdetail.WorkDetailPalette;
import app.workdetail.WorkDetailResourceSummary;
import app.workdetail.WorkSummaryDto;

/**
 * Restart lambda shared by several composables; {@code switchField} selects which one is invoked again.
 */
public final class DetailContentLambda implements ij.e_2 {
    /**
     * Branch selector read by invoke. Values 0 to 23 have their own case, and any other value,
     * such as 24 or -1, falls through to the default renderSwitchRow branch.
     */
    public final int switchField;
    /**
     * Meaning depends on switchField. It is a modifier in cases 0, 1, 19 and 21, a String in cases
     * 2, 7 to 9, 11 to 12 and 14, and untyped in cases 5, 6, 18 and 20, where it is forwarded
     * without a cast.
     */
    public final Object firstArg;
    /**
     * Holds the leading argument of most target calls, for example the BackdropState in case 1 or
     * the WorkSummaryDto in cases 11 and 12.
     */
    public final Object secondArg;
    /**
     * Usually the trailing callback or content lambda. In case 11 it is a nullable Float rating,
     * and in case 14 a WorkDetailPalette.
     */
    public final Object thirdArg;
    /**
     * In most cases this is ORed with 1 before being passed on, so 6 becomes 7 and 7 stays 7. In
     * cases 11 and 14 it is plain data: a displayed rank and a cached-works count.
     */
    public final int changedFlags;

    /**
     * Always selects case 19, which reads firstArg as the modifier, secondArg as the state and
     * thirdArg as the content.
     */
    public DetailContentLambda(a2.p_2 modifier, k1.p1_2 state, u1.d_2 content, int changed) {
        this.switchField = 19;
        this.firstArg = modifier;
        this.secondArg = state;
        this.thirdArg = content;
        this.changedFlags = changed;
    }

    /**
     * Generic form whose parameter order is (second, first, third), not (first, second, third). A
     * caller that swaps the first two arguments gets a ClassCastException at invoke time.
     */
    public DetailContentLambda(Object second, Object first, Object third, int changed, int n) {
        this.switchField = n;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
        this.changedFlags = changed;
    }

    /**
     * Same order as the generic form, but changedFlags comes second and firstArg must be a String.
     * This suits cases such as 2 and 10, whose firstArg is a String.
     */
    public DetailContentLambda(Object second, int changed, String first, Object third, int n) {
        this.switchField = n;
        this.secondArg = second;
        this.changedFlags = changed;
        this.firstArg = first;
        this.thirdArg = third;
    }

    /**
     * Always selects case 12, whatever n holds, so this overload can only feed
     * WorkDetailKt.ResourceRating.
     */
    public DetailContentLambda(WorkSummaryDto workSummaryDto2, int changed, String text, ij.a_2 function0, int n) {
        this.switchField = 12;
        this.secondArg = workSummaryDto2;
        this.changedFlags = changed;
        this.firstArg = text;
        this.thirdArg = function0;
    }

    /**
     * Another field order, (second, first, changed, third), with n choosing the case. The int
     * between third and n has no effect on any field.
     */
    public DetailContentLambda(Object second, Object first, int changed, Object third, int dummy, int n) {
        this.switchField = n;
        this.secondArg = second;
        this.firstArg = first;
        this.changedFlags = changed;
        this.thirdArg = third;
    }

    /**
     * Always selects case 21 and stores n2, not n, in changedFlags. Case 21 then passes
     * changedFlags unchanged as the final argument of z.g_2.b.
     */
    public DetailContentLambda(a2.p_2 modifier2, z.c_2 colors, ij.c_2 function1, int n, int n2) {
        this.switchField = 21;
        this.firstArg = modifier2;
        this.secondArg = colors;
        this.thirdArg = function1;
        this.changedFlags = n2;
    }

    @Override
    public final Object invoke(Object obj2, Object obj3) {
        switch (this.switchField) {
            // Rebuilds the call to d1.g from the stored scope, modifier and three-argument lambda.
            // changedFlags with its low bit set is passed as the last argument.
            case 0: {
                v6 scope = (v6) this.secondArg;
                a2.p_2 modifier = (a2.p_2) this.firstArg;
                ij.f_2 function3 = (ij.f_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                d1.g(scope, modifier, function3, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 1: {
                BackdropState backdropState = (BackdropState) this.secondArg;
                a2.p_2 modifier = (a2.p_2) this.firstArg;
                u1.d_2 content = (u1.d_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                HomeScreen.HomeBackdrop(backdropState, modifier, content, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 2: {
                String name = (String) this.secondArg;
                String description = (String) this.firstArg;
                ij.a_2 function0 = (ij.a_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                // changedFlags is not used as a mask here. It is passed as AddonPackItem's third
                // argument, and the last argument is K(1).
                int n = k1.q.K(1);
                SettingsScreensKt.AddonPackItem(name, description, this.changedFlags, function0, composer, n);
                break;
            }
            case 3: {
                androidx.lifecycle.x_2 owner = (androidx.lifecycle.x_2) this.secondArg;
                d6.e_2 target = (d6.e_2) this.firstArg;
                ij.c_2 function1 = (ij.c_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).intValue();
                // Same forwarding pattern as case 0, with a lifecycle owner, a target and a
                // one-argument callback.
                com.bumptech.glide.i_2.e(owner, target, function1, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 4: {
                ij.a_2 function0 = (ij.a_2) this.secondArg;
                g2_2 properties = (g2_2) this.firstArg;
                u1.d_2 content = (u1.d_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                // Forwards a callback, a g2_2 properties object and content to e1.h_2.a.
                e1.h_2.a(function0, properties, content, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 5: {
                i0.b0_2 provider = (i0.b0_2) this.secondArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                int n = k1.q.K(1);
                // firstArg and thirdArg go through without a cast, and changedFlags is again
                // passed as data in third position, ahead of K(1).
                i0.o_2.d(provider, this.firstArg, this.changedFlags, this.thirdArg, composer, n);
                break;
            }
            case 6: {
                i0.a1_2 holder = (i0.a1_2) this.secondArg;
                u1.d_2 content = (u1.d_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                int n = k1.q.K(this.changedFlags | 1);
                // The call is on the holder stored in secondArg, not a static target. firstArg is
                // the uncast key or value that goes first.
                holder.e(this.firstArg, content, composer, n);
                break;
            }
            case 7: {
                DropboxColors colors = (DropboxColors) this.secondArg;
                String serverName = (String) this.firstArg;
                ij.c_2 function1 = (ij.c_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).intValue();
                // Cases 7, 8 and 9 share one shape: a provider-specific colors object, the current
                // server name and a String callback. Only the colors type and the target screen
                // differ.
                DropboxAddContent.ServerNameField(colors, serverName, function1, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 8: {
                GoogleDriveColors colors = (GoogleDriveColors) this.secondArg;
                String serverName = (String) this.firstArg;
                ij.c_2 function1 = (ij.c_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).intValue();
                CloudAddAccountContent.drawServerNameField(colors, serverName, function1, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 9: {
                OneDriveColors colors = (OneDriveColors) this.secondArg;
                String serverName = (String) this.firstArg;
                ij.c_2 function1 = (ij.c_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).intValue();
                OneDriveAddScreen.ServerNameField(colors, serverName, function1, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 10: {
                String label = (String) this.secondArg;
                ij.c_2 function1 = (ij.c_2) this.firstArg;
                ij.a_2 function0 = (ij.a_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).intValue();
                // Argument order differs from the fields. The flag value comes first and the label
                // last, so keep this order if the BookmarkScreen.SortOptionChip signature changes.
                BookmarkScreen.SortOptionChip(k1.q.K(this.changedFlags | 1), function0, function1, label, composer);
                break;
            }
            case 11: {
                WorkSummaryDto work = (WorkSummaryDto) this.secondArg;
                String author = (String) this.firstArg;
                // May be null. In that case no star rating is drawn further down.
                Float rating = (Float) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                int changed = (Integer) obj3;
                // Body-run test from the low two bits of obj3. For example, 2 gives false, while
                // 0, 1 and 3 give true. The low bit alone becomes forceFlag.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                a3.p2_2 applier = composerImpl.a;
                // The card is only built when U returns true. Otherwise the else branch calls X
                // and nothing else is emitted.
                if (composerImpl.U(forceFlag, shouldRun)) {
                    e0.d_2 verticalArrangement = e0.i_2.c;
                    a2.e_2 horizontalAlignment = a2.b_2.m;
                    e0.x_2 columnPolicy = e0.w_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                    // Read again before every node block, because each block writes the hash
                    // current at that point.
                    int hashCode = Long.hashCode(composerImpl.T);
                    k1.m1_2 locals = composerImpl.m();
                    a2.m_2 modifier = a2.m_2.a;
                    a2.p_2 columnModifier = a2.a_2.c(modifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;
                    // The sequence h0, then l(nodeFactory) when S is set or r0 otherwise, then the
                    // four I/E writes, is repeated for every node below. Each opening is balanced
                    // later by a q(true).
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    a3.f_2 setMeasurePolicy = a3.h_2.f;
                    k1.q.I(setMeasurePolicy, columnPolicy, composer);
                    a3.f_2 setLocals = a3.h_2.e;
                    k1.q.I(setLocals, locals, composer);
                    Integer keyHash = hashCode;
                    a3.f_2 setKeyHash = a3.h_2.g;
                    k1.q.I(setKeyHash, keyHash, composer);
                    a3.e_2 updateKeyHash = a3.h_2.h;
                    k1.q.E(composer, updateKeyHash);
                    a3.f_2 setModifier = a3.h_2.d;
                    k1.q.I(setModifier, columnModifier, composer);
                    // cover box
                    a2.p_2 coverModifier = e0.c_2.k(e0.h2_2.d(modifier, 1.0F), 0.72F);
                    a2.g_2 defaultAlignment = a2.b_2.a;
                    y2.o0_2 coverPolicy = e0.q.d(defaultAlignment, false);
                    int coverKeyHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 coverLocals = composerImpl.m();
                    a2.p_2 coverMaterialized = a2.a_2.c(coverModifier, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, coverPolicy, composer);
                    k1.q.I(setLocals, coverLocals, composer);
                    i4.b_2.t(coverKeyHash, composer, setKeyHash, composer, updateKeyHash);
                    k1.q.I(setModifier, coverMaterialized, composer);
                    String coverUrl = work.getCoverUrl();
                    String id = work.id;
                    // displayAuthor(work) is used three times: as the cover's second argument, as
                    // the text over the gradient and as the title in the details column.
                    String displayName = WorkDetailContent2.displayAuthor(work);
                    e0.h0_2 fillMaxSize = e0.h2_2.c;
                    float coverRadius = 16;
                    // 3072 and 16 are passed as this call's trailing int arguments. The
                    // ImageOptions slot gets null.
                    WorkDetailContent2.CoverImage(coverUrl, displayName,
                            e2.h_2.b(fillMaxSize, n0.f_2.b(coverRadius, coverRadius, 0.0F, 12)), y2.h_2.a, null,
                            composer, 3072, 16);
                    // rank badge
                    e0.u_2 boxScope = e0.u_2.a;
                    // Aligned with defaultAlignment, the same alignment used by the cover box
                    // policy, then padded by 8 and sized to 24 before the background is applied.
                    a2.p_2 badgeAligned = boxScope.a(modifier, defaultAlignment);
                    float spacingMedium = 8;
                    a2.p_2 badgeSized = e0.h2_2.l(e0.c_2.A(badgeAligned, spacingMedium), 24);
                    float spacingSmall = 6;
                    a2.p_2 badgeClipped = e2.h_2.b(badgeSized, n0.f_2.a(spacingSmall));
                    long badgeColor = h2.f0_2.d(4282339765L);
                    h2.r0_2 backgroundShape = h2.f0_2.b;
                    a2.p_2 badgeModifier = y.n_2.f(badgeClipped, badgeColor, backgroundShape);
                    y2.o0_2 badgePolicy = e0.q.d(a2.b_2.e, false);
                    int badgeKeyHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 badgeLocals = composerImpl.m();
                    a2.p_2 badgeMaterialized = a2.a_2.c(badgeModifier, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, badgePolicy, composer);
                    k1.q.I(setLocals, badgeLocals, composer);
                    i4.b_2.t(badgeKeyHash, composer, setKeyHash, composer, updateKeyHash);
                    k1.q.I(setModifier, badgeMaterialized, composer);
                    // Shows changedFlags itself as the rank text, for example 3 becomes "3". In
                    // this case the field carries no flag bits.
                    String rank = String.valueOf(this.changedFlags);
                    long overlayTextColor = h2.v_2.e;
                    k1.p2_2 localTypography = k9_2.b;
                    l3.m0_2 labelStyle = ((j9_2) composerImpl.k(localTypography)).l;
                    p3.k badgeWeight = p3.k.g;
                    i9_2.b(rank, null, overlayTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            l3.m0_2.a(labelStyle, 0L, 0L, badgeWeight, null, 0L, 0L, null, null, 16777211), composer,
                            384, 0, 65530);
                    // Closes the badge box opened at the matching h0 above, leaving the cover box
                    // open for the score and gradient children.
                    composerImpl.q(true);
                    // rating badge, only for a positive score
                    Number score = work.getRatingScore();
                    // Zero, negative or missing scores are treated the same: for example 0.0 and
                    // -1 both hide the badge. A NaN score also fails the greater-than test and is
                    // hidden.
                    if (score == null || !(score.doubleValue() > 0.0)) {
                        score = null;
                    }
                    if (score == null) {
                        // Each branch of this conditional starts with d0 on its own key and ends
                        // with q(false). When adding a branch, keep this pairing with a new key.
                        composerImpl.d0(1831439103);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(1831439104);
                        double value = score.doubleValue();
                        // The pill shape uses radius 999, which is far larger than the badge
                        // height, so the ends are fully rounded. Horizontal padding is 8 and the
                        // other value passed to B is 3.
                        a2.p_2 scoreModifier = e0.c_2.B(y.n_2.f(e2.h_2.b(e0.c_2.A(boxScope.a(modifier, a2.b_2.c),
                                spacingMedium), n0.f_2.a(999)), h2.f0_2.d(4283215696L), backgroundShape),
                                spacingMedium, 3);
                        y2.o0_2 scorePolicy = e0.q.d(defaultAlignment, false);
                        int scoreKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 scoreLocals = composerImpl.m();
                        a2.p_2 scoreMaterialized = a2.a_2.c(scoreModifier, composer);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(setMeasurePolicy, scorePolicy, composer);
                        k1.q.I(setLocals, scoreLocals, composer);
                        i4.b_2.t(scoreKeyHash, composer, setKeyHash, composer, updateKeyHash);
                        k1.q.I(setModifier, scoreMaterialized, composer);
                        // One decimal in the device locale, so 3.46 prints as "3.5", and in a
                        // comma-decimal locale as "3,5".
                        i9_2.b(String.format(Locale.getDefault(), "%.1f",
                                Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1)), null, overlayTextColor, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                l3.m0_2.a(((j9_2) composerImpl.k(localTypography)).l, 0L, 0L, p3.k.f, null, 0L, 0L,
                                        null, null, 16777211),
                                composer, 384, 0, 65530);
                        // The q(true) closes the score box and the q(false) closes the d0 group
                        // opened for the non-null branch.
                        composerImpl.q(true);
                        composerImpl.q(false);
                    }
                    // name over a bottom gradient
                    a2.p_2 gradientAligned = e0.h2_2.d(boxScope.a(modifier, a2.b_2.h), 1.0F);
                    // Two stops: the value held in transparent first, then shade, built from
                    // h2.v_2.b with 0.72F. The name therefore sits on the darker end.
                    h2.v_2[] gradientColors = new h2.v_2[2];
                    long transparent = h2.v_2.l;
                    gradientColors[0] = new h2.v_2(transparent);
                    long shade = h2.v_2.b(h2.v_2.b, 0.72F);
                    gradientColors[1] = new h2.v_2(shade);
                    a2.p_2 gradientModifier = y.n_2.e(gradientAligned,
                            com.xiaomi.push.service.d1.n(vi.l_2.Q(gradientColors)), null, 6);
                    float spacingLarge = 10;
                    a2.p_2 gradientPadded = e0.c_2.B(gradientModifier, spacingLarge, spacingMedium);
                    y2.o0_2 gradientPolicy = e0.q.d(defaultAlignment, false);
                    int gradientKeyHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 gradientLocals = composerImpl.m();
                    a2.p_2 gradientMaterialized = a2.a_2.c(gradientPadded, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, gradientPolicy, composer);
                    k1.q.I(setLocals, gradientLocals, composer);
                    i4.b_2.t(gradientKeyHash, composer, setKeyHash, composer, updateKeyHash);
                    k1.q.I(setModifier, gradientMaterialized, composer);
                    // The call takes 2 in two slots, the same pattern the details title uses.
                    i9_2.b(WorkDetailContent2.displayAuthor(work), null, overlayTextColor, 0L, null, null, 0L, null,
                            null, 0L, 2, false, 2, 0, null,
                            l3.m0_2.a(((j9_2) composerImpl.k(localTypography)).l, 0L, 0L, p3.k.f, null, 0L, 0L, null,
                                    null, 16777211),
                            composer, 384, 3120, 55290);
                    // The first q(true) closes the gradient box and the second closes the cover
                    // box. After them, the outer column is the open node again.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    // details column below the cover
                    a2.p_2 detailsModifier = e0.c_2.B(modifier, spacingLarge, spacingLarge);
                    e0.x_2 detailsPolicy = e0.w_2.a(verticalArrangement, horizontalAlignment, composer, 0);
                    int detailsKeyHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 detailsLocals = composerImpl.m();
                    a2.p_2 detailsMaterialized = a2.a_2.c(detailsModifier, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, detailsPolicy, composer);
                    k1.q.I(setLocals, detailsLocals, composer);
                    i4.b_2.t(detailsKeyHash, composer, setKeyHash, composer, updateKeyHash);
                    k1.q.I(setModifier, detailsMaterialized, composer);
                    i9_2.b(WorkDetailContent2.displayAuthor(work), null, 0L, 0L, null, null, 0L, null, null, 0L, 2,
                            false, 2, 0, null,
                            l3.m0_2.a(((j9_2) composerImpl.k(localTypography)).h, 0L, 0L, badgeWeight, null, 0L, 0L,
                                    null, null, 16777211),
                            composer, 0, 3120, 55294);
                    e0.c_2.g(e0.h2_2.f(modifier, spacingSmall), composer);
                    // A row whose children are spaced by 6 (spacingSmall). It holds the type label
                    // and the id label.
                    e0.d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(spacingSmall), a2.b_2.j, composer, 6);
                    int rowKeyHash = Long.hashCode(composerImpl.T);
                    k1.m1_2 rowLocals = composerImpl.m();
                    a2.p_2 rowMaterialized = a2.a_2.c(modifier, composer);
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(setMeasurePolicy, rowPolicy, composer);
                    k1.q.I(setLocals, rowLocals, composer);
                    i4.b_2.t(rowKeyHash, composer, setKeyHash, composer, updateKeyHash);
                    k1.q.I(setModifier, rowMaterialized, composer);
                    String workType = work.getWorkType();
                    // A null type, or one for which p0 returns true, is replaced by null so that
                    // the else branch below is skipped.
                    if (workType == null || sj.l_2.p0(workType)) {
                        workType = null;
                    }
                    if (workType == null) {
                        composerImpl.d0(1708625588);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(1708625589);
                        // Lowercasing with Locale.ROOT makes "Manga" match "manga" whatever the
                        // device locale.
                        String lowerType = workType.toLowerCase(Locale.ROOT);
                        jj.l_2.d(lowerType, "toLowerCase(...)");
                        int groupKey;
                        int labelRes;
                        // known types get a localized label, others are shown as they are
                        switch (lowerType) {
                            case "game":
                                groupKey = 410832474;
                                labelRes = R.string.work_catalog_type_game;
                                workType = UiUtils.stringInGroup(composerImpl, groupKey, labelRes, composer, false);
                                break;
                            case "anime":
                                groupKey = 410830459;
                                labelRes = R.string.work_catalog_type_anime;
                                workType = UiUtils.stringInGroup(composerImpl, groupKey, labelRes, composer, false);
                                break;
                            case "manga":
                                groupKey = 410823931;
                                labelRes = R.string.work_catalog_type_manga;
                                workType = UiUtils.stringInGroup(composerImpl, groupKey, labelRes, composer, false);
                                break;
                            case "novel":
                                groupKey = 410828411;
                                labelRes = R.string.work_catalog_type_novel;
                                workType = UiUtils.stringInGroup(composerImpl, groupKey, labelRes, composer, false);
                                break;
                            case "light_novel":
                                groupKey = 410826177;
                                labelRes = R.string.work_catalog_type_light_novel;
                                workType = UiUtils.stringInGroup(composerImpl, groupKey, labelRes, composer, false);
                                break;
                            default:
                                composerImpl.d0(410834350);
                                composerImpl.q(false);
                                break;
                        }
                        // Reached for every non-null type, whether localized or kept as is. The
                        // q(false) after it closes the group opened by d0(1708625589).
                        WorkDetailKt.SectionLabel(workType, composer, 0);
                        composerImpl.q(false);
                    }
                    // The id label shows H0(id, ':') unless p0 is true for that result, in which
                    // case the full id is shown.
                    String idSuffix = sj.l_2.H0(id, ':');
                    WorkDetailKt.SectionLabel(!sj.l_2.p0(idSuffix) ? idSuffix : id, composer, 0);
                    // Closes the row. The author line and star rating below are added to the
                    // details column.
                    composerImpl.q(true);
                    // The author line is preceded by a spacer of 6 and is only drawn when author
                    // is non-null. An empty string still draws it.
                    if (author == null) {
                        composerImpl.d0(-62607599);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-62607598);
                        e0.c_2.g(e0.h2_2.f(modifier, spacingSmall), composer);
                        WorkDetailKt.ResourceStatusLine(0, a.a_2.I(composer, R.string.work_catalog_hit_author_label),
                                author, composer);
                        composerImpl.q(false);
                    }
                    // The star rating is preceded by a spacer of 8. The Float is unboxed only
                    // inside this branch, so a null rating never throws.
                    if (rating == null) {
                        composerImpl.d0(-62302187);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-62302186);
                        float stars = rating.floatValue();
                        e0.c_2.g(e0.h2_2.f(modifier, spacingMedium), composer);
                        WorkDetailKt.StarRating(stars, composer, 0);
                        composerImpl.q(false);
                    }
                    // The first q(true) closes the details column and the second closes the outer
                    // column opened at the start of the case.
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 12: {
                WorkSummaryDto work = (WorkSummaryDto) this.secondArg;
                String text = (String) this.firstArg;
                ij.a_2 function0 = (ij.a_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                int n = k1.q.K(1);
                // changedFlags is passed as data in second position, with K(1) last. The
                // constructor that fixes switchField at 12 supplies these values.
                WorkDetailKt.ResourceRating(work, this.changedFlags, text, function0, composer, n);
                break;
            }
            case 13: {
                WorkDetailResourceSummary summary = (WorkDetailResourceSummary) this.secondArg;
                ij.a_2 function0 = (ij.a_2) this.firstArg;
                ij.c_2 function1 = (ij.c_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).intValue();
                // Forwards the summary, a no-argument callback and a one-argument callback, with
                // changedFlags ORed with 1.
                WorkDetailKt.SeriesSummarySection(summary, function0, function1, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 14: {
                ij.a_2 onClick = (ij.a_2) this.secondArg;
                String author = (String) this.firstArg;
                WorkDetailPalette workDetailPalette = (WorkDetailPalette) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                int changed = (Integer) obj3;
                // Same run test as case 11: a masked value of 2 skips the body and calls X.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(forceFlag, shouldRun)) {
                    a2.m_2 modifier = a2.m_2.a;
                    // The whole column is clickable, and onClick comes from secondArg. The literal
                    // 15 is passed as the call's last argument.
                    a2.p_2 clickableModifier = y.n_2.l(e0.h2_2.d(modifier, 1.0F), false, null, onClick, 15);
                    e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, composer, 0);
                    int hashCode = Long.hashCode(composerImpl.T);
                    k1.m1_2 locals = composerImpl.m();
                    a2.p_2 columnModifier = a2.a_2.c(clickableModifier, composer);
                    a3.i_2.a0.getClass();
                    a3.g_2 nodeFactory = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, columnPolicy, composer);
                    k1.q.I(a3.h_2.e, locals, composer);
                    Integer keyHash = hashCode;
                    k1.q.I(a3.h_2.g, keyHash, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, columnModifier, composer);
                    String heading = a.a_2.I(composer, R.string.work_detail_author_other_works);
                    k1.p2_2 localTypography = k9_2.b;
                    l3.m0_2 headingStyle = l3.m0_2.a(((j9_2) composerImpl.k(localTypography)).h, 0L, 0L, p3.k.f, null,
                            0L, 0L, null, null, 16777211);
                    // The heading color is read from a1_2.a through composerImpl.k, not from the
                    // palette, unlike the two texts below.
                    i9_2.b(heading, null, ((z0_2) composerImpl.k(a1_2.a)).c(), 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, headingStyle, composer, 0, 0, 65530);
                    e0.c_2.g(e0.h2_2.f(modifier, 8), composer);
                    // changedFlags holds a count of cached works here. For example, 3 selects the
                    // cached string, formatted with the author and 3.
                    int cachedCount = this.changedFlags;
                    String entryText;
                    // A count of zero or below, for example 0 or -1, falls to the hint string,
                    // which receives only the author.
                    if (cachedCount > 0) {
                        composerImpl.d0(-1419933299);
                        entryText = a.a_2.H(R.string.work_detail_author_other_works_entry_cached,
                                new Object[]{author, cachedCount}, composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-1419795876);
                        entryText = a.a_2.H(R.string.work_detail_author_other_works_entry_hint, new Object[]{author},
                                composer);
                        composerImpl.q(false);
                    }
                    l3.m0_2 bodyStyle = ((j9_2) composerImpl.k(localTypography)).l;
                    // Body text uses the palette's secondaryText. The 2, 2 pair matches the other
                    // multi-line texts in this file.
                    i9_2.b(entryText, null, workDetailPalette.secondaryText, 0L, null, null, 0L, null, null, 0L, 2,
                            false, 2, 0, null, bodyStyle, composer, 0, 3120, 55290);
                    e0.c_2.g(e0.h2_2.f(modifier, 6), composer);
                    // The action line uses the palette's accent and the same body style. It has no
                    // handler of its own, so a tap on it is handled by the column's onClick.
                    i9_2.b(a.a_2.I(composer, R.string.work_detail_author_other_works_entry_action), null,
                            workDetailPalette.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((j9_2) composerImpl.k(localTypography)).l, composer, 0, 0, 65530);
                    // Closes the clickable column, the only node opened in this case.
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 15: {
                o0.o1_2 holder = (o0.o1_2) this.secondArg;
                Object[] inputs = (Object[]) this.firstArg;
                ij.c_2 function1 = (ij.c_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).intValue();
                // firstArg must be an Object[]. Any other type throws ClassCastException here.
                holder.b(inputs, function1, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 16: {
                ImageOptions imageOptions = (ImageOptions) this.secondArg;
                a2.p_2 modifier = (a2.p_2) this.firstArg;
                m2.c_2 painter = (m2.c_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                // Forwards an ImageOptions, a modifier and a painter to yh.a_2.b.
                yh.a_2.b(imageOptions, modifier, painter, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 17: {
                r0.g_2 state = (r0.g_2) this.secondArg;
                v0.d_2 target = (v0.d_2) this.firstArg;
                ij.a_2 function0 = (ij.a_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).intValue();
                // Forwards a state object, a target and a callback to t0.i_2.c.
                t0.i_2.c(state, target, function0, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 18: {
                u1.d_2 content = (u1.d_2) this.secondArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).intValue();
                // The content lambda in secondArg is the receiver. Unlike the other cases, the low
                // bit is set on the result of K, not on changedFlags.
                int n = k1.q.K(this.changedFlags) | 1;
                content.i(this.firstArg, this.thirdArg, composer, n);
                break;
            }
            case 19: {
                a2.p_2 modifier = (a2.p_2) this.firstArg;
                k1.p1_2 state = (k1.p1_2) this.secondArg;
                u1.d_2 content = (u1.d_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                // Case 19 is fixed by the first constructor and reads the same field layout that
                // constructor writes.
                com.facebook.imagepipeline.nativecode.c_2.c(modifier, state, content, composer,
                        k1.q.K(this.changedFlags | 1));
                break;
            }
            case 20: {
                x1.d_2 holder = (x1.d_2) this.secondArg;
                u1.d_2 content = (u1.d_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                int n = k1.q.K(this.changedFlags | 1);
                // Same shape as case 6, but with an x1.d_2 holder as the receiver.
                holder.e(this.firstArg, content, composer, n);
                break;
            }
            case 21: {
                a2.p_2 modifier = (a2.p_2) this.firstArg;
                z.c_2 colors = (z.c_2) this.secondArg;
                ij.c_2 function1 = (ij.c_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                // Case 21 is fixed by the last constructor and passes changedFlags unchanged as
                // the final argument, after K(1).
                z.g_2.b(modifier, colors, function1, composer, k1.q.K(1), this.changedFlags);
                break;
            }
            case 22: {
                z.c_2 colors = (z.c_2) this.secondArg;
                a2.p_2 modifier = (a2.p_2) this.firstArg;
                u1.d_2 content = (u1.d_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                // Same z.g_2 target family as case 21. The arguments are colors, modifier and
                // content, with the usual low-bit flag.
                z.g_2.a(colors, modifier, content, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            case 23: {
                z0.l_2 state = (z0.l_2) this.secondArg;
                a2.c_2 alignment = (a2.c_2) this.firstArg;
                u1.d_2 content = (u1.d_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                // Forwards a state, an alignment and content to gc.a_2.a.
                gc.a_2.a(state, alignment, content, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
            default: {
                // Reached for any switchField outside 0 to 23. A wrong value at construction
                // therefore shows up as a ClassCastException on these casts, not as a missing
                // case.
                k1.y0_2 checked = (k1.y0_2) this.secondArg;
                CatalogTab catalogTab = (CatalogTab) this.firstArg;
                ij.c_2 function1 = (ij.c_2) this.thirdArg;
                k1.k composer = (k1.k) obj2;
                ((Integer) obj3).getClass();
                ReaderSettingsKt.renderSwitchRow(checked, catalogTab, function1, composer, k1.q.K(this.changedFlags | 1));
                break;
            }
        }
        // Reached after every break. Cases 11 and 14 return the same value from inside their own
        // blocks.
        return ui.q.a;
    }
}
