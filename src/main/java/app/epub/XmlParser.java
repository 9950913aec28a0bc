/*
 * Implements a small, forgiving markup parser that turns XML or XHTML text into XmlElement trees.
 * parseDocument strips a byte-order mark, leading declarations and comments, then asks parseNodes
 * for the top-level elements and keeps the first. parseNodes scans one index range, skipping
 * comments, CDATA, declarations and stray closing tags. It reads each start tag's attributes and
 * recurses for the element's content until the matching closing tag. Text between tags is not
 * stored as nodes; it stays in each element's raw inner string, which XmlElement.getText later
 * cleans with TAG_PATTERN, WHITESPACE and decodeEntities.
 */
package app.epub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import chars.CharHelpers;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.archive2.ValueMapper;

public final class XmlParser {
    /**
     * Both patterns serve XmlElement.getText: TAG_PATTERN removes anything from '<' to the next
     * '>', and WHITESPACE collapses runs of whitespace.
     */
    public static final Regex WHITESPACE = new Regex("\\s+");
    public static final Regex TAG_PATTERN = new Regex("<[^>]+>");
    /**
     * HTML elements that never have content or a closing tag; names are compared after
     * lowercasing, so <BR> counts.
     */
    public static final Set VOID_ELEMENTS = ArraysKt.toSet(new String[]{"area", "base", "br", "col", "embed", "hr", "img", "input", "link", "meta", "param", "source", "track", "wbr"});

