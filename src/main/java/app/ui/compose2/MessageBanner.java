/*
 * Composes a message banner from text, colors and sizes. showMessage fills in defaults for height,
 * shape and groupDelimiter on one path, then passes panelColor and a BoxConstraintsContent holding
 * all the values to e0.c_2.a. After either path it fetches a scope from changed.u(). When that
 * scope is not null, it stores in the scope's d field a LabelLambda built from the current
 * arguments.
 */
package app.ui.compose2;

import app.theme.AppThemeKt;

import k1.p2_2;
import k1.s1_2;

public abstract class MessageBanner {

    /**
     * atan(1) is π/4, about 0.7854 radians.
     */
    public static final float quarterPi = (float) Math.atan(1f);

    public static final void showMessage(
            boolean startPadding,
            String href,
            long borderColor,
            boolean groupDelimiter,
            float thumbColor,
            float labelColor,
            long height,
            long shape,
            a2.p_2 panelColor,
            u1.d_2 title,
            k1.k composer,
            final int selectionPosition) {
        int i = selectionPosition;
        jj.l_2.e(href, "text");
        k1.h0_2 changed = (k1.h0_2) composer;
        changed.f0(-707795103);
        // $dirty gets 32 when changed.g(href) is true and 16 otherwise, plus the fixed bits 6 and
        // 0x480c00. For example, selectionPosition 0 with g false gives 0x480c16.
        int $dirty = i | 6 | (changed.g(href) ? 32 : 16) | 0x480c00;
        boolean present = true;
        boolean startPaddingValue;
        if (changed.U($dirty & 1, (0x12492493 & $dirty) != 306783378)) {
            changed.Z();
            // When bit 1 of selectionPosition is set and C() is false, the caller's startPadding
            // is kept and no defaults are applied. Otherwise present stays true, so
            // startPaddingValue becomes true whatever startPadding was.
            if ((i & 1) != 0 && !changed.C()) {
                changed.X();
                present = startPadding;
            } else {
                // Default values of the optional parameters
                p2_2 colorSchemeKey = a1.a1_2.a;
                // On this path height, shape and groupDelimiter overwrite the caller's arguments,
                // and those overwritten values are what BoxConstraintsContent and LabelLambda
                // receive.
                height = AppThemeKt.contentColor((a1.z0_2) changed.k(colorSchemeKey));
                a1.z0_2 colorScheme = (a1.z0_2) changed.k(colorSchemeKey);
                jj.l_2.e(colorScheme, "<this>");
                colorScheme.i();
                shape = h2.v_2.e;
                groupDelimiter = true;
            }
            changed.r();
            startPaddingValue = present;
            e0.c_2.a(
                    panelColor,
                    null,
                    false,
                    u1.e_2.e(
                            -1761642933,
                            new BoxConstraintsContent(title, startPaddingValue, thumbColor, borderColor, labelColor, height, href, shape, groupDelimiter),
                            changed
                    ),
                    changed,
                    3078,
                    6
            );
        }
        else
        {
            changed.X();
            // On the skip path the caller's startPadding passes through unchanged to LabelLambda.
            startPaddingValue = startPadding;
        }
        s1_2 scope = changed.u();
        if (scope != null) {
            LabelLambda block = new LabelLambda(startPaddingValue, href, borderColor, groupDelimiter, thumbColor, labelColor, height, shape, panelColor, title, i);
            scope.d = block;
        }
    }
}
