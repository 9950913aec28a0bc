/*
 * Column content that emits nothing and only lets the composer skip its group.
 */
package app.actions;

import app.compose.Composer;
import app.compose.ComposerImpl;
import app.core.Unit;
import app.function.Function3;
import app.layout.ColumnContentScope;
import app.runtime.Intrinsics;

public final class NoOpContent implements Function3 {
    public static final NoOpContent instance = new NoOpContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnContentScope column = (ColumnContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(column, "<this>");
        // Passes only when bit 0x10 is set and bit 0x01 is clear: 16 skips if the composer is
        // skipping, while 17 or 0 do not. Either way nothing is emitted.
        if ((intValue & 0x11) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
