/*
 * Draws the body of the archive password prompt as composable content: a column holding a message,
 * a spacer of height 8, a password text field, a row with a remember checkbox and its label, and,
 * only when the error state holds a non-null value, a fixed error string in the theme's error
 * color. The two mutable states supply the field and checkbox values. They are also captured by
 * change callbacks that are built once and then kept in the composer's remembered slots. The
 * variant number picks which callback classes and group keys are used; the layout is otherwise
 * identical in both branches.
 */
package app.filebrowser;

import app.addserver.StateSetterLambda;
import app.common.ValueSetterLambda;
import app.function.Function1;
import app.function.Function2;
import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.insets.ColumnPolicy;
import app.insets.ColumnsAndRows;
import app.insets.LayoutMeasureResult;
import app.insets.ModifierFactory;
import app.insets.RowLayoutHelper;
import app.layout.Alignment;
import app.layout.ColorPalette;
import app.layout.Modifier;
import app.layout.ModifierMaterializer;
import app.layout.VerticalAlignment;
import app.node.ComposableFactory;
import app.node.ComposeNodeHelper;
import app.node.ComposeNodeHolder;
import app.node.ComposeSetter;
import app.node.UiApplier;
import app.queries.DocumentQueries;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.CompositionLocalKey;
import app.runtime.EmptyMarker;
import app.runtime.MutableState;
import app.runtime.State;
import app.ui.Checkboxes;
import app.ui.ColorScheme2;
import app.ui.DialogComponents;
import app.ui.TextFields;
import app.ui.ThemeKeys;
import app.util.ComposeUtil;
import net.fenriria.app.R;
import ui.Unit;

/**
 * Function2 taking the composer and an Integer of change flags; every branch returns Unit, whether
 * it ran or skipped.
 */
public final class ArchivePasswordDialogLambda implements Function2 {
    /**
     * Holds the password text; read on every executed pass and captured by the remembered change
     * callback.
     */
    public final MutableState password;

    /**
     * Boolean state behind the checkbox; its value is unboxed to a primitive boolean when read, so
     * it must not hold null.
     */
    public final MutableState rememberPassword;

    /**
     * Only its nullness matters: null hides the error line, anything else shows the fixed error
     * string. Stored as read-only State although the constructor receives a MutableState.
     */
    public final State errorMessage;

    /**
     * 0 selects the first branch of invoke; any other value selects the default branch.
     */
    public final int variant;

    public ArchivePasswordDialogLambda(MutableState password, MutableState rememberPassword, MutableState errorMessage, int variant) {
        this.variant = variant;
        this.password = password;
        this.rememberPassword = rememberPassword;
        this.errorMessage = errorMessage;
    }

