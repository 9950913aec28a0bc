/*
 * Composable content callback with two forms, chosen by kind, the constructor's last argument.
 * Kind 0 draws a bookmark row, treating value as a PageBookmarkEntity and callback as a
 * no-argument function. Any other kind shows the rename dialog, treating value as the current
 * String and callback as a one-argument function. A value or callback of the wrong type for its
 * kind fails the cast when invoked, and the composer's second argument is only unboxed.
 */
package app.reader3;

import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.compose2.ComposeScreens;
import net.fenriria.app.database.PageBookmarkEntity;
import ui.Function;
import ui.Unit;

public final class PageBookmarkHandler implements Function2 {
    public final int kind;
    public final Object value;
    public final Function0 action;
    public final Function callback;

    public PageBookmarkHandler(Object value, Function0 action, Function callback, int i, int i2) {
        this.kind = i2;
        this.value = value;
        this.action = action;
        this.callback = callback;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ReaderSettingsKt.renderBookmarkRow((PageBookmarkEntity) this.value, this.action, (Function0) this.callback, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeScreens.RenameDialog(ComposerUtils.updateChangedFlags(49), this.action, (Function1) this.callback, (String) this.value, composer2);
                return unit;
        }
    }
}
