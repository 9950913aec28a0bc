/*
 * The fixed set of actions offered on a file entry, each a singleton with a string value and a
 * string-resource label. getImage picks the icon for the current operation from the image
 * resources supplied through Compose. The Companion turns a stored value back into its singleton
 * and lists every operation in one fixed order. Adding an operation means a new nested singleton
 * plus entries in getImage, valueOf and values.
 */
package net.fenriria.app.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.R;

import app.theme.ImageResources;
import theme.ImageResourcesKt;

import app.ui.ComposerHelper;

public abstract class FileOperation extends BaseOperation {
   public static final int $stable = 0;
   public static final FileOperation.Companion Companion = new FileOperation.Companion((DefaultConstructorMarker)null);

   private FileOperation(String value, int label) {
      super(value, label);
   }

   // Entry point for the nested operations; the marker is always null.
   public FileOperation(String value, int label, DefaultConstructorMarker marker) {
      this(value, label);
   }

   /**
    * Must be called during composition. The composer is cast to ComposerImpl, so any other
    * Composer implementation fails with ClassCastException.
    */
   @Override
   public int getImage(Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // Every startReplaceGroup opened here is closed by end(false) before returning. The outer
      // group wraps the whole lookup and each branch opens its own group with a distinct key,
      // which keeps the composer's group structure consistent when a different branch is taken on
      // recomposition.
      composerImpl.startReplaceGroup(299359130);
      int image;
      // Each branch compares with equals against one singleton, and since each operation has a
      // single instance, the first match decides the icon.
      if (this.equals(FileOperation.Open.INSTANCE)) {
         composerImpl.startReplaceGroup(-78682425);
         // Icon ids are read from the LocalImageResources composition local, so the result follows
         // whatever ImageResources is provided above this call.
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationOpen;
         composerImpl.end(false);
      } else if (this.equals(FileOperation.Delete.INSTANCE)) {
         composerImpl.startReplaceGroup(-78680535);
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationDelete;
         composerImpl.end(false);
      } else if (this.equals(FileOperation.Rename.INSTANCE)) {
         composerImpl.startReplaceGroup(-78678583);
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationRename;
         composerImpl.end(false);
      } else if (this.equals(FileOperation.Upload.INSTANCE)) {
         composerImpl.startReplaceGroup(-78676631);
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationUpload;
         composerImpl.end(false);
      } else if (this.equals(FileOperation.Download.INSTANCE)) {
         composerImpl.startReplaceGroup(-78674613);
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationDownload;
         composerImpl.end(false);
      } else if (this.equals(FileOperation.Setting.INSTANCE)) {
         composerImpl.startReplaceGroup(-78672566);
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationSetting;
         composerImpl.end(false);
      } else if (this.equals(FileOperation.WorkInfo.INSTANCE)) {
         composerImpl.startReplaceGroup(-78670517);
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationWorkInfo;
         composerImpl.end(false);
      } else if (this.equals(FileOperation.SetFolderCover.INSTANCE)) {
         composerImpl.startReplaceGroup(-78668248);
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationCover;
         composerImpl.end(false);
      } else if (this.equals(FileOperation.ClearFolderCover.INSTANCE)) {
         composerImpl.startReplaceGroup(-78666007);
         // Clearing a cover reuses the delete icon rather than having one of its own.
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationDelete;
         composerImpl.end(false);
      } else {
         if (!this.equals(FileOperation.SetParentFolderCover.INSTANCE)) {
            // Reached only by an operation that none of the ten branches matches. The helper's
            // result is thrown, so a missing branch fails instead of returning a default icon.
            throw ComposerHelper.unmatchedBranch(composerImpl, -78683593, false);
         }

         composerImpl.startReplaceGroup(-78663608);
         // Shares the cover icon with SetFolderCover.
         image = ((ImageResources)composerImpl.consume(ImageResourcesKt.LocalImageResources)).operationCover;
         composerImpl.end(false);
      }

      // Closes the outer group opened at the start, after whichever branch group has already
      // ended.
      composerImpl.end(false);
      return image;
   }

   public static final class ClearFolderCover extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.ClearFolderCover INSTANCE = new FileOperation.ClearFolderCover();

