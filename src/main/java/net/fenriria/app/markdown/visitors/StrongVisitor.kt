/*
 * Styles a strong-emphasis node orange and bold, then hands each inner child back to the caller's
 * continuation so nested markup is rendered inside the same span.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import net.fenriria.app.ui.theme.Orange500
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import kotlin.ranges.IntRange

object StrongVisitor : Visitor {
    override val acceptedTypes: Set<IElementType> = setOf(MarkdownElementTypes.STRONG)

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        inlineTextContent: MutableMap<String, InlineTextContent>,
        linkPositions: MutableMap<IntRange, String>,
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder,
    ) {
        // withStyle pushes this span, runs the block with the builder as receiver and pops it
        // afterwards, so only what the continuation appends inside the block gets the style.
        builder.withStyle(
            SpanStyle(color = Orange500, fontWeight = FontWeight.Bold)
        ) {
            // Skip the two opening and two closing emphasis markers
            node.children.drop(2).dropLast(2).forEach { child ->
                continuation(this, child, content)
            }
        }
    }
}
