/*
 * Immutable value for one reading-order entry, with field-by-field equals, hashCode and toString.
 * Two items built from the same manifest entry with the same classification therefore compare
 * equal.
 */
package app.epub;

import java.util.Objects;

/**
 * An item in the reading order (spine). imageHref is the image shown for an
 * image page: the item itself, or the single illustration of a short text page.
 */
public final class EpubSpineItem {
  public final String idref;
  public final String href;
  public final String mediaType;
  public final SpineKind kind;
  /**
   * Null for Chapter items, equal to href for image-media items, and the detected illustration for
   * a short page treated as an image.
   */
  public final String imageHref;

  public EpubSpineItem(String idref, String href, String mediaType, SpineKind kind, String imageHref) {
    this.idref = idref;
    this.href = href;
    this.mediaType = mediaType;
    this.kind = kind;
    this.imageHref = imageHref;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EpubSpineItem)) {
      return false;
    }
    EpubSpineItem epubSpineItem = (EpubSpineItem) other;
    if (!Objects.equals(this.idref, epubSpineItem.idref)) {
      return false;
    }
    if (!Objects.equals(this.href, epubSpineItem.href)) {
      return false;
    }
    if (!Objects.equals(this.mediaType, epubSpineItem.mediaType)) {
      return false;
    }
    if (this.kind != epubSpineItem.kind) {
      return false;
    }
    if (!Objects.equals(this.imageHref, epubSpineItem.imageHref)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Only imageHref is treated as nullable here; idref, href, mediaType and kind are hashed
    // directly. The nesting keeps the usual 31-multiplier order of idref, href, mediaType, kind,
    // imageHref.
    int result = ((this.idref.hashCode() * 31 + this.href.hashCode()) * 31 + this.mediaType.hashCode()) * 31;
    int result2 = (this.kind.hashCode() + result) * 31;
    return result2 + (this.imageHref == null ? 0 : this.imageHref.hashCode());
  }

  @Override
  public final String toString() {
    StringBuilder append = new StringBuilder("EpubSpineItem(idref=").append(this.idref)
    .append(", href=").append(this.href)
    .append(", mediaType=").append(this.mediaType)
    .append(", kind=");
    return append.append(this.kind).append(", imageHref=").append(this.imageHref).append(")").toString();
  }
}
