/*
 * Renders inline Markdown links as blue underlined text and stores each link's destination in
 * linkPositions, keyed by the range of builder offsets its text occupies.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import kotlin.ranges.IntRange
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

object LinkVisitor : Visitor {
    override val acceptedTypes: Set<IElementType> = setOf(MarkdownElementTypes.INLINE_LINK)

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        // Used for storing inline images
        @Suppress("UNUSED_PARAMETER") inlineTextContent: MutableMap<String, InlineTextContent>,
        // Used for storing positions of links in this `AnnotatedString`
        linkPositions: MutableMap<IntRange, String>,
        // Function to continue visiting nodes
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder,
    ) {
        // If the destination or the link text child is missing, the method returns before touching
        // the builder, so nothing is appended or recorded for that link.
        val linkDest = node.children.find {
            it.type == MarkdownElementTypes.LINK_DESTINATION
        }?.getTextInNode(content) ?: return
        val linkText = node.children.find {
            it.type == MarkdownElementTypes.LINK_TEXT
        } ?: return
        // start is read before any link text is appended, so the range begins at the first
        // character of the link text.
        val start = builder.length
        val style = builder.pushStyle(
            SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline,
            ),
        )

        try {
            // Dropping the first and last children leaves out the brackets around the link text,
            // so only the inner nodes are passed on and styled.
            linkText.children
                .drop(1)
                .dropLast(1)
                .forEach { continuation(builder, it, content) }
        } finally {
            builder.pop(style)
        }

        val end = builder.length
        // end is the length after the text, and the range is inclusive, so link text at offsets 10
        // to 14 gives the key 10..15; an empty link text gives start..start.
        linkPositions[start..end] = linkDest.toString()
    }
}
