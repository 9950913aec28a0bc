/*
 * Turns one XHTML chapter into a flat list of content blocks: headings with levels, paragraphs,
 * quotes and images. parseXhtml parses the text with XmlParser and starts at the first body
 * element when one exists. It then walks the tree with collectBlocks, which picks a block type per
 * element and calls collectImages for images nested inside text blocks. When no element is parsed,
 * a regex scan for img sources plus one paragraph of tag-stripped text is returned instead. Each
 * image href is built from the chapter path and the element's source attribute.
 */
package app.epub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class ContentExtractor {
    /**
     * Maps heading tag names to levels 1 to 6; the keys are lower case, so the tag is lowercased
     * before lookup.
     */
    public static final Map HEADING_LEVELS = MapsKt.mapOf(new Pair("h1", 1), new Pair("h2", 2), new Pair("h3", 3), new Pair("h4", 4), new Pair("h5", 5), new Pair("h6", 6));

    /** Adds an image block for every nested img/image element not already present in out. */
    public static void collectImages(XmlElement nodes, String xhtmlPath, ArrayList out) {
        // All img elements are gathered before any image elements, so out receives them in that
        // order rather than in document order.
        ArrayList arrayList = new ArrayList();
        nodes.collectByName(arrayList, "img");
        ArrayList arrayList2 = new ArrayList();
        nodes.collectByName(arrayList2, "image");
        List images = CollectionsKt.plus(arrayList, arrayList2);
        for (Object image : images) {
            String resolveImageSource = resolveImageSource(xhtmlPath, (XmlElement) image);
            if (resolveImageSource != null) {
                boolean isNew = true;
                // The duplicate check scans the whole out list, so an image already emitted for an
                // earlier block is not added again.
                if (!out.isEmpty()) {
                    Iterator it = out.iterator();
                    while (it.hasNext()) {
                        TocNode tocNode = (TocNode) it.next();
                        if ((tocNode instanceof ImageBlock) && Intrinsics.areEqual(((ImageBlock) tocNode).href, resolveImageSource)) {
                            isNew = false;
                            break;
                        }
                    }
                }
                if (isNew) {
                    out.add(new ImageBlock(resolveImageSource));
                }
            }
        }
    }

    public static String resolveImageSource(String xhtmlPath, XmlElement img) {
        // Through XmlElement.getAttribute's local-name fallback, the href lookup already matches
        // an xlink:href attribute; for example, <image xlink:href="c.png"/> is found at this step.
        String attribute = img.getAttribute("src");
        if (attribute == null) {
            attribute = img.getAttribute("href");
            if (attribute == null) {
                attribute = img.getAttribute("xlink:href");
                if (attribute == null) {
                    return null;
                }
            }
        }
        return com.bumptech.glide.i_2.B(xhtmlPath, attribute);
    }

    public static ArrayList parseXhtml(String xhtml, String xhtmlPath) {
        Intrinsics.checkNotNullParameter(xhtmlPath, "xhtmlPath");
        Object result;
        // Any Throwable thrown while parsing is caught here instead of leaving parseXhtml.
        try {
            result = XmlParser.parseDocument(xhtml);
        } catch (Throwable th) {
            result = com.bumptech.glide.e_2.k(th);
        }
        XmlElement xmlElement = (XmlElement) (result instanceof Result.Failure ? null : result);
        if (xmlElement == null) {
            // Fallback when the document cannot be parsed: regex image scan plus stripped text.
            Regex regex = new Regex("<(?:img)\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", ArraysKt.toSet(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
            Pattern compile = Pattern.compile("<[^>]+>");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            // Tags become spaces before whitespace collapses, so "<p>Hi<b>there</b></p>" yields
            // "Hi there"; entities are left as written.
            String replaceAll = compile.matcher(xhtml).replaceAll(" ");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            Pattern compile2 = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
            String replaceAll2 = compile2.matcher(replaceAll).replaceAll(" ");
            Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
            String text = StringsKt.trim(replaceAll2).toString();
            ArrayList arrayList = new ArrayList();
            Iterator it = regex.findAll(xhtml, 0).iterator();
            while (it.hasNext()) {
                MatchResult matchResult = (MatchResult) it.next();
                arrayList.add(new ImageBlock(com.bumptech.glide.i_2.B(xhtmlPath, (String) matchResult.getGroupValues().get(1))));
            }
            if (!StringsKt.isBlank(text)) {
                arrayList.add(new ParagraphBlock(text));
            }
            return arrayList;
        }
        ArrayList arrayList = new ArrayList();
        // collectByName checks only descendants of the root, and the first body found is used;
        // without one, the whole root is walked.
        xmlElement.collectByName(arrayList, "body");
        XmlElement xmlElement2 = (XmlElement) CollectionsKt.firstOrNull(arrayList);
        if (xmlElement2 != null) {
            xmlElement = xmlElement2;
        }
        ArrayList arrayList2 = new ArrayList();
        collectBlocks(xmlElement, xhtmlPath, arrayList2);
        // If no element produced a block, the whole body text becomes one paragraph, so non-blank
        // body text never yields an empty list.
        if (arrayList2.isEmpty()) {
            String text = xmlElement.getText();
            if (!StringsKt.isBlank(text)) {
                arrayList2.add(new ParagraphBlock(text));
            }
        }
        return arrayList2;
    }

    public static void collectBlocks(XmlElement element, String xhtmlPath, ArrayList out) {
        // XmlParser has already removed any namespace prefix from localName, so svg:image matches
        // image here.
        String tagName = element.localName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(tagName, "toLowerCase(...)");
        Map map = HEADING_LEVELS;
        // Headings emit their full text, then nested images, and do not recurse, so elements
        // inside a heading produce no blocks of their own.
        if (map.containsKey(tagName)) {
            String text = element.getText();
            if (!StringsKt.isBlank(text)) {
                out.add(new HeadingBlock(((Number) MapsKt.getValue(map, tagName)).intValue(), text));
            }
            collectImages(element, xhtmlPath, out);
            return;
        }
        if (!tagName.equals("img") && !tagName.equals("image")) {
            if (tagName.equals("blockquote")) {
                String quote = element.getText();
                if (!StringsKt.isBlank(quote)) {
                    out.add(new QuoteBlock(quote));
                }
                collectImages(element, xhtmlPath, out);
                return;
            }
            if (!tagName.equals("p") && !tagName.equals("li")) {
                // Breaks, rules and non-content elements produce no blocks.
                if (!tagName.equals("br") && !tagName.equals("hr") && !tagName.equals("script") && !tagName.equals("style")
                        && !tagName.equals("head")) {
                    // Text written directly inside an element that has child tags yields no block:
                    // <div>Hello<p>x</p></div> produces only the paragraph x.
                    List children = (List) element.childTags;
                    if (children.isEmpty()) {
                        String text3 = element.getText();
                        if (!StringsKt.isBlank(text3)) {
                            out.add(new ParagraphBlock(text3));
                            return;
                        }
                    } else {
                        Iterator it = children.iterator();
                        while (it.hasNext()) {
                            collectBlocks((XmlElement) it.next(), xhtmlPath, out);
                        }
                    }
                }
            } else {
                // For p and li, nested images are added before the paragraph text, the reverse of
                // the heading order.
                collectImages(element, xhtmlPath, out);
                String paragraph = element.getText();
                if (!StringsKt.isBlank(paragraph)) {
                    out.add(new ParagraphBlock(paragraph));
                    return;
                }
            }
        } else {
            String resolveImageSource = resolveImageSource(xhtmlPath, element);
            if (resolveImageSource != null) {
                // A standalone img or image is added without the duplicate check that
                // collectImages performs.
                out.add(new ImageBlock(resolveImageSource));
            }
        }
    }
}
