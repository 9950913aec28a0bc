/*
 * Turns an EPUB archive into an EpubPackage. readBook reads META-INF/container.xml to find the OPF
 * path, parses the OPF, and then walks its metadata, manifest and spine. The manifest is built
 * first into an id-keyed LinkedHashMap that the cover lookup, spine classification and
 * table-of-contents lookup all read, so its insertion order decides which item each "first match"
 * search picks. Spine items become Image or Chapter entries, the table of contents is built
 * recursively by parseNavList or parseNcxPoints, and the book is typed Comic only when every spine
 * item is an image. Missing required structure raises EpubException, while an unreadable nav or
 * NCX document just leaves the table of contents empty.
 */
package app.epub;

import com.bumptech.glide.i_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

/**
 * EPUB reading: resolves the OPF package named by container.xml and builds
 * the spine, table of contents and cover from the manifest.
 */
public abstract class EpubBookReader {

  /**
   * File extensions, lowercase and without the dot, checked against extensionOf when a spine
   * item's media type is not in IMAGE_MEDIA_TYPES.
   */
  public static final Set<String> IMAGE_EXTENSIONS = ArraysKt.toSet(
      new String[]{"avif", "bmp", "gif", "heif", "heic", "jpg", "jpeg", "jxl", "png", "webp"});
  /**
   * Compared with the manifest media type after it has been lowercased, so "Image/JPEG" in the OPF
   * still matches.
   */
  public static final Set<String> IMAGE_MEDIA_TYPES = ArraysKt.toSet(
      new String[]{"image/avif", "image/bmp", "image/gif", "image/heif", "image/heic",
          "image/jpeg", "image/jpg", "image/jxl", "image/png", "image/webp"});
  /**
   * Includes image/svg+xml, so SVG spine pages are handled like XHTML pages and can qualify for
   * single-image detection.
   */
  public static final Set<String> XHTML_MEDIA_TYPES = ArraysKt.toSet(new String[]{
      "application/xhtml+xml", "text/html", "application/xml", "text/xml", "image/svg+xml"});
  /**
   * Used only when a short page before the first chapter does not parse as XML. Group 1 is the src
   * value in single or double quotes, so a value containing either quote character is not
   * captured, and IGNORE_CASE lets <IMG SRC=...> match.
   */
  public static final Regex IMG_SRC_PATTERN = new Regex(
      "<(?:img)\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']",
      ArraysKt.toSet(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));
  /**
   * Regex fallback for SVG <image> elements, matching either href or xlink:href, with the same
   * quoting rule as IMG_SRC_PATTERN.
   */
  public static final Regex IMAGE_HREF_PATTERN = new Regex(
      "<(?:image)\\b[^>]*?\\b(?:xlink:)?href\\s*=\\s*[\"']([^\"']+)[\"']",
      ArraysKt.toSet(new RegexOption[]{RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL}));

