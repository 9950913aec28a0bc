/*
 * Adapts several composable calls to one two-argument function object. invoke receives the
 * composer and a changed-flags integer, and the variant field picks which call runs with the
 * captured subject, content and long value. Variants 0 and 2 check the flags and may skip their
 * group. The other variants pass a fixed flag value to a drawing function. Every branch returns
 * Unit.INSTANCE, and the casts in each branch expect the types that the matching constructor
 * stored.
 */
package app.ui;

import app.composable.ComposableLambdas;
import app.dispatch.TextStyle;
import app.floatmath.BubbleState;
import app.floatmath.TranslationBubbleKt;
import app.function.Function0;
import app.function.Function2;
import app.graphics.VectorIcon;
import app.icons.IconDrawing;
import app.jvm.ObjectRef;
import app.lang.Unit;
import app.modifier.Modifier;
import app.reader3.ErrorState;
import app.reader3.IconTintState;
import app.reader3.ReaderSettingsKt;
import app.reader3.SizedState;
import app.runtime.Composer;
import app.runtime.ComposerDefaults;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.textlayout.TextAlignment;

public final class DispatchLambda2 implements Function2 {
    public final int variant;
    /**
     * Passed as the long argument of whichever call the variant selects. It is the first argument
     * of DialogDefaults.colors in variant 0, the third argument of TextComposables.text in variant
     * 2, the third argument of IconDrawing.icon in variant 3, and the second argument in the
     * remaining branches.
     */
    public final long value;
    public final Object subject;
    public final Object content;

    /**
     * Fixes variant 0, the alert dialog branch.
     */
    public DispatchLambda2(long value, MessageDialogState subject, String content) {
        variant = 0;
        this.value = value;
        this.subject = subject;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    MessageDialogState dialog = (MessageDialogState) subject;
                    String message = (String) this.content;
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // z is false only when the low two bits of changed are exactly 2. Together
                    // with bit 0, it lets shouldExecute choose between running the body and
                    // skipping the whole group through skipToGroupEnd.
                    boolean z = (changed & 3) != 2;
                    int i = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(i, z)) {
                        TextFieldDefaults colors = DialogDefaults.colors(value, composer, 5);
                        // The dismiss callback is cached in the composer slot. It is rebuilt when
                        // the dialog object differs from the last composition or when the slot is
                        // still EMPTY, as on first composition. Otherwise the stored instance is
                        // reused, so the same Function0 is passed on every recomposition.
                        boolean dialogChanged = composerImpl.changed(dialog);
                        Object onDismiss = composerImpl.rememberedValue();
                        if (dialogChanged || onDismiss == ComposerDefaults.EMPTY) {
                            onDismiss = new SnackbarResultResumer(dialog, 1);
                            composerImpl.updateRememberedValue(onDismiss);
                        }
                        Dialogs.alertDialog((Function0) onDismiss, null, false, colors, ComposableLambdas.rememberLambda(-929149933, new TitleTextLambda(message, 0), composer), composer, 805306368,
                                382);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    BubbleState state = (BubbleState) subject;
                    Modifier modifier = (Modifier) this.content;
                    Composer c = (Composer) o;
                    // The fixed flag value goes through updateChangedFlags instead of using o1,
                    // which this branch does not read.
                    int i = ComposerUtils.updateChangedFlags(385);
                    TranslationBubbleKt.renderBubble(state, value, modifier, c, i);
                    break;
                }
            case 2:
                {
                    ObjectRef styleRef = (ObjectRef) subject;
                    String text = (String) this.content;
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    boolean z = (changed & 3) != 2;
                    int i = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(i, z)) {
                        // The style is read from the reference each time the body runs, so a value
                        // assigned to element after construction is the one used.
                        TextStyle style = (TextStyle) styleRef.element;
                        TextAlignment alignment = new TextAlignment(3);
                        TextComposables.text(text, null, value, 0L, null, null, 0L, null, alignment, 0L, 2, false, 1, 0, null, style, composer, 0, 3120,
                                54778);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    VectorIcon icon = (VectorIcon) subject;
                    Modifier modifier = (Modifier) this.content;
                    Composer composer = (Composer) o;
                    int i = ComposerUtils.updateChangedFlags(1);
                    IconDrawing.icon(icon, modifier, value, composer, i);
                    break;
                }
            case 4:
                {
                    IconTintState state = (IconTintState) subject;
                    Function2 slot = (Function2) this.content;
                    Composer composer = (Composer) o;
                    int i = ComposerUtils.updateChangedFlags(1);
                    ReaderSettingsKt.drawPageNumber(state, value, slot, composer, i);
                    break;
                }
            case 5:
                {
                    ErrorState state = (ErrorState) subject;
                    Function2 slot = (Function2) this.content;
                    Composer composer = (Composer) o;
                    int i = ComposerUtils.updateChangedFlags(1);
                    ReaderSettingsKt.ErrorMessage(state, value, slot, composer, i);
                    break;
                }
            // Any variant other than 0 to 5 lands here. If subject is not a SizedState or content
            // is not a Function2, the casts throw ClassCastException.
            default:
                {
                    SizedState state = (SizedState) subject;
                    Function2 slot = (Function2) this.content;
                    Composer composer = (Composer) o;
                    int i = ComposerUtils.updateChangedFlags(1);
                    ReaderSettingsKt.PageInfoItem(state, value, slot, composer, i);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the only constructor that can produce variants 1, 4, 5 or higher, since the other
     * constructors fix 0, 2 or 3.
     */
    public DispatchLambda2(Object subject, long value, Object content, int flags, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.value = value;
        this.content = content;
    }

    /**
     * Fixes variant 2, the text branch.
     */
    public DispatchLambda2(ObjectRef subject, String content, long value) {
        variant = 2;
        this.subject = subject;
        this.content = content;
        this.value = value;
    }

    /**
     * Fixes variant 3, the icon branch.
     */
    public DispatchLambda2(VectorIcon subject, Modifier content, long value, int flags) {
        variant = 3;
        this.subject = subject;
        this.content = content;
        this.value = value;
    }
}
