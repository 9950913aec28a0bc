package app.source;

import app.function.Function0;
import kotlin.Unit;

/**
 * Runs one of two actions on a CymeVioFileSource, picked by kind: kinds 0 and 1 both return the
 * result of ensureAccessToken, while any other kind sets tokenExpiryMillis to zero and returns
 * Unit.
 */
public final class ResettableAction implements Function0 {

    public final CymeVioFileSource source;
    public final int kind;

    public ResettableAction(CymeVioFileSource cymeVioFileSource, int i) {
        this.kind = i;
        this.source = cymeVioFileSource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0:
            return this.source.ensureAccessToken();

        case 1:
            return this.source.ensureAccessToken();

        default: {
            CymeVioFileSource cymeVioFileSource = this.source;
            // The write happens while holding the source instance's own monitor.
            synchronized (cymeVioFileSource) {
                cymeVioFileSource.tokenExpiryMillis = 0L;
            }
            return Unit.INSTANCE;
        }

        }
    }
}