  /**
   * source.readBytes returning null is treated as a missing entry throughout. Container parsing
   * must come first because the OPF location is unknown until then, and the manifest map must
   * exist before the cover, spine and TOC steps because they all look items up by id. Throws
   * EpubException for a missing container, rootfile path, OPF, manifest or spine, or for an empty
   * spine.
   */
  public static EpubPackage readBook(ContentArchive source) {
    // container.xml names the OPF (package document).
    byte[] container_bytes = source.readBytes("META-INF/container.xml");
    if (container_bytes == null) {
      throw new EpubException("Missing META-INF/container.xml", null);
    }
    // parseXml wraps any parse failure in an EpubException that names the file.
    XmlElement container_xml = parseXml("container.xml", container_bytes);
    String opf_path = null;
    ArrayList rootfiles = new ArrayList();
    container_xml.collectByName(rootfiles, "rootfile");
    // collectByName gathers rootfile elements at any depth, and the first one that has a full-path
    // attribute wins; later rootfiles are ignored.
    for (Object rootfile : rootfiles) {
      String full_path = ((XmlElement) rootfile).getAttribute("full-path");
      if (full_path != null) {
        opf_path = StringsKt.trim((CharSequence) full_path).toString();
        break;
      }
    }
    // A missing rootfile and a whitespace-only full-path both end up as an empty string after
    // trimming, and both fail here with the same message.
    String container_path = opf_path != null ? opf_path : "";
    if (container_path.length() == 0) {
      throw new EpubException("container.xml has no rootfile full-path", null);
    }
    // The value returned by i_2.v, not the raw attribute, is the entry read next and the base
    // passed alongside every manifest href.
    opf_path = i_2.v(container_path);
    byte[] opf_bytes_raw = source.readBytes(opf_path);
    if (opf_bytes_raw == null) {
      throw new EpubException("Missing OPF at " + opf_path, null);
    }
    XmlElement opf = parseXml(opf_path, opf_bytes_raw);

    // Only direct children of the OPF root are searched. Metadata may be absent, but manifest and
    // spine are required.
    XmlElement metadata = (XmlElement) CollectionsKt.firstOrNull(opf.getChildrenNamed("metadata"));
    XmlElement manifest_el = (XmlElement) CollectionsKt.firstOrNull(opf.getChildrenNamed("manifest"));
    if (manifest_el == null) {
      throw new EpubException("OPF missing manifest", null);
    }
    XmlElement spine_el = (XmlElement) CollectionsKt.firstOrNull(opf.getChildrenNamed("spine"));
    if (spine_el == null) {
      throw new EpubException("OPF missing spine", null);
    }

    // Only the first title element is consulted. If its text is blank the title becomes null, and
    // later title elements are not tried.
    String book_title = null;
    if (metadata != null) {
      XmlElement first_title = (XmlElement) CollectionsKt.firstOrNull(metadata.getChildrenNamed("title"));
      String title_text = first_title != null ? first_title.getText() : null;
      if (title_text != null) {
        book_title = StringsKt.isBlank(title_text) ? null : title_text;
      }
    }
    // Same rule as the title: the first creator's text is used, and blank text leaves the author
    // null.
    String book_author = null;
    if (metadata != null) {
      XmlElement first_creator = (XmlElement) CollectionsKt.firstOrNull(metadata.getChildrenNamed("creator"));
      String creator_text = first_creator != null ? first_creator.getText() : null;
      if (creator_text != null) {
        book_author = StringsKt.isBlank(creator_text) ? null : creator_text;
      }
    }

    // The manifest maps ids to resources; hrefs are resolved against the
    // OPF path.
    LinkedHashMap<String, ManifestItem> manifest = new LinkedHashMap<>();
    // Items lacking an id or href are skipped silently. With a duplicate id, put replaces the
    // stored item but keeps the key's original position in the LinkedHashMap order.
    ArrayList manifest_items = manifest_el.getChildrenNamed("item");
    for (Object manifest_entry : manifest_items) {
      XmlElement item = (XmlElement) manifest_entry;
      String item_id = item.getAttribute("id");
      if (item_id == null) {
        continue;
      }
      String item_href = item.getAttribute("href");
      if (item_href == null) {
        continue;
      }
      // The media type is lowercased with Locale.ROOT so the set lookups are case-insensitive. A
      // missing media type becomes "", which matches no media-type set and leaves classification
      // to the file extension.
      String item_media_type = item.getAttribute("media-type");
      if (item_media_type != null) {
        item_media_type = item_media_type.toLowerCase(Locale.ROOT);
      }
      if (item_media_type == null) {
        item_media_type = "";
      }
      String item_properties = item.getAttribute("properties");
      if (item_properties == null) {
        item_properties = "";
      }
      // Example: " Cover-Image  nav" splits into "", "Cover-Image", "nav". After trimming,
      // lowercasing and dropping empties this gives {"cover-image", "nav"}, so the later contains
      // checks are case-insensitive.
      List<String> props_raw = new Regex("\\s+").split(item_properties, 0);
      ArrayList<String> props = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(props_raw, 10));
      for (String prop : props_raw) {
        props.add(StringsKt.trim((CharSequence) prop).toString().toLowerCase(Locale.ROOT));
      }
      ArrayList<String> non_empty_props = new ArrayList<>();
      for (String prop : props) {
        if (prop.length() > 0) {
          non_empty_props.add(prop);
        }
      }
      Set props_set = CollectionsKt.toSet(non_empty_props);
      // The stored href is i_2.B applied to the OPF path and the raw href. Every later readBytes,
      // getEntrySize and cover value uses this stored form.
      manifest.put(item_id, new ManifestItem(item_id, i_2.B(opf_path, item_href), item_media_type, props_set));
    }

