/*
 * Renders an in-page supplement form with two tabs chosen by a remembered step index: one resolves
 * a pasted link through onResolveUrl, the other submits a manual title, author, work type, creator
 * and source id through onSubmitManual. All input, progress, error and result values live in
 * remembered MutableState holders created in a fixed order. Click handlers receive those holders
 * together with the remembered coroutine scope and the matching callback, which lets their work
 * write results back into the form. Busy and in-flight flags disable inputs and buttons, and a
 * dismiss button below the tabs calls onDismiss.
 */
package app.work;

import a.DocumentQueries;

import app.ui.f8_2;
import app.ui.i9_2;
import app.ui.q4_2;

import a2.Modifier;

import app.addserver.SignInFieldUpdater;
import app.filebrowser.ToggleAction;
import app.filebrowser.UiUtils;
import app.hub.ComposeContent;
import app.hub.FlagUpdater;
import app.hub.LoginEventHandler;
import app.lambda.ComposeLambdaDispatcher;
import app.orderhistory.OrderFilterContent;
import app.workdetail.WorkFeedbackAction;
import bj.EnumEntries;
import app.insets.d2_2;
import app.insets.h2_2;
import jj.Intrinsics;
import k1.Composer;
import k1.ComposerImpl;
import k1.MutableState;
import app.dispatch.TextStyle;
import app.biometric.TitleParserKt;
import v9.FormatKt;

import java.util.List;

import net.fenriria.app.R;

/**
 * Declared abstract, so it cannot be instantiated; only its static members are used.
 */
public abstract class WorkSupplementFormKt {
    /**
     * Five work-type options, each pairing the apiValue compared against the selected type with
     * the string resource used for its chip; the chip row in the manual tab renders them in this
     * order.
     */
    public static final List WORK_CATALOG_TYPES = uh.g_2.z(new SupplementWorkTypeOption[]{
            new SupplementWorkTypeOption("manga", R.string.work_catalog_type_manga),
            new SupplementWorkTypeOption("light_novel", R.string.work_catalog_type_light_novel),
            new SupplementWorkTypeOption("novel", R.string.work_catalog_type_novel),
            new SupplementWorkTypeOption("anime", R.string.work_catalog_type_anime),
            new SupplementWorkTypeOption("game", R.string.work_catalog_type_game)});

