/*
 * A two-argument callback that stores the arguments for one of three composable calls and replays
 * that call when invoked with a Composer and an Integer. The constructor used fixes kind at 0, 1
 * or 2, and invoke switches on it, casting the shared Object fields back to the types that
 * constructor stored. Each branch ORs 1 into one stored int and passes it through
 * ComposerUtils.updateChangedFlags before the call, then returns Unit.INSTANCE.
 */
package app.ui;

import app.container.Containers;
import app.content.ContentLambda;
import app.function.Function0;
import app.function.Function2;
import app.modifiers.Alignment;
import app.modifiers.Modifier;
import app.preferences.PreferenceItems;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import ui.Unit;

public final class BinaryDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke; the three constructors set it to 0, 1 and 2 and nothing
     * changes it afterwards.
     */
    public final int kind;
    public final int number;
    /**
     * These Object fields are reused across kinds, so their real type depends on kind: action, for
     * example, holds a Function0 for kinds 0 and 1 but an Alignment for kind 2.
     */
    public final Object target;
    public final Object content;
    public final boolean enabled;
    public final Object action;
    public final int flags;

    public BinaryDispatcher(Function0 function0, Modifier modifier, boolean enabled, Function2 function2, int number, int flags) {
        this.kind = 0;
        this.action = function0;
        this.target = modifier;
        this.enabled = enabled;
        this.content = function2;
        this.number = number;
        this.flags = flags;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = (Function0) this.action;
                Modifier modifier = (Modifier) this.target;
                Function2 function2 = (Function2) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing 1 sets the lowest bit, so a stored number of 6 reaches updateChangedFlags
                // as 7.
                int changed = ComposerUtils.updateChangedFlags(this.number | 1);
                SettingsSection.Section(function0, modifier, this.enabled, function2, composer, changed, this.flags);
                break;
            }
            case 1: {
                String masterKey = (String) this.target;
                String clientId = (String) this.content;
                Function0 function0 = (Function0) this.action;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // In this kind the roles swap: flags is the value marked and passed as changed,
                // while number is passed as the first argument to TextItem.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                PreferenceItems.TextItem(this.number, masterKey, clientId, this.enabled, function0, composer, changed);
                break;
            }
            // Covers kind 2 and any other value, though only the constructors set kind and they
            // never produce one outside 0 to 2.
            default: {
                Modifier modifier = (Modifier) this.target;
                Alignment alignment = (Alignment) this.action;
                ContentLambda contentLambda = (ContentLambda) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.number | 1);
                Containers.Container(modifier, alignment, this.enabled, contentLambda, composer, changed, this.flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public BinaryDispatcher(int number, String masterKey, String clientId, boolean enabled, Function0 function0, int flags) {
        this.kind = 1;
        this.number = number;
        this.target = masterKey;
        this.content = clientId;
        this.enabled = enabled;
        this.action = function0;
        this.flags = flags;
    }

    public BinaryDispatcher(Modifier modifier, Alignment alignment, boolean enabled, ContentLambda contentLambda, int number, int flags) {
        this.kind = 2;
        this.target = modifier;
        this.action = alignment;
        this.enabled = enabled;
        this.content = contentLambda;
        this.number = number;
        this.flags = flags;
    }
}
