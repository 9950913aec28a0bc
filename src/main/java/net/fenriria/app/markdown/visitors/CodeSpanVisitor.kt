/*
 * Styles inline code. The children between the first and last child are rendered through
 * continuation straight into the outer builder, inside a monospace span with a translucent
 * light-grey background. Nested output inherits that style.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode

object CodeSpanVisitor : Visitor {

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        inlineTextContent: MutableMap<String, InlineTextContent>,
        linkPositions: MutableMap<IntRange, String>,
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder
    ) {
        builder.withStyle(
            SpanStyle(
                fontFamily = FontFamily.Monospace,
                background = Color.LightGray.copy(alpha = 0.5f)
            )
        ) {
            // With three children only the middle one is rendered, and with two or fewer the span
            // stays empty.
            node.children.drop(1).dropLast(1).forEach {
                continuation(builder, it, content)
            }
        }
    }

    override val acceptedTypes: Set<IElementType> = setOf(MarkdownElementTypes.CODE_SPAN)
}
