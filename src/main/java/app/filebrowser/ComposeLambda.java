/*
 * Draws one of six pieces of UI content, chosen by an integer kind fixed at construction, and
 * hands the composer its three arguments. Every branch casts the stored output object to the type
 * that kind expects and uses the long sig as a color value. Each branch runs its drawing code only
 * when composerImpl.U accepts a flag bit and a test on the changed bits, and otherwise calls
 * composerImpl.X. All branches return ui.q.a.
 */
package app.filebrowser;

import app.ui.c5_2;
import app.ui.i9_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.floatmath.BubbleState;
import app.floatmath.TranslationBubbleKt;
import app.hub.HubChangePasswordUiState;
import app.listing.ListItemData;
import app.reader3.BookmarkOperation;
import app.reader3.CoverOperation;
import app.inject.SettingOption;
import app.reader3.ShareOperation;
import app.reader3.ViewNavigationOperation;
import app.reader3.WorkInfoTab;
import app.theme.ImageResources;
import app.theme.ThemeDefaults;
import app.work.LookupUi;
import app.work.PaddedColumnContent;

import net.fenriria.app.R;
import net.fenriria.app.model.BaseOperation;

/**
 * One class covers several call sites: kind picks the branch inside invoke, so kind and the type
 * of output must agree, or the cast at the top of that branch throws ClassCastException.
 */
public final class ComposeLambda implements ij.f_2 {

    /**
     * Values 0 to 4 select their own branch; any other value, negative ones included, falls to the
     * default branch, which expects a SettingOption.
     */
    public final int kind;
    /**
     * Used as a color: the text and icon tint in kinds 0, 3 and the default, the spinner in kind
     * 1, the bubble in kind 2, and it is passed on to PaddedColumnContent in kind 4.
     */
    public final long sig;
    /**
     * Per-kind payload: BaseOperation, a state holder of HubChangePasswordUiState, BubbleState,
     * String, ListItemData or SettingOption.
     */
    public final Object output;

    /**
     * This constructor and the one at the end of the class set the same three fields and differ
     * only in the order of the first two parameters.
     */
    public ComposeLambda(long sig, Object output, int kind) {
        this.kind = kind;
        this.sig = sig;
        this.output = output;
    }

