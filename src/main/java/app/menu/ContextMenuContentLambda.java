/*
 * Draws one context-menu item from a label, enabled flag, colours, icon and click handler, always
 * using the empty modifier. It works out which inputs changed, then either calls
 * SampleSizing.menuItem with remapped change flags or skips the group.
 */
package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;

import layout.EmptyModifier;

import runtime.Composer;
import runtime.ComposerImpl;

public final class ContextMenuContentLambda implements Function7<Object, Boolean, Object, Object, Object, Object, Integer, Object> {
    @Override
    public final Object invoke(Object labelArg, Boolean enabledArg, Object colorsArg, Object iconArg, Object onClickArg, Object composerArg, Integer changedArg) {
        String label = (String) labelArg;
        boolean enabled = enabledArg;
        ContextMenuColors contextMenuColors = (ContextMenuColors) colorsArg;
        Function3 icon = (Function3) iconArg;
        Function0 onClick = (Function0) onClickArg;
        Composer composer = (Composer) composerArg;
        int changed = changedArg;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each parameter gets two bits: unchanged or changed since the last composition.
        int dirty;
        // Bits the caller already set are kept. Otherwise the composer is asked, which gives the
        // upper bit of the pair when the value changed (4 here) and the lower bit when it did not
        // (2).
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(label) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(contextMenuColors) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            dirty |= composerImpl.changedInstance(icon) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 131072 : 65536;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            // The flags are moved into menuItem's parameter order. Label, enabled and colours
            // shift down by 3 into slots 0 to 2. The modifier's bits shift up by 9 into slot 3, so
            // 2 becomes 1024. Icon and onClick keep their positions.
            SampleSizing.menuItem(label, enabled, contextMenuColors, modifier, icon, onClick, composer, ((dirty >> 3) & 1022) | ((dirty << 9) & 7168) | (57344 & dirty) | (458752 & dirty));
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
