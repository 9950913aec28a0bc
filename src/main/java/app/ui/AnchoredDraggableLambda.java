/*
 * Forwards a function given as the first invoke argument, together with the text, flags, visual
 * transformation, interaction source, label, placeholder, supporting text, shape and colors
 * captured at construction, to TextFieldDecorations. Variant 0 first wraps a FieldContainer built
 * from the enabled flag, interaction source, colors and shape, then calls
 * decorationBoxWithContainer. Any other variant calls decorationBox with no container. In both
 * paths the third argument is a flag word that can make the body skip, and it is reshaped before
 * being passed on.
 */
package app.ui;

public final class AnchoredDraggableLambda implements ij.f_2 {
    /**
     * Picks the branch in invoke: 0 adds a container and any other value uses decorationBox alone.
     */
    public final int variant;
    public final boolean enabled;
    public final boolean singleLine;
    public final q3.g0_2 visualTransformation;
    public final c0.k interactionSource;
    public final ij.e_2 label;
    public final ij.e_2 placeholder;
    public final ij.e_2 supportingText;
    public final h2.v0_2 shape;
    public final FieldColors colors;
    public final String text;

    public AnchoredDraggableLambda(String str, boolean z, boolean z2, q3.g0_2 g0_2Var, c0.k interactionSource, ij.e_2 function2, ij.e_2 function22, ij.e_2 function23, h2.v0_2 v0_2Var, FieldColors fieldColors, int i) {
        this.variant = i;
        this.text = str;
        this.enabled = z;
        this.singleLine = z2;
        this.visualTransformation = g0_2Var;
        this.interactionSource = interactionSource;
        this.label = function2;
        this.placeholder = function22;
        this.supportingText = function23;
        this.shape = v0_2Var;
        this.colors = fieldColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ij.e_2 function2 = (ij.e_2) obj;
                k1.k composer = (k1.k) obj2;
                int iIntValue = (Integer) obj3;
                // When bits 2 and 4 are both clear, one of them is set from
                // composerImpl.i(function2): 4 for true, 2 for false. Example: incoming 0 with i
                // false gives 2.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= ((k1.h0_2) composer).i(function2) ? 4 : 2;
                }
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                // U gets bit 1 and whether the bits masked by 19 differ from 18; on false X runs
                // and nothing is forwarded. Example: flags 2 give 2, so true is passed, while
                // flags 18 give false.
                if (!composerImpl.U(iIntValue & 1, (iIntValue & 19) != 18)) {
                    composerImpl.X();
                    break;
                } else {
                    TextFieldDecorations decorations = TextFieldDecorations.INSTANCE;
                    String str = this.text;
                    boolean z = this.enabled;
                    boolean z2 = this.singleLine;
                    q3.g0_2 g0_2Var = this.visualTransformation;
                    c0.k interactionSource = this.interactionSource;
                    ij.e_2 function22 = this.label;
                    ij.e_2 function23 = this.placeholder;
                    ij.e_2 function24 = this.supportingText;
                    h2.v0_2 v0_2Var = this.shape;
                    FieldColors fieldColors = this.colors;
                    // The container is built under a fixed key so it can be passed as
                    // decorationBoxWithContainer's container argument.
                    u1.d_2 container = u1.e_2.e(-1118701585, new FieldContainer(z, interactionSource, fieldColors, v0_2Var), composer);
                    // Shifting left by 3 and masking with 112 moves bits 2, 4 and 8 to 16, 32 and
                    // 64 and drops the rest; for example 4 becomes 32.
                    decorations.decorationBoxWithContainer(str, function2, z, z2, g0_2Var, interactionSource, function22, function23, function24, v0_2Var, fieldColors, null, container, composer, (iIntValue << 3) & 112);
                    break;
                }
            default:
                ij.e_2 function25 = (ij.e_2) obj;
                k1.k composer2 = (k1.k) obj2;
                int iIntValue2 = (Integer) obj3;
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= ((k1.h0_2) composer2).i(function25) ? 4 : 2;
                }
                k1.h0_2 composerImpl2 = (k1.h0_2) composer2;
                if (!composerImpl2.U(iIntValue2 & 1, (iIntValue2 & 19) != 18)) {
                    composerImpl2.X();
                    break;
                } else {
                    // Same flag handling as variant 0, with the captured fields read directly and
                    // null in place of the container.
                    TextFieldDecorations.INSTANCE.decorationBox(this.text, function25, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.label, this.placeholder, this.supportingText, this.shape, this.colors, null, composer2, (iIntValue2 << 3) & 112);
                    break;
                }
        }
        // Both branches, skipped or not, return ui.q.a.
        return ui.q.a;
    }
}
