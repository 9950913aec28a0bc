/*
 * Turns a task-list checkbox node into an inline Compose checkbox within the annotated text. visit
 * registers a composable in inlineTextContent and appends the node's raw text to the builder,
 * tagged with the same key. A Text given this map draws the checkbox in place of that text.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Checkbox
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.intellij.markdown.IElementType
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

object CheckboxVisitor : Visitor {
    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        inlineTextContent: MutableMap<String, InlineTextContent>,
        linkPositions: MutableMap<IntRange, String>,
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder
    ) {
        // The key links the map entry to the appended annotation. Two nodes that give the same
        // string share one entry, and the later one replaces the earlier.
        val id = node.toString()
        val nodeText = node.getTextInNode(content).toString()
        // The slot is fixed at 32 by 24 sp and centred on the line.
        inlineTextContent[id] = InlineTextContent(
            Placeholder(
                32.sp,
                24.sp,
                PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The state comes only from the markdown text, and the empty callback means a tap
                // never changes it.
                Checkbox(
                    checked = isChecked(node, nodeText),
                    onCheckedChange = {}
                )
                Spacer(modifier = Modifier.width(2.dp))
            }
        }
        builder.appendInlineContent(id, nodeText)
    }

    override val acceptedTypes: Set<IElementType> = setOf(GFMTokenTypes.CHECK_BOX)

    /**
     * The match is case-sensitive: "[x] " gives true and "[ ] " gives false.
     */
    private fun isChecked(node: ASTNode, nodeText: String) = node.type == GFMTokenTypes.CHECK_BOX
            && nodeText.contains("[x]")

}