    // The cover meta element is matched by a name attribute equal to "cover", ignoring case. Its
    // content must be a manifest id; content that is a path rather than an id finds no item and
    // leaves cover_href null.
    String cover_href = null;
    if (metadata != null) {
      XmlElement cover_meta = null;
      ArrayList metas = metadata.getChildrenNamed("meta");
      Iterator it = metas.iterator();
      while (true) {
        if (it.hasNext()) {
          XmlElement meta = (XmlElement) it.next();
          String meta_name = meta.getAttribute("name");
          if (meta_name != null && meta_name.equalsIgnoreCase("cover")) {
            cover_meta = meta;
            break;
          }
        } else {
          break;
        }
      }
      String cover_content = cover_meta != null ? cover_meta.getAttribute("content") : null;
      ManifestItem coverItem = cover_content != null ? manifest.get(cover_content) : null;
      if (coverItem != null) {
        cover_href = coverItem.href;
      }
    }
    // Fallback cover: the first manifest item, in manifest order, carrying the cover-image
    // property.
    ManifestItem cover_image_item = null;
    for (ManifestItem candidate : manifest.values()) {
      if (candidate.properties.contains("cover-image")) {
        cover_image_item = candidate;
        break;
      }
    }
    String cover = cover_image_item != null ? cover_image_item.href : null;
    // The <meta name="cover"> entry wins over the cover-image property.
    if (cover_href != null) {
      cover = cover_href;
    }

