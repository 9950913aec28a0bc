package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import kotlin.ranges.IntRange
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode

/**
 * Visits header content nodes
 */
object HeaderContentVisitor : Visitor {
    override val acceptedTypes: Set<IElementType> = setOf(
        MarkdownTokenTypes.ATX_CONTENT,
    )

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        // Used for storing inline images
        @Suppress("UNUSED_PARAMETER") inlineTextContent: MutableMap<String, InlineTextContent>,
        // Used for storing positions of links in this `AnnotatedString`
        linkPositions: MutableMap<IntRange, String>,
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder,
    ) {
        // Only the leading run of WHITE_SPACE children is dropped, so the header never starts with
        // a space. After the first other child, every child is visited, including whitespace
        // between words.
        node.children
            // Strip all leading whitespace
            .dropWhile { it.type == MarkdownTokenTypes.WHITE_SPACE }
            .forEach { continuation(builder, it, content) }
    }
}
