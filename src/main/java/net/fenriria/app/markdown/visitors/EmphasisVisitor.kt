/*
 * Renders emphasis as italic. Every child except the first and last goes through continuation into
 * the shared builder inside an italic span, and styles the children push are layered over it.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode

object EmphasisVisitor : Visitor {

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        inlineTextContent: MutableMap<String, InlineTextContent>,
        linkPositions: MutableMap<IntRange, String>,
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder
    ) {
        builder.withStyle(SpanStyle(
            fontStyle = FontStyle.Italic
        )) {
            // For example, four children render indices 1 and 2, and fewer than three children
            // leave the span empty.
            node.children.drop(1).dropLast(1).forEach {
                continuation(builder, it, content)
            }
        }
    }

    override val acceptedTypes: Set<IElementType> = setOf(MarkdownElementTypes.EMPH)
}
