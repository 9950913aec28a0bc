/*
 * Builds a LibraryLayoutSpec from a width value and the configuration's smallestScreenWidthDp
 * inside a composition. The result is kept in the composer's slot and is rebuilt only when a check
 * on either input reports a change or the slot holds j.a.
 */
package app.ui.layout;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bumptech.glide.g_2;

import k1.h0_2;
import k1.j;
import k1.k;
import k1.u_2;

import y3.f_2;

public abstract class LibraryLayoutKt {
    public static final float compactWidthDp = 360;
    public static final float mediumWidthDp = 520;

    public static final LibraryLayoutSpec resolveLayoutSpec(f_2 $this$resolveLayoutSpec, k $composer) {
        u_2 localConfiguration = AndroidCompositionLocals_androidKt.a;
        h0_2 composer = (h0_2) $composer;
        Configuration configuration = (Configuration) composer.k(localConfiguration);
        // The cast truncates toward zero, so 359.9 becomes 359.
        int value = (int) $this$resolveLayoutSpec.a;
        int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
        boolean widthChanged = composer.e(value);
        boolean invalid = composer.e(smallestScreenWidthDp) | widthChanged;
        Object cached = composer.R();
        // Recompute only when the width or the smallest screen width changed.
        if (invalid || cached == j.a) {
            int smallestWidth = configuration.smallestScreenWidthDp;
            // Width is raised to at least 1 before integer division. A width of 560 passes 5 for
            // covers and, on a tablet (smallest width of 600 or more), 1 for lists to g_2.e along
            // with their bounds; other devices always get one list column.
            int width = Math.max(value, 1);
            boolean isTablet = smallestWidth >= 600;
            int coverGridColumns = g_2.e(width / 112, 3, 8);
            int listGridColumns = isTablet ? g_2.e(width / 340, 2, 4) : 1;
            LibraryLayoutSpec spec = new LibraryLayoutSpec(coverGridColumns, listGridColumns, isTablet);
            composer.o0(spec);
            cached = spec;
        }
        return (LibraryLayoutSpec) cached;
    }
}
