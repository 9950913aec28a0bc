/*
 * Renders GFM strikethrough spans by pushing a line-through style, sending the enclosed children
 * through the continuation, and popping the style in finally so later text is not struck through.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import kotlin.ranges.IntRange
import org.intellij.markdown.IElementType
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes

object StrikethroughVisitor : Visitor {
    override val acceptedTypes: Set<IElementType> = setOf(
        GFMElementTypes.STRIKETHROUGH,
    )

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        // Used for storing inline images
        @Suppress("UNUSED_PARAMETER") inlineTextContent: MutableMap<String, InlineTextContent>,
        // Used for storing positions of links in this `AnnotatedString`
        @Suppress("UNUSED_PARAMETER") linkPositions: MutableMap<IntRange, String>,
        // Function to continue visiting nodes
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder,
    ) {
        val style = builder.pushStyle(
            SpanStyle(
                textDecoration = TextDecoration.LineThrough,
            ),
        )

        try {
            // Two children are dropped from each end, removing the paired tilde markers; for
            // '~~gone~~' only the nodes for 'gone' reach the continuation and are styled.
            node.children
                .drop(2)
                .dropLast(2)
                .forEach { continuation(builder, it, content) }
        } finally {
            builder.pop(style)
        }
    }
}
