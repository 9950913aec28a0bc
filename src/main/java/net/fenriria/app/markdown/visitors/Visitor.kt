/*
 * Defines the contract shared by Markdown node renderers: each declares the node types it handles
 * and appends a node's output to a shared builder, recursing into children through the
 * continuation.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import org.intellij.markdown.IElementType
import org.intellij.markdown.ast.ASTNode
import kotlin.ranges.IntRange

interface Visitor {
    val acceptedTypes: Set<IElementType>
    fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        inlineTextContent: MutableMap<String, InlineTextContent>,
        linkPositions: MutableMap<IntRange, String>,
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder,
    )

    /**
     * A node is handled only if its type is in acceptedTypes.
     */
    fun shouldVisit(node: ASTNode): Boolean {
        return node.type in acceptedTypes
    }
}
