/*
 * Wraps a view's context in a ThemeContextWrapper when its attributes or default style name a
 * materialThemeOverlay. If there is no overlay, or the context is already a ThemeContextWrapper
 * for that same resource, the context is returned as is. Otherwise the wrapper's theme gets the
 * overlay, then each nonzero text-appearance style, then the view's own theme attribute, each one
 * forced over the last.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemeContextWrapper;

import net.fenriria.app.R;

public abstract class ThemeOverlayWrapper {

    /**
     * Index 0 is android:theme and index 1 the app theme attribute, and applyThemeOverlay reads
     * them by those positions.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    /**
     * style is passed to obtainStyledAttributes as defStyleAttr, and each entry of
     * textAppearanceAttrs names an attribute whose style resource is layered over the overlay.
     */
    public static Context applyThemeOverlay(int style, int defStyleRes, Context context, AttributeSet attrs, int[] textAppearanceAttrs) {
        int[] textStyles = new int[textAppearanceAttrs.length];
        TypedArray ta = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, style, defStyleRes);
        int overlayThemeRes = ta.getResourceId(0, 0);
        ta.recycle();
        // Reusing a context that already wraps this overlay id stops repeated calls from nesting
        // wrappers.
        boolean isSameThemeApplied = context instanceof ThemeContextWrapper && ((ThemeContextWrapper) context).themeResId == overlayThemeRes;
        if (overlayThemeRes != 0 && !isSameThemeApplied) {
            ThemeContextWrapper themeContext = new ThemeContextWrapper(context, overlayThemeRes);
            if (textAppearanceAttrs.length > 0) {
                ta = context.obtainStyledAttributes(attrs, textAppearanceAttrs, style, defStyleRes);
                for (int i = 0; i < textAppearanceAttrs.length; ++i) {
                    textStyles[i] = ta.getResourceId(i, 0);
                }
                ta.recycle();
            }
            int[] styles = textStyles;
            int count = styles.length;
            for (int j = 0; j < count; ++j) {
                int styleRes = styles[j];
                // Attributes that were not set resolve to 0 and are skipped.
                if (styleRes == 0) continue;
                themeContext.getTheme().applyStyle(styleRes, true);
            }
            // An explicit android:theme (or app:theme as fallback) is applied on top of the overlay.
            ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int clsThemeId = ta.getResourceId(0, 0);
            int themeId = ta.getResourceId(1, 0);
            ta.recycle();
            if (clsThemeId == 0) {
                clsThemeId = themeId;
            }
            if (clsThemeId != 0) {
                themeContext.getTheme().applyStyle(clsThemeId, true);
            }
            return themeContext;
        }
        return context;
    }

    /**
     * Same as applyThemeOverlay with an empty attribute list, so only the overlay and the theme
     * attribute are applied.
     */
    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return applyThemeOverlay(defStyleAttr, defStyleRes, context, attrs, new int[0]);
    }
}
