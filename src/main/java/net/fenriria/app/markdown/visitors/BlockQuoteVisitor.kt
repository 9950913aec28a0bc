/*
 * Renders a Markdown block quote as one inline placeholder rather than as flowing text. Every
 * child after the first is rendered through the continuation into a separate builder. The result
 * is registered in the shared inlineTextContent map as a composable that draws a rounded grey bar
 * beside the quoted text. The main builder receives only a placeholder that points at that entry.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.ranges.IntRange
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode

object BlockQuoteVisitor : Visitor {

	override val acceptedTypes: Set<IElementType> = setOf(
		MarkdownElementTypes.BLOCK_QUOTE
	)

	override fun visit(
		node: ASTNode,
		builder: AnnotatedString.Builder,
		content: String,
		inlineTextContent: MutableMap<String, InlineTextContent>,
		linkPositions: MutableMap<IntRange, String>,
		continuation: AnnotatedString.Builder.(node: ASTNode, content: String) -> AnnotatedString.Builder,
	) = with(builder) {
		// The node's string form is the key joining the placeholder to its content, so two nodes
		// with equal strings share one map entry, and the later one wins.
		val annotation = node.toString()
		val itcBuilder = AnnotatedString.Builder()
		val parts = node.children
		// Children go into itcBuilder, not builder, so the quote's styling stays inside the inline
		// composable.
		parts.drop(1).forEach { child ->
			itcBuilder.continuation(child, content)
		}

		val itc = itcBuilder.toAnnotatedString()

		inlineTextContent[annotation] = InlineTextContent(
			placeholder = Placeholder(
				width = 400.sp,
				height = 40.sp,
				placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
			),
		) { _ ->

			Row(
				modifier = Modifier.fillMaxHeight(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
			) {
				Box(
					modifier = Modifier
						.fillMaxHeight()
						.padding(start = 4.dp, end = 4.dp)
						.width(3.dp)
						.background(Color.LightGray, RoundedCornerShape(50))
				)
				Text(text = itc)
			}
		}
		// The plain text of the quote is the alternate text for the placeholder.
		appendInlineContent(annotation, alternateText = itc.text)
	}
}