    // has_chapter turns true at the first Chapter entry, after which no page is opened for
    // single-image detection; every later XHTML page is a Chapter.
    ArrayList<EpubSpineItem> spine = new ArrayList<>();
    ArrayList itemrefs = spine_el.getChildrenNamed("itemref");
    boolean has_chapter = false;
    Iterator spineIterator = itemrefs.iterator();
    while (true) {
        if (!spineIterator.hasNext()) {
            break;
        }
        XmlElement itemref = (XmlElement) spineIterator.next();
        // linear="no" in any case skips the itemref. A missing linear attribute counts as linear.
        String linear = itemref.getAttribute("linear");
        if (linear != null) {
            linear = linear.toLowerCase(Locale.ROOT);
        }
        if (!Objects.equals(linear, "no")) {
            String idref = itemref.getAttribute("idref");
            // Itemrefs with no idref, or with an idref absent from the manifest, are dropped
            // without error.
            if (idref == null) {
                continue;
            } else {
                ManifestItem manifestItem = manifest.get(idref);
                if (manifestItem != null) {
                    String id = manifestItem.id;
                    String href = manifestItem.href;
                    String mediaType = manifestItem.mediaType;
                    // Image detection checks the media type first and the file extension second. A
                    // plain image spine item uses its own href as imageHref.
                    boolean isImageMedia = IMAGE_MEDIA_TYPES.contains(mediaType);
                    if (!isImageMedia) {
                        isImageMedia = IMAGE_EXTENSIONS.contains(extensionOf(href));
                    }
                    if (isImageMedia) {
                        spine.add(new EpubSpineItem(id, href, mediaType, SpineKind.Image, href));
                    } else {
                        // Items that are neither image nor XHTML by media type or extension skip
                        // detection and become Chapters, so they also end the pre-chapter phase.
                        boolean isXhtmlMedia = XHTML_MEDIA_TYPES.contains(mediaType);
                        if (!isXhtmlMedia) {
                            isXhtmlMedia = ArraysKt.toSet(new String[]{"xhtml", "html", "htm", "xml", "svg"}).contains(extensionOf(href));
                        }
                        if (isXhtmlMedia && !has_chapter) {
                            // A short page before the first chapter whose only content is a
                            // single image becomes an image page.
                            String image_src = null;
                            // Only entries of at most 8192 bytes are read and inspected; larger
                            // pages go straight to Chapter.
                            long entry_size = source.getEntrySize(href);
                            if (entry_size <= 8192) {
                                byte[] content = source.readBytes(href);
                                if (content != null) {
                                    String text = new String(content, Charsets.UTF_8);
                                    ArrayList<String> sources = new ArrayList<>();
                                    XmlElement doc;
                                    // A parse failure is swallowed here so the regex fallback can
                                    // run instead of failing the book.
                                    try {
                                        doc = XmlParser.parseDocument(text);
                                    } catch (Throwable th) {
                                        doc = null;
                                    }
                                    String page_text;
                                    if (doc != null) {
                                        // Sources are collected from every img src and SVG image
                                        // reference at any depth, each passed through i_2.B with
                                        // the page's own href as base. For SVG images, a plain
                                        // href is preferred over xlink:href.
                                        ArrayList imgs = new ArrayList();
                                        doc.collectByName(imgs, "img");
                                        for (Object imgEntry : imgs) {
                                            String src = ((XmlElement) imgEntry).getAttribute("src");
                                            String resolved = src != null ? i_2.B(href, src) : null;
                                            if (resolved != null) {
                                                sources.add(resolved);
                                            }
                                        }
                                        ArrayList svg_images = new ArrayList();
                                        doc.collectByName(svg_images, "image");
                                        for (Object svgEntry : svg_images) {
                                            XmlElement svgEl = (XmlElement) svgEntry;
                                            String image_ref = svgEl.getAttribute("href");
                                            if (image_ref == null) {
                                                image_ref = svgEl.getAttribute("xlink:href");
                                            }
                                            String resolved2 = image_ref != null ? i_2.B(href, image_ref) : null;
                                            if (resolved2 != null) {
                                                sources.add(resolved2);
                                            }
                                        }
                                        // Tags in the parsed inner markup are replaced by spaces
                                        // and entities are decoded. The regex branch below strips
                                        // tags but leaves entities undecoded.
                                        Regex regex = XmlParser.TAG_PATTERN;
                                        String inner = doc.inner;
                                        page_text = XmlParser.decodeEntities(regex.replace(inner, " "));
                                    } else {
                                        Iterator<MatchResult> img_matches = IMG_SRC_PATTERN.findAll(text, 0).iterator();
                                        while (img_matches.hasNext()) {
                                            sources.add(i_2.B(href, img_matches.next().getGroupValues().get(1)));
                                        }
                                        Iterator<MatchResult> image_matches = IMAGE_HREF_PATTERN.findAll(text, 0).iterator();
                                        while (image_matches.hasNext()) {
                                            sources.add(i_2.B(href, image_matches.next().getGroupValues().get(1)));
                                        }
                                        page_text = Pattern.compile("<[^>]+>").matcher(text).replaceAll(" ");
                                    }
                                    // Duplicates are removed first, so the same image referenced
                                    // twice still counts as one, while two different images make
                                    // the page a Chapter.
                                    List unique = CollectionsKt.distinct(sources);
                                    if (unique.size() == 1) {
                                        String squashed = Pattern.compile("\\s+").matcher(page_text).replaceAll(" ");
                                        String text_part = StringsKt.trim((CharSequence) squashed).toString();
                                        // After whitespace is collapsed and trimmed, at most 48
                                        // characters of visible text are allowed. A short caption
                                        // such as "Cover" passes; a longer paragraph makes the
                                        // page a Chapter.
                                        if (text_part.length() <= 48) {
                                            image_src = (String) CollectionsKt.first(unique);
                                        }
                                    }
                                }
                            }
                            // The image page keeps its own XHTML href, while imageHref points at
                            // the detected illustration.
                            if (image_src != null) {
                                spine.add(new EpubSpineItem(id, href, mediaType, SpineKind.Image, image_src));
                            } else {
                                has_chapter = true;
                                spine.add(new EpubSpineItem(id, href, mediaType, SpineKind.Chapter, null));
                            }
                        } else {
                            has_chapter = true;
                            spine.add(new EpubSpineItem(id, href, mediaType, SpineKind.Chapter, null));
                        }
                    }
                }
            }
        }
    }
    // This also fires when every itemref is non-linear, lacks an idref, or points outside the
    // manifest.
    if (spine.isEmpty()) {
      throw new EpubException("OPF spine has no readable linear items", null);
    }

    // The table of contents comes from the EPUB3 nav document when present,
    // otherwise from the legacy NCX (EPUB2).
    ManifestItem navItem = null;
    // The nav document is the first manifest item with the "nav" property.
    for (ManifestItem candidate : manifest.values()) {
      if (candidate.properties.contains("nav")) {
        navItem = candidate;
        break;
      }
    }
    // The NCX comes from the spine's toc attribute id. Failing that, it is the first manifest item
    // with the NCX media type or an href ending in ".ncx" in any case.
    String toc_id = spine_el.getAttribute("toc");
    ManifestItem ncxItem = toc_id != null ? manifest.get(toc_id) : null;
    if (ncxItem == null) {
      for (ManifestItem candidate : manifest.values()) {
        if (candidate.mediaType.equals("application/x-dtbncx+xml") || StringsKt.endsWith(candidate.href, ".ncx", true)) {
          ncxItem = candidate;
          break;
        }
      }
    }

