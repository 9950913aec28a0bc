/*
 * Captures every argument of one PlanCard call, so the card can be drawn again from a two-argument
 * callback that supplies only the ComposeSession. Each invoke passes the stored modifier, texts,
 * colour, selection flag, click handler and flags unchanged. The exception is changed, which gets
 * its low bit set before updateChangedFlags.
 */
package app.ui2;

import app.modifiers.UiModifier;
import app.runtime.ComposeSession;
import app.runtime.ComposeSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRowComposable implements Function2 {
    public final UiModifier modifier;
    public final String title;
    public final String description;
    public final String price;
    public final String note;
    /**
     * A packed colour, carried as a long and passed to PlanCard without being read here.
     */
    public final long color;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * Passed to PlanCard ahead of the composer. It is separate from changed and defaults, which
     * follow the composer.
     */
    public final int flags;
    public final int changed;
    public final int defaults;

    public ItemRowComposable(UiModifier modifier, String str, String str2, String str3, String str4, long j, boolean z, Function0 function0, int i, int i2, int i3) {
        this.modifier = modifier;
        this.title = str;
        this.description = str2;
        this.price = str3;
        this.note = str4;
        this.color = j;
        this.selected = z;
        this.onClick = function0;
        this.flags = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeSession composer = (ComposeSession) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = ComposeSupport.updateChangedFlags(this.changed | 1);
        SettingsScreensKt.PlanCard(this.modifier, this.title, this.description, this.price, this.note, this.color, this.selected, this.onClick, this.flags, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
