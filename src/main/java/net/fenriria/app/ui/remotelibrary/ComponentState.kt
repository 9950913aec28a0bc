/*
 * Two-value enum naming whether a component is pressed or released.
 */
package net.fenriria.app.ui.remotelibrary

enum class ComponentState { Pressed, Released }
