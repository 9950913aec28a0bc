/*
 * Value type pairing a store label with a color packed in a long; equals and toString go through
 * graphics.Color2 for the color, while hashCode hashes the raw long.
 */
package app.workdetail;

import kotlin.jvm.internal.Intrinsics;

import logging.LogFormatter;

public final class WorkDetailStoreStyle {
   public final long backgroundColor;
   public final String label;

   public WorkDetailStoreStyle(String label, long backgroundColor) {
      this.label = label;
      this.backgroundColor = backgroundColor;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WorkDetailStoreStyle)) {
         return false;
      } else {
         WorkDetailStoreStyle style = (WorkDetailStoreStyle)other;
         if (!Intrinsics.areEqual(this.label, style.label)) {
            return false;
         } else {
            // Labels are compared null-safely first, and only when they match is the color
            // compared.
            return !graphics.Color2.equalsColor(this.backgroundColor, style.backgroundColor) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      // label is dereferenced, so a null label throws NullPointerException here; label "A" (hash
      // 65) gives 2015 plus Long.hashCode(backgroundColor).
      int labelHash = this.label.hashCode() * 31;
      int colorField = graphics.Color2.hashSeed;
      return Long.hashCode(this.backgroundColor) + labelHash;
   }

   @Override
   public String toString() {
      return LogFormatter.join("WorkDetailStoreStyle(label=", this.label, ", backgroundColor=", graphics.Color2.colorToString(this.backgroundColor), ")");
   }
}
