/*
 * Enumerates two modes for the home screen's bottom chrome: Tabs and LocalSelection.
 */
package net.fenriria.app.ui.navigation

enum class HomeBottomChrome {
    Tabs,
    LocalSelection,
}
