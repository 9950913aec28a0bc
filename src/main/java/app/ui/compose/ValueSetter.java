/*
 * Kind 0 flips the Boolean held in the state, kind 1 stores a String, and kind 2 and every higher
 * kind store a FileObject.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import net.fenriria.app.model.FileObject;

/**
 * Single-argument callback whose branch is chosen by kind. Every branch writes into state and
 * returns kotlin.Unit.INSTANCE.
 */
public final class ValueSetter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableState state;

    public ValueSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                ((Boolean) arg).booleanValue();
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String text = (String) arg;
                // Kotlin's checkNotNullParameter throws on a null argument before the state is
                // touched, so a null never reaches the state.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                this.state.setValue(text);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                FileObject file = (FileObject) arg;
                // Kinds 2 through 5 and the default branch are identical, so any kind of 2 or more
                // accepts a FileObject and throws on null before writing.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "it");
                this.state.setValue(file);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                FileObject file = (FileObject) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "it");
                this.state.setValue(file);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                FileObject file = (FileObject) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "it");
                this.state.setValue(file);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                FileObject file = (FileObject) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "it");
                this.state.setValue(file);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                FileObject file = (FileObject) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "it");
                this.state.setValue(file);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