    @Override // app.function.Function2
    public final Object invoke(Object composer, Object obj2) {
        UiApplier applier;
        switch (this.variant) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int flags = (Integer) obj2;
                // Low two bits of the flags, where the value 2 means unchanged: flags 2 gives
                // changed false, while 0, 1 or 3 give true. Bit 0 is passed on separately as
                // force.
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                applier = composerImpl.applier;
                // When shouldExecute returns false, the whole column is skipped through
                // skipToGroupEnd, and none of the states below are read.
                if (composerImpl.shouldExecute(force, changed)) {
                    ColumnPolicy columnPolicy = Alignments.columnPolicy(AlignmentKeys.TOP, Alignment.START, composer2, 0);
                    // Long.hashCode folds the 64-bit compound key into an int as (int)(key ^ (key
                    // >>> 32)), so it can be boxed and set on the node below.
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContext localMap = composerImpl.currentCompositionLocalMap();
                    ColorPalette colorPalette = ColorPalette.DEFAULT;
                    Modifier modifier = ModifierMaterializer.materialize(colorPalette, composer2);
                    ComposableFactory factory = ComposeNodeHelper.FACTORY;
                    // Opens the column's node group; it stays open through all children and is
                    // closed by the endGroup(true) after the error branch.
                    composerImpl.startReusableNode();
                    // While inserting, a new node comes from the factory; otherwise the node
                    // already in place is reused, and the setters that follow are applied to it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The setter order is measure policy, locals, key hash with its callback, then
                    // modifier; the row node below repeats the same order.
                    ComposeSetter setMeasurePolicy = ComposeNodeHelper.SET_MEASURE_POLICY;
                    ComposerUtils.updateNode(setMeasurePolicy, columnPolicy, composer2);
                    ComposeSetter setLocals = ComposeNodeHelper.SET_LOCALS;
                    ComposerUtils.updateNode(setLocals, localMap, composer2);
                    Integer boxedKeyHash = keyHash;
                    ComposeSetter setKeyHash = ComposeNodeHelper.SET_KEY_HASH;
                    ComposerUtils.updateNode(setKeyHash, boxedKeyHash, composer2);
                    ComposeNodeHolder keyHashCallback = ComposeNodeHelper.KEY_HASH_CALLBACK;
                    ComposerUtils.runNodeCallback(composer2, keyHashCallback);
                    ComposeSetter setModifier = ComposeNodeHelper.SET_MODIFIER;
                    ComposerUtils.updateNode(setModifier, modifier, composer2);
                    DialogComponents.text(DocumentQueries.stringResource(composer2, R.string.archive_password_dialog_message), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    // The gap's modifier is built from the same ColorPalette.DEFAULT value that
                    // was materialized for the column.
                    ColumnsAndRows.spacer(ModifierFactory.height(colorPalette, 8), composer2);
                    MutableState passwordState = this.password;
                    String str = (String) passwordState.getValue();
                    // rememberedValue returns ComposerEmpty.INSTANCE when this slot has never been
                    // filled. Only then is a callback built and stored, so later passes hand the
                    // field the same instance.
                    Object onPasswordChange = composerImpl.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.INSTANCE;
                    if (onPasswordChange == empty) {
                        onPasswordChange = new ValueSetterLambda(passwordState, 3);
                        composerImpl.updateRememberedValue(onPasswordChange);
                    }
                    // Called on every executed pass, so the field shows whatever the password
                    // state holds at that moment.
                    TextFields.textField(str, (Function1) onPasswordChange, null, false, false, null, null, null, null, null, null, null, true, 0, 0, null, null, composer2, 48, 24576, 1032188);
                    VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
                    // The row centers its children vertically, which lines the checkbox up with
                    // its label.
                    LayoutMeasureResult rowPolicy = RowLayoutHelper.rowPolicy(AlignmentKeys.START, centerVertically, composer2, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContext rowLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(colorPalette, composer2);
                    // Opened while the column is still open, so the row becomes a child of the
                    // column.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.updateNode(setMeasurePolicy, rowPolicy, composer2);
                    ComposerUtils.updateNode(setLocals, rowLocalMap, composer2);
                    // A single helper call takes the same key-hash setter and callback that the
                    // column used as two separate steps.
                    ComposeUtil.updateKeyHash(rowKeyHash, composer2, setKeyHash, composer2, keyHashCallback);
                    ComposerUtils.updateNode(setModifier, rowModifier, composer2);
                    MutableState rememberState = this.rememberPassword;
                    boolean remember = (Boolean) rememberState.getValue();
                    // Second remembered slot; the checkbox callback is cached the same way as the
                    // password one and is looked up after it.
                    Object onRememberChange = composerImpl.rememberedValue();
                    if (onRememberChange == empty) {
                        onRememberChange = new ValueSetterLambda(rememberState, 4);
                        composerImpl.updateRememberedValue(onRememberChange);
                    }
                    Checkboxes.checkbox(remember, (Function1) onRememberChange, null, false, null, composer2, 48);
                    DialogComponents.text(DocumentQueries.stringResource(composer2, R.string.archive_password_remember), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    // Closes the row node, so the error line that follows sits beside the row
                    // inside the column.
                    composerImpl.endGroup(true);
                    // The two branches open groups with different keys, so their content is kept
                    // apart in the composition when the error appears or clears.
                    if ((String) this.errorMessage.getValue() == null) {
                        // No error: an empty group still occupies this position.
                        composerImpl.startReplaceGroup(-15753939);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-15753938);
                        // The text shown is always this resource string; the state's own value is
                        // never displayed.
                        String errorText = DocumentQueries.stringResource(composer2, R.string.archive_password_error_incorrect_or_unsupported);
                        CompositionLocalKey compositionLocalKey = ThemeKeys.COLOR_SCHEME;
                        // The color is read from the COLOR_SCHEME composition local at this point.
                        // The mask 131066 is 131070 minus 4; that one bit is what sets it apart
                        // from the plain text calls, alongside the color passed in place of the
                        // first 0L.
                        DialogComponents.text(errorText, null, ((ColorScheme2) ((ComposerImpl) composer2).consume(compositionLocalKey)).errorColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                        composerImpl.endGroup(false);
                    }
                    // Closes the column node opened at the top.
                    composerImpl.endGroup(true);
                } else {
                    // Skipped pass: nothing is emitted and neither state is read.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same layout as variant 0; only the callback classes, their codes and the branch
            // group keys differ.
            default: {
                Composer composer3 = (Composer) composer;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                applier = composerImpl2.applier;
                if (composerImpl2.shouldExecute(force, changed)) {
                    ColumnPolicy columnPolicy = Alignments.columnPolicy(AlignmentKeys.TOP, Alignment.START, composer3, 0);
                    int keyHash = Long.hashCode(composerImpl2.compoundKeyHash);
                    CompositionContext localMap = composerImpl2.currentCompositionLocalMap();
                    ColorPalette colorPalette = ColorPalette.DEFAULT;
                    Modifier modifier = ModifierMaterializer.materialize(colorPalette, composer3);
                    ComposableFactory factory = ComposeNodeHelper.FACTORY;
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(factory);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ComposeNodeHelper.SET_MEASURE_POLICY;
                    ComposerUtils.updateNode(setMeasurePolicy, columnPolicy, composer3);
                    ComposeSetter setLocals = ComposeNodeHelper.SET_LOCALS;
                    ComposerUtils.updateNode(setLocals, localMap, composer3);
                    Integer boxedKeyHash = keyHash;
                    ComposeSetter setKeyHash = ComposeNodeHelper.SET_KEY_HASH;
                    ComposerUtils.updateNode(setKeyHash, boxedKeyHash, composer3);
                    ComposeNodeHolder keyHashCallback = ComposeNodeHelper.KEY_HASH_CALLBACK;
                    ComposerUtils.runNodeCallback(composer3, keyHashCallback);
                    ComposeSetter setModifier = ComposeNodeHelper.SET_MODIFIER;
                    ComposerUtils.updateNode(setModifier, modifier, composer3);
                    DialogComponents.text(DocumentQueries.stringResource(composer3, R.string.archive_password_dialog_message), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    ColumnsAndRows.spacer(ModifierFactory.height(colorPalette, 8), composer3);
                    MutableState passwordState = this.password;
                    String str3 = (String) passwordState.getValue();
                    Object onPasswordChange = composerImpl2.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.INSTANCE;
                    if (onPasswordChange == empty) {
                        // StateSetterLambda with code 6 here, where variant 0 uses
                        // ValueSetterLambda with code 3.
                        onPasswordChange = new StateSetterLambda(passwordState, 6);
                        composerImpl2.updateRememberedValue(onPasswordChange);
                    }
                    TextFields.textField(str3, (Function1) onPasswordChange, null, false, false, null, null, null, null, null, null, null, true, 0, 0, null, null, composer3, 48, 24576, 1032188);
                    VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
                    LayoutMeasureResult rowPolicy = RowLayoutHelper.rowPolicy(AlignmentKeys.START, centerVertically, composer3, 48);
                    int rowKeyHash = Long.hashCode(composerImpl2.compoundKeyHash);
                    CompositionContext rowLocalMap = composerImpl2.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierMaterializer.materialize(colorPalette, composer3);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(factory);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposerUtils.updateNode(setMeasurePolicy, rowPolicy, composer3);
                    ComposerUtils.updateNode(setLocals, rowLocalMap, composer3);
                    ComposeUtil.updateKeyHash(rowKeyHash, composer3, setKeyHash, composer3, keyHashCallback);
                    ComposerUtils.updateNode(setModifier, rowModifier, composer3);
                    MutableState rememberState = this.rememberPassword;
                    boolean remember = (Boolean) rememberState.getValue();
                    Object onRememberChange = composerImpl2.rememberedValue();
                    if (onRememberChange == empty) {
                        // Code 7 here, where variant 0 uses ValueSetterLambda with code 4.
                        onRememberChange = new StateSetterLambda(rememberState, 7);
                        composerImpl2.updateRememberedValue(onRememberChange);
                    }
                    Checkboxes.checkbox(remember, (Function1) onRememberChange, null, false, null, composer3, 48);
                    DialogComponents.text(DocumentQueries.stringResource(composer3, R.string.archive_password_remember), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    composerImpl2.endGroup(true);
                    if ((String) this.errorMessage.getValue() == null) {
                        // Keys -1391771976 and -1391771975 play the role that -15753939 and
                        // -15753938 play in variant 0.
                        composerImpl2.startReplaceGroup(-1391771976);
                        composerImpl2.endGroup(false);
                    } else {
                        composerImpl2.startReplaceGroup(-1391771975);
                        String errorText = DocumentQueries.stringResource(composer3, R.string.archive_password_error_incorrect_or_unsupported);
                        CompositionLocalKey compositionLocalKey2 = ThemeKeys.COLOR_SCHEME;
                        DialogComponents.text(errorText, null, ((ColorScheme2) ((ComposerImpl) composer3).consume(compositionLocalKey2)).errorColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131066);
                        composerImpl2.endGroup(false);
                    }
                    composerImpl2.endGroup(true);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
