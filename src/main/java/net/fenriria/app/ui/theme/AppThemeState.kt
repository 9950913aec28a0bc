/*
 * Holds the selected theme and display style, defaulting to Auto and Gallery.
 */
package net.fenriria.app.ui.theme

data class AppThemeState(
    var theme: Theme = Theme.Auto,
    var displayStyle: DisplayStyle = DisplayStyle.Gallery,
)
