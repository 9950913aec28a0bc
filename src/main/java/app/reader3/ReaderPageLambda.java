/*
 * Holds the arguments of one ReaderSettingsKt.renderChoiceGroup call and repeats the call on each
 * invoke with the given composer. The changed flags are always updateChangedFlags(1), whatever was
 * passed in, and the last constructor argument becomes the defaults mask.
 */
package app.reader3;

import app.function.Function1;
import app.function.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.toolbar.ToolbarState;
import ui.Unit;

public final class ReaderPageLambda implements Function2 {
    public final ToolbarState pageSource;
    public final boolean enabled;
    public final Function1 onSelect;
    public final boolean completed;
    public final String text;
    public final String summary;
    public final int labelRes;
    public final int iconRes;
    public final String title;
    public final int defaults;

    /**
     * labelRes and iconRes are the eighth and ninth arguments, and the stored defaults come from
     * the eleventh.
     */
    public ReaderPageLambda(String str, ToolbarState toolbarState, boolean z, Function1 function1, boolean z2, String str2, String str3, int i, int i2, int i3, int i4) {
        this.title = str;
        this.pageSource = toolbarState;
        this.enabled = z;
        this.onSelect = function1;
        this.completed = z2;
        this.text = str2;
        this.summary = str3;
        this.labelRes = i;
        this.iconRes = i2;
        this.defaults = i4;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
        String str = this.title;
        ToolbarState toolbarState = this.pageSource;
        boolean z = this.enabled;
        Function1 function1 = this.onSelect;
        boolean z2 = this.completed;
        String str2 = this.text;
        String str3 = this.summary;
        int i = this.labelRes;
        int i2 = this.iconRes;
        int i3 = this.defaults;
        ReaderSettingsKt.renderChoiceGroup(str, toolbarState, z, function1, z2, str2, str3, i, i2, composer, updateChangedFlags, i3);
        return Unit.INSTANCE;
    }
}