    // The NCX is used only when no nav item exists at all. If a nav item exists but its bytes are
    // missing or unparsable, the table of contents stays empty and the NCX is not tried.
    List toc = CollectionsKt.emptyList();
    if (navItem != null) {
      String nav_href = navItem.href;
      byte[] nav_bytes = source.readBytes(nav_href);
      if (nav_bytes != null) {
        XmlElement nav_doc;
        try {
          // Parse errors are swallowed because a missing table of contents should not fail the
          // whole book.
          nav_doc = parseXml(nav_href, nav_bytes);
        } catch (Throwable th) {
          nav_doc = null;
        }
        if (nav_doc != null) {
          ArrayList navs = new ArrayList();
          // All nav elements are collected at any depth. The first one whose type attribute equals
          // "toc", ignoring case, is chosen; otherwise the first nav is used.
          nav_doc.collectByName(navs, "nav");
          XmlElement toc_nav = null;
          for (Object nav : navs) {
            String nav_type = ((XmlElement) nav).getAttribute("type");
            if (nav_type != null && nav_type.equalsIgnoreCase("toc")) {
              toc_nav = (XmlElement) nav;
              break;
            }
          }
          if (toc_nav == null) {
            toc_nav = (XmlElement) CollectionsKt.firstOrNull(navs);
          }
          if (toc_nav != null) {
            // Only the first direct ol child of the chosen nav is parsed.
            XmlElement ol = (XmlElement) CollectionsKt.firstOrNull(toc_nav.getChildrenNamed("ol"));
            if (ol != null) {
              toc = parseNavList(nav_href, ol);
            }
          }
        }
      }
    } else if (ncxItem != null) {
      String ncx_href = ncxItem.href;
      byte[] ncx_bytes = source.readBytes(ncx_href);
      if (ncx_bytes != null) {
        XmlElement ncx_doc;
        try {
          ncx_doc = parseXml(ncx_href, ncx_bytes);
        } catch (Throwable th) {
          ncx_doc = null;
        }
        if (ncx_doc != null) {
          // A navMap that is a direct child is preferred; otherwise the first one at any depth is
          // used.
          XmlElement nav_map = (XmlElement) CollectionsKt.firstOrNull(ncx_doc.getChildrenNamed("navMap"));
          if (nav_map == null) {
            ArrayList nav_maps = new ArrayList();
            ncx_doc.collectByName(nav_maps, "navMap");
            nav_map = (XmlElement) CollectionsKt.firstOrNull(nav_maps);
          }
          if (nav_map != null) {
            toc = parseNcxPoints(ncx_href, nav_map);
          }
        }
      }
    }

