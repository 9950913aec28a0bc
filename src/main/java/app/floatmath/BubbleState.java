/*
 * Holds the state of one floating bubble: a coroutine scope, a layout state, start and end offsets
 * and min/max size bounds as float states, a visibility flag, and a mutex holder. The offset is a
 * derived state built from a DragPuzzleView over this same object. getOffset and isVisible unbox
 * the current values of the offset and visibility states.
 */
package app.floatmath;

import app.runtime.ComposerUtils;
import app.runtime.MutableState;
import app.runtime.DerivedState;
import app.runtime.MutableStateHolder;
import app.runtime.FloatState;

import app.coroutines.CoroutineScope;

import app.translate.stages.MutexHolder;

public final class BubbleState {
    public final CoroutineScope scope;
    public final MutableState layout;
    public final DerivedState offsetState;
    public final MutableStateHolder visibleState;
    public final FloatState startOffset;
    public final FloatState endOffset;
    public final FloatState sizeMax;
    public final FloatState sizeMin;
    public final MutexHolder offsetAnim;

    public BubbleState(CoroutineScope coroutineScope, MutableState mutableState, float f2, float f3) {
        this.scope = coroutineScope;
        this.layout = mutableState;
        this.offsetState = ComposerUtils.derivedStateOf(new DragPuzzleView(this, 1));
        // The visibility flag starts false, and startOffset and endOffset start at 0.
        this.visibleState = ComposerUtils.mutableStateOf(Boolean.FALSE);
        this.startOffset = new FloatState(0.0f);
        this.endOffset = new FloatState(0.0f);
        // The third constructor argument (f2) goes to sizeMin and the fourth (f3) to sizeMax.
        this.sizeMax = new FloatState(f3);
        this.sizeMin = new FloatState(f2);
        this.offsetAnim = new MutexHolder();
    }

    public final float getOffset() {
        // The derived value is cast to Number, so any numeric result is accepted, while a
        // non-numeric one throws ClassCastException.
        return ((Number) this.offsetState.getValue()).floatValue();
    }

    public final boolean isVisible() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }
}