    /**
     * 作品库页内补录表单。
     *
     * 两个 Tab：补录当前链接 / 手工补录。手工补录成功后只显示"已提交"提示。
     *
     * @param defaultTitle  手工补录 Tab 标题输入框的初始值
     * @param defaultAuthor 同上，作者
     * @param busy          外部忙态，为 true 时禁用输入和按钮
     * @param onResolveUrl  提交当前链接解析
     * @param onConfirmBind 确认绑定回调
     * @param onSubmitManual 手工补录提交
     */
    public static final void WorkSupplementForm(String defaultTitle, String defaultAuthor, boolean busy, ij.e_2 onResolveUrl, ij.c_2 onConfirmBind, ij.i_2 onSubmitManual, ij.a_2 onDismiss, Composer composer, int changedFlags) {
        // Each of the six reference parameters is checked for null before composition starts, so a
        // null argument throws before any group is opened.
        Intrinsics.checkNotNullParameter(defaultTitle, "defaultTitle");
        Intrinsics.checkNotNullParameter(defaultAuthor, "defaultAuthor");
        Intrinsics.checkNotNullParameter(onResolveUrl, "onResolveUrl");
        Intrinsics.checkNotNullParameter(onConfirmBind, "onConfirmBind");
        Intrinsics.checkNotNullParameter(onSubmitManual, "onSubmitManual");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // The cast assumes the runtime Composer is a ComposerImpl; the restart group opened next
        // is closed by endRestartGroup at the end whether or not the body runs.
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1852389344);
        // Packs one changed/unchanged pair per parameter into the flags, three bits apart starting
        // at bit 1: for defaultTitle a change sets 4 and no change sets 2, for busy 256 or 128,
        // for onDismiss 1048576 or 524288. Later checks such as (iChanged & 14) == 4 read these
        // pairs back.
        int iChanged = changedFlags | (impl.changed(defaultTitle) ? 4 : 2) | (impl.changed(defaultAuthor) ? 32 : 16) | (impl.changed(busy) ? 256 : 128) | (impl.changedInstance(onResolveUrl) ? 2048 : 1024) | (impl.changedInstance(onConfirmBind) ? 16384 : 8192) | (impl.changedInstance(onSubmitManual) ? 131072 : 65536) | (impl.changedInstance(onDismiss) ? 1048576 : 524288);
        // When this call returns false, the body is skipped and skipToGroupEnd keeps the
        // previously emitted content.
        if (impl.U(iChanged & 1, (iChanged & 599187) != 599186)) {
            // Every remembered slot below is read in a fixed sequence; Compose matches remembered
            // values by position, so adding, removing or reordering one of these blocks shifts
            // every later slot. A slot still holding the empty marker is filled on first
            // composition.
            Object stepValue = impl.rememberedValue();
            k1.c_2 empty = k1.j.a;
            if (stepValue == empty) {
                // The step holder starts at 0, which selects the first Easing entry and so the
                // link tab.
                stepValue = new k1.f1_2(0);
                impl.updateRememberedValue(stepValue);
            }
            final k1.f1_2 step = (k1.f1_2) stepValue;
            Object url = impl.rememberedValue();
            if (url == empty) {
                url = k1.q.A("");
                impl.updateRememberedValue(url);
            }
            final MutableState stateUrl = (MutableState) url;
            Object resolving = impl.rememberedValue();
            if (resolving == empty) {
                resolving = k1.q.A(Boolean.FALSE);
                impl.updateRememberedValue(resolving);
            }
            final MutableState stateResolving = (MutableState) resolving;
            Object error = impl.rememberedValue();
            if (error == empty) {
                // The link error starts as null, and a null value means no error line is drawn.
                error = k1.q.A(null);
                impl.updateRememberedValue(error);
            }
            final MutableState stateError = (MutableState) error;
            Object resolved = impl.rememberedValue();
            if (resolved == empty) {
                // Holds a WorkResolveUrlResponseDto, read back as that type below; it starts null.
                resolved = k1.q.A(null);
                impl.updateRememberedValue(resolved);
            }
            final MutableState stateResolved = (MutableState) resolved;
            Object titleValue = impl.rememberedValue();
            // Unlike the other slots, the title state is rebuilt when defaultTitle changed: its
            // flag bits are then 4, and 4 & 14 == 4, whereas an unchanged value gives 2 and keeps
            // the old state with any user edits. A new default therefore replaces what the user
            // typed.
            if ((iChanged & 14) == 4 || titleValue == empty) {
                titleValue = k1.q.A(defaultTitle);
                impl.updateRememberedValue(titleValue);
            }
            final MutableState stateTitle = (MutableState) titleValue;
            Object authorValue = impl.rememberedValue();
            // Same rule for the author, using bits 32/16 under mask 112.
            if ((iChanged & 112) == 32 || authorValue == empty) {
                authorValue = k1.q.A(defaultAuthor);
                impl.updateRememberedValue(authorValue);
            }
            final MutableState stateAuthor = (MutableState) authorValue;
            Object typeValue = impl.rememberedValue();
            if (typeValue == empty) {
                // Selected work type's apiValue, or null when no chip is selected.
                typeValue = k1.q.A(null);
                impl.updateRememberedValue(typeValue);
            }
            final MutableState selectedTypeApiValue = (MutableState) typeValue;
            Object creatorValue = impl.rememberedValue();
            if (creatorValue == empty) {
                creatorValue = k1.q.A("");
                impl.updateRememberedValue(creatorValue);
            }
            final MutableState stateCreator = (MutableState) creatorValue;
            Object sourceIdValue = impl.rememberedValue();
            if (sourceIdValue == empty) {
                sourceIdValue = k1.q.A("");
                impl.updateRememberedValue(sourceIdValue);
            }
            final MutableState stateSourceWorkId = (MutableState) sourceIdValue;
            Object submittingValue = impl.rememberedValue();
            if (submittingValue == empty) {
                submittingValue = k1.q.A(Boolean.FALSE);
                impl.updateRememberedValue(submittingValue);
            }
            final MutableState stateSubmitting = (MutableState) submittingValue;
            Object submitErrorValue = impl.rememberedValue();
            if (submitErrorValue == empty) {
                submitErrorValue = k1.q.A(null);
                impl.updateRememberedValue(submitErrorValue);
            }
            final MutableState stateSubmitError = (MutableState) submitErrorValue;
            Object submittedValue = impl.rememberedValue();
            if (submittedValue == empty) {
                submittedValue = k1.q.A(Boolean.FALSE);
                impl.updateRememberedValue(submittedValue);
            }
            final MutableState stateSubmitted = (MutableState) submittedValue;
            Object scopeValue = impl.rememberedValue();
            if (scopeValue == empty) {
                // The scope is created once and then reused, so the resolve and submit handlers
                // receive the same instance across recompositions.
                scopeValue = k1.q.p(yi.i_2.a, impl);
                impl.updateRememberedValue(scopeValue);
            }
            final uj.y_2 coroutineScope = (uj.y_2) scopeValue;
            // Its entries map the step index to a tab: ordinal 0 is the link tab, 1 the manual
            // tab.
            final EnumEntries enumEntries = Easing.ENTRIES;
            // Resolved here and passed into the click handlers; each is part of its handler's
            // change check, so a changed text rebuilds the handler.
            final String previewMissing = DocumentQueries.stringResource(impl, R.string.work_catalog_supplement_preview_missing);
            final String parseFailed = DocumentQueries.stringResource(impl, R.string.work_catalog_supplement_parse_failed);
            final String submitFailed = DocumentQueries.stringResource(impl, R.string.work_catalog_supplement_submit_failed);
            a2.m_2 modifierCompanion = a2.m_2.a;
            Modifier paddedModifier = e0.c_2.v(h2_2.d(modifierCompanion, 1.0F));
            // These three gap values size the padding and the spacers throughout the form.
            float largeGap = 16;
            float smallGap = 8;
            Modifier columnModifier = y.n_2.u(e0.c_2.B(paddedModifier, largeGap, smallGap), y.n_2.t(impl), true);
            e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.m, impl, 0);
            // The column's node is emitted by hand: start a node, create it when inserting or
            // reuse the existing one otherwise, then set the measure policy, local map, composite
            // key hash and modifier in that order. The column stays open until the end of the
            // body, so every following element is its child.
            int columnKeyHash = Long.hashCode(impl.T);
            k1.m1_2 columnLocalMap = impl.m();
            Modifier columnMaterialized = a2.a_2.c(columnModifier, impl);
            a3.i_2.a0.getClass();
            a3.g_2 nodeFactory = a3.h_2.b;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            a3.f_2 setMeasurePolicy = a3.h_2.f;
            k1.q.I(setMeasurePolicy, columnPolicy, impl);
            a3.f_2 setLocalMap = a3.h_2.e;
            k1.q.I(setLocalMap, columnLocalMap, impl);
            Integer columnKeyHashBoxed = columnKeyHash;
            a3.f_2 setKeyHash = a3.h_2.g;
            k1.q.I(setKeyHash, columnKeyHashBoxed, impl);
            a3.e_2 applyKeyHash = a3.h_2.h;
            k1.q.E(impl, applyKeyHash);
            a3.f_2 setModifier = a3.h_2.d;
            k1.q.I(setModifier, columnMaterialized, impl);
            // Info text shown above both tabs.
            i9_2.b(DocumentQueries.stringResource(impl, R.string.work_catalog_supplement_info), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.a(a1.d1.z(impl).g, 0L, 0L, p3.k.f, null, 0L, 0L, null, null, 16777211), impl, 0, 0, 65534);
            String hintText = UiUtils.spacerThenString(modifierCompanion, smallGap, impl, R.string.work_catalog_supplement_hint, impl);
            TextStyle hintStyle = a1.d1.z(impl).j;
            i9_2.b(hintText, null, h2.v_2.b(a1.d1.x(impl).f(), 0.65F), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, impl, 0, 0, 65530);
            float mediumGap = 12;
            e0.c_2.g(h2_2.f(modifierCompanion, mediumGap), impl);
            // The tab row is given the current step value and a content lambda built from the
            // entries and the step holder; the branch below follows that same step value.
            f8_2.a(step.g(), null, 0L, 0L, null, null, u1.e_2.e(-1797233710, new ComposeLambdaDispatcher(enumEntries, step, 9), impl), impl, 1572864);
            e0.c_2.g(h2_2.f(modifierCompanion, largeGap), impl);
            // Ordinal 0 renders the link tab in the else branch, 1 the manual tab, and any other
            // ordinal throws; adding an Easing entry without a branch here would reach that throw.
            int iOrdinal = ((Easing) enumEntries.get(step.g())).ordinal();
            if (iOrdinal != 0) {
                if (iOrdinal != 1) {
                    throw a1.d_2.c(impl, 2051114182, false);
                }
                impl.d0(-836489364);
                // Once stateSubmitted is true, the inputs are replaced by a confirmation text and
                // a button that calls onDismiss.
                if ((Boolean) stateSubmitted.getValue()) {
                    impl.d0(-836643682);
                    String submittedText = DocumentQueries.stringResource(impl, R.string.work_catalog_supplement_submitted);
                    TextStyle textStyle = a1.d1.z(impl).i;
                    i9_2.b(submittedText, null, a1.d1.x(impl).g(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, impl, 0, 0, 65530);
                    // iChanged >> 18 & 14 moves onDismiss's change bits into the first-parameter
                    // position for this button: a changed onDismiss sets 1048576, which shifts to
                    // 4, an unchanged one 524288, which shifts to 2.
                    a1.d1.c(onDismiss, UiUtils.spacerThenFillWidth(modifierCompanion, mediumGap, impl, modifierCompanion, 1.0F), false, null, null, null, null, null, WorkCatalogUiKt.lambdaTipText, impl, iChanged >> 18 & 14 | 0x30000030, 508);
                    impl.q(false);
                } else {
                    impl.d0(-835929535);
                    String title = (String) stateTitle.getValue();
                    Modifier titleModifier = h2_2.d(modifierCompanion, 1.0F);
                    // Every manual-tab input is disabled while the outer busy flag is set or a
                    // submission is in flight.
                    boolean titleEnabled = !busy && !unwrapBoolean(stateSubmitting);
                    boolean titleChanged = impl.changed(stateTitle);
                    Object titleOnChange = impl.rememberedValue();
                    // The title change handler is rebuilt only when the title state object
                    // changes; it also receives the submit-error state.
                    if (titleChanged || titleOnChange == empty) {
                        titleOnChange = new FlagUpdater(stateTitle, stateSubmitError, 6);
                        impl.updateRememberedValue(titleOnChange);
                    }
                    q4_2.a(title, (ij.c_2) titleOnChange, titleModifier, titleEnabled, null, WorkCatalogUiKt.lambdaTabLabel, null, null, null, null, null, true, 0, 0, null, null, impl, 1573248, 24576, 1032112);
                    e0.c_2.g(h2_2.f(modifierCompanion, smallGap), impl);
                    String author = (String) stateAuthor.getValue();
                    Modifier authorModifier = h2_2.d(modifierCompanion, 1.0F);
                    boolean authorEnabled = !busy && !unwrapBoolean(stateSubmitting);
                    boolean authorChanged = impl.changed(stateAuthor);
                    Object authorOnChange = impl.rememberedValue();
                    if (authorChanged || authorOnChange == empty) {
                        authorOnChange = new FlagUpdater(stateAuthor, stateSubmitError, 7);
                        impl.updateRememberedValue(authorOnChange);
                    }
                    q4_2.a(author, (ij.c_2) authorOnChange, authorModifier, authorEnabled, null, WorkCatalogUiKt.lambdaAuthorLabel, null, null, null, null, null, true, 0, 0, null, null, impl, 1573248, 24576, 1032112);
                    String workTypeText = UiUtils.spacerThenString(modifierCompanion, mediumGap, impl, R.string.work_catalog_supplement_work_type, impl);
                    TextStyle workTypeStyle = a1.d1.z(impl).l;
                    i9_2.b(workTypeText, null, h2.v_2.b(a1.d1.x(impl).f(), 0.55F), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, workTypeStyle, impl, 0, 0, 65530);
                    Modifier rowModifier = y.n_2.u(UiUtils.spacerThenFillWidth(modifierCompanion, smallGap, impl, modifierCompanion, 1.0F), y.n_2.t(impl), false);
                    d2_2 rowPolicy = e0.b2_2.a(e0.i_2.g(smallGap), a2.b_2.j, impl, 6);
                    int rowKeyHash = Long.hashCode(impl.T);
                    k1.m1_2 rowLocalMap = impl.m();
                    Modifier rowMaterialized = a2.a_2.c(rowModifier, impl);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    k1.q.I(setMeasurePolicy, rowPolicy, impl);
                    k1.q.I(setLocalMap, rowLocalMap, impl);
                    // Same node setup as the column above, with the key hash steps folded into one
                    // call.
                    FormatKt.setCompositeKeyHash(rowKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    k1.q.I(setModifier, rowMaterialized, impl);
                    impl.d0(-845281304);
                    // One chip per catalog type; a chip counts as selected when its apiValue
                    // equals the stored selection, so at most one chip's zAreEqual is true.
                    for (SupplementWorkTypeOption supplementWorkTypeOption : (List<SupplementWorkTypeOption>) WORK_CATALOG_TYPES) {
                        boolean zAreEqual = Intrinsics.areEqual((String) selectedTypeApiValue.getValue(), supplementWorkTypeOption.apiValue);
                        boolean optionChanged = impl.changed(zAreEqual) | impl.changed(supplementWorkTypeOption);
                        Object optionOnClick = impl.rememberedValue();
                        if (optionChanged || optionOnClick == empty) {
                            // The click action captures the current selection result, so it is
                            // rebuilt whenever that result or the option changes; otherwise it
                            // would act on an outdated value.
                            optionOnClick = new ToggleAction(zAreEqual, supplementWorkTypeOption, selectedTypeApiValue, 1);
                            impl.updateRememberedValue(optionOnClick);
                        }
                        ij.a_2 onOptionClick = (ij.a_2) optionOnClick;
                        boolean chipEnabled = !busy && !unwrapBoolean(stateSubmitting);
                        n0.e_2 chipShape = n0.f_2.a(999);
                        u1.d_2 chipLabel = u1.e_2.e(2071833275, new OrderFilterContent(supplementWorkTypeOption, 1, zAreEqual), impl);
                        a1.d1.j(onOptionClick, null, chipEnabled, chipShape, chipLabel, impl, 805306368, 474);
                    }
                    impl.q(false);
                    impl.q(true);
                    e0.c_2.g(h2_2.f(modifierCompanion, smallGap), impl);
                    String creator = (String) stateCreator.getValue();
                    Modifier creatorModifier = h2_2.d(modifierCompanion, 1.0F);
                    boolean creatorEnabled = !busy && !unwrapBoolean(stateSubmitting);
                    Object creatorOnChange = impl.rememberedValue();
                    // The creator and source id handlers are built once, since their state holders
                    // never change identity after first composition.
                    if (creatorOnChange == empty) {
                        creatorOnChange = new FlagUpdater(stateCreator, stateSubmitError, 8);
                        impl.updateRememberedValue(creatorOnChange);
                    }
                    q4_2.a(creator, (ij.c_2) creatorOnChange, creatorModifier, creatorEnabled, null, WorkCatalogUiKt.lambdaErrorText, null, null, null, null, null, false, 2, 0, null, null, impl, 1573296, 221184, 999344);
                    e0.c_2.g(h2_2.f(modifierCompanion, smallGap), impl);
                    String sourceWorkId = (String) stateSourceWorkId.getValue();
                    Modifier sourceWorkIdModifier = h2_2.d(modifierCompanion, 1.0F);
                    boolean sourceWorkIdEnabled = !busy && !unwrapBoolean(stateSubmitting);
                    Object sourceWorkIdOnChange = impl.rememberedValue();
                    if (sourceWorkIdOnChange == empty) {
                        sourceWorkIdOnChange = new FlagUpdater(stateSourceWorkId, stateSubmitError, 9);
                        impl.updateRememberedValue(sourceWorkIdOnChange);
                    }
                    q4_2.a(sourceWorkId, (ij.c_2) sourceWorkIdOnChange, sourceWorkIdModifier, sourceWorkIdEnabled, null, WorkCatalogUiKt.lambdaSubmitLabel, null, null, null, null, null, false, 4, 0, null, null, impl, 1573296, 221184, 999344);
                    // A submit error, when set, is drawn below the fields; null draws nothing.
                    String submitError = (String) stateSubmitError.getValue();
                    if (submitError == null) {
                        impl.d0(-832003169);
                        impl.q(false);
                    } else {
                        impl.d0(-832003168);
                        e0.c_2.g(h2_2.f(modifierCompanion, smallGap), impl);
                        i9_2.b(submitError, null, ((a1.z0_2) impl.consume(a1.a1_2.a)).b(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131066);
                        impl.q(false);
                    }
                    e0.c_2.g(h2_2.f(modifierCompanion, largeGap), impl);
                    // The submit action is rebuilt when the scope, callback, title or author
                    // holder, or failure text changes; the other holders it receives are created
                    // once, so they need no check.
                    boolean submitChanged = impl.changedInstance(coroutineScope) | impl.changedInstance(onSubmitManual) | impl.changed(stateTitle) | impl.changed(stateAuthor) | impl.changed(submitFailed);
                    Object submitOnClick = impl.rememberedValue();
                    if (submitChanged || submitOnClick == empty) {
                        WorkFeedbackAction action = new WorkFeedbackAction(coroutineScope, onSubmitManual, stateSubmitting, stateSubmitError, stateTitle, stateAuthor, selectedTypeApiValue, stateCreator, stateSourceWorkId, stateSubmitted, submitFailed);
                        impl.updateRememberedValue(action);
                        submitOnClick = action;
                    }
                    ij.a_2 onSubmitClick = (ij.a_2) submitOnClick;
                    Modifier submitModifier = h2_2.d(modifierCompanion, 1.0F);
                    // Submit stays disabled while busy or submitting, or while cleanTitle leaves
                    // the title empty; only the title is required.
                    boolean submitEnabled = (busy || unwrapBoolean(stateSubmitting) || TitleParserKt.cleanTitle((String) stateTitle.getValue()).length() <= 0) ? false : true;
                    a1.d1.c(onSubmitClick, submitModifier, submitEnabled, null, null, null, null, null, u1.e_2.e(1462058389, new ComposeContent(stateSubmitting, 9), impl), impl, 805306416, 504);
                    impl.q(false);
                }
                impl.q(false);
            } else {
                impl.d0(-840123308);
                String urlText = (String) stateUrl.getValue();
                Modifier urlModifier = h2_2.d(modifierCompanion, 1.0F);
                // The URL field locks while busy or while a resolve is in flight.
                boolean urlEnabled = !busy && !(Boolean) stateResolving.getValue();
                Object urlOnChange = impl.rememberedValue();
                if (urlOnChange == empty) {
                    // Built once; the URL change handler receives the URL, error and resolved
                    // holders.
                    urlOnChange = new SignInFieldUpdater(stateUrl, stateError, stateResolved, 2);
                    impl.updateRememberedValue(urlOnChange);
                }
                q4_2.a(urlText, (ij.c_2) urlOnChange, urlModifier, urlEnabled, null, WorkCatalogUiKt.lambdaPlaceholderBar, WorkCatalogUiKt.lambdaSearchHint, null, null, null, null, false, 3, 0, null, null, impl, 14156208, 221184, 999216);
                String supportedSitesText = UiUtils.spacerThenString(modifierCompanion, smallGap, impl, R.string.work_catalog_supplement_supported_sites, impl);
                TextStyle supportedSitesStyle = a1.d1.z(impl).l;
                i9_2.b(supportedSitesText, null, h2.v_2.b(a1.d1.x(impl).f(), 0.55F), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, supportedSitesStyle, impl, 0, 0, 65530);
                String errorText = (String) stateError.getValue();
                // A null error text draws nothing; otherwise a spacer and the message follow.
                if (errorText == null) {
                    impl.d0(-839222325);
                    impl.q(false);
                } else {
                    impl.d0(-839222324);
                    e0.c_2.g(h2_2.f(modifierCompanion, smallGap), impl);
                    i9_2.b(errorText, null, a1.d1.x(impl).b(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131066);
                    impl.q(false);
                }
                WorkResolveUrlResponseDto resolvedBeforeButton = (WorkResolveUrlResponseDto) stateResolved.getValue();
                impl.d0(-839012920);
                impl.q(false);
                e0.c_2.g(h2_2.f(modifierCompanion, largeGap), impl);
                // The resolve handler captures the scope, onResolveUrl and both failure texts, so
                // a change to any of them rebuilds it; the state holders it also receives are
                // stable.
                boolean resolveChanged = impl.changedInstance(coroutineScope) | impl.changedInstance(onResolveUrl) | impl.changed(previewMissing) | impl.changed(parseFailed);
                Object resolveOnClick = impl.rememberedValue();
                if (resolveChanged || resolveOnClick == empty) {
                    LoginEventHandler handler = new LoginEventHandler(coroutineScope, onResolveUrl, stateResolving, stateError, stateResolved, stateUrl, previewMissing, parseFailed);
                    impl.updateRememberedValue(handler);
                    resolveOnClick = handler;
                }
                // Resolve is enabled only when not busy, not already resolving, and the URL text
                // is non-empty after the L0 call.
                a1.d1.c((ij.a_2) resolveOnClick, h2_2.d(modifierCompanion, 1.0F),
                        !busy && !(Boolean) stateResolving.getValue() && sj.l_2.L0((String) stateUrl.getValue()).toString().length() > 0,
                        null, null, null, null, null, u1.e_2.e(-1369660414, new ComposeContent(stateResolving, 10), impl), impl, 805306416, 504);
                WorkResolveUrlResponseDto resolvedAfterButton = (WorkResolveUrlResponseDto) stateResolved.getValue();
                impl.d0(-837172512);
                impl.q(false);
                impl.q(false);
            }
            e0.c_2.g(h2_2.f(modifierCompanion, smallGap), impl);
            // Dismiss is disabled during either tab's in-flight work, not just the visible tab's,
            // since both flags are read here.
            boolean dismissEnabled = (busy || ((Boolean) stateResolving.getValue()).booleanValue() || unwrapBoolean(stateSubmitting)) ? false : true;
            // As with the confirmation button, bits from onDismiss's flags are shifted into the
            // first-parameter position.
            a1.d1.o(onDismiss, null, dismissEnabled, null, WorkCatalogUiKt.lambdaCoverflowItem, impl, iChanged >> 18 & 14 | 0x30000000, 506);
            impl.q(true);
        } else {
            impl.skipToGroupEnd();
        }
        // A non-null restart scope means this function can be recomposed on its own; the stored
        // AccountGateContent carries every original argument and the caller's changedFlags so the
        // call can be repeated.
        k1.s1_2 scope = impl.endRestartGroup();
        if (scope != null) {
            scope.d = new AccountGateContent(defaultTitle, defaultAuthor, busy, onResolveUrl, onConfirmBind, onSubmitManual, onDismiss, changedFlags);
        }
    }

    /**
     * Unboxes a Boolean state; the value must be a non-null Boolean, or the cast and unboxing
     * throw.
     */
    public static final boolean unwrapBoolean(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }
}
