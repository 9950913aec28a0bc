/*
 * Holds the result of XmlParser.parseNodes: the sibling elements parsed from one range, in source
 * order, and closeAt, the index where parsing of that range ended.
 */
package app.epub;

import java.util.ArrayList;

public final class NodeParse {
    /**
     * For a nested call, this is the index of the '<' of the matching closing tag, or limit when
     * no such tag was found.
     */
    public final int closeAt;
    public final ArrayList tags;

    public NodeParse(int closeAt, ArrayList tags) {
        this.tags = tags;
        this.closeAt = closeAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NodeParse) {
                NodeParse nodeParse = (NodeParse) obj;
                if (this.tags.equals(nodeParse.tags) && this.closeAt == nodeParse.closeAt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.closeAt) + (this.tags.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NodeParse(tags=" + this.tags + ", closeAt=" + this.closeAt + ")";
    }
}
