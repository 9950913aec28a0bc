/*
 * Two kinds of archive page, each holding a lowercase snake-case string in value. getEntries
 * returns the entry list built once from values(), so it keeps declaration order.
 */
package net.fenriria.app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArchivePageKind {
   Image("image"),
   EpubDocument("epub_document");

   private static final EnumEntries<ArchivePageKind> $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String value;

   private ArchivePageKind(String value) {
      this.value = value;
   }

   public static EnumEntries<ArchivePageKind> getEntries() {
      return $ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
