/*
 * Draws the reader's share button: a 25-unit share icon tinted with the theme's icon color,
 * followed by a Toggle whose open state is the shared flag. The Toggle's menu content is a
 * DropdownMenuContent built from this object's fields. The remembered StateUpdateAction over the
 * flag is passed as the Toggle's function argument. The menu lambda is wrapped with
 * ComposableLambdas.remember under a fixed key so it keeps its identity across recompositions.
 */
package app.reader3;

import android.content.Context;
import app.function.Function0;
import app.function.Function2;
import app.graphics.ColorFilter;
import app.home2.AppHomeState;
import app.translate.stages.Icon2;
import app.inject.SettingsViewModel;
import app.insets.SpacingUtils;
import app.lambda.ComposableLambdas;
import app.modifier.Modifier;
import app.painter.ImageVector;
import app.popup.MenuProperties;
import app.reader2.ReaderViewModel;
import crashreport.event.AppContext;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalKey;
import app.runtime.MutableState;
import app.theme.AppThemeKt;
import app.ui.ColorScheme2;
import app.ui.ThemeKeys;
import app.ui.ToggleKt;
import app.workdetail.StateUpdateAction;
import net.fenriria.app.R;
import ui.Unit;

public final class ShareButtonContent implements Function2 {
    public final MutableState flag;
    public final ReaderViewModel options;
    public final int index;
    public final Context context;
    public final SettingsViewModel option;
    public final String title;
    public final AppHomeState pageSource;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;

    public ShareButtonContent(MutableState mutableState, ReaderViewModel readerViewModel, int i, Context context, SettingsViewModel settingsViewModel, String str, AppHomeState appHomeState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.flag = mutableState;
        this.options = readerViewModel;
        this.index = i;
        this.context = context;
        this.option = settingsViewModel;
        this.title = str;
        this.pageSource = appHomeState;
        this.state1 = mutableState2;
        this.state2 = mutableState3;
        this.state3 = mutableState4;
        this.state4 = mutableState5;
        this.state5 = mutableState6;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the changed flags show nothing new and shouldExecute allows skipping, the icon and
        // menu from the last composition are kept.
        boolean z = (intValue & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(intValue & 1, z)) {
            ImageVector imageVector = AppContext.loadPainter(R.drawable.ic_reader_share, composer, 0);
            Modifier l = SpacingUtils.size(Modifier.Companion.INSTANCE, 25);
            CompositionLocalKey compositionLocalKey = ThemeKeys.LocalColors;
            // The tint is looked up from the ColorScheme2 held in LocalColors at this point of the
            // composition.
            Icon2.render(imageVector, "share", l, null, null, 0.0f, new ColorFilter(AppThemeKt.iconColor((ColorScheme2) ((ComposerImpl) composer).consume(compositionLocalKey)), 5), composer, 440, 56);
            MutableState state = this.flag;
            boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
            Object remembered = composerImpl.rememberedValue();
            // The flag's action has no change check, so it is built on first composition and
            // reused by every later one.
            if (remembered == ComposerEmpty.VALUE) {
                remembered = new StateUpdateAction(state, 29);
                composerImpl.updateRememberedValue(remembered);
            }
            // The menu content receives all twelve fields and hands the same flag to every row.
            // Its key must stay fixed so that the remembered lambda lines up between compositions.
            ToggleKt.Toggle(booleanValue, (Function0) remembered, null, 0L, null, new MenuProperties(31), ComposableLambdas.remember(-2120368553, new DropdownMenuContent(state, this.options, this.index, this.context, this.option, this.title, this.pageSource, this.state1, this.state2, this.state3, this.state4, this.state5), composer), composer, 1769520, 28);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