        // The spine is known to be non-empty at this point. The book is a Comic only if every
        // entry, including pages detected as single images, is an Image.
        boolean allImages = true;
        if (!spine.isEmpty()) {
            Iterator<EpubSpineItem> spineImageIterator = spine.iterator();
            while (true) {
                if (spineImageIterator.hasNext()) {
                    EpubSpineItem spineItem = spineImageIterator.next();
                    if (spineItem.kind != SpineKind.Image) {
                        allImages = false;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        BookType bookType = allImages ? BookType.Comic : BookType.Novel;
        return new EpubPackage(book_title, book_author, opf_path, cover, spine, toc, bookType);
    }

    /**
     * Recursively walks the direct li children of an ol. Each entry's text and href come from the
     * li's first a element, and its children come from the li's first nested ol; href is the nav
     * document's path, used as the base for targets.
     */
    public static ArrayList parseNavList(String href, XmlElement ol) {
        ArrayList entries = new ArrayList();
        ArrayList lis = ol.getChildrenNamed("li");
        for (Object entry : lis) {
          XmlElement li = (XmlElement) entry;
          XmlElement anchor = (XmlElement) CollectionsKt.firstOrNull(li.getChildrenNamed("a"));
          String title = anchor != null ? anchor.getText() : null;
          if (title == null) {
            title = "";
          }
          String target = anchor != null ? anchor.getAttribute("href") : null;
          if (target == null) {
            target = "";
          }
          XmlElement nestedOl = (XmlElement) CollectionsKt.firstOrNull(li.getChildrenNamed("ol"));
          List children = nestedOl != null ? parseNavList(href, nestedOl) : null;
          if (children == null) {
            children = CollectionsKt.emptyList();
          }
          // An item is dropped only if its title is empty and it has no children. A
          // whitespace-only title has non-zero length, so it is kept as it is.
          if (title.length() == 0 && children.isEmpty()) {
            continue;
          }
          // Title fallback example: an li with no anchor but a nested list has target "", so its
          // title becomes "—" and its href becomes "".
          String finalTitle = title.length() != 0 ? title : StringsKt.isBlank(target) ? "—" : target;
          // A non-blank target is passed to i_2.B with the nav document href as base; a blank
          // target stays "".
          String finalHref = StringsKt.isBlank(target) ? "" : i_2.B(href, target);
          // The fragment is the text after the first '#': "ch1.xhtml#sec2" gives "sec2". A target
          // without '#' yields "", which becomes null.
          String fragmentPart = StringsKt.substringAfter(target, '#', "");
          String fragment = StringsKt.isBlank(fragmentPart) ? null : fragmentPart;
          entries.add(new TocEntry(finalTitle, finalHref, fragment, children));
        }
        return entries;
    }

    /**
     * Mirrors parseNavList for NCX files. Titles come from navLabel/text, targets from content
     * src, and children are the navPoint elements directly inside each point.
     */
    public static ArrayList parseNcxPoints(String href, XmlElement navMap) {
        ArrayList entries = new ArrayList();
        ArrayList points = navMap.getChildrenNamed("navPoint");
        for (Object entry : points) {
          XmlElement point = (XmlElement) entry;
          XmlElement labelEl = (XmlElement) CollectionsKt.firstOrNull(point.getChildrenNamed("navLabel"));
          XmlElement textEl = labelEl != null ? (XmlElement) CollectionsKt.firstOrNull(labelEl.getChildrenNamed("text")) : null;
          String title = textEl != null ? textEl.getText() : null;
          if (title == null) {
            title = "";
          }
          XmlElement contentEl = (XmlElement) CollectionsKt.firstOrNull(point.getChildrenNamed("content"));
          String target = contentEl != null ? contentEl.getAttribute("src") : null;
          if (target == null) {
            target = "";
          }
          // Recursion happens before the skip check, so a label-less navPoint that has nested
          // points is kept and titled from its target or "—".
          ArrayList children = parseNcxPoints(href, point);
          if (title.length() == 0 && children.isEmpty()) {
            continue;
          }
          String finalTitle = title.length() != 0 ? title : StringsKt.isBlank(target) ? "—" : target;
          String finalHref = StringsKt.isBlank(target) ? "" : i_2.B(href, target);
          String fragmentPart = StringsKt.substringAfter(target, '#', "");
          String fragment = StringsKt.isBlank(fragmentPart) ? null : fragmentPart;
          entries.add(new TocEntry(finalTitle, finalHref, fragment, children));
        }
        return entries;
    }

    /**
     * Takes the part after the last '/' and then the part after its last '.', lowercased.
     * Examples: "OEBPS/img/Cover.JPG" gives "jpg"; "dir.v2/file" gives "" because the only dot is
     * in a directory; "name." gives ""; ".hidden" gives "hidden".
     */
    public static String extensionOf(String path) {
        String name = StringsKt.substringAfterLast(path, '/', path);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        String substring = name.substring(dot + 1);
        Locale locale = Locale.ROOT;
        String lowerCase = substring.toLowerCase(locale);
        return lowerCase;
    }

    /**
     * Bytes are always decoded as UTF-8. An EpubException from the parser is rewrapped with the
     * file name plus its message, and any other Exception is wrapped with the name only.
     */
    public static XmlElement parseXml(String name, byte[] bytes) {
        try {
            return XmlParser.parseDocument(new String(bytes, Charsets.UTF_8));
        } catch (EpubException parseError) {
            throw new EpubException("Invalid XML: " + name + " (" + parseError.getMessage() + ")", parseError);
        } catch (Exception e) {
            throw new EpubException("Invalid XML: " + name, e);
        }
    }

}
