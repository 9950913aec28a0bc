/*
 * Runs one of five Compose bodies from a single three-argument invoke, chosen by lambdaId: a list
 * built with BookListContentLambda that shows a box while loading, a card of four size rows with
 * actions, a card of reader-setting option rows, a page bookmark list, and a renderer that
 * branches on an image load state. Every body follows the same order: cast the ten captured fields
 * and the three arguments, decide from the change flags whether to run or skip, then emit UI.
 * Callbacks handed to child composables are stored in composer slots and rebuilt only when a
 * captured input reports a change, so later compositions reuse the same instances. The second
 * constructor fills the fields in the layout that case 3 reads.
 */
package app.reading;

import app.tasks.e0_2;
import app.tasks.m3_2;
import app.tasks.y3_2;

import app.ui.a1_2;
import app.ui.c5_2;
import app.ui.i9_2;
import app.ui.j0_2;
import app.ui.j9_2;
import app.ui.k9_2;
import app.ui.z0_2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.filebrowser.p2_2;

import settings.DualPageOptionLambda;
import settings.ImageContentLambda;
import settings.OptionSelectedLambda;
import settings.SettingEntry;

import com.skydoves.landscapist.DataSource;
import com.skydoves.landscapist.ImageLoadState;
import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.glide.GlideRequestType;

import app.insets.h2_2;
import app.insets.v1_2;
import app.insets.x1_2;

import app.archive.s0_2;

import h2.v_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k1.h0_2;
import k1.m1_2;
import k1.o2_2;
import k1.y0_2;

import readersettings.ReaderSettings;
import readersettings.ReaderPreferences;
import readersettings.SystemTheme;
import readersettings.LightTheme;
import readersettings.DarkTheme;
import readersettings.ReaderTheme;
import readersettings.LeftToRight;
import readersettings.RightToLeft;
import readersettings.ReadingDirection;
import readersettings.FitWidthScale;
import readersettings.FitScreenScale;
import readersettings.FitHeightScale;
import readersettings.OriginalScale;
import readersettings.PageScale;
import readersettings.HorizontalMode;
import readersettings.VerticalMode;
import readersettings.ScrollMode;
import readersettings.ReadingMode;

import app.dispatch.m0_2;

import net.fenriria.app.R;

import app.bookmark2.b1;

import uj.y_2;

import y2.o0_2;

/**
 * Composable lambdas of several screens sharing one class; {@code lambdaId} selects the body run by {@link #invoke}.
 */
public final class ComposableBlock implements ij.f_2 {
    /**
     * Set once at construction: 0 to 3 select the matching switch case, and any other value runs
     * the default image-state body.
     */
    public final int lambdaId;
    /**
     * The ten captured slots have no fixed meaning of their own; each case casts them to its own
     * types, so a caller must pass values in the order and types that case reads, or invoke throws
     * a ClassCastException on the first wrong cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;

    /**
     * Stores the values as given with no checks, so a type mismatch shows up only later, when
     * invoke casts the slot for the selected case.
     */
    public ComposableBlock(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, Object eighth, Object ninth, Object tenth, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
    }

