/*
 * Disposal hook for an effect that clears the shared static ReaderAiHdUtils.engineComposable. Both
 * branches do the same thing, so caseIndex has no effect on the outcome.
 */
package app.ui2;

import runtime.DisposableEffectResult;

import app.reader2.ReaderAiHdUtils;

public final class GlobalLockReleaser implements DisposableEffectResult {
    public final int caseIndex;

    public GlobalLockReleaser(int i) {
        this.caseIndex = i;
    }

    @Override
    public final void dispose() {
        switch (this.caseIndex) {
            case 0:
                ReaderAiHdUtils.engineComposable = null;
                return;
            default:
                ReaderAiHdUtils.engineComposable = null;
                return;
        }
    }
}
