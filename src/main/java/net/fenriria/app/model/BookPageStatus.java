/*
 * Closed set of page transfer states, each a singleton SettingOption with a string value and an
 * int label; private constructors leave exactly one INSTANCE per state. The Companion turns a
 * stored string back into its singleton. It also lists all four states in the fixed order
 * Initialized, Downloading, Downloaded, Failed, which is the same order valueOf tests them in.
 */
package net.fenriria.app.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.inject.SettingOption;

public abstract class BookPageStatus extends SettingOption {
   public static final int $stable = 0;
   public static final BookPageStatus.Companion Companion = new BookPageStatus.Companion((DefaultConstructorMarker)null);

   private BookPageStatus(String value, int label) {
      super(value, label);
   }

   // Entry point for the nested statuses; the marker is always null.
   public BookPageStatus(String value, int label, DefaultConstructorMarker marker) {
      this(value, label);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Compares the argument with each state's value using case-sensitive String.equals and
       * returns the first match. Any other string throws IllegalArgumentException quoting the
       * value. For example "downloaded" returns Downloaded.INSTANCE, while "DOWNLOADED" throws.
       */
      public final BookPageStatus valueOf(String value) {
         Intrinsics.checkNotNullParameter(value, "value");
         BookPageStatus.Initialized initialized = BookPageStatus.Initialized.INSTANCE;
         if (value.equals(initialized.getValue())) {
            return initialized;
         } else {
            BookPageStatus.Downloading downloading = BookPageStatus.Downloading.INSTANCE;
            if (value.equals(downloading.getValue())) {
               return downloading;
            } else {
               BookPageStatus.Downloaded downloaded = BookPageStatus.Downloaded.INSTANCE;
               if (value.equals(downloaded.getValue())) {
                  return downloaded;
               } else {
                  BookPageStatus.Failed failed = BookPageStatus.Failed.INSTANCE;
                  if (value.equals(failed.getValue())) {
                     return failed;
                  } else {
                     throw new IllegalArgumentException("Unknown BookPageStatus value: " + value);
                  }
               }
            }
         }
      }

      /**
       * Builds a fresh four-element list on each call. A new state must be added both here and to
       * valueOf, or it will be missing from this list and valueOf will reject its value.
       */
      public final List<BookPageStatus> values() {
         return CollectionsKt.listOf(new BookPageStatus[]{BookPageStatus.Initialized.INSTANCE, BookPageStatus.Downloading.INSTANCE, BookPageStatus.Downloaded.INSTANCE, BookPageStatus.Failed.INSTANCE});
      }
   }

   public static final class Downloaded extends BookPageStatus {
      public static final int $stable = 0;
      public static final BookPageStatus.Downloaded INSTANCE = new BookPageStatus.Downloaded();

      private Downloaded() {
         super("downloaded", 1, (DefaultConstructorMarker)null);
      }
   }

   public static final class Downloading extends BookPageStatus {
      public static final int $stable = 0;
      public static final BookPageStatus.Downloading INSTANCE = new BookPageStatus.Downloading();

      private Downloading() {
         super("downloading", 0, (DefaultConstructorMarker)null);
      }
   }

   public static final class Failed extends BookPageStatus {
      public static final int $stable = 0;
      public static final BookPageStatus.Failed INSTANCE = new BookPageStatus.Failed();

      private Failed() {
         super("failed", 2, (DefaultConstructorMarker)null);
      }
   }

   public static final class Initialized extends BookPageStatus {
      public static final int $stable = 0;
      public static final BookPageStatus.Initialized INSTANCE = new BookPageStatus.Initialized();

      private Initialized() {
         // This value is capitalised while the others are lowercase, so stored text must be
         // exactly "Initialized" for valueOf to map it back.
         super("Initialized", 0, (DefaultConstructorMarker)null);
      }
   }
}
