/*
 * Three-argument composable lambda that builds a dropdown text field from a list of string options
 * and two Compose states. Kind 1 is the box body: it reads the selected text, computes a field
 * color set from theme values, and passes these with a trailing icon to y8_2.a. It then calls the
 * box scope's a with the expanded flag, a dismiss action and a nested kind-0 instance. Kind 0 is
 * that menu body and emits one item per option. The nested instance receives the two states in
 * swapped order, so its field names do not match their contents.
 */
package app.ui.compose;

import app.ui.a1_2;
import app.ui.e1_2;
import app.ui.g1_2;
import app.ui.s1_2;
import app.ui.w2;
import app.ui.y8_2;
import app.ui.z0_2;

import app.insets.h2_2;
import app.insets.y_2;

import h2.f0_2;
import h2.v_2;

import java.util.ArrayList;

import k1.h0_2;
import k1.p2_2;
import k1.u_2;
import k1.y0_2;

public final class DropdownMenuContent implements ij.f_2 {
    public final int kind;
    public final ArrayList options;
    /**
     * In a kind-1 instance this holds the chosen text. In the kind-0 instance that kind 1 creates,
     * it holds the open/closed flag instead, because that instance is built from (options,
     * expandedState, selectedState).
     */
    public final y0_2 selected;
    /**
     * In a kind-1 instance this is the open/closed flag. In the nested kind-0 instance it holds
     * the chosen text.
     */
    public final y0_2 expanded;

