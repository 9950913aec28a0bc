/*
 * Turns a Markdown string into a styled AnnotatedString plus two side tables, inline content and
 * link positions, by walking the GFM parse tree once. A local recursive render picks a visitor per
 * node; each visitor gets render itself, so it can render its children into the same builder and
 * maps.
 */
package net.fenriria.app.markdown.builder

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Typography
import androidx.compose.ui.text.AnnotatedString
import net.fenriria.app.markdown.visitors.BlockQuoteVisitor
import net.fenriria.app.markdown.visitors.CheckboxVisitor
import net.fenriria.app.markdown.visitors.CodeBlockVisitor
import net.fenriria.app.markdown.visitors.CodeSpanVisitor
import net.fenriria.app.markdown.visitors.EmphasisVisitor
import net.fenriria.app.markdown.visitors.EmptyVisitor
import net.fenriria.app.markdown.visitors.HeaderContentVisitor
import net.fenriria.app.markdown.visitors.HeaderVisitor
import net.fenriria.app.markdown.visitors.ImageVisitor
import net.fenriria.app.markdown.visitors.LinkVisitor
import net.fenriria.app.markdown.visitors.OrderedListItemVisitor
import net.fenriria.app.markdown.visitors.StrikethroughVisitor
import net.fenriria.app.markdown.visitors.StrongVisitor
import net.fenriria.app.markdown.visitors.TableVisitor
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Parses this GFM text and renders it through the visitors: the first visitor that accepts a node
 * renders it; other nodes render their children, and leaves their own text.
 */
fun String.toMarkdownTextContent(materialTypography: Typography): MarkdownTextContent {
    // Order decides which visitor wins when more than one accepts a node; a visitor placed earlier
    // takes nodes from every later one.
    val visitors = listOf(
        EmptyVisitor, HeaderVisitor(materialTypography), HeaderContentVisitor, StrongVisitor,
        EmphasisVisitor, StrikethroughVisitor, LinkVisitor, ImageVisitor, CodeSpanVisitor,
        CodeBlockVisitor, BlockQuoteVisitor, OrderedListItemVisitor, CheckboxVisitor, TableVisitor,
    )
    // Shared by all visitor calls during this parse; visitors fill them and the result returns
    // them as they stand.
    val inlineTextContent = mutableMapOf<String, InlineTextContent>()
    val linkPositions = mutableMapOf<IntRange, String>()
    // Node offsets from the parser index into this same text, so it is passed unchanged to every
    // render call.
    val content = this

    fun render(builder: AnnotatedString.Builder, node: ASTNode, text: String): AnnotatedString.Builder {
        // A linear scan per node, so each node is tested against every visitor ahead of its match.
        val visitor = visitors.firstOrNull { it.shouldVisit(node) }
        when {
            visitor != null -> visitor.visit(node, builder, text, inlineTextContent, linkPositions, ::render)
            // Children render in order into the one builder, so output follows source order; a
            // node with no visitor and no children appends its raw text.
            node.children.isNotEmpty() -> node.children.forEach { render(builder, it, text) }
            else -> builder.append(node.getTextInNode(text).toString())
        }
        return builder
    }

    val tree = MarkdownParser(GFMFlavourDescriptor()).buildMarkdownTreeFromString(content)
    // Rendering starts at the root, which spans the whole string.
    val annotatedString = render(AnnotatedString.Builder(), tree, content).toAnnotatedString()
    return MarkdownTextContent(annotatedString, inlineTextContent, linkPositions)
}
