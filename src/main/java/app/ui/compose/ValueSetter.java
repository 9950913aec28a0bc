package app.ui.compose;

import k1.y0_2;

import net.fenriria.app.model.FileObject;

/**
 * Single-argument callback whose branch is chosen by kind. Every branch writes into state and
 * returns ui.q.a.
 */
public final class ValueSetter implements ij.c_2 {
    public final int kind;
    public final y0_2 state;

    public ValueSetter(y0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                ((Boolean) arg).booleanValue();
                y0_2 mutableState = this.state;
                // Flips whatever Boolean state holds, so state must already contain a non-null
                // Boolean.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return ui.q.a;
            }
            case 1: {
                String text = (String) arg;
                jj.l_2.e(text, "it");
                this.state.setValue(text);
                return ui.q.a;
            }
            // Kinds 2 to 5 and any unlisted kind behave the same: they store the FileObject
            // unchanged.
            case 2: {
                FileObject file = (FileObject) arg;
                jj.l_2.e(file, "it");
                this.state.setValue(file);
                return ui.q.a;
            }
            case 3: {
                FileObject file = (FileObject) arg;
                jj.l_2.e(file, "it");
                this.state.setValue(file);
                return ui.q.a;
            }
            case 4: {
                FileObject file = (FileObject) arg;
                jj.l_2.e(file, "it");
                this.state.setValue(file);
                return ui.q.a;
            }
            case 5: {
                FileObject file = (FileObject) arg;
                jj.l_2.e(file, "it");
                this.state.setValue(file);
                return ui.q.a;
            }
            default: {
                FileObject file = (FileObject) arg;
                jj.l_2.e(file, "it");
                this.state.setValue(file);
                return ui.q.a;
            }
        }
    }
}
