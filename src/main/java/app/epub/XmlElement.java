/*
 * Represents one parsed element: its prefix-free name, its attributes, the raw source between its
 * start and end tags, and its parsed child elements. Attribute lookup tolerates differences in
 * case and namespace prefix, and child searches compare names case-insensitively. getText turns
 * the raw inner markup into plain text, and equality and hashing cover the whole subtree.
 */
package app.epub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import animation.FloatAnimationHelper;
import format.FormatKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class XmlElement {
    public final String localName;
    public final LinkedHashMap attrs;
    /**
     * Raw source from just after the start tag up to the closing tag, markup included; it is ""
     * for self-closing and void elements.
     */
    public final String inner;
    public final boolean selfClosing;
    /**
     * Declared as Object but always holds the List of child XmlElement passed to the constructor,
     * which the methods cast back.
     */
    public final Object childTags;

    public XmlElement(String localName, LinkedHashMap attrs, String inner, boolean selfClosing, List childTags) {
        this.localName = localName;
        this.attrs = attrs;
        this.inner = inner;
        this.selfClosing = selfClosing;
        this.childTags = childTags;
    }

    /** Looks up an attribute by exact name, then case-insensitively, then by local name without prefix. */
    public final String getAttribute(final String name) {
        LinkedHashMap linkedHashMap = this.attrs;
        // The exact match is tried first, so a correctly cased name costs a single hash lookup.
        String str = (String) linkedHashMap.get(name);
        if (str != null) {
            return str;
        }
        String lowerCase = name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Iterator it = ((Iterable) linkedHashMap.entrySet()).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            // The second pass ignores case over the whole key, prefix included.
            if (StringsKt.equals((String) ((Map.Entry) next).getKey(), name, true)) {
                obj = next;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) obj;
        if (entry != null) {
            return (String) entry.getValue();
        }
        Iterator it2 = ((Iterable) linkedHashMap.entrySet()).iterator();
        Object obj2;
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it2.next();
            String str2 = (String) ((Map.Entry) obj2).getKey();
            // The third pass drops the key's prefix and compares what remains with the requested
            // name, so asking for "href" finds a key "xlink:href".
            if (StringsKt.substringAfterLast(str2, ':', str2).equalsIgnoreCase(lowerCase)) {
                break;
            }
        }
        Map.Entry entry2 = (Map.Entry) obj2;
        if (entry2 != null) {
            return (String) entry2.getValue();
        }
        return null;
    }

    /**
     * Looks only at direct children and keeps their order; grandchildren are not searched.
     */
    public final ArrayList getChildrenNamed(final String name) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : (Iterable) this.childTags) {
            if (((XmlElement) obj).localName.equalsIgnoreCase(name)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /** Adds every descendant with the given local name to out, depth-first. */
    public final void collectByName(ArrayList out, String name) {
        // The element itself is never tested, and a match's own descendants are still searched, so
        // nested elements of the same name are all collected.
        for (Object child : (List) this.childTags) {
            XmlElement xmlElement = (XmlElement) child;
            if (xmlElement.localName.equalsIgnoreCase(name)) {
                out.add(xmlElement);
            }
            xmlElement.collectByName(out, name);
        }
    }

    public final String getText() {
        // Entities are decoded after tags are stripped, so "&lt;b&gt;" stays as the text "<b>".
        // "<b>Hi</b>&amp;x" becomes "Hi &x".
        String decoded = XmlParser.decodeEntities(XmlParser.TAG_PATTERN.replace(this.inner, " "));
        // Runs of whitespace, including those left by stripped tags, collapse to a single space
        // before trimming.
        return StringsKt.trim(XmlParser.WHITESPACE.replace(decoded, " ")).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof XmlElement) {
                XmlElement xmlElement = (XmlElement) obj;
                // childTags equality compares child elements in order, so two elements are equal
                // only when their whole subtrees match.
                if (this.localName.equals(xmlElement.localName) && this.attrs.equals(xmlElement.attrs) && this.inner.equals(xmlElement.inner) && this.selfClosing == xmlElement.selfClosing && this.childTags.equals(xmlElement.childTags)) {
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
        return this.childTags.hashCode() + FloatAnimationHelper.hashWithFlag(FormatKt.hashCombine((this.attrs.hashCode() + this.localName.hashCode() * 31) * 31, 31, this.inner), 31, this.selfClosing);
    }

    @Override
    public final String toString() {
        return "Tag(localName=" + this.localName + ", attrs=" + this.attrs + ", inner=" + this.inner + ", selfClosing=" + this.selfClosing + ", childTags=" + this.childTags + ")";
    }
}
