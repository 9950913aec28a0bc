/*
 * Holds the arguments for one deferred composable call and replays them when invoked with a
 * ComposeSession. Kind 0 draws a settings value item and kind 1 draws reading hardware settings.
 * The two constructors fix the kind, and so decide how the shared target and argument fields are
 * cast in invoke. A mismatch cannot arise through them, since each constructor stores exactly the
 * types its branch casts to.
 */
package app.ui2;

import app.reader3.ReaderWidgets;
import app.runtime.ComposeSession;
import app.runtime.ComposeSupport;
import app.ui.compose2.ToolbarState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonTextHolder implements Function2 {
    public final int kind;
    /**
     * A LabelStyle when kind is 0, and a ToolbarState when kind is 1.
     */
    public final Object target;
    public final String label;
    /**
     * The value-change callback when kind is 0, and a possibly null Integer when kind is 1.
     */
    public final Object argument;
    public final float value;
    public final int changed;
    public final int defaults;

    public ButtonTextHolder(LabelStyle labelStyle, String valueLabel, Function1 onValueChanged, float f, int i, int i2) {
        this.kind = 0;
        this.target = labelStyle;
        this.label = valueLabel;
        this.argument = onValueChanged;
        this.value = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                LabelStyle labelStyle = (LabelStyle) this.target;
                Function1 onValueChanged = (Function1) this.argument;
                ComposeSession composer = (ComposeSession) obj;
                ((Integer) obj2).getClass();
                // Or-ing in 1 sets the low bit of the stored changed flags before
                // updateChangedFlags. The defaults value is passed through untouched.
                int flags = ComposeSupport.updateChangedFlags(this.changed | 1);
                SettingsScreensKt.SettingsValueItem(labelStyle, this.label, onValueChanged, this.value, composer, flags, this.defaults);
                break;
            }
            default: {
                ToolbarState toolbarState = (ToolbarState) this.target;
                Integer number = (Integer) this.argument;
                ComposeSession composer = (ComposeSession) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeSupport.updateChangedFlags(this.changed | 1);
                ReaderWidgets.ReadingHardwareSettings(this.label, toolbarState, number, this.value, composer, flags, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1. Here the label is the first parameter, whereas in the kind 0 constructor it is
     * the second.
     */
    public ButtonTextHolder(String str, ToolbarState toolbarState, Integer num, float f, int i, int i2) {
        this.kind = 1;
        this.label = str;
        this.target = toolbarState;
        this.argument = num;
        this.value = f;
        this.changed = i;
        this.defaults = i2;
    }
}
