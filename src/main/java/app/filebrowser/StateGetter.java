/*
 * Returns a value from the stored w.o1_2 holder each time it is invoked, with the kind set at
 * construction deciding which one. Even kinds 0 through 16 read output.d.getValue(); odd kinds,
 * and any kind above 16 or below zero, take output.f().
 */
package app.filebrowser;

public final class StateGetter implements ij.a_2 {

    public final int kind;
    public final w.o1_2 output;

    public StateGetter(w.o1_2 holder, int kind) {
        this.kind = kind;
        this.output = holder;
    }

    @Override
    public final Object invoke() {
        // Only the parity of kind matters inside 0 to 16, so two getters on the same holder with
        // kinds 4 and 5 read different values.
        switch (kind) {
            case 0: {
                return output.d.getValue();
            }
            case 1: {
                return output.f();
            }
            case 2: {
                return output.d.getValue();
            }
            case 3: {
                return output.f();
            }
            case 4: {
                return output.d.getValue();
            }
            case 5: {
                return output.f();
            }
            case 6: {
                return output.d.getValue();
            }
            case 7: {
                return output.f();
            }
            case 8: {
                return output.d.getValue();
            }
            case 9: {
                return output.f();
            }
            case 10: {
                return output.d.getValue();
            }
            case 11: {
                return output.f();
            }
            case 12: {
                return output.d.getValue();
            }
            case 13: {
                return output.f();
            }
            case 14: {
                return output.d.getValue();
            }
            case 15: {
                return output.f();
            }
            case 16: {
                return output.d.getValue();
            }
            // Covers 17, every larger value and negative kinds, all of which call f().
            default: {
                return output.f();
            }
        }
    }
}