    /**
     * Kind-0 constructor. Only the parameter order, with the list first, separates it from the
     * kind-1 constructor.
     */
    public DropdownMenuContent(ArrayList options, y0_2 selected, y0_2 expanded) {
        this.kind = 0;
        this.options = options;
        this.selected = selected;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                y_2 columnScope = (y_2) receiver;
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                jj.l_2.e(columnScope, "$this$ExposedDropdownMenu");
                int index = 0;
                // changed is false only when bits 0 and 4 are exactly 0x10. For example, flags 16
                // gives false, while 17 or 0 gives true.
                boolean changed = (flags & 0x11) != 16;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    ArrayList options = this.options;
                    int size = options.size();
                    // size is read once before the loop, and every element is cast to String.
                    while (index < size) {
                        Object element = options.get(index);
                        index++;
                        String option = (String) element;
                        boolean optionChanged = composerImpl.g(option);
                        Object onClick = composerImpl.R();
                        // A new click action is created only when g(option) reports true or R()
                        // returns the k1.j.a sentinel, and it is then handed to o0. Otherwise the
                        // object from R() is reused for this option.
                        if (optionChanged || onClick == k1.j.a) {
                            // clears the first state and stores the option in the second one
                            onClick = new ActionRunner(option, this.selected, this.expanded, 0);
                            composerImpl.o0(onClick);
                        }
                        // Each item's label is MenuItemContent kind 0 holding the option text,
                        // wrapped by u1.e_2.e under a fixed key.
                        a1.h0_2.b((ij.a_2) onClick, null, false, null, null,
                                u1.e_2.e(-699962330, new MenuItemContent(0, option), composer), composer, 196608, 30);
                    }
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                w2 boxScope = (w2) receiver;
                k1.k composer = (k1.k) composerArg;
                int flags = ((Number) flagsArg).intValue();
                jj.l_2.e(boxScope, "$this$ExposedDropdownMenuBox");
                // When bits 1 and 2 are both clear, one of them is set from the box scope. Bit 8
                // chooses i over g, and a true result adds 4 while a false one adds 2.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((h0_2) composer).g(boxScope) : ((h0_2) composer).i(boxScope)) ? 4 : 2;
                }
                // changed is false only when bits 0, 1 and 4 together equal 0x12. For example,
                // flags 18 gives false, while 22 or 19 gives true.
                boolean changed = (flags & 0x13) != 18;
                int force = flags & 1;
                h0_2 composerImpl = (h0_2) composer;
                if (composerImpl.U(force, changed)) {
                    y0_2 selectedState = this.selected;
                    String value = (String) selectedState.getValue();
                    a2.m_2 modifier = a2.m_2.a;
                    a2.p_2 fieldModifier = h2_2.d(modifier, 1.0F);
                    p2_2 colorsKey = a1_2.a;
                    // Each color below starts from the z0_2 palette read under a1_2.a or from the
                    // v_2 color under g1_2.a, and is passed to v_2.b with a factor. Every disabled
                    // color takes its enabled color with 0.38.
                    long backgroundColor = ((z0_2) composerImpl.k(colorsKey)).h();
                    u_2 contentColorKey = g1_2.a;
                    // textColor pairs the g1_2.a color with the float read under e1_2.a rather
                    // than with a constant.
                    long textColor = v_2.b(((v_2) composerImpl.k(contentColorKey)).a,
                            ((Number) composerImpl.k(e1_2.a)).floatValue());
                    long disabledTextContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    if (((z0_2) composerImpl.k(colorsKey)).i()) {
                        f0_2.y(disabledTextContent);
                    } else {
                        f0_2.y(disabledTextContent);
                    }
                    long disabledTextColor = v_2.b(textColor, 0.38F);
                    long cursorColor = ((z0_2) composerImpl.k(colorsKey)).g();
                    long errorCursorColor = ((z0_2) composerImpl.k(colorsKey)).b();
                    long focusedIndicatorBase = ((z0_2) composerImpl.k(colorsKey)).g();
                    long focusedIndicatorContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    // The focused factor is 1.0 or 0.87. With i() true, it is 1.0 when f0_2.y of
                    // the content color exceeds 0.5; with i() false, it is 1.0 when that value is
                    // below 0.5. For example, i() true with 0.8 gives 1.0, and with 0.3 gives
                    // 0.87. The focused trailing icon and focused label use the same rule.
                    long focusedIndicatorColor = v_2.b(focusedIndicatorBase,
                            (((z0_2) composerImpl.k(colorsKey)).i() ? f0_2.y(focusedIndicatorContent) > 0.5
                                    : f0_2.y(focusedIndicatorContent) < 0.5) ? 1.0F : 0.87F);
                    // The unfocused indicator uses 0.42, and the leading and trailing icon colors
                    // use 0.54, before the 0.38 disabled step.
                    long unfocusedIndicatorColor = v_2.b(((z0_2) composerImpl.k(colorsKey)).f(), 0.42F);
                    long disabledIndicatorContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    if (((z0_2) composerImpl.k(colorsKey)).i()) {
                        f0_2.y(disabledIndicatorContent);
                    } else {
                        f0_2.y(disabledIndicatorContent);
                    }
                    long disabledIndicatorColor = v_2.b(unfocusedIndicatorColor, 0.38F);
                    long errorIndicatorColor = ((z0_2) composerImpl.k(colorsKey)).b();
                    long leadingIconColor = v_2.b(((z0_2) composerImpl.k(colorsKey)).f(), 0.54F);
                    long disabledLeadingIconContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    if (((z0_2) composerImpl.k(colorsKey)).i()) {
                        f0_2.y(disabledLeadingIconContent);
                    } else {
                        f0_2.y(disabledLeadingIconContent);
                    }
                    long disabledLeadingIconColor = v_2.b(leadingIconColor, 0.38F);
                    long trailingIconColor = v_2.b(((z0_2) composerImpl.k(colorsKey)).f(), 0.54F);
                    long focusedTrailingIconBase = ((z0_2) composerImpl.k(colorsKey)).g();
                    long focusedTrailingIconContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    long focusedTrailingIconColor = v_2.b(focusedTrailingIconBase,
                            (((z0_2) composerImpl.k(colorsKey)).i() ? f0_2.y(focusedTrailingIconContent) > 0.5
                                    : f0_2.y(focusedTrailingIconContent) < 0.5) ? 1.0F : 0.87F);
                    long disabledTrailingIconContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    if (((z0_2) composerImpl.k(colorsKey)).i()) {
                        f0_2.y(disabledTrailingIconContent);
                    } else {
                        f0_2.y(disabledTrailingIconContent);
                    }
                    long disabledTrailingIconColor = v_2.b(trailingIconColor, 0.38F);
                    long errorTrailingIconColor = ((z0_2) composerImpl.k(colorsKey)).b();
                    long focusedLabelBase = ((z0_2) composerImpl.k(colorsKey)).g();
                    long focusedLabelContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    long focusedLabelColor = v_2.b(focusedLabelBase,
                            (((z0_2) composerImpl.k(colorsKey)).i() ? f0_2.y(focusedLabelContent) > 0.5
                                    : f0_2.y(focusedLabelContent) < 0.5) ? 1.0F : 0.87F);
                    long unfocusedLabelBase = ((z0_2) composerImpl.k(colorsKey)).f();
                    long unfocusedLabelContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    boolean isLight = ((z0_2) composerImpl.k(colorsKey)).i();
                    float lowMediumAlpha = 0.6F;
                    // The unfocused label and the placeholder use the same test as the focused
                    // colors but pick 0.74 or 0.6 instead of 1.0 or 0.87.
                    long unfocusedLabelColor = v_2.b(unfocusedLabelBase,
                            (isLight ? f0_2.y(unfocusedLabelContent) > 0.5 : f0_2.y(unfocusedLabelContent) < 0.5) ? 0.74F : 0.6F);
                    long disabledLabelContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    if (((z0_2) composerImpl.k(colorsKey)).i()) {
                        f0_2.y(disabledLabelContent);
                    } else {
                        f0_2.y(disabledLabelContent);
                    }
                    long disabledLabelColor = v_2.b(unfocusedLabelColor, 0.38F);
                    long errorLabelColor = ((z0_2) composerImpl.k(colorsKey)).b();
                    long placeholderBase = ((z0_2) composerImpl.k(colorsKey)).f();
                    long placeholderContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    long placeholderColor = v_2.b(placeholderBase,
                            (((z0_2) composerImpl.k(colorsKey)).i() ? f0_2.y(placeholderContent) > 0.5
                                    : f0_2.y(placeholderContent) < 0.5) ? 0.74F : lowMediumAlpha);
                    long disabledPlaceholderContent = ((v_2) composerImpl.k(contentColorKey)).a;
                    if (((z0_2) composerImpl.k(colorsKey)).i()) {
                        f0_2.y(disabledPlaceholderContent);
                    } else {
                        f0_2.y(disabledPlaceholderContent);
                    }
                    long disabledPlaceholderColor = v_2.b(placeholderColor, 0.38F);
                    // Each color's role comes only from its position in the s1_2 argument list, so
                    // reordering these arguments changes which part of the field gets which color.
                    s1_2 fieldColors = new s1_2(textColor, disabledTextColor, cursorColor, errorCursorColor,
                            focusedIndicatorColor, unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor,
                            leadingIconColor, disabledLeadingIconColor, leadingIconColor, trailingIconColor,
                            focusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor, backgroundColor,
                            focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor, placeholderColor,
                            disabledPlaceholderColor);
                    Object rememberedValueChange = composerImpl.R();
                    k1.c_2 empty = k1.j.a;
                    // The change handler is fetched once. Only when R() returns the k1.j.a
                    // sentinel is ToggleKt.onValueChange handed to o0; later passes reuse whatever
                    // R() returns.
                    if (rememberedValueChange == empty) {
                        rememberedValueChange = ToggleKt.onValueChange;
                        composerImpl.o0(rememberedValueChange);
                    }
                    ij.c_2 onValueChange = (ij.c_2) rememberedValueChange;
                    y0_2 expandedState = this.expanded;
                    // The trailing icon is ComposeContent kind 0, which reads the expanded state
                    // each time it runs.
                    u1.d_2 trailingIcon = u1.e_2.e(-1961545333, new ComposeContent(0, expandedState), composerImpl);
                    y8_2.a(value, onValueChange, fieldModifier, false, true, null, BackEventData.label, null, trailingIcon,
                            null, null, null, false, 0, 0, null, fieldColors, composerImpl, 806904240, 0, 523688);
                    boolean isExpanded = (Boolean) expandedState.getValue();
                    // The dismiss action follows the same sentinel pattern. It is built as
                    // BooleanSetter kind 0, so calling it stores FALSE in the expanded state.
                    Object rememberedDismiss = composerImpl.R();
                    if (rememberedDismiss == empty) {
                        rememberedDismiss = new BooleanSetter(expandedState, 0);
                        composerImpl.o0(rememberedDismiss);
                    }
                    // The nested menu receives the states as (expanded, selected). Its kind-0
                    // click action therefore clears the expanded flag and stores the option as the
                    // selected text.
                    boxScope.a(isExpanded, (ij.a_2) rememberedDismiss, h2_2.d(modifier, 1.0F), null,
                            u1.e_2.e(-1773125389, new DropdownMenuContent(this.options, expandedState, selectedState),
                                    composerImpl),
                            composerImpl, 0x61b0 | flags << 15 & 0x70000);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
        }
    }

    /**
     * Kind-1 constructor, chosen by passing the two states before the list.
     */
    public DropdownMenuContent(y0_2 selected, y0_2 expanded, ArrayList options) {
        this.kind = 1;
        this.selected = selected;
        this.expanded = expanded;
        this.options = options;
    }
}