    /**
     * Argument meaning depends on kind: receiver is a layout scope in most branches but a Boolean
     * in kind 2, and changed must always be an Integer bit set, or the cast throws.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        switch (kind) {
            case 0: {
                BaseOperation operation = (BaseOperation) output;
                e0.e2_2 rowScope = (e0.e2_2) receiver;
                k1.k composer = (k1.k) composerArg;
                int arg = (Integer) changed;
                jj.l_2.e(rowScope, "$this$DropdownMenuItem");
                // Drawing is needed unless bits 0x01 and 0x10 read exactly 0x10; for example
                // changed 16 gives false and 17 or 0 gives true, and bit 1 alone is passed as the
                // first flag.
                boolean z = (arg & 0x11) != 16;
                int i = arg & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(i, z)) {
                    m2.c_2 painter = yh.a_2.K(operation.getImage(composer, 0), composer, 0);
                    boolean shouldTintIcon = operation.getShouldTintIcon();
                    long color = this.sig;
                    // The tint object is built from sig and 5 only when the operation asks for it;
                    // otherwise null is passed, so the image keeps its own colors.
                    y.n_2.c(painter, "more button", null, null, null, 0.0F, shouldTintIcon ? new h2.n_2(color, 5) : null,
                            composer, 56, 60);
                    String name = a.a_2.I(composer, operation.getName());
                    a2.p_2 modifier = e0.c_2.E(a2.m_2.a, 10, 0.0F, 0.0F, 0.0F, 14);
                    k1.p2_2 typographyKey = k9_2.b;
                    i9_2.b(name, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((j9_2) ((k1.h0_2) composer).k(typographyKey)).k_2, composer, 48, 0, 65528);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 1: {
                k1.o2_2 mState2 = (k1.y0_2) output;
                e0.e2_2 buttonScope = (e0.e2_2) receiver;
                k1.k composer = (k1.k) composerArg;
                int arg = (Integer) changed;
                jj.l_2.e(buttonScope, "$this$Button");
                boolean z = (arg & 0x11) != 16;
                int i = arg & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(i, z)) {
                    // While submitting, a spinner replaces the button label
                    if (((HubChangePasswordUiState) mState2.getValue()).submitting) {
                        composerImpl.d0(825509934);
                        // Size 22 is applied to a fresh modifier and sig supplies the color, so
                        // the spinner takes the label's place inside the button.
                        h1.t0_2.a(e0.h2_2.f(a2.m_2.a, 22), this.sig, 2, 0L, 0, 0.0F, composer, 390);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(825746619);
                        h1.s1_2.a(a.a_2.I(composer, R.string.hub_change_password_submit), null, 0L, 0L, p3.k.f, 0L, 0L, 0,
                                false, 0, 0, null, composer, 1572864, 0, 262078);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 2: {
                BubbleState bubbleState = (BubbleState) output;
                // Unlike the other branches the first argument is the state flag itself, so it is
                // checked with h rather than by a scope check.
                boolean booleanValue = (Boolean) receiver;
                k1.k composer = (k1.k) composerArg;
                int arg = (Integer) changed;
                // When bits 1 and 2 are both clear the caller gave no verdict on the Boolean, so
                // the branch asks h and ORs in 4 or 2; a caller that already set either bit skips
                // the query.
                if ((arg & 6) == 0) {
                    arg |= ((k1.h0_2) composer).h(booleanValue) ? 4 : 2;
                }
                // Three bits are tested here, 0x01, 0x02 and 0x10; changed 18 skips drawing, while
                // 19 or 22 draws.
                boolean z = (arg & 0x13) != 18;
                int i = arg & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(i, z)) {
                    // Box layout node
                    e0.h0_2 fillModifier = e0.h2_2.c;
                    y2.o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.e, false);
                    int compositeKeyHashCode = k1.q.u(composer);
                    k1.m1_2 currentCompositionContext = composerImpl.m();
                    a2.p_2 modifier = a2.a_2.c(fillModifier, composer);
                    a3.g_2 constructor = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, boxMeasurePolicy, composer);
                    k1.q.I(a3.h_2.e, currentCompositionContext, composer);
                    a3.f_2 setCompositeKeyHash = a3.h_2.g;
                    // The key hash is written only on a new node (S true) or when the stored value
                    // R() differs from the current one, so an unchanged hash is not rewritten.
                    if (composerImpl.S || !jj.l_2.a(composerImpl.R(), compositeKeyHashCode)) {
                        a1.d_2.y(compositeKeyHashCode, composerImpl, compositeKeyHashCode, setCompositeKeyHash);
                    }
                    k1.q.I(a3.h_2.d, modifier, composer);
                    float bubbleSize = TranslationBubbleKt.BubbleSize;
                    float strokeWidth = TranslationBubbleKt.BubbleStrokeWidth;
                    // Room is left for the stroke on both sides of the bubble; with a size of 24
                    // and a stroke of 2 the square is (24 + 2) * 2 = 52.
                    float size = (bubbleSize + strokeWidth) * 2;
                    long color = this.sig;
                    a2.m_2 companion = a2.m_2.a;
                    // Both alternatives get the same square size, so switching the flag swaps
                    // content without changing the footprint.
                    if (booleanValue) {
                        composerImpl.d0(-1916589279);
                        c5_2.a(e0.h2_2.l(companion, size), color, strokeWidth, 0L, 0, composer, 390, 24);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-1916362142);
                        TranslationBubbleKt.TranslationBubble(bubbleState, color, e0.h2_2.l(companion, size), composer, 384);
                        composerImpl.q(false);
                    }
                    // Matches the composerImpl.h0 call made before the node was created or reused.
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 3: {
                String string25 = (String) output;
                e0.e2_2 buttonScope4 = (e0.e2_2) receiver;
                k1.k composer4 = (k1.k) composerArg;
                int arg4 = (Integer) changed;
                jj.l_2.e(buttonScope4, "$this$Button");
                boolean z = (arg4 & 0x11) != 16;
                int i = arg4 & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer4;
                if (composerImpl.U(i, z)) {
                    // Copies the typography style with p3.k.g in one slot; the mask 16777211 is
                    // passed as the last argument of that copy.
                    l3.m0_2 textStyle = l3.m0_2.a(((j9_2) composerImpl.k(k9_2.b)).k_2, 0L, 0L, p3.k.g, null, 0L, 0L, null,
                            null, 16777211);
                    a2.p_2 modifier4 = e0.h2_2.d(a2.m_2.a, 1.0F);
                    // Alignment 3 is passed in the textAlign slot, and the mask 65016 differs from
                    // the 65528 used elsewhere because this call also fills that slot.
                    w3.k textAlign = new w3.k(3);
                    i9_2.b(string25, modifier4, this.sig, 0L, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                            textStyle, composerImpl, 48, 0, 65016);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 4: {
                ListItemData listItemData = (ListItemData) output;
                e0.v_2 boxWithConstraintsScope = (e0.v_2) receiver;
                k1.k composer = (k1.k) composerArg;
                int arg = (Integer) changed;
                jj.l_2.e(boxWithConstraintsScope, "$this$BoxWithConstraints");
                if ((arg & 6) == 0) {
                    arg |= ((k1.h0_2) composer).g(boxWithConstraintsScope) ? 4 : 2;
                }
                boolean z = (arg & 0x13) != 18;
                int i = arg & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(i, z)) {
                    // Card width fits the available space, but never below the minimum
                    float maxWidth = Math.min(boxWithConstraintsScope.b() - LookupUi.cardWidth * 2, LookupUi.cardHeight);
                    y3.f_2 width = new y3.f_2(maxWidth);
                    float minWidth = LookupUi.minCardWidth;
                    y3.f_2 minimum = new y3.f_2(minWidth);
                    // Clamp from below, for example a b() of 400 with cardWidth 16 and cardHeight
                    // 360 gives min(368, 360) = 360, kept if minCardWidth is 280, while a b() of
                    // 200 gives 168, raised to 280.
                    if (width.compareTo(minimum) < 0) {
                        width = minimum;
                    }
                    // Height follows the scope's a() value: 800 gives a card height of 704 and a
                    // content height of 0.65 * 704 = 457.6.
                    float cardHeight = boxWithConstraintsScope.a() * 0.88F;
                    float contentHeight = 0.65F * cardHeight;
                    // Box layout node
                    e0.h0_2 fillModifier = e0.h2_2.c;
                    y2.o0_2 boxMeasurePolicy = e0.q.d(a2.b_2.e, false);
                    int keyHashCode = Long.hashCode(composerImpl.T);
                    k1.m1_2 compositionContext = composerImpl.m();
                    a2.p_2 modifier = a2.a_2.c(fillModifier, composer);
                    a3.g_2 constructor = a3.h_2.b;
                    composerImpl.h0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.r0();
                    }
                    k1.q.I(a3.h_2.f, boxMeasurePolicy, composer);
                    k1.q.I(a3.h_2.e, compositionContext, composer);
                    Integer keyHash = keyHashCode;
                    // Unlike kind 2, this branch writes the key hash on every pass and then calls
                    // k1.q.E with a3.h_2.h before setting the modifier.
                    k1.q.I(a3.h_2.g, keyHash, composer);
                    k1.q.E(composer, a3.h_2.h);
                    k1.q.I(a3.h_2.d, modifier, composer);
                    a2.p_2 cardModifier = e0.h2_2.f(e0.h2_2.o(a2.m_2.a, width.a), cardHeight);
                    n0.e_2 shape = n0.f_2.a(16);
                    k1.p2_2 colorSchemeKey = a1.a1_2.a;
                    // Card with corner radius 16, the color taken from the color scheme's h(), and
                    // 8 as the fourth argument; its body is PaddedColumnContent carrying the
                    // content height, sig and the list item.
                    a1.d1.d(cardModifier, shape, ((a1.z0_2) ((k1.h0_2) composer).k(colorSchemeKey)).h(), 8,
                            u1.e_2.e(-1689045929, new PaddedColumnContent(contentHeight, this.sig, listItemData), composer),
                            composer, 1769472, 24);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            // Reached for every kind other than 0 to 4.
            default: {
                SettingOption settingOption = (SettingOption) output;
                e0.e2_2 rowScope = (e0.e2_2) receiver;
                k1.k composer = (k1.k) composerArg;
                int arg = (Integer) changed;
                jj.l_2.e(rowScope, "$this$DropdownMenuItem");
                boolean z = (arg & 0x11) != 16;
                int i = arg & 1;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(i, z)) {
                    // Pick the icon resource for the option type
                    int icon;
                    // Each icon lookup sits between composerImpl.d0 with its own integer and
                    // composerImpl.q(false), and reads a different field of the same
                    // ImageResources.
                    if (settingOption instanceof BookmarkOperation) {
                        composerImpl.d0(-1909015811);
                        icon = ((ImageResources) composerImpl.k(ThemeDefaults.localImageResources)).bookmarkIcon;
                        composerImpl.q(false);
                    } else if (settingOption instanceof CoverOperation) {
                        composerImpl.d0(-1909013734);
                        icon = ((ImageResources) composerImpl.k(ThemeDefaults.localImageResources)).coverIcon;
                        composerImpl.q(false);
                    } else if (settingOption instanceof ShareOperation) {
                        composerImpl.d0(-1909011750);
                        icon = ((ImageResources) composerImpl.k(ThemeDefaults.localImageResources)).shareIcon;
                        composerImpl.q(false);
                    } else if (settingOption instanceof ViewNavigationOperation) {
                        composerImpl.d0(-1909007229);
                        icon = ((ImageResources) composerImpl.k(ThemeDefaults.localImageResources)).viewNavigationIcon;
                        composerImpl.q(false);
                    } else {
                        if (!(settingOption instanceof WorkInfoTab)) {
                            // A SettingOption that is none of the five handled types ends in a
                            // thrown exception instead of a missing icon.
                            throw a1.d_2.c(composerImpl, -1909017412, false);
                        }
                        composerImpl.d0(-1909004867);
                        icon = ((ImageResources) composerImpl.k(ThemeDefaults.localImageResources)).workInfoIcon;
                        composerImpl.q(false);
                    }
                    // The icon is drawn at size 24 with the option's name as its content
                    // description, and the same name is shown as text with sig as its color.
                    m2.c_2 painter2 = yh.a_2.K(icon, composer, 0);
                    String contentDescription = a.a_2.I(composer, settingOption.getName());
                    a2.m_2 companion = a2.m_2.a;
                    y.n_2.c(painter2, contentDescription, e0.h2_2.l(companion, 24), null, null, 0.0F, null, composer, 392,
                            120);
                    String name = a.a_2.I(composer, settingOption.getName());
                    a2.p_2 modifier = e0.c_2.E(companion, 10, 0.0F, 0.0F, 0.0F, 14);
                    k1.p2_2 typographyKey = k9_2.b;
                    l3.m0_2 textStyle = ((j9_2) ((k1.h0_2) composer).k(typographyKey)).k_2;
                    i9_2.b(name, modifier, this.sig, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                            composer, 48, 0, 65528);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
        }
    }

    public ComposeLambda(Object output, long sig, int arg1) {
        int i = arg1;

        this.kind = i;
        this.output = output;
        this.sig = sig;
    }
}
