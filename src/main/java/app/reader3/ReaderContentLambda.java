/*
 * Holds every argument of one ReaderSettingsKt.drawChunkedOptions call so that the call can be
 * made again from just a composer. Each invoke forwards the stored values unchanged, except for
 * the saved changed flags: they get their lowest bit set and then pass through
 * ComposerUtils.updateChangedFlags. The defaults mask is passed as stored.
 */
package app.reader3;

import app.function.Function1;
import app.function.Function2;
import app.inject.SettingOption;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.toolbar.ToolbarState;
import java.util.List;
import ui.Unit;

public final class ReaderContentLambda implements Function2 {
    public final Integer index;
    public final List items;
    public final SettingOption option;
    public final Function1 onSelect;
    public final ToolbarState pageSource;
    public final String title;
    public final String label;
    public final int width;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * Arguments come in the same order as drawChunkedOptions takes them, minus the composer.
     */
    public ReaderContentLambda(String str, ToolbarState toolbarState, Integer num, List list, SettingOption settingOption, Function1 function1, int i, boolean z, String str2, int i2, int i3) {
        this.title = str;
        this.pageSource = toolbarState;
        this.index = num;
        this.items = list;
        this.option = settingOption;
        this.onSelect = function1;
        this.width = i;
        this.enabled = z;
        this.label = str2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        String str = this.title;
        ToolbarState toolbarState = this.pageSource;
        Integer num = this.index;
        List list = this.items;
        SettingOption settingOption = this.option;
        Function1 function1 = this.onSelect;
        int i = this.width;
        boolean z = this.enabled;
        String str2 = this.label;
        int i2 = this.defaults;
        ReaderSettingsKt.drawChunkedOptions(str, toolbarState, num, list, settingOption, function1, i, z, str2, composer, updateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
