/*
 * Declares three constants, MainText, SecondaryText and EdgesGradient, with no attached data.
 */
package net.fenriria.app.ui.widget

enum class MarqueenLayer {
    MainText,
    SecondaryText,
    EdgesGradient
}
