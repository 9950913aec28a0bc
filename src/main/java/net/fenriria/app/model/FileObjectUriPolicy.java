/*
 * Chooses how a file entry is turned into a URI string, based on the storage protocol it comes
 * from. Companion.forFile maps the protocol to one of four singleton policies. Every policy ends,
 * directly or as a fallback, in HierarchicalFileObject, which builds the URI from the protocol
 * value, hostname, path and document id. The WebDAV-family and CymeVio policies first prefer a
 * non-blank URI string already stored on the file.
 */
package net.fenriria.app.model;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;
import app.bookmark2.ProtocolOption;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;

public abstract class FileObjectUriPolicy {
   public static final int $stable = 0;
   public static final FileObjectUriPolicy.Companion Companion = new FileObjectUriPolicy.Companion((DefaultConstructorMarker)null);

   private FileObjectUriPolicy() {
   }

   // Entry point for the nested policies; the marker is always null.
   public FileObjectUriPolicy(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Policies hold no state, so the shared INSTANCE of each can serve any number of files.
    */
   public abstract String buildUri(FileObject file);

   public static final class CymeVioFileObject extends FileObjectUriPolicy {
      public static final int $stable = 0;
      public static final FileObjectUriPolicy.CymeVioFileObject INSTANCE = new FileObjectUriPolicy.CymeVioFileObject();

      private CymeVioFileObject() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public String buildUri(FileObject file) {
         Intrinsics.checkNotNullParameter(file, "file");
         // A stored URI string wins when it has non-blank text. Null or whitespace-only values
         // such as "  " fall through to the hierarchical build.
         String uriString = file.getUriString();
         String result;
         if (uriString != null) {
            if (StringsKt.isBlank(uriString)) {
               uriString = null;
            }

            result = uriString;
            if (uriString != null) {
               return result;
            }
         }

         // Without a usable stored string, this gives the same result as DefaultFileObject.
         return FileObjectUriPolicy.HierarchicalFileObject.INSTANCE.buildUri(file);
      }

      /**
       * Every instance of this class equals every other, which matches the constant hash code, so
       * the singleton behaves as one value in sets and maps.
       */
      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            return !(other instanceof FileObjectUriPolicy.CymeVioFileObject) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return -459948812;
      }

      @Override
      public String toString() {
         return "CymeVioFileObject";
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * CymeVio has its own policy. WebDAV, Dropbox, OneDrive, Google Drive and 115 all share
       * WebDavFileObject. SMB gets SmbFileObject, and every other protocol gets DefaultFileObject.
       */
      public final FileObjectUriPolicy forFile(FileObject file) {
         Intrinsics.checkNotNullParameter(file, "file");
         ProtocolOption protocolType = file.getProtocolType();
         // Protocols are compared with null-safe equality, so a null protocol type falls through
         // to DefaultFileObject.
         if (Intrinsics.areEqual(protocolType, CymeVioProtocol.BAIDU_PAN)) {
            return FileObjectUriPolicy.CymeVioFileObject.INSTANCE;
         } else if (!Intrinsics.areEqual(protocolType, WebDavProtocol.WEBDAV) && !Intrinsics.areEqual(protocolType, DropboxProtocol.DROPBOX) && !Intrinsics.areEqual(protocolType, OneDriveProtocol.ONEDRIVE) && !Intrinsics.areEqual(protocolType, GoogleDriveProtocol.GOOGLE_DRIVE) && !Intrinsics.areEqual(protocolType, Protocol115.PROTOCOL_115)) {
            return (FileObjectUriPolicy)(Intrinsics.areEqual(protocolType, SmbProtocol.SMB) ? FileObjectUriPolicy.SmbFileObject.INSTANCE : FileObjectUriPolicy.DefaultFileObject.INSTANCE);
         } else {
            return FileObjectUriPolicy.WebDavFileObject.INSTANCE;
         }
      }
   }

   public static final class DefaultFileObject extends FileObjectUriPolicy {
      public static final int $stable = 0;
      public static final FileObjectUriPolicy.DefaultFileObject INSTANCE = new FileObjectUriPolicy.DefaultFileObject();

      private DefaultFileObject() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public String buildUri(FileObject file) {
         Intrinsics.checkNotNullParameter(file, "file");
         // Ignores any stored URI string and always builds the URI from the hostname and path,
         // unlike the WebDAV and CymeVio policies.
         return FileObjectUriPolicy.HierarchicalFileObject.INSTANCE.buildUri(file);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            return !(other instanceof FileObjectUriPolicy.DefaultFileObject) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return -1625964763;
      }

      @Override
      public String toString() {
         return "DefaultFileObject";
      }
   }

   public static final class HierarchicalFileObject extends FileObjectUriPolicy {
      /**
       * Serves as the shared builder the other policies delegate to; forFile never returns it
       * directly.
       */
      public static final FileObjectUriPolicy.HierarchicalFileObject INSTANCE = new FileObjectUriPolicy.HierarchicalFileObject();

      private HierarchicalFileObject() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public String buildUri(FileObject file) {
         Intrinsics.checkNotNullParameter(file, "file");
         // SharedName entries get a single path segment, while every other type keeps its path and
         // has the document id appended.
         if (Intrinsics.areEqual(file.getType(), FileType.SharedName.INSTANCE)) {
            // Falls back from path to document id to name, skipping blank values.
            String segment = file.getPath();
            String candidate = segment;
            if (StringsKt.isBlank(segment)) {
               candidate = file.getDocumentId();
            }

            segment = candidate;
            // Example: a whitespace-only path and a whitespace-only document id both count as
            // blank, so the name becomes the segment. A blank name is still used as is.
            if (StringsKt.isBlank(candidate)) {
               segment = file.getName();
            }

            // appendPath encodes the whole segment, so a slash inside it becomes %2F rather than
            // adding another path level. The scheme is the protocol type's value and the authority
            // is the hostname.
            String uri = (new Uri.Builder()).scheme(file.getProtocolType().getValue()).authority(file.getHostname()).appendPath(segment).build().toString();
            Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
            return uri;
         } else {
            String uri = (new Uri.Builder()).scheme(file.getProtocolType().getValue()).authority(file.getHostname()).path(file.getPath()).appendPath(file.getDocumentId()).build().toString();
            Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
            return uri;
         }
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            return !(other instanceof FileObjectUriPolicy.HierarchicalFileObject) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return 1419901883;
      }

      @Override
      public String toString() {
         return "HierarchicalFileObject";
      }
   }

   public static final class SmbFileObject extends FileObjectUriPolicy {
      public static final int $stable = 0;
      public static final FileObjectUriPolicy.SmbFileObject INSTANCE = new FileObjectUriPolicy.SmbFileObject();

      private SmbFileObject() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public String buildUri(FileObject file) {
         Intrinsics.checkNotNullParameter(file, "file");
         // Builds exactly as DefaultFileObject does; no stored URI string is consulted for SMB.
         return FileObjectUriPolicy.HierarchicalFileObject.INSTANCE.buildUri(file);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            return !(other instanceof FileObjectUriPolicy.SmbFileObject) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return 323569132;
      }

      @Override
      public String toString() {
         return "SmbFileObject";
      }
   }

   public static final class WebDavFileObject extends FileObjectUriPolicy {
      public static final int $stable = 0;
      public static final FileObjectUriPolicy.WebDavFileObject INSTANCE = new FileObjectUriPolicy.WebDavFileObject();

      private WebDavFileObject() {
         super((DefaultConstructorMarker)null);
      }

      @Override
      public String buildUri(FileObject file) {
         Intrinsics.checkNotNullParameter(file, "file");
         // Returns a stored URI string unchanged when it has non-whitespace text, for WebDAV,
         // Dropbox, OneDrive, Google Drive and 115 files alike. Otherwise the URI is built from
         // the hostname, path and document id.
         String uriString = file.getUriString();
         String result;
         if (uriString != null) {
            if (StringsKt.isBlank(uriString)) {
               uriString = null;
            }

            result = uriString;
            if (uriString != null) {
               return result;
            }
         }

         return FileObjectUriPolicy.HierarchicalFileObject.INSTANCE.buildUri(file);
      }

      @Override
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         } else {
            return !(other instanceof FileObjectUriPolicy.WebDavFileObject) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         return 610745879;
      }

      @Override
      public String toString() {
         return "WebDavFileObject";
      }
   }
}
