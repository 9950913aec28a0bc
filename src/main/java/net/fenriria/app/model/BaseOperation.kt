/*
 * Abstract base that adds an icon resource and a tint flag to BaseSealedClass's value and name.
 */
package net.fenriria.app.model

import androidx.compose.runtime.Composable
import net.fenriria.app.BaseSealedClass

/**
 * A menu or list action: a persisted value, a label resource and a themed icon.
 */
abstract class BaseOperation(value: String, name: Int) : BaseSealedClass(value, name) {
    /**
     * Defaults to true. A subclass can override it to draw its icon untinted.
     */
    open val shouldTintIcon: Boolean = true

    abstract val image: Int
        @Composable get
}
