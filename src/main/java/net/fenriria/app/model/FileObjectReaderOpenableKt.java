/*
 * Decides whether a file entry can be opened in the reader, first from its FileType and, for plain
 * files only, from its file extension.
 */
package net.fenriria.app.model;

import java.util.Locale;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.biometric.AppUtils;

public final class FileObjectReaderOpenableKt {
   /**
    * Extensions that mark a plain file as readable, all lowercase; the lookup lowercases the
    * extension first.
    */
   private static final Set<String> readerTextLikeExtensions = ArraysKt.toSet(new String[]{"txt", "md", "log", "epub", "mobi", "azw3", "fb2", "html", "htm", "csv"});

   public static final boolean isOpenableInReader(FileObject fileObject) {
      Intrinsics.checkNotNullParameter(fileObject, "<this>");
      FileType type = fileObject.getType();
      // Directories and SharedName entries are never openable, while image, compressed, PDF and
      // EPUB types always are, whatever their name.
      if (!Intrinsics.areEqual(type, FileType.Directory.INSTANCE)) {
         if (Intrinsics.areEqual(type, FileType.SharedName.INSTANCE)) {
            return false;
         } else if (Intrinsics.areEqual(type, FileType.ImageFile.INSTANCE)) {
            return true;
         } else if (!Intrinsics.areEqual(type, FileType.CompressedFile.INSTANCE)) {
            if (Intrinsics.areEqual(type, FileType.PdfFile.INSTANCE)) {
               return true;
            } else if (Intrinsics.areEqual(type, FileType.EpubFile.INSTANCE)) {
               return true;
            } else if (!Intrinsics.areEqual(type, FileType.NormalFile.INSTANCE)) {
               // Reached only by a FileType not covered above, so a new type needs its own branch
               // here.
               throw new NoWhenBranchMatchedException();
            } else {
               String extension = AppUtils.getExtension(fileObject.getName());
               Locale locale = Locale.getDefault();
               Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
               // Lowercasing with the default locale lets an extension of "MD" match "md". "pdf"
               // is accepted as well as everything in the set.
               extension = extension.toLowerCase(locale);
               Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
               return readerTextLikeExtensions.contains(extension) || extension.equals("pdf") || extension.equals("epub");
            }
         } else {
            return true;
         }
      } else {
         return false;
      }
   }
}
