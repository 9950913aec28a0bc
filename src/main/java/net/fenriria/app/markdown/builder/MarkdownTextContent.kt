/*
 * Holds the styled text, the inline content it refers to by key, and link targets keyed by
 * character range.
 */
package net.fenriria.app.markdown.builder

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import kotlin.ranges.IntRange

data class MarkdownTextContent(
	val annotatedString: AnnotatedString,
	val inlineTextContent: Map<String, InlineTextContent>,
	val linkPositions: Map<IntRange, String>
)