      private ClearFolderCover() {
         // The label resource is separate from the value, so renaming a value changes which stored
         // strings valueOf accepts, while the label is unaffected.
         super("clear_folder_cover", R.string.operation_clear_folder_cover, (DefaultConstructorMarker)null);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Tests the ten values in the same order as values(), using case-sensitive String.equals,
       * and returns the first matching singleton. For example "set_parent_folder_cover" returns
       * SetParentFolderCover.INSTANCE, while "Open" throws IllegalArgumentException quoting the
       * value.
       */
      public final FileOperation valueOf(String value) {
         Intrinsics.checkNotNullParameter(value, "value");
         FileOperation.Open open = FileOperation.Open.INSTANCE;
         if (value.equals(open.getValue())) {
            return open;
         } else {
            FileOperation.Delete delete = FileOperation.Delete.INSTANCE;
            if (value.equals(delete.getValue())) {
               return delete;
            } else {
               FileOperation.Rename rename = FileOperation.Rename.INSTANCE;
               if (value.equals(rename.getValue())) {
                  return rename;
               } else {
                  FileOperation.Upload upload = FileOperation.Upload.INSTANCE;
                  if (value.equals(upload.getValue())) {
                     return upload;
                  } else {
                     FileOperation.Download download = FileOperation.Download.INSTANCE;
                     if (value.equals(download.getValue())) {
                        return download;
                     } else {
                        FileOperation.Setting setting = FileOperation.Setting.INSTANCE;
                        if (value.equals(setting.getValue())) {
                           return setting;
                        } else {
                           FileOperation.WorkInfo workInfo = FileOperation.WorkInfo.INSTANCE;
                           if (value.equals(workInfo.getValue())) {
                              return workInfo;
                           } else {
                              FileOperation.SetFolderCover setFolderCover = FileOperation.SetFolderCover.INSTANCE;
                              if (value.equals(setFolderCover.getValue())) {
                                 return setFolderCover;
                              } else {
                                 FileOperation.ClearFolderCover clearFolderCover = FileOperation.ClearFolderCover.INSTANCE;
                                 if (value.equals(clearFolderCover.getValue())) {
                                    return clearFolderCover;
                                 } else {
                                    FileOperation.SetParentFolderCover setParentFolderCover = FileOperation.SetParentFolderCover.INSTANCE;
                                    if (value.equals(setParentFolderCover.getValue())) {
                                       return setParentFolderCover;
                                    } else {
                                       throw new IllegalArgumentException("Unknown file operation value: " + value);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      /**
       * Creates a new ten-element list on each call, in the order Open through
       * SetParentFolderCover.
       */
      public final List<FileOperation> values() {
         return CollectionsKt.listOf(new FileOperation[]{FileOperation.Open.INSTANCE, FileOperation.Delete.INSTANCE, FileOperation.Rename.INSTANCE, FileOperation.Upload.INSTANCE, FileOperation.Download.INSTANCE, FileOperation.Setting.INSTANCE, FileOperation.WorkInfo.INSTANCE, FileOperation.SetFolderCover.INSTANCE, FileOperation.ClearFolderCover.INSTANCE, FileOperation.SetParentFolderCover.INSTANCE});
      }
   }

   public static final class Delete extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.Delete INSTANCE = new FileOperation.Delete();

      private Delete() {
         // The stored value is "delete" while the label is the remove string; valueOf matches only
         // the value, never the label.
         super("delete", R.string.operation_remove, (DefaultConstructorMarker)null);
      }
   }

   public static final class Download extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.Download INSTANCE = new FileOperation.Download();

      private Download() {
         super("download", R.string.operation_download, (DefaultConstructorMarker)null);
      }
   }

   public static final class Open extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.Open INSTANCE = new FileOperation.Open();

      private Open() {
         super("open", R.string.operation_open, (DefaultConstructorMarker)null);
      }
   }

   public static final class Rename extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.Rename INSTANCE = new FileOperation.Rename();

      private Rename() {
         super("rename", R.string.operation_rename, (DefaultConstructorMarker)null);
      }
   }

   public static final class SetFolderCover extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.SetFolderCover INSTANCE = new FileOperation.SetFolderCover();

      private SetFolderCover() {
         super("set_folder_cover", R.string.operation_set_folder_cover, (DefaultConstructorMarker)null);
      }
   }

   public static final class SetParentFolderCover extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.SetParentFolderCover INSTANCE = new FileOperation.SetParentFolderCover();

      private SetParentFolderCover() {
         super("set_parent_folder_cover", R.string.operation_set_parent_folder_cover, (DefaultConstructorMarker)null);
      }
   }

   public static final class Setting extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.Setting INSTANCE = new FileOperation.Setting();

      private Setting() {
         super("setting", R.string.operation_setting, (DefaultConstructorMarker)null);
      }
   }

   public static final class Upload extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.Upload INSTANCE = new FileOperation.Upload();

      private Upload() {
         super("upload", R.string.operation_upload, (DefaultConstructorMarker)null);
      }
   }

   public static final class WorkInfo extends FileOperation {
      public static final int $stable = 0;
      public static final FileOperation.WorkInfo INSTANCE = new FileOperation.WorkInfo();

      private WorkInfo() {
         // The label comes from the work catalog detail string rather than an operation string,
         // but valueOf still matches on "work_info".
         super("work_info", R.string.work_catalog_menu_view_detail, (DefaultConstructorMarker)null);
      }
   }
}
