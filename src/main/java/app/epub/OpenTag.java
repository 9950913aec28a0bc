/*
 * Describes one start tag scanned by XmlParser.parseNodes, with value equality over all four
 * fields.
 */
package app.epub;

import java.util.LinkedHashMap;

import animation.FloatAnimationHelper;

public final class OpenTag {
    /**
     * Name after the last ':' of the qualified name, so svg:image becomes image.
     */
    public final String localName;
    /**
     * Attribute names as written, with entity-decoded values in source order; a repeated name
     * keeps its first position but takes the later value.
     */
    public final LinkedHashMap attrs;
    /**
     * True only for the "/>" form; void elements such as <br> arrive here as false.
     */
    public final boolean selfClosing;
    /**
     * Index just past the closing '>', or the text length when the tag never closes.
     */
    public final int end;

    public OpenTag(String localName, LinkedHashMap attrs, boolean selfClosing, int end) {
        this.localName = localName;
        this.attrs = attrs;
        this.selfClosing = selfClosing;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OpenTag) {
                OpenTag openTag = (OpenTag) obj;
                if (this.localName.equals(openTag.localName) && this.attrs.equals(openTag.attrs) && this.selfClosing == openTag.selfClosing && this.end == openTag.end) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.end) + FloatAnimationHelper.hashWithFlag((this.attrs.hashCode() + this.localName.hashCode() * 31) * 31, 31, this.selfClosing);
    }

    @Override
    public final String toString() {
        return "OpenTag(localName=" + this.localName + ", attrs=" + this.attrs + ", selfClosing=" + this.selfClosing + ", end=" + this.end + ")";
    }
}
