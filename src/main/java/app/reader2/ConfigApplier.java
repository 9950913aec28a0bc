/*
 * Adapts a composable call to a two-argument function. invoke treats its first argument as the
 * Composer and passes the two stored flags to AiHdEnableSwitch. The kind constructor argument is
 * ignored.
 */
package app.reader2;

import app.function.Function2;
import app.lang.Unit;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class ConfigApplier implements Function2 {
    public final boolean first;
    public final boolean second;

    public ConfigApplier(final int kind, final boolean first, final boolean second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        final int flags = ComposerUtils.updateFlags(1);
        ReaderAiHdUtils.AiHdEnableSwitch(this.first, this.second, composer, flags);
        return Unit.INSTANCE;
    }
}
