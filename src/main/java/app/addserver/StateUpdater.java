/*
 * Single-argument callback whose id picks how a value is written into three state holders. Id 0
 * applies a discovered host, id 1 a token result, id 2 a plain string that also nulls the other
 * two states, and any other id a FileObject. Every id except 2 sets the third state to false.
 */
package app.addserver;

import net.fenriria.app.model.FileObject;

public final class StateUpdater implements ij.c_2 {
    public final int id;
    public final k1.y0_2 primaryState;
    public final k1.y0_2 secondaryState;
    public final k1.y0_2 tertiaryState;

    public StateUpdater(k1.y0_2 primaryState, k1.y0_2 secondaryState, k1.y0_2 tertiaryState, int id) {
        this.id = id;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (id) {
            case 0:
                {
                    DiscoveredHost host = (DiscoveredHost) value;
                    jj.l_2.e(host, "host");
                    String address = host.address;
                    // The address is written unconditionally; the cast on the next state means it
                    // must hold a String.
                    this.primaryState.setValue(address);
                    k1.y0_2 nameState = this.secondaryState;
                    // Only fill in the name when the user has not typed one
                    if (sj.l_2.p0((String) nameState.getValue())) {
                        nameState.setValue(host.name);
                    }
                    Boolean hidden = Boolean.FALSE;
                    tertiaryState.setValue(hidden);
                    break;
                }
            case 1:
                {
                    sm.d_2 tokens = (sm.d_2) value;
                    jj.l_2.e(tokens, "tokens");
                    // tokens.b is used unless it is null or passes the sj.l_2.p0 test, in which
                    // case tokens.a is used. For example, b null gives a, and a b that fails the
                    // test is kept.
                    String label = tokens.b;
                    if (label != null) {
                        if (sj.l_2.p0(label)) {
                            label = null;
                        }
                        if (label == null) {
                            label = tokens.a;
                        }
                    } else {
                        label = tokens.a;
                    }
                    this.primaryState.setValue(label);
                    String extra = tokens.c;
                    // A null tokens.c becomes the empty string, so secondaryState never receives
                    // null in this branch.
                    String extraText = extra == null ? "" : extra;
                    this.secondaryState.setValue(extraText);
                    Boolean hidden = Boolean.FALSE;
                    tertiaryState.setValue(hidden);
                    break;
                }
            case 2:
                {
                    String text = (String) value;
                    jj.l_2.e(text, "it");
                    this.primaryState.setValue(text);
                    // Unlike the other branches, this one writes null to the second and third
                    // states instead of "" or false.
                    this.secondaryState.setValue(null);
                    tertiaryState.setValue(null);
                    break;
                }
            default:
                {
                    // The cast lets null through, so primaryState may become null; a value of
                    // another type throws ClassCastException.
                    FileObject object = (FileObject) value;
                    this.primaryState.setValue(object);
                    this.secondaryState.setValue("");
                    Boolean hidden = Boolean.FALSE;
                    tertiaryState.setValue(hidden);
                    break;
                }
        }
        return ui.q.a;
    }
}
