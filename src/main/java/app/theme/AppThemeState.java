/*
 * Immutable pairing of a theme and a display style, defaulting to AUTO and GRID; changes are made
 * by building new instances through copy$default.
 */
package app.theme;

import internal.Intrinsics;

public final class AppThemeState {
    public final AppTheme theme;
    public final DisplayStyle displayStyle;

    public AppThemeState() {
        this(AutoTheme.AUTO, GridDisplayStyle.GRID);
    }

    /**
     * Mask bit 1 keeps the current theme and bit 2 keeps the current style. Mask 1 with a new
     * style replaces only the style; mask 3 copies both unchanged.
     */
    public static AppThemeState copy$default(AppThemeState appThemeState, AppTheme appTheme, DisplayStyle displayStyle, int i) {
        if ((i & 1) != 0) {
            appTheme = appThemeState.theme;
        }
        if ((i & 2) != 0) {
            displayStyle = appThemeState.displayStyle;
        }
        // Throws if the source state is null.
        appThemeState.getClass();
        Intrinsics.checkNotNullParameter(appTheme, "theme");
        Intrinsics.checkNotNullParameter(displayStyle, "displayStyle");
        return new AppThemeState(appTheme, displayStyle);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppThemeState)) {
            return false;
        }
        AppThemeState appThemeState = (AppThemeState) obj;
        return Intrinsics.areEqual(this.theme, appThemeState.theme) && Intrinsics.areEqual(this.displayStyle, appThemeState.displayStyle);
    }

    public final int hashCode() {
        // Computes theme * 31 + displayStyle over the same two fields that equals compares.
        return this.displayStyle.hashCode() + (this.theme.hashCode() * 31);
    }

    public final String toString() {
        return "AppThemeState(theme=" + this.theme + ", displayStyle=" + this.displayStyle + ")";
    }

    public AppThemeState(AppTheme appTheme, DisplayStyle displayStyle) {
        // Null for either argument throws before any field is set.
        Intrinsics.checkNotNullParameter(appTheme, "theme");
        Intrinsics.checkNotNullParameter(displayStyle, "displayStyle");
        this.theme = appTheme;
        this.displayStyle = displayStyle;
    }
}
