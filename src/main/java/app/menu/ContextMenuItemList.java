/*
 * Collects menu entries in a MutableList and draws them in insertion order inside one restartable
 * group. add wraps each icon, content and click handler in a ContentLambda. Render invokes each
 * entry with the menu colours and registers a kind-0 ContextMenuActionBinder so the composer can
 * call Render again.
 */
package app.menu;

import app.ui2.ContextMenuItemContent;

import composable.ContentLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScope;

import snapshot.MutableList;

public final class ContextMenuItemList {
    public final MutableList items = new MutableList();

    public static void add(ContextMenuItemList contextMenuItemList, Function2 icon, ContentLambda contentLambda, Function0 onClick, int defaults) {
        // Bit 8 of defaults marks the content argument as omitted, so it is replaced by null.
        if ((defaults & 8) != 0) {
            contentLambda = null;
        }
        MutableList mutableList = contextMenuItemList.items;
        ContextMenuItemContent contextMenuItemContent = new ContextMenuItemContent(icon, contextMenuItemList, contentLambda, onClick);
        mutableList.add(new ContentLambda(contextMenuItemContent, -1789283891, true));
    }

    public final void Render(ContextMenuColors colors, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-798501095);
        int dirty = changed | (composerImpl.changed(colors) ? 4 : 2) | (composerImpl.changed(this) ? 32 : 16);
        // The group is skipped only when bit 0 is clear and both the colours and the list report
        // unchanged, that is, when the value masked with 19 equals 18.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            MutableList mutableList = this.items;
            int size = mutableList.size();
            // Each entry receives only the colours' change bits (dirty & 14), because the colours
            // are its first parameter.
            for (int i = 0; i < size; i++) {
                ((Function3) mutableList.get(i)).invoke(colors, composerImpl, Integer.valueOf(dirty & 14));
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The recompose block re-renders with this same list and the same colours.
            recomposeScope.block = new ContextMenuActionBinder(changed, 0, this, colors);
        }
    }
}