    /**
     * The three arguments are the composable's own parameter, the composer, and the boxed change
     * flags; each case casts them for its body.
     */
    @Override
    public final Object invoke(Object argument, Object composerArgument, Object changedArgument) {
        // The fields are final, so these local copies always equal them; every case reads only the
        // locals.
        int lambdaId = this.lambdaId;
        // Every case returns this same unit value, whichever body ran or was skipped.
        ui.q unit = ui.q.a;
        // Sentinel compared against each slot value read below: a slot that still holds it has
        // never been written, so the cached object must be built on first composition even when no
        // input reports a change.
        k1.c_2 empty = k1.j.a;
        Object tenth = this.tenth;
        Object ninth = this.ninth;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (lambdaId) {
            case 0:
                {
                    // Case 0 reads all ten fields: the list state first, then the nine
                    // dependencies that are passed unchanged into BookListContentLambda.
                    o2_2 uiState = (o2_2) first;
                    core.AppContainer container = (core.AppContainer) second;
                    y_2 navigator = (y_2) third;
                    Context context = (Context) fourth;
                    qk.e_2 repository = (qk.e_2) fifth;
                    b1 library = (b1) sixth;
                    s0_2 scope = (s0_2) seventh;
                    p2_2 launcher = (p2_2) eighth;
                    ReaderPreferences preferences = (ReaderPreferences) ninth;
                    hl.b_2 handler = (hl.b_2) tenth;
                    v1_2 padding = (v1_2) argument;
                    k1.k composer = (k1.k) composerArgument;
                    int changed = (Integer) changedArgument;
                    jj.l_2.e(padding, "padding");
                    // When the flags say nothing about the padding (the 2 and 4 bits both clear),
                    // the composer compares it itself: a reported change ORs in 4, otherwise 2.
                    // For example changed 0 becomes 4 after a new padding and 2 when it is equal.
                    if ((changed & 6) == 0) {
                        changed |= ((h0_2) composer).g(padding) ? 4 : 2;
                    }
                    // Masking with 0x13 keeps the 1, 2 and 16 bits; the body may skip only when
                    // exactly 2 and 16 remain. Example: changed 18 gives 18 & 0x13 = 18, so
                    // shouldRun is false; changed 4 gives 0 and changed 20 gives 16, so both run.
                    boolean shouldRun = (changed & 0x13) != 18;
                    h0_2 composerImpl = (h0_2) composer;
                    // U weighs the low force bit against shouldRun; when it returns false the else
                    // branch calls X and no new content is emitted.
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        // The loading flag picks one of two groups with different keys, so
                        // switching between loading and loaded replaces the emitted content rather
                        // than reusing it.
                        if (((ListUiState) uiState.getValue()).isLoading) {
                            composerImpl.d0(-2041623164);
                            // The box modifier starts from h2_2.c and then applies the padding
                            // argument, so the padding set by the caller is honored in the loading
                            // state too.
                            a2.p_2 modifier = e0.c_2.z(h2_2.c, padding);
                            // The measure policy is built from a2.b_2.e with false as its second
                            // argument and is written into the node below.
                            o0_2 measurePolicy = e0.q.d(a2.b_2.e, false);
                            // The key hash, the local map and the materialized modifier are
                            // gathered before the node starts, because they are written into it
                            // right after it is created or reused.
                            int compositeKeyHash = Long.hashCode(composerImpl.T);
                            m1_2 localMap = composerImpl.m();
                            a2.p_2 materializedModifier = a2.a_2.c(modifier, composer);
                            a3.i_2.a0.getClass();
                            a3.g_2 nodeFactory = a3.h_2.b;
                            composerImpl.h0();
                            // While the composer is inserting new content a node is created from
                            // the factory; on later compositions the existing node is reused
                            // through r0, so its properties must be written again either way.
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.r0();
                            }
                            // Each setter writes one property into the node: measure policy,
                            // locals, key hash, then the E step, then the modifier.
                            k1.q.I(a3.h_2.f, measurePolicy, composer);
                            k1.q.I(a3.h_2.e, localMap, composer);
                            Integer boxedKeyHash = compositeKeyHash;
                            k1.q.I(a3.h_2.g, boxedKeyHash, composer);
                            k1.q.E(composer, a3.h_2.h);
                            k1.q.I(a3.h_2.d, materializedModifier, composer);
                            // The box holds a single child, c5_2.a, called with zero and null
                            // values for its leading parameters.
                            c5_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                            // q(true) closes the node opened above and q(false) closes the group
                            // opened by d0; both are needed to keep the composer's groups
                            // balanced.
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-2041197317);
                            // The padding is applied first and e0.c_2.v then wraps the padded
                            // modifier.
                            a2.p_2 listModifier = e0.c_2.v(e0.c_2.z(h2_2.c, padding));
                            float horizontalPadding = 16;
                            float spacing = 12;
                            // Sides get 16 and top and bottom get 12 (0 + 12), and the same 12 is
                            // the gap between items.
                            x1_2 contentPadding = new x1_2(horizontalPadding, spacing, horizontalPadding, 0 + spacing);
                            e0.g_2 arrangement = e0.i_2.g(spacing);
                            // All ten inputs feed the check; uiState and handler go through g, the
                            // others through i, and a change in any one rebuilds the list content
                            // lambda.
                            boolean contentInvalid = composerImpl.g(uiState) | composerImpl.i(container)
                                    | composerImpl.i(navigator) | composerImpl.i(context) | composerImpl.i(repository)
                                    | composerImpl.i(library) | composerImpl.i(scope) | composerImpl.i(launcher)
                                    | composerImpl.i(preferences) | composerImpl.g(handler);
                            // Reads the value held in the current slot; comparing it with empty
                            // detects the first composition.
                            Object content = net.fenriria.app.R();
                            if (contentInvalid || content == empty) {
                                // The new lambda captures the current values of all ten inputs,
                                // which is why any of them changing must rebuild it.
                                BookListContentLambda contentLambda = new BookListContentLambda(uiState, container,
                                        navigator, context, repository, library, scope, launcher, preferences, handler);
                                // o0 stores the lambda in the slot so the next composition reads
                                // it back instead of allocating again.
                                composerImpl.o0(contentLambda);
                                content = contentLambda;
                            }
                            // The cached lambda, cast to ij.c_2, is passed as the list content
                            // together with the padded modifier, content padding and spacing.
                            lj.a_2.a(listModifier, null, contentPadding, arrangement, null, null, false, null,
                                    (ij.c_2) content, composer, 24576, 490);
                            // Closes the group opened by d0 for the loaded branch.
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 1:
                {
                    // Case 1 pairs four setting entries with four size states; the container feeds
                    // the first three actions and lastState the fourth.
                    SettingEntry firstEntry = (SettingEntry) first;
                    core.AppContainer container = (core.AppContainer) second;
                    SettingEntry secondEntry = (SettingEntry) third;
                    SettingEntry thirdEntry = (SettingEntry) fourth;
                    SettingEntry fourthEntry = (SettingEntry) fifth;
                    o2_2 firstSize = (y0_2) sixth;
                    o2_2 secondSize = (y0_2) seventh;
                    o2_2 thirdSize = (y0_2) eighth;
                    o2_2 fourthSize = (y0_2) ninth;
                    y0_2 lastState = (y0_2) tenth;
                    e0.y_2 column = (e0.y_2) argument;
                    k1.k composer = (k1.k) composerArgument;
                    int changed = (Integer) changedArgument;
                    jj.l_2.e(column, "$this$SettingListCard");
                    // Here 0x11 keeps the 1 and 16 bits, and skipping is possible only when
                    // exactly 16 remains: changed 16 may skip, while changed 17 or 0 runs the
                    // body.
                    boolean shouldRun = (changed & 0x11) != 16;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(changed & 1, shouldRun)) {
                        // Each size is read from its state on every run and formatted by
                        // FormatUtils.formatSize, so a new size updates the text without
                        // rebuilding the row's action.
                        String firstText = util.FormatUtils.formatSize(((Number) firstSize.getValue()).longValue());
                        // The first three actions depend only on the container; the trailing 0, 1
                        // and 2 make three distinct CacheActionLambda instances.
                        boolean firstInvalid = composerImpl.i(container);
                        Object firstAction = net.fenriria.app.R();
                        if (firstInvalid || firstAction == empty) {
                            firstAction = new settings.CacheActionLambda(container, 0);
                            composerImpl.o0(firstAction);
                        }
                        // Each row receives its entry, the formatted text, the cached action and
                        // 0.0F.
                        settings.SettingComposables.SettingValueRow(firstEntry, firstText, (ij.c_2) firstAction, 0.0F,
                                composer, 0, 8);
                        String secondText = util.FormatUtils.formatSize(((Number) secondSize.getValue()).longValue());
                        boolean secondInvalid = composerImpl.i(container);
                        Object secondAction = net.fenriria.app.R();
                        if (secondInvalid || secondAction == empty) {
                            secondAction = new settings.CacheActionLambda(container, 1);
                            composerImpl.o0(secondAction);
                        }
                        settings.SettingComposables.SettingValueRow(secondEntry, secondText, (ij.c_2) secondAction,
                                0.0F, composer, 0, 8);
                        String thirdText = util.FormatUtils.formatSize(((Number) thirdSize.getValue()).longValue());
                        boolean thirdInvalid = composerImpl.i(container);
                        Object thirdAction = net.fenriria.app.R();
                        if (thirdInvalid || thirdAction == empty) {
                            thirdAction = new settings.CacheActionLambda(container, 2);
                            composerImpl.o0(thirdAction);
                        }
                        settings.SettingComposables.SettingValueRow(thirdEntry, thirdText, (ij.c_2) thirdAction, 0.0F,
                                composer, 0, 8);
                        String fourthText = util.FormatUtils.formatSize(((Number) fourthSize.getValue()).longValue());
                        Object fourthAction = net.fenriria.app.R();
                        // No input is checked here, so this m3_2 is built only on the first
                        // composition and is read back from the slot on every later one.
                        if (fourthAction == empty) {
                            fourthAction = new m3_2(lastState, 8);
                            composerImpl.o0(fourthAction);
                        }
                        // This row passes 384 as its flags value where the three rows above pass
                        // 0.
                        settings.SettingComposables.SettingValueRow(fourthEntry, fourthText, (ij.c_2) fourthAction,
                                0.0F, composer, 384, 8);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2 takes seven entries plus the reader settings state; every row reads
                    // the current ReaderSettings value through getValue, so one settings change
                    // refreshes all rows.
                    SettingEntry modeEntry = (SettingEntry) first;
                    core.AppContainer container = (core.AppContainer) second;
                    y0_2 readerSettings = (y0_2) third;
                    SettingEntry directionEntry = (SettingEntry) fourth;
                    SettingEntry dualPageEntry = (SettingEntry) fifth;
                    SettingEntry dualSpreadEntry = (SettingEntry) sixth;
                    SettingEntry autoDualPageEntry = (SettingEntry) seventh;
                    SettingEntry scaleEntry = (SettingEntry) eighth;
                    SettingEntry themeEntry = (SettingEntry) ninth;
                    SettingEntry transitionEntry = (SettingEntry) tenth;
                    e0.y_2 column = (e0.y_2) argument;
                    k1.k composer = (k1.k) composerArgument;
                    int changed = (Integer) changedArgument;
                    jj.l_2.e(column, "$this$SettingListCard");
                    // Same 0x11 test as case 1: only a flags value whose masked bits equal exactly
                    // 16 may skip.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipBit, shouldRun)) {
                        HorizontalMode horizontal = HorizontalMode.INSTANCE;
                        // The option lists are rebuilt on every run; the order given here is the
                        // order handed to SettingOptionRow.
                        List modes = vi.l_2.Q(new ReadingMode[]{horizontal, VerticalMode.INSTANCE, ScrollMode.INSTANCE});
                        ReadingMode mode = ((ReaderSettings) readerSettings.getValue()).readingMode;
                        // The selection callback is rebuilt when the container, the settings state
                        // or the modes list reports a change.
                        boolean modeInvalid = composerImpl.i(container) | composerImpl.g(readerSettings)
                                | composerImpl.i(modes);
                        Object onModeSelected = net.fenriria.app.R();
                        if (modeInvalid || onModeSelected == empty) {
                            // The callback captures the container, the option list and the
                            // settings state.
                            onModeSelected = new OptionSelectedLambda(container, modes, readerSettings, 11);
                            composerImpl.o0(onModeSelected);
                        }
                        // The mode row passes false and a null hint, unlike the direction and dual
                        // page rows.
                        settings.SettingComposables.SettingOptionRow(modeEntry, modes, mode, false, null,
                                (ij.e_2) onModeSelected, composer, 0, 56);
                        List directions = vi.l_2.Q(new ReadingDirection[]{LeftToRight.INSTANCE, RightToLeft.INSTANCE});
                        ReadingDirection direction = ((ReaderSettings) readerSettings.getValue()).readingDirection;
                        // directionEnabled is true only while the reading mode equals the
                        // horizontal instance; it is passed with the hint string to the direction
                        // row.
                        boolean directionEnabled = jj.l_2.a(((ReaderSettings) readerSettings.getValue()).readingMode,
                                horizontal);
                        String directionHint = a.a_2.I(composer, R.string.setting_reading_direction_horizontal_only);
                        boolean directionInvalid = composerImpl.g(readerSettings) | composerImpl.i(container)
                                | composerImpl.i(directions);
                        Object onDirectionSelected = net.fenriria.app.R();
                        if (directionInvalid || onDirectionSelected == empty) {
                            onDirectionSelected = new OptionSelectedLambda(container, directions, readerSettings, 12);
                            composerImpl.o0(onDirectionSelected);
                        }
                        settings.SettingComposables.SettingOptionRow(directionEntry, directions, direction,
                                directionEnabled, directionHint, (ij.e_2) onDirectionSelected, composer, 0, 32);
                        List dualPageOptions = vi.l_2.Q(new settings.DualPageOption[]{
                                new settings.DualPageOption(false), new settings.DualPageOption(true)});
                        // isHorizontal repeats the same comparison; it drives the dual page row,
                        // both hint texts and the auto dual page row, and is an invalidation key,
                        // through h, for their callbacks.
                        boolean isHorizontal = jj.l_2.a(((ReaderSettings) readerSettings.getValue()).readingMode,
                                horizontal);
                        // The current boolean is wrapped in a new option object so it can be
                        // compared with the two listed options.
                        settings.DualPageOption dualPage = new settings.DualPageOption(
                                ((ReaderSettings) readerSettings.getValue()).dualPage);
                        String dualPageHint = a.a_2.I(composer, R.string.setting_reading_dual_page_horizontal_only);
                        // The dual page callback also depends on isHorizontal, so switching
                        // reading mode rebuilds it.
                        boolean dualPageInvalid = composerImpl.h(isHorizontal) | composerImpl.g(dualPageOptions)
                                | composerImpl.i(container) | composerImpl.g(readerSettings);
                        Object onDualPageSelected = net.fenriria.app.R();
                        if (dualPageInvalid || onDualPageSelected == empty) {
                            onDualPageSelected = new DualPageOptionLambda(isHorizontal, dualPageOptions, container,
                                    readerSettings);
                            composerImpl.o0(onDualPageSelected);
                        }
                        settings.SettingComposables.SettingOptionRow(dualPageEntry, dualPageOptions, dualPage,
                                isHorizontal, dualPageHint, (ij.e_2) onDualPageSelected, composer, 0, 32);
                        a2.m_2 modifierCompanion = a2.m_2.a;
                        // Each branch opens a group with its own key and closes it, even when
                        // empty, so the slots of later rows stay at the same positions whether or
                        // not the hint shows.
                        if (isHorizontal) {
                            composerImpl.d0(1821367799);
                            String hint = a.a_2.I(composer, R.string.setting_reading_dual_page_hint);
                            k1.p2_2 typography = k9_2.b;
                            h0_2 hintComposer = (h0_2) composer;
                            // The hint style is copied from the typography read through k9_2.b
                            // with vh.c_2.t(12) as its size argument, and the color is the value
                            // read through a1_2.a combined with 0.65F.
                            m0_2 hintStyle = m0_2.a(((j9_2) hintComposer.k(typography)).l, 0L, vh.c_2.t(12), null,
                                    null, 0L, 0L, null, null, 16777213);
                            long hintColor = v_2.b(((z0_2) hintComposer.k(a1_2.a)).f(), 0.65F);
                            // The hint text gets the modifier from e0.c_2.B with 12 and 2 and the
                            // style and color derived above.
                            i9_2.b(hint, e0.c_2.B(modifierCompanion, 12, 2), hintColor, 0L, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65528);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(1821707342);
                            composerImpl.q(false);
                        }
                        // screenWidthDp of the current Configuration is the value
                        // supportsDualSpread checks.
                        int screenWidthDp = ((Configuration) composerImpl.k(AndroidCompositionLocals_androidKt.a))
                                .screenWidthDp;
                        // The dual spread row and its hint appear only when supportsDualSpread
                        // accepts the width; otherwise an empty group keeps the slot layout
                        // stable.
                        if (((ReaderSettings) readerSettings.getValue()).supportsDualSpread(screenWidthDp)) {
                            composerImpl.d0(1821867767);
                            List spreadOptions = vi.l_2.Q(new settings.DualSpreadOption[]{
                                    new settings.DualSpreadOption(false), new settings.DualSpreadOption(true)});
                            settings.DualSpreadOption dualSpread = new settings.DualSpreadOption(
                                    ((ReaderSettings) readerSettings.getValue()).dualSpread);
                            // The spread callback is rebuilt when the container, the settings
                            // state or the spread list reports a change.
                            boolean spreadInvalid = composerImpl.i(container) | composerImpl.g(readerSettings)
                                    | composerImpl.g(spreadOptions);
                            Object onSpreadSelected = net.fenriria.app.R();
                            if (spreadInvalid || onSpreadSelected == empty) {
                                onSpreadSelected = new OptionSelectedLambda(container, spreadOptions, readerSettings,
                                        0);
                                composerImpl.o0(onSpreadSelected);
                            }
                            settings.SettingComposables.SettingOptionRow(dualSpreadEntry, spreadOptions, dualSpread,
                                    false, null, (ij.e_2) onSpreadSelected, composer, 0, 56);
                            String hint = a.a_2.I(composer, R.string.setting_reading_dual_spread_hint);
                            k1.p2_2 typography = k9_2.b;
                            h0_2 hintComposer = (h0_2) composer;
                            m0_2 hintStyle = m0_2.a(((j9_2) hintComposer.k(typography)).l, 0L, vh.c_2.t(12), null,
                                    null, 0L, 0L, null, null, 16777213);
                            long hintColor = v_2.b(((z0_2) hintComposer.k(a1_2.a)).f(), 0.65F);
                            i9_2.b(hint, e0.c_2.B(modifierCompanion, 12, 2), hintColor, 0L, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65528);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(1822750926);
                            composerImpl.q(false);
                        }
                        // Auto dual page reads autoDualPageWide and reuses the horizontal-only
                        // hint of the dual page row.
                        List autoOptions = vi.l_2.Q(new settings.AutoDualPageOption[]{
                                new settings.AutoDualPageOption(false), new settings.AutoDualPageOption(true)});
                        settings.AutoDualPageOption autoDualPage = new settings.AutoDualPageOption(
                                ((ReaderSettings) readerSettings.getValue()).autoDualPageWide);
                        String autoHint = a.a_2.I(composer, R.string.setting_reading_dual_page_horizontal_only);
                        boolean autoInvalid = composerImpl.h(isHorizontal) | composerImpl.i(container)
                                | composerImpl.g(readerSettings) | composerImpl.g(autoOptions);
                        Object onAutoSelected = net.fenriria.app.R();
                        if (autoInvalid || onAutoSelected == empty) {
                            // This call passes the container before the list, the reverse of the
                            // dual page row, so the two calls use different DualPageOptionLambda
                            // constructors.
                            onAutoSelected = new DualPageOptionLambda(isHorizontal, container, autoOptions,
                                    readerSettings);
                            composerImpl.o0(onAutoSelected);
                        }
                        settings.SettingComposables.SettingOptionRow(autoDualPageEntry, autoOptions, autoDualPage,
                                isHorizontal, autoHint, (ij.e_2) onAutoSelected, composer, 0, 32);
                        // The wide hint follows the same keyed-group rule as the dual page hint
                        // and shows only in horizontal mode.
                        if (isHorizontal) {
                            composerImpl.d0(1823545549);
                            String wideHint = a.a_2.I(composer, R.string.setting_reading_auto_dual_page_wide_hint);
                            k1.p2_2 typography = k9_2.b;
                            h0_2 hintComposer = (h0_2) composer;
                            m0_2 hintStyle = m0_2.a(((j9_2) hintComposer.k(typography)).l, 0L, vh.c_2.t(12), null,
                                    null, 0L, 0L, null, null, 16777213);
                            long hintColor = v_2.b(((z0_2) hintComposer.k(a1_2.a)).f(), 0.65F);
                            i9_2.b(wideHint, e0.c_2.B(modifierCompanion, 12, 2), hintColor, 0L, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65528);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(1823894702);
                            composerImpl.q(false);
                        }
                        // The scale, theme and transition rows share one shape: a fixed list, the
                        // current value, and a callback rebuilt when the container, the settings
                        // state or the list changes.
                        List scales = vi.l_2.Q(new PageScale[]{FitScreenScale.INSTANCE, FitWidthScale.INSTANCE,
                                FitHeightScale.INSTANCE, OriginalScale.INSTANCE});
                        PageScale scale = ((ReaderSettings) readerSettings.getValue()).pageScale;
                        boolean scaleInvalid = composerImpl.i(container) | composerImpl.g(readerSettings)
                                | composerImpl.i(scales);
                        Object onScaleSelected = net.fenriria.app.R();
                        if (scaleInvalid || onScaleSelected == empty) {
                            onScaleSelected = new OptionSelectedLambda(container, scales, readerSettings, 1);
                            composerImpl.o0(onScaleSelected);
                        }
                        settings.SettingComposables.SettingOptionRow(scaleEntry, scales, scale, false, null,
                                (ij.e_2) onScaleSelected, composer, 0, 56);
                        List themes = vi.l_2.Q(new ReaderTheme[]{SystemTheme.INSTANCE, LightTheme.INSTANCE,
                                DarkTheme.INSTANCE});
                        ReaderTheme theme = ((ReaderSettings) readerSettings.getValue()).theme;
                        boolean themeInvalid = composerImpl.i(container) | composerImpl.g(readerSettings)
                                | composerImpl.i(themes);
                        Object onThemeSelected = net.fenriria.app.R();
                        if (themeInvalid || onThemeSelected == empty) {
                            onThemeSelected = new OptionSelectedLambda(container, themes, readerSettings, 2);
                            composerImpl.o0(onThemeSelected);
                        }
                        settings.SettingComposables.SettingOptionRow(themeEntry, themes, theme, false, null,
                                (ij.e_2) onThemeSelected, composer, 0, 56);
                        // Four transitions are offered; the selected one comes from
                        // pageTransition.
                        List transitions = vi.l_2.Q(new transition.PageTransition[]{
                                transition.SlideTransition.INSTANCE, transition.NoTransition.INSTANCE,
                                transition.FadeTransition.INSTANCE, transition.CurlTransition.INSTANCE});
                        transition.PageTransition pageTransition = ((ReaderSettings) readerSettings.getValue())
                                .pageTransition;
                        boolean transitionInvalid = composerImpl.i(container) | composerImpl.g(readerSettings)
                                | composerImpl.i(transitions);
                        Object onTransitionSelected = net.fenriria.app.R();
                        if (transitionInvalid || onTransitionSelected == empty) {
                            onTransitionSelected = new OptionSelectedLambda(container, transitions, readerSettings, 3);
                            composerImpl.o0(onTransitionSelected);
                        }
                        settings.SettingComposables.SettingOptionRow(transitionEntry, transitions, pageTransition,
                                false, null, (ij.e_2) onTransitionSelected, composer, 0, 56);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            case 3:
                {
                    // Case 3 reads its fields in the order set by the second constructor: the view
                    // model in sixth and the state in first.
                    core.AppContainer container = (core.AppContainer) second;
                    app.bookmark.PageBookmarkViewModel viewModel = (app.bookmark.PageBookmarkViewModel) sixth;
                    y_2 navigator = (y_2) third;
                    Context context = (Context) fourth;
                    qk.e_2 repository = (qk.e_2) fifth;
                    s0_2 scope = (s0_2) seventh;
                    p2_2 launcher = (p2_2) eighth;
                    ReaderPreferences preferences = (ReaderPreferences) ninth;
                    hl.b_2 handler = (hl.b_2) tenth;
                    o2_2 uiState = (o2_2) first;
                    a2.p_2 modifier = (a2.p_2) argument;
                    k1.k composer = (k1.k) composerArgument;
                    int changed = (Integer) changedArgument;
                    jj.l_2.e(modifier, "modifier");
                    // Same change probe as case 0, applied to the modifier argument.
                    if ((changed & 6) == 0) {
                        changed |= ((h0_2) composer).g(modifier) ? 4 : 2;
                    }
                    // The same 0x13 rule as case 0 decides whether the bookmark list may skip.
                    boolean shouldRun = (changed & 0x13) != 18;
                    int skipBit = changed & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipBit, shouldRun)) {
                        // The bookmark state and the container's baseDir are read on each run and
                        // passed straight to the list.
                        pagebookmark.PageBookmarkUiState state = (pagebookmark.PageBookmarkUiState) uiState.getValue();
                        File baseDir = container.baseDir;
                        float offset = 0;
                        // The three view model callbacks are function references rebuilt only when
                        // the view model instance reports a change; each names its target method
                        // and its JVM signature.
                        boolean searchInvalid = composerImpl.i(viewModel);
                        Object searchReference = net.fenriria.app.R();
                        if (searchInvalid || searchReference == empty) {
                            searchReference = new actions.ViewModelFunctionReference(1, viewModel,
                                    app.bookmark.PageBookmarkViewModel.class, "setSearchQuery",
                                    "setSearchQuery(Ljava/lang/String;)V", 0, 0, 4);
                            composerImpl.o0(searchReference);
                        }
                        // The cached reference is cast to ij.c_2, the one-argument shape the
                        // search callback needs.
                        ij.c_2 onSearchQuery = (ij.c_2) (jj.j) searchReference;
                        boolean filterInvalid = composerImpl.i(viewModel);
                        Object filterReference = net.fenriria.app.R();
                        if (filterInvalid || filterReference == empty) {
                            filterReference = new actions.ViewModelFunctionReference(1, viewModel,
                                    app.bookmark.PageBookmarkViewModel.class, "setSourceFilter",
                                    "setSourceFilter(Lnet/fenriria/app/ui/pagebookmark/PageBookmarkSourceFilter;)V",
                                    0, 0, 5);
                            composerImpl.o0(filterReference);
                        }
                        ij.c_2 onSourceFilter = (ij.c_2) (jj.j) filterReference;
                        boolean sortInvalid = composerImpl.i(viewModel);
                        Object sortReference = net.fenriria.app.R();
                        if (sortInvalid || sortReference == empty) {
                            sortReference = new ViewModelActionReference(0, viewModel,
                                    app.bookmark.PageBookmarkViewModel.class, "cycleSort", "cycleSort()V", 0, 0, 7);
                            composerImpl.o0(sortReference);
                        }
                        // cycleSort takes no argument, so its reference is used as the no-argument
                        // ij.a_2.
                        ij.a_2 onCycleSort = (ij.a_2) (jj.j) sortReference;
                        // Opening a bookmark needs eight dependencies; a change in any of them
                        // rebuilds OpenBookLambda.
                        boolean openInvalid = composerImpl.i(navigator) | composerImpl.i(context)
                                | composerImpl.i(repository) | composerImpl.i(container) | composerImpl.i(scope)
                                | composerImpl.i(launcher) | composerImpl.i(preferences) | composerImpl.g(handler);
                        Object openAction = net.fenriria.app.R();
                        if (openInvalid || openAction == empty) {
                            openAction = new actions.OpenBookLambda(navigator, context, repository, container, scope,
                                    launcher, preferences, handler);
                            composerImpl.o0(openAction);
                        }
                        ij.c_2 onOpenBookmark = (ij.c_2) openAction;
                        boolean itemActionInvalid = composerImpl.i(viewModel);
                        Object itemAction = net.fenriria.app.R();
                        if (itemActionInvalid || itemAction == empty) {
                            // e0_2 with 20 wraps the view model and is passed as the last callback
                            // of the list.
                            itemAction = new e0_2(20, viewModel);
                            composerImpl.o0(itemAction);
                        }
                        // changed & 0xe forwards only the modifier's change bits (2, 4 and 8),
                        // dropping the force bit and any higher bits.
                        pagebookmark.PageBookmarkComposables.PageBookmarkList(modifier, state, baseDir, offset,
                                onSearchQuery, onSourceFilter, onCycleSort, onOpenBookmark, (ij.c_2) itemAction,
                                composer, changed & 0xe);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            default:
                {
                    // The default case reads ten image-loading inputs; first holds the state whose
                    // changes drive the mapping below.
                    ImageLoadState state = (ImageLoadState) first;
                    sg.a_2 component = (sg.a_2) second;
                    e0.v_2 boxScope = (e0.v_2) third;
                    ImageOptions options = (ImageOptions) fourth;
                    ij.g_2 loadingContent = (ij.g_2) fifth;
                    ij.g_2 failureContent = (ij.g_2) sixth;
                    ij.a_2 imageModel = (ij.a_2) seventh;
                    GlideRequestType type = (GlideRequestType) eighth;
                    ij.c_2 onImageStateChanged = (ij.c_2) ninth;
                    ij.e_2 loadingPlaceholder = (ij.e_2) tenth;
                    ImageLoadState currentState = (ImageLoadState) argument;
                    k1.k composer = (k1.k) composerArgument;
                    int changed = (Integer) changedArgument;
                    jj.l_2.e(currentState, "it");
                    // Same 0x11 rule as cases 1 and 2.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipBit, shouldRun)) {
                        // The mapped state is recomputed, and onImageStateChanged called, only on
                        // first composition or when state reports a change, so the callback fires
                        // once per new state rather than on every recomposition.
                        boolean stateChanged = composerImpl.g(state);
                        Object glideState = net.fenriria.app.R();
                        if (stateChanged || glideState == empty) {
                            glideState = ug.i_2.a(state, type);
                            onImageStateChanged.invoke(glideState);
                            composerImpl.o0(glideState);
                        }
                        ug.h_2 imageState = (ug.h_2) glideState;
                        // The mapped type picks the branch: ug.f_2 and ug.e_2 go to the branch
                        // that calls loadingContent, ug.d_2 to the one that calls failureContent,
                        // ug.g_2 to the one that draws the data, and any other type throws.
                        if (!(imageState instanceof ug.f_2) && !(imageState instanceof ug.e_2)) {
                            if (imageState instanceof ug.d_2) {
                                composerImpl.d0(144200062);
                                // This branch first draws through qd.a_2.b with the value held by
                                // the d_2 state, then calls failureContent if one is given.
                                qd.a_2.b(component, com.facebook.imagepipeline.nativecode.b_2.k(boxScope), options,
                                        ((ug.d_2) imageState).b, composer, 0);
                                // A null content still opens a group with its own key, so both
                                // outcomes close with the same two q(false) calls.
                                if (failureContent == null) {
                                    composerImpl.d0(144408288);
                                } else {
                                    composerImpl.d0(1251584321);
                                    failureContent.d(boxScope, imageState, composer, 0);
                                }
                                composerImpl.q(false);
                                composerImpl.q(false);
                            } else {
                                if (!(imageState instanceof ug.g_2)) {
                                    throw a1.d_2.c(composerImpl, 1251555882, false);
                                }
                                composerImpl.d0(144537404);
                                // The context is read from a composition local and is later a key
                                // for the file producer.
                                Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
                                // imageModel is called on each run, so the model reflects whatever
                                // it returns now.
                                Object model = imageModel.invoke();
                                a2.p_2 modifier = com.facebook.imagepipeline.nativecode.b_2.k(boxScope);
                                ug.g_2 successState = (ug.g_2) imageState;
                                Object data = successState.a;
                                // qd.a_2.d receives the bitmap derived from the data and the
                                // request type before the painter is built.
                                qd.a_2.d(component, modifier, model, options, ug.a_2.e(data, type), composer, 0);
                                boolean isDrawable = data instanceof Drawable;
                                List plugins = vi.t_2.a;
                                m2.c_2 painter;
                                // Drawable data gets its painter from a.a_2.D; any other data is
                                // wrapped in an m2.a_2 cached on the bitmap and the plugins.
                                if (isDrawable) {
                                    composerImpl.d0(145035946);
                                    // When component is null the instanceof test fails and
                                    // vi.t_2.a is passed in place of component.a.
                                    painter = a.a_2.D((Drawable) data, component instanceof sg.a_2 ? component.a : plugins,
                                            composer, 0);
                                    composerImpl.q(false);
                                } else {
                                    composerImpl.d0(145203408);
                                    h2.f_2 bitmap = ug.a_2.e(data, type);
                                    if (component instanceof sg.a_2) {
                                        plugins = component.a;
                                    }
                                    boolean painterInvalid = composerImpl.g(bitmap) | composerImpl.g(plugins);
                                    Object cachedPainter = net.fenriria.app.R();
                                    if (painterInvalid || cachedPainter == empty) {
                                        cachedPainter = new m2.a_2(bitmap);
                                        composerImpl.o0(cachedPainter);
                                    }
                                    painter = (m2.a_2) cachedPainter;
                                    jj.l_2.e(painter, "<this>");
                                    jj.l_2.e(plugins, "imagePlugins");
                                    h0_2 pluginComposer = (h0_2) composer;
                                    pluginComposer.d0(-986557328);
                                    ArrayList list = new ArrayList<>();
                                    for (Object plugin : plugins) {}
                                    Iterator iterator = list.iterator();
                                    if (iterator.hasNext()) {
                                        throw p8.a_2.g(iterator);
                                    }
                                    pluginComposer.q(false);
                                    composerImpl.q(false);
                                }
                                // The data source held by the g_2 state is one of the producer's
                                // keys below.
                                DataSource dataSource = successState.b;
                                jj.l_2.e(context, "context");
                                // The producer is keyed on the context, the model and the data
                                // source ordinal, with -1 for a null source; ordinals start at 0,
                                // so a null source never matches a real one.
                                boolean fileInvalid = composerImpl.i(context) | composerImpl.i(model)
                                        | composerImpl.e(dataSource == null ? -1 : dataSource.ordinal());
                                Object fileProducer = net.fenriria.app.R();
                                DataSource source;
                                Object fileModel;
                                // On reuse, source and fileModel take the current values so the
                                // call below always gets the live keys.
                                if (!fileInvalid && fileProducer != empty) {
                                    source = dataSource;
                                    fileModel = model;
                                } else {
                                    // On rebuild, the assignments inside the argument list set
                                    // fileModel and source while y3_2 is constructed.
                                    fileProducer = new y3_2(context, fileModel = model, source = dataSource, null, 25);
                                    composerImpl.o0(fileProducer);
                                }
                                // k1.q.C takes null, the model, the source and the producer; the
                                // File its state currently holds goes to rg.d_2.a together with
                                // the content lambda that draws the data with the painter and
                                // options.
                                rg.d_2.a((File) k1.q.C(null, fileModel, source, (ij.e_2) fileProducer, composer, 6)
                                        .getValue(),
                                        u1.e_2.e(-1236871643, new ImageContentLambda(component, boxScope, successState,
                                                painter, options, 11), composer), composer, 48);
                                composerImpl.q(false);
                            }
                        } else {
                            composerImpl.d0(143565275);
                            // This branch draws through qd.a_2.c with a placeholder lambda built
                            // from imageModel, options and loadingPlaceholder, then calls
                            // loadingContent with ug.e_2.a if one is given.
                            qd.a_2.c(component, com.facebook.imagepipeline.nativecode.b_2.k(boxScope), options,
                                    u1.e_2.e(-1029067330, new j0_2(imageModel, options, loadingPlaceholder, 18),
                                            composer), composer, 3072);
                            // As in the ug.d_2 branch, a null content still opens a keyed group so
                            // the closing q(false) calls match.
                            if (loadingContent == null) {
                                composerImpl.d0(144106968);
                            } else {
                                composerImpl.d0(1251574601);
                                loadingContent.d(boxScope, ug.e_2.a, composer, 48);
                            }
                            composerImpl.q(false);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the case 3 variant: lambdaId is fixed at 3, and each parameter lands in the field
     * case 3 reads, so the parameter order differs from the field order.
     */
    public ComposableBlock(core.AppContainer container, app.bookmark.PageBookmarkViewModel viewModel, y_2 navigator,
            Context context, qk.e_2 repository, s0_2 scope, p2_2 launcher, ReaderPreferences preferences,
            hl.b_2 handler, y0_2 uiState) {
        lambdaId = 3;
        second = container;
        sixth = viewModel;
        third = navigator;
        fourth = context;
        fifth = repository;
        seventh = scope;
        eighth = launcher;
        ninth = preferences;
        tenth = handler;
        first = uiState;
    }
}
