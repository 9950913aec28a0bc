/*
 * Disposal hook for an effect. For kinds 0 and 1, dispose clears the shared
 * ReaderAiHdUtils.engineComposable; for any other kind it does nothing.
 */
package app.reader3;

import app.reader2.ReaderAiHdUtils;
import app.runtime.DisposableEffectResult;

public final class CallbackResetDisposable implements DisposableEffectResult {
    public final int kind;

    public CallbackResetDisposable(int i) {
        this.kind = i;
    }

    @Override // app.runtime.DisposableEffectResult
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ReaderAiHdUtils.engineComposable = null;
                return;
            case 1:
                ReaderAiHdUtils.engineComposable = null;
                return;
            default:
                return;
        }
    }
}
