/*
 * Two display states, collapsed and extended, for an expandable floating action button.
 */
package net.fenriria.app.ui.widget

enum class ExpandableFabStates { Collapsed, Extended }
