/*
 * Calls TextFieldLayout.layout again with every value captured at construction, taking only the
 * composer from the call. The incoming int is read only through a null check.
 */
package app.ui;

public final class DraggableSheetContent implements ij.e_2 {
    public final FieldType fieldType;
    public final String text;
    public final ij.e_2 innerTextField;
    public final q3.g0_2 visualTransformation;
    public final ij.e_2 label;
    public final ij.e_2 placeholder;
    public final ij.e_2 leadingIcon;
    public final ij.e_2 trailingIcon;
    public final boolean singleLine;
    public final boolean enabled;
    public final c0.k interactionSource;
    public final e0.v1_2 contentPadding;
    public final h2.v0_2 shape;
    public final FieldColors colors;
    public final ij.e_2 container;
    /**
     * Two flag words are passed back through K: changed gets bit 1 ORed in, while changed1 goes
     * through unchanged.
     */
    public final int changed;
    public final int changed1;

    public DraggableSheetContent(FieldType fieldType, String str, ij.e_2 function2, q3.g0_2 g0_2Var, ij.e_2 function22, ij.e_2 function23, ij.e_2 function24, ij.e_2 function25, boolean z, boolean z2, c0.k interactionSource, e0.v1_2 paddingValues, h2.v0_2 v0_2Var, FieldColors fieldColors, ij.e_2 function26, int i, int i2) {
        this.fieldType = fieldType;
        this.text = str;
        this.innerTextField = function2;
        this.visualTransformation = g0_2Var;
        this.label = function22;
        this.placeholder = function23;
        this.leadingIcon = function24;
        this.trailingIcon = function25;
        this.singleLine = z;
        this.enabled = z2;
        this.interactionSource = interactionSource;
        this.contentPadding = paddingValues;
        this.shape = v0_2Var;
        this.colors = fieldColors;
        this.container = function26;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        ((Integer) obj2).getClass();
        // getClass on the second argument throws NullPointerException when it is null. Example:
        // changed 4 is forwarded as K(5).
        int changedFlags = k1.q.K(this.changed | 1);
        int changedFlags1 = k1.q.K(this.changed1);
        // The arguments follow constructor order, with the composer inserted before the two flag
        // words.
        TextFieldLayout.layout(this.fieldType, this.text, this.innerTextField, this.visualTransformation, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.singleLine, this.enabled, this.interactionSource, this.contentPadding, this.shape, this.colors, this.container, composer, changedFlags, changedFlags1);
        return ui.q.a;
    }
}