    /** Decodes the common named entities and numeric character references. */
    public static String decodeEntities(String text) {
        // Text without '&' is returned unchanged, skipping every replacement pass.
        if (!StringsKt.contains(text, '&', false)) {
            return text;
        }
        // &nbsp; becomes an ordinary space, and the literal &#39; is handled here, before the
        // numeric passes.
        String replaced = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text, "&amp;", "&", false), "&lt;", "<", false), "&gt;", ">", false),
                "&quot;", "\"", false), "&apos;", "'", false), "&#39;", "'", false), "&nbsp;", " ", false);
        // Hex references are decoded before decimal ones; each regex match is replaced through a
        // ValueMapper.
        String hexDecoded = new Regex("&#x([0-9a-fA-F]+);").replace(replaced, new ValueMapper(11));
        return new Regex("&#([0-9]+);").replace(hexDecoded, new ValueMapper(12));
    }

    /**
     * Parses sibling elements in xml between pos and limit. When closingName is given, parsing stops at the
     * matching closing tag and closeAt points at its start.
     */
    public static NodeParse parseNodes(int pos, int limit, String xml, String closingName) {
        ArrayList tags = new ArrayList<>();
        while (pos < limit) {
            // Text before the next '<' is skipped without creating nodes; it stays visible only
            // through the enclosing element's inner string.
            int tagStart = StringsKt.indexOf(xml, '<', pos, false);
            // When no '<' is left inside the range, the scan ends; a '<' at or beyond limit
            // belongs to the caller.
            if (tagStart < 0 || tagStart >= limit) {
                break;
            }
            skip: {
                // Comments and CDATA are tested before the generic "<!" check because both also
                // start with "<!", and skipping them to the first '>' could stop inside their
                // content.
                if (StringsKt.startsWith(xml, "<!--", tagStart, false)) {
                    tagStart += 4;
                    // An unterminated comment, or one ending past limit, falls out of the skip
                    // block and sets pos to limit, which ends this range.
                    pos = StringsKt.indexOf(xml, "-->", tagStart, false);
                    if (pos >= 0 && pos < limit) {
                        pos += 3;
                        if (pos <= limit) {
                            continue;
                        }
                    }
                } else if (!StringsKt.startsWith(xml, "<![CDATA[", tagStart, false)) {
                    if (!StringsKt.startsWith(xml, "<?", tagStart, false) && !StringsKt.startsWith(xml, "<!", tagStart, false)) {
                        if (StringsKt.startsWith(xml, "</", tagStart, false)) {
                            int nameStart = tagStart + 2;
                            int nameEnd = StringsKt.indexOf(xml, '>', nameStart, false);
                            if (nameEnd >= 0 && nameEnd < limit) {
                                String rawName = xml.substring(nameStart, nameEnd);
                                Intrinsics.checkNotNullExpressionValue(rawName, "substring(...)");
                                String trimmedName = StringsKt.trim(rawName).toString();
                                // Closing names are trimmed and lose their prefix, so </svg:g >
                                // matches an element named g.
                                String closeName = StringsKt.substringAfterLast(trimmedName, ':', trimmedName);
                                // Names match case-insensitively; a closing tag for any other
                                // name, or any closing tag at top level, is skipped as stray.
                                if (closingName != null && closeName.equalsIgnoreCase(closingName)) {
                                    // closeAt is the index of the '<', so the caller can slice
                                    // inner content up to it and then step over the closing tag.
                                    return new NodeParse(tagStart, tags);
                                }
                                pos = nameEnd + 1;
                                continue;
                            }
                            break;
                        }
                        // Moves past '<'; whitespace is allowed before the tag name.
                        tagStart++;
                        int length = xml.length();
                        String inner = "";
                        OpenTag openTag;
                        readTag: {
                            if (tagStart < length) {
                                for (; tagStart < xml.length() && CharHelpers.isWhitespace(xml.charAt(tagStart)); tagStart++) {}
                                int cursor;
                                // The name ends at whitespace, '>' or '/'; an empty name, as in
                                // "<>", leaves openTag null and stops the scan.
                                for (cursor = tagStart; cursor < xml.length() && !CharHelpers.isWhitespace(xml.charAt(cursor)) && xml.charAt(cursor) != '>'
                                        && xml.charAt(cursor) != '/'; cursor++) {}
                                if (cursor != tagStart) {
                                    String qualifiedName = xml.substring(tagStart, cursor);
                                    Intrinsics.checkNotNullExpressionValue(qualifiedName, "substring(...)");
                                    String localName = StringsKt.substringAfterLast(qualifiedName, ':', qualifiedName);
                                    LinkedHashMap attrs = new LinkedHashMap<>();
                                    // Attribute scanning uses the full text length, not limit, so
                                    // a tag that runs past limit is caught later by the tagEnd
                                    // check.
                                    while (cursor < xml.length()) {
                                        for (; cursor < xml.length() && CharHelpers.isWhitespace(xml.charAt(cursor)); cursor++) {}
                                        if (cursor >= xml.length()) {
                                            break;
                                        }
                                        if (xml.charAt(cursor) == '>') {
                                            openTag = new OpenTag(localName, attrs, false, ++cursor);
                                            break readTag;
                                        }
                                        // A '/' not followed by '>' is skipped below as an empty
                                        // attribute name.
                                        if (xml.charAt(cursor) == '/') {
                                            int next = cursor + 1;
                                            if (next < xml.length() && xml.charAt(next) == '>') {
                                                openTag = new OpenTag(localName, attrs, true, cursor += 2);
                                                break readTag;
                                            }
                                        }
                                        int attrEnd;
                                        for (attrEnd = cursor; attrEnd < xml.length() && xml.charAt(attrEnd) != '='
                                                && !CharHelpers.isWhitespace(xml.charAt(attrEnd)) && xml.charAt(attrEnd) != '>'
                                                && xml.charAt(attrEnd) != '/'; attrEnd++) {}
                                        String rawAttrName = xml.substring(cursor, attrEnd);
                                        Intrinsics.checkNotNullExpressionValue(rawAttrName, "substring(...)");
                                        String attrName = StringsKt.trim(rawAttrName).toString();
                                        if (attrName.length() == 0) {
                                            // Steps over the single character that stopped the
                                            // name, so the loop always advances.
                                            cursor = attrEnd + 1;
                                            continue;
                                        }
                                        for (; attrEnd < xml.length() && CharHelpers.isWhitespace(xml.charAt(attrEnd)); attrEnd++) {}
                                        String value;
                                        if (attrEnd < xml.length() && xml.charAt(attrEnd) == '=') {
                                            do {
                                                attrEnd++;
                                            } while (attrEnd < xml.length() && CharHelpers.isWhitespace(xml.charAt(attrEnd)));
                                            if (attrEnd < xml.length() && (xml.charAt(attrEnd) == '"' || xml.charAt(attrEnd) == '\'')) {
                                                // Quoted value: read up to the matching quote, or to the end if unterminated.
                                                char quote = xml.charAt(attrEnd);
                                                attrEnd++;
                                                for (cursor = attrEnd; cursor < xml.length() && xml.charAt(cursor) != quote; cursor++) {}
                                                int valueEnd = xml.length();
                                                if (cursor <= valueEnd) {
                                                    valueEnd = cursor;
                                                }
                                                value = xml.substring(attrEnd, valueEnd);
                                                Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                                                if (cursor < xml.length()) {
                                                    cursor++;
                                                }
                                            } else {
                                                // Unquoted values end at whitespace, '>' or '/'.
                                                for (cursor = attrEnd; cursor < xml.length() && !CharHelpers.isWhitespace(xml.charAt(cursor))
                                                        && xml.charAt(cursor) != '>' && xml.charAt(cursor) != '/'; cursor++) {}
                                                value = xml.substring(attrEnd, cursor);
                                                Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
                                            }
                                        } else {
                                            // A name with no '=' is stored with the value "", as
                                            // in <input disabled>.
                                            cursor = attrEnd;
                                            value = "";
                                        }
                                        if (attrName.length() > 0) {
                                            // Values are entity-decoded when stored, and a
                                            // repeated name overwrites the earlier value.
                                            attrs.put(attrName, decodeEntities(value));
                                        }
                                    }
                                    // Reached only when the text ends inside the tag: the tag is
                                    // treated as open and not self-closing, with end set to the
                                    // text length.
                                    openTag = new OpenTag(localName, attrs, false, xml.length());
                                } else {
                                    openTag = null;
                                }
                            } else {
                                openTag = null;
                            }
                        }
                        if (openTag == null) {
                            break;
                        }
                        LinkedHashMap tagAttrs = openTag.attrs;
                        String tagName = openTag.localName;
                        int tagEnd = openTag.end;
                        // A tag ending past limit belongs to no element of this range and stops
                        // the scan.
                        if (tagEnd <= limit) {
                            if (!openTag.selfClosing) {
                                String lowerName = tagName.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
                                // Void elements are never given children, so <br> or <img src=a>
                                // needs no closing tag.
                                if (!VOID_ELEMENTS.contains(lowerName)) {
                                    // The recursion parses children until it finds a closing tag
                                    // with this element's name; an unclosed element gets closeAt
                                    // equal to limit.
                                    NodeParse children = parseNodes(tagEnd, limit, xml, tagName);
                                    pos = com.bumptech.glide.g_2.e(children.closeAt, tagEnd, limit);
                                    // inner stays "" when no characters lie between the start tag
                                    // and pos.
                                    if (pos > tagEnd) {
                                        inner = xml.substring(tagEnd, pos);
                                        Intrinsics.checkNotNullExpressionValue(inner, "substring(...)");
                                    }
                                    tags.add(new XmlElement(tagName, tagAttrs, inner, false, children.tags));
                                    // If pos sits on a closing tag, its '>' is skipped; a closing
                                    // tag with no '>' before limit ends the scan.
                                    if (pos < limit && StringsKt.startsWith(xml, "</", pos, false)) {
                                        pos += 2;
                                        pos = StringsKt.indexOf(xml, '>', pos, false);
                                        if (pos >= 0 && pos < limit) {
                                            pos++;
                                            continue;
                                        }
                                        break skip;
                                    }
                                    continue;
                                }
                            }
                            // Void and "/>" elements are stored with selfClosing true and an empty
                            // inner, whichever form they used.
                            tags.add(new XmlElement(tagName, tagAttrs, "", true, CollectionsKt.emptyList()));
                            pos = tagEnd;
                            continue;
                        }
                        break;
                    }
                    // Processing instruction or declaration: skip to the next '>'.
                    tagStart += 2;
                    // The search for '>' starts two characters in, after the "<?" or "<!" prefix.
                    pos = StringsKt.indexOf(xml, '>', tagStart, false);
                    if (pos >= 0 && pos < limit) {
                        pos++;
                        continue;
                    }
                } else {
                    tagStart += 9;
                    // CDATA content is skipped unparsed up to "]]>", so any '<' inside it creates
                    // no element.
                    pos = StringsKt.indexOf(xml, "]]>", tagStart, false);
                    if (pos >= 0 && pos < limit) {
                        pos += 3;
                        if (pos <= limit) {
                            continue;
                        }
                    }
                }
            }
            // Unterminated comments, CDATA sections and declarations land here, moving pos to
            // limit so the loop ends.
            pos = limit;
        }
        // At top level, closeAt reports where scanning stopped; a nested call that never met its
        // closing tag reports limit.
        return new NodeParse(closingName == null && pos <= limit ? pos : limit, tags);
    }

    public static XmlElement parseDocument(String str) {
        // The byte-order mark is removed only when it is the very first character; trimming
        // follows.
        String text = StringsKt.trim(StringsKt.trim(StringsKt.removePrefix(str, "\ufeff")).toString()).toString();
        // Strip a leading XML declaration and leading comments.
        while (StringsKt.startsWith(text, "<?", false) || StringsKt.startsWith(text, "<!--", false)) {
            // With no '>' anywhere in the text, the loop stops and the text is parsed as it is.
            int tagEnd = StringsKt.indexOf(text, '>', 0, false);
            if (tagEnd < 0) {
                break;
            }
            if (StringsKt.startsWith(text, "<!--", false)) {
                // Comments are cut at "-->" rather than at the first '>', which may sit inside the
                // comment.
                int commentEnd = StringsKt.indexOf(text, "-->", 0, false);
                if (commentEnd < 0) {
                    break;
                }
                commentEnd += 3;
                String rest = text.substring(commentEnd);
                Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                text = StringsKt.trim(rest).toString();
                continue;
            }
            tagEnd++;
            String rest = text.substring(tagEnd);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            text = StringsKt.trim(rest).toString();
        }
        // Only the first top-level element is kept; later siblings at the root are parsed but
        // discarded.
        XmlElement xmlElement = (XmlElement) CollectionsKt.firstOrNull(parseNodes(0, text.length(), text, null).tags);
        if (xmlElement == null) {
            // Text with no element at all, including empty input, throws XmlParseException.
            throw new XmlParseException("XML has no root element", null);
        }
        return xmlElement;
    }
}
