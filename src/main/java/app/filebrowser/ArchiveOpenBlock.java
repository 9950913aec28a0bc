/*
 * Runs one of sixteen short coroutine bodies, chosen by the integer lambdaId, each working on the
 * single object held in captured. create copies lambdaId and captured into a fresh instance, and
 * invoke runs that copy's invokeSuspend with Unit as the resumed value. The bodies publish
 * state-flow values, start refreshes and jobs, build page lists from EPUB spines and archive
 * listings, check a disk cache journal, open a text classification session, and sniff a stream's
 * head bytes. The two archive bodies synchronize on PdfArchiveOpener.INSTANCE while opening and
 * enumerating, so those steps never overlap each other.
 */
package app.filebrowser;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;

import androidx.lifecycle.ViewModelKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.archive2.ArchiveKind;
import app.archive2.ArchivePasswordException;
import app.archive2.PdfArchiveOpener;
import app.archive2.Rar5Format;
import app.archive2.RarFormat;
import app.archive2.ZipFormat;
import app.bookmark.PageBookmarkViewModel;
import cache.DiskCache;
import app.cover.ArchiveCoverUtils;
import app.cover.ImageEntries;
import catalog.ZipCatalog;
import app.cover.ZipCatalogDisk;
import app.pages.CoverArchiveReader;
import app.pages.UriRandomAccessStream;
import app.epub.EpubComicContentReader;
import app.epub.EpubException;
import app.epub.EpubSpineItem;
import app.epub.SpineKind;
import files.FileUtils;
import app.cover2.CustomFileKey;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.drive.AppLog;
import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.PropID;
import net.sf.sevenzipjbinding.SevenZip;
import net.fenriria.app.auth.hub.HubSessionViewModel;
import net.fenriria.app.database.Server;
import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.ArchivePageKind;
import net.fenriria.network.PreadSession;
import app.orderhistory.OrderHistoryViewModel;
import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;
import app.cache.ArchiveReader;
import app.reader3.ReaderSettingsKt;
import app.archive.BrowseIdleState;
import app.archive.StorageViewModel;
import app.source.PreadInStream;
import sync.LibrarySync;
import app.tasks.SuspendTaskContinuation;
import textclassifier.TextClassifierHelper;
import textclassifier.TextClassifierHolder;
import textclassifier.TextKind;
import app.garvetix.GarveTixPageResult;
import unrar.UnrarCatalog;
import usage.SpaceUsage;
import app.biometric.AppUtils;

/**
 * Coroutine bodies for several callers; {@link #lambdaId} selects which one runs.
 */
public final class ArchiveOpenBlock extends SuspendLambda implements Function2 {
   /**
    * Selects the body: values 0 to 14 each expect a specific captured type, and create turns any
    * other value into 15, the stream-sniffing body.
    */
   public final int lambdaId;
   /**
    * The single input of the selected body; its runtime type must match the cast used for
    * lambdaId, or create and invokeSuspend throw ClassCastException.
    */
   public final Object captured;

   public ArchiveOpenBlock(Object captured, Continuation completion, int lambdaId) {
      // Arity 2 matches Function2, whose two arguments are the scope and the completion
      // continuation.
      super(2, completion);
      this.lambdaId = lambdaId;
      this.captured = captured;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Continuation block = null;
      switch (this.lambdaId) {
         case 0:
            block = new ArchiveOpenBlock((RemoteLibraryViewModel)this.captured, completion, 0);
            break;
         case 1:
            block = new ArchiveOpenBlock((LibrarySync)this.captured, completion, 1);
            break;
         case 2:
            block = new ArchiveOpenBlock((HubSessionViewModel)this.captured, completion, 2);
            break;
         case 3:
            block = new ArchiveOpenBlock((OrderHistoryViewModel)this.captured, completion, 3);
            break;
         case 4:
            block = new ArchiveOpenBlock((StorageViewModel)this.captured, completion, 4);
            break;
         case 5:
            block = new ArchiveOpenBlock((Function1)this.captured, completion, 5);
            break;
         case 6:
            block = new ArchiveOpenBlock((List)this.captured, completion, 6);
            break;
         case 7:
            block = new ArchiveOpenBlock((PageBookmarkViewModel)this.captured, completion, 7);
            break;
         case 8:
            block = new ArchiveOpenBlock((GarveTixPageResult)this.captured, completion, 8);
            break;
         case 9:
            block = new ArchiveOpenBlock((EpubComicContentReader)this.captured, completion, 9);
            break;
         case 10:
            block = new ArchiveOpenBlock((CoverArchiveReader)this.captured, completion, 10);
            break;
         case 11:
            block = new ArchiveOpenBlock((ArchiveReader)this.captured, completion, 11);
            break;
         case 12:
            block = new ArchiveOpenBlock((DiskCache)this.captured, completion, 12);
            break;
         case 13:
            block = new ArchiveOpenBlock((TextClassifierHolder)this.captured, completion, 13);
            break;
         case 14:
            block = new ArchiveOpenBlock((CustomFileKey)this.captured, completion, 14);
            break;
         default:
            block = new ArchiveOpenBlock((InputStream)this.captured, completion, 15);
      }

      return block;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      Object result = null;
      switch (this.lambdaId) {
         case 0:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 1:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 2:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 3:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 4:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 5:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 6:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 7:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 8:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 9:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 10:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 11:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 12:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 13:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         case 14:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         default:
            result = ((ArchiveOpenBlock)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }

      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.lambdaId) {
            case 0: {
               com.bumptech.glide.e_2.C(result);
               // Sets LOADING on the flow named errorEvents; a MutableStateFlow skips equal
               // values, so if it already holds LOADING its collectors see no new emission.
               MutableStateFlow errorEvents = ((RemoteLibraryViewModel)this.captured).errorEvents;
               Placeholder loading = Placeholder.LOADING;
               errorEvents.setValue(loading);
               return Unit.INSTANCE;
            }
            case 1: {
               com.bumptech.glide.e_2.C(result);
               // Runs the sync object's work directly inside this coroutine, so this body finishes
               // only when that call returns.
               LibrarySync.run((LibrarySync)this.captured);
               return Unit.INSTANCE;
            }
            case 2: {
               com.bumptech.glide.e_2.C(result);
               ((HubSessionViewModel)this.captured).refreshFromServer();
               return Unit.INSTANCE;
            }
            case 3: {
               com.bumptech.glide.e_2.C(result);
               OrderHistoryViewModel viewModel = (OrderHistoryViewModel)this.captured;
               // Starts a separate job in the view model's scope instead of doing the work here,
               // so this body returns at once and the job is cancelled when that view model is
               // cleared.
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskContinuation(viewModel, null, 29));
               return Unit.INSTANCE;
            }
            case 4: {
               com.bumptech.glide.e_2.C(result);
               // The StateFlow conflation rule applies: writing the idle state when it is already
               // idle emits nothing.
               MutableStateFlow booksState = ((StorageViewModel)this.captured).booksState;
               BrowseIdleState idle = BrowseIdleState.INSTANCE;
               booksState.setValue(idle);
               return Unit.INSTANCE;
            }
            case 5: {
               com.bumptech.glide.e_2.C(result);
               ((Function1)this.captured).invoke("no_code");
               return Unit.INSTANCE;
            }
            case 6: {
               com.bumptech.glide.e_2.C(result);
               // Produces a map from server id to a SpaceUsage of total and used space, for
               // servers that pass the filter below.
               Iterable servers = (List)this.captured;
               ArrayList filtered = new ArrayList<>();
               for (Object item : servers) {
                  Server server = (Server)item;
                  // Locale.ROOT keeps the lowering independent of device language; each listed
                  // getValue() is compared exactly, so it can only match when it is itself lower
                  // case.
                  String protocol = server.protocolType.toLowerCase(Locale.ROOT);
                  // A server is kept only when its protocol equals one of the six listed values
                  // and its totalSpace is above zero; a matching server with totalSpace 0, or any
                  // server with another protocol, is skipped.
                  if (!protocol.equals(SmbProtocol.SMB.getValue()) && !protocol.equals(CymeVioProtocol.BAIDU_PAN.getValue())
                          && !protocol.equals(WebDavProtocol.WEBDAV.getValue()) && !protocol.equals(DropboxProtocol.DROPBOX.getValue())
                          && !protocol.equals(OneDriveProtocol.ONEDRIVE.getValue()) && !protocol.equals(GoogleDriveProtocol.GOOGLE_DRIVE.getValue())
                          || server.totalSpace <= 0L) {
                     continue;
                  }
                  filtered.add(item);
               }

               // Sizes the map so the filtered entries fit without a rehash: 3 servers give 3 /
               // 0.75 + 1 = 5, raised to the floor of 16, while 30 servers give 41.
               int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(filtered, 10));
               // Insertion order follows the filtered list; if two servers share an id the later
               // SpaceUsage replaces the earlier while the key keeps its first position.
               Map usageById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
               int size = filtered.size();
               int index = 0;
               while (index < size) {
                  Server server = (Server)filtered.get(index);
                  index++;
                  usageById.put(server.id, new SpaceUsage(server.totalSpace, server.usedSpace));
               }

               // An empty or fully filtered list yields an empty map, not null.
               return usageById;
            }
            case 7: {
               com.bumptech.glide.e_2.C(result);
               ((PageBookmarkViewModel)this.captured).refresh();
               return Unit.INSTANCE;
            }
            case 8: {
               com.bumptech.glide.e_2.C(result);
               // Returns the translated PNG file as a Uri built by FileUtils.toUri.
               return FileUtils.toUri(((GarveTixPageResult)this.captured).translatedPngFile);
            }
            case 9: {
               com.bumptech.glide.e_2.C(result);
               // Builds one ArchivePage per spine item in spine order, with the page index equal
               // to the item's position in the spine.
               ArrayList imagePages = new ArrayList<>();
               EpubComicContentReader reader = (EpubComicContentReader)this.captured;
               ArrayList spineItems = reader.metadata.spineItems;
               long totalSize = 0L;
               int size = spineItems.size();
               int itemIndex = 0;
               int pageIndex = 0;
               while (itemIndex < size) {
                  Object next = spineItems.get(itemIndex);
                  itemIndex++;
                  int nextPageIndex = pageIndex + 1;
                  // pageIndex turns negative only after int overflow, which throwIndexOverflow
                  // reports by throwing instead of numbering pages with negative indexes.
                  if (pageIndex < 0) {
                     CollectionsKt.throwIndexOverflow();
                  }

                  EpubSpineItem item = (EpubSpineItem)next;
                  String href = item.imageHref;
                  // Image items with a usable image href are paged as images; everything else as documents.
                  boolean isDocument;
                  // An Image item with imageHref "img/p1.jpg" is paged as an image from that href;
                  // an Image item with a blank imageHref, or an item of any other kind, becomes a
                  // document read from href.
                  if (item.kind == SpineKind.Image && href != null && !StringsKt.isBlank(href)) {
                     isDocument = false;
                  } else {
                     isDocument = true;
                  }

                  if (isDocument) {
                     href = item.href;
                  }

                  // Sizes under 1 are clamped to 1 so every page counts toward the total; items
                  // sized 0, 500 and -1 give pages of 1, 500 and 1 and a totalSize of 502.
                  long pageSize = reader.source.sizeOf(href);
                  if (pageSize < 1L) {
                     pageSize = 1L;
                  }

                  totalSize += pageSize;
                  // The page name is the text after the last slash, or the whole href when there
                  // is none, so OEBPS/img/p1.jpg is named p1.jpg; the clamped size fills all three
                  // size slots.
                  imagePages.add(new ArchivePage(pageIndex, StringsKt.substringAfterLast(href, '/', href), href, null, pageSize, pageSize, pageSize, 0L, null, null, pageIndex, 0L, 0L, 0L, isDocument ? ArchivePageKind.EpubDocument.getValue() : ArchivePageKind.Image.getValue(), 15112, null));
                  pageIndex = nextPageIndex;
               }

               // A spine with no items throws before anything is assigned, so the reader keeps its
               // previous pages and total.
               if (imagePages.isEmpty()) {
                  throw new EpubException("EPUB spine has no readable items", null);
               }

               // The list and total are stored only after the loop completes, so a failure partway
               // never leaves a partial page list on the reader.
               reader.imagePages = imagePages;
               reader.totalSize = totalSize;
               return Unit.INSTANCE;
            }
            case 10: {
               com.bumptech.glide.e_2.C(result);
               try {
                  // Shares this monitor with the archive body below, so their open-and-enumerate
                  // steps run one at a time.
                  PdfArchiveOpener lock = PdfArchiveOpener.INSTANCE;
                  CoverArchiveReader reader = (CoverArchiveReader)this.captured;
                  synchronized (lock) {
                     // The stream is stored on the reader before the open, so the reader still
                     // holds it if openInArchive throws.
                     UriRandomAccessStream stream = reader.randomAccessStream = new UriRandomAccessStream(reader.context, reader.uri);
                     IInArchive archive = SevenZip.openInArchive(reader.format.format, stream, reader.password);
                     reader.archive = archive;
                     // Pages, cache and total are reset before enumeration so reopening does not
                     // append to entries from an earlier open.
                     reader.pages = new ArrayList<>();
                     reader.pageCache.clear();
                     reader.totalSize = 0L;
                     int numberOfItems = archive.getNumberOfItems();
                     for (int index = 0; index < numberOfItems; index++) {
                        String path = archive.getStringProperty(index, PropID.PATH);
                        String name = archive.getStringProperty(index, PropID.NAME);
                        Object folderProperty = archive.getProperty(index, PropID.IS_FOLDER);
                        // Only a Boolean TRUE marks a folder; a null or non-Boolean property is
                        // treated as a file.
                        boolean isFolder = Intrinsics.areEqual(folderProperty instanceof Boolean ? (Boolean)folderProperty : null, Boolean.TRUE);
                        long itemSize = com.bumptech.glide.g_2.x(archive, index, PropID.SIZE);
                        long packedSize = com.bumptech.glide.g_2.x(archive, index, PropID.PACKED_SIZE);
                        long positionValue = com.bumptech.glide.g_2.x(archive, index, PropID.POSITION);
                        Long position = Long.valueOf(positionValue);
                        // A POSITION of zero or less counts as unknown and falls back to OFFSET;
                        // POSITION 0 with OFFSET 4096 gives 4096, and both zero gives -1.
                        if (position.longValue() <= 0L) {
                           position = null;
                        }

                        // Falls back to the offset property, then to -1 when neither is known.
                        long offset;
                        if (position == null) {
                           long offsetValue = com.bumptech.glide.g_2.x(archive, index, PropID.OFFSET);
                           position = Long.valueOf(offsetValue);
                           if (position.longValue() <= 0L) {
                              position = null;
                           }

                           if (position == null) {
                              offset = -1L;
                           } else {
                              offset = position;
                           }
                        } else {
                           offset = position;
                        }

                        // Only non-folder entries with an image path become pages; items [0
                        // notes.txt, 1 a.jpg, 2 b.png] give pages keeping archive indexes 1 and 2
                        // but page indexes 0 and 1.
                        if (!isFolder) {
                           if (ImageEntries.isImagePath(path)) {
                              int pageIndex = reader.getPages().size();
                              ArchivePage page = new ArchivePage(index, name, path, null, itemSize, packedSize, itemSize, 0L, null, null, pageIndex, 0L, 0L, offset, null, 23304, null);
                              reader.totalSize += itemSize;
                              reader.pageCache.put(index, page);
                              reader.getPages().add(page);
                           }
                        }
                     }

                     // Runs after the full list is built, inside the lock, so the pages are never
                     // seen half-built by the other archive body.
                     AppUtils.indexPages(reader.getPages());
                  }
               } catch (Throwable error) {
                  // Any failure is logged, then a message containing password in any letter case,
                  // such as Wrong password, is turned into ArchivePasswordException, which carries
                  // no cause; other errors are rethrown as they are.
                  AppLog.error("[ArchivePassword] DocumentArchiveReader readArchive failed: " + error.getClass().getSimpleName() + " msg=" + error.getMessage());
                  String message = error.getMessage();
                  if (message != null) {
                     String lowerMessage = message.toLowerCase(Locale.ROOT);
                     if (StringsKt.contains(lowerMessage, "password", false)) {
                        AppLog.info("[ArchivePassword] DocumentArchiveReader detected password-required");
                        throw new ArchivePasswordException();
                     }
                  }

                  throw error;
               }

               return Unit.INSTANCE;
            }
            case 11: {
               com.bumptech.glide.e_2.C(result);
               try {
                  // RAR and RAR5 sources with an open session first try an UnrarCatalog, and fall
                  // through to the SevenZip path below when none is returned.
                  ArchiveKind format = ((ArchiveReader)this.captured).format;
                  if (Intrinsics.areEqual(format, RarFormat.INSTANCE) || Intrinsics.areEqual(format, Rar5Format.INSTANCE)) {
                     PreadSession session = ((ArchiveReader)this.captured).source.getSession();
                     if (session != null) {
                        try {
                           // A non-null catalog supplies pages, cache and total, and archive and
                           // inStream are set to null so later reads go through the cached
                           // catalog, not a SevenZip handle.
                           UnrarCatalog catalog = com.bumptech.glide.i_2.x(session, ((ArchiveReader)this.captured).password);
                           if (catalog != null) {
                              ArchiveReader reader = (ArchiveReader)this.captured;
                              reader.cachedArchive = catalog;
                              reader.pages = catalog.pages;
                              reader.pageCache = catalog.pageCache;
                              reader.totalSize = catalog.totalSize;
                              reader.archive = null;
                              reader.inStream = null;
                              AppLog.info("[ArchivePassword] SMBArchiveReader UnRAR QO catalog images=" + reader.getPages().size());
                              return Unit.INSTANCE;
                           }

                           AppLog.warn("[ArchivePassword] SMBArchiveReader UnRAR unavailable/failed; falling back to SevenZip");
                        } catch (ArchivePasswordException passwordError) {
                           throw passwordError;
                        }
                     }
                  }

                  // Same shared monitor as the cover reader body, held for the whole SevenZip open
                  // and enumeration.
                  PdfArchiveOpener lock = PdfArchiveOpener.INSTANCE;
                  ArchiveReader reader = (ArchiveReader)this.captured;
                  synchronized (lock) {
                     // inStream is stored before the open so the reader holds it even when opening
                     // fails.
                     PreadInStream inStream = (PreadInStream)(reader.inStream = reader.source.openInStream());
                     reader.archive = SevenZip.openInArchive(reader.format.format, inStream, reader.password);
                     reader.pages = new ArrayList<>();
                     reader.pageCache.clear();
                     reader.totalSize = 0L;
                     IInArchive archive = reader.archive;
                     // When the open yields null, pages remain the empty list set just above and
                     // indexPages is not called.
                     if (archive != null) {
                        catalogLoaded: {
                           // Unencrypted ZIPs may reuse a cached or central-directory catalog instead of enumerating.
                           if (Intrinsics.areEqual(reader.format, ZipFormat.INSTANCE)) {
                              String password = reader.password;
                              if (password == null || password.length() == 0) {
                                 PreadSession session = reader.source.getSession();
                                 if (session != null) {
                                    String fileName = reader.source.getFileName();
                                    File file = reader.source.getFile();
                                    ZipCatalog diskCatalog;
                                    if (fileName != null && file != null) {
                                       // A disk catalog needs both a file name and a file, and is
                                       // looked up with the session size and SevenZip's item
                                       // count.
                                       diskCatalog = ZipCatalogDisk.readCatalog(file, fileName, session.getSize(), archive.getNumberOfItems());
                                    } else {
                                       diskCatalog = null;
                                    }

                                    if (diskCatalog != null) {
                                       ArrayList pages = reader.pages = diskCatalog.pages;
                                       reader.pageCache = diskCatalog.pageCache;
                                       reader.totalSize = diskCatalog.totalSize;
                                       AppLog.info("[ArchivePassword] ZIP catalog disk cache entries=" + diskCatalog.entryCount + " images=" + pages.size());
                                       // Leaving the labelled block skips enumeration, but
                                       // indexPages below still runs on the adopted pages.
                                       break catalogLoaded;
                                    }

                                    ZipCatalog centralCatalog = ArchiveCoverUtils.readZipCentralDirectory(session, reader.password);
                                    // The central-directory catalog is accepted only when its
                                    // entry count equals SevenZip's; 120 entries against 121 items
                                    // logs a warning and enumerates instead.
                                    if (centralCatalog != null && centralCatalog.entryCount == archive.getNumberOfItems()) {
                                       ArrayList pages = reader.pages = centralCatalog.pages;
                                       reader.pageCache = centralCatalog.pageCache;
                                       reader.totalSize = centralCatalog.totalSize;
                                       AppLog.info("[ArchivePassword] ZIP central-dir catalog fast path entries=" + centralCatalog.entryCount + " images=" + pages.size());
                                       break catalogLoaded;
                                    }

                                    if (centralCatalog != null) {
                                       AppLog.warn("[ArchivePassword] ZIP central-dir entries=" + centralCatalog.entryCount + " != SevenZip numberOfItems=" + archive.getNumberOfItems() + "; enumerating via SevenZip");
                                    }
                                 }
                              }
                           }

                           reader.pages = new ArrayList<>();
                           reader.pageCache.clear();
                           reader.totalSize = 0L;
                           int numberOfItems = archive.getNumberOfItems();
                           // Enumeration follows the same rules as the cover reader: folder check,
                           // POSITION then OFFSET then -1, and dense page indexes for image
                           // entries only.
                           for (int index = 0; index < numberOfItems; index++) {
                              String path = archive.getStringProperty(index, PropID.PATH);
                              String name = archive.getStringProperty(index, PropID.NAME);
                              Object folderProperty = archive.getProperty(index, PropID.IS_FOLDER);
                              boolean isFolder = Intrinsics.areEqual(folderProperty instanceof Boolean ? (Boolean)folderProperty : null, Boolean.TRUE);
                              long itemSize = com.bumptech.glide.g_2.x(archive, index, PropID.SIZE);
                              long packedSize = com.bumptech.glide.g_2.x(archive, index, PropID.PACKED_SIZE);
                              long positionValue = com.bumptech.glide.g_2.x(archive, index, PropID.POSITION);
                              Long position = Long.valueOf(positionValue);
                              if (position.longValue() <= 0L) {
                                 position = null;
                              }

                              long offset;
                              if (position == null) {
                                 long offsetValue = com.bumptech.glide.g_2.x(archive, index, PropID.OFFSET);
                                 position = Long.valueOf(offsetValue);
                                 if (position.longValue() <= 0L) {
                                    position = null;
                                 }

                                 if (position == null) {
                                    offset = -1L;
                                 } else {
                                    offset = position;
                                 }
                              } else {
                                 offset = position;
                              }

                              if (!isFolder) {
                                 if (ImageEntries.isImagePath(path)) {
                                    int pageIndex = reader.getPages().size();
                                    ArchivePage page = new ArchivePage(index, name, path, null, itemSize, packedSize, itemSize, 0L, null, null, pageIndex, 0L, 0L, offset, null, 23304, null);
                                    reader.totalSize += itemSize;
                                    reader.pageCache.put(index, page);
                                    reader.getPages().add(page);
                                 }
                              }
                           }
                        }

                        // Runs for every page source in this path, whether disk catalog, central
                        // directory or enumeration.
                        AppUtils.indexPages(reader.getPages());
                     }
                  }
               } catch (Throwable error) {
                  // Names the source's class in the log so failures can be told apart by backend.
                  String backend = Reflection.getOrCreateKotlinClass(((ArchiveReader)this.captured).source.getClass()).getSimpleName();
                  String simpleName = error.getClass().getSimpleName();
                  String message = error.getMessage();
                  AppLog.error("[ArchivePassword] archive read failed backend=" + backend + ' ' + simpleName + " msg=" + message);
                  // An existing ArchivePasswordException passes through untouched instead of being
                  // rebuilt by the message check.
                  if (error instanceof ArchivePasswordException) {
                     throw error;
                  }

                  String errorMessage = error.getMessage();
                  if (errorMessage != null) {
                     String lowerMessage = errorMessage.toLowerCase(Locale.ROOT);
                     // As in the cover reader, a message containing password in any case is
                     // reported as ArchivePasswordException, and other errors are rethrown as they
                     // are.
                     if (StringsKt.contains(lowerMessage, "password", false)) {
                        AppLog.info("[ArchivePassword] SMBArchiveReader detected password-required");
                        throw new ArchivePasswordException();
                     }
                  }

                  throw error;
               }

               return Unit.INSTANCE;
            }
            case 12: {
               com.bumptech.glide.e_2.C(result);
               DiskCache diskCache = (DiskCache)this.captured;
               // All journal work runs under the cache's own monitor, so it cannot overlap other
               // code that synchronizes on the same DiskCache.
               synchronized (diskCache) {
                  // Does nothing when the cache is not initialized or is already closed.
                  if (!diskCache.initialized || diskCache.closed) {
                     return Unit.INSTANCE;
                  }

                  try {
                     if (false) {
                        throw (IOException)null;
                     }
                     // A journal read failure is recorded in readJournalFailed and not thrown, so
                     // the rebuild check below still runs.
                     diskCache.readJournal();
                  } catch (IOException e) {
                     diskCache.readJournalFailed = true;
                  }

                  try {
                     if (false) {
                        throw (IOException)null;
                     }
                     // Rebuilds only once redundantOpCount reaches 2000; at 1999 the journal is
                     // left as it is.
                     if (diskCache.redundantOpCount >= 2000) {
                        diskCache.rebuildJournal();
                     }
                  } catch (IOException e) {
                     // A failed rebuild is recorded in rebuildFailed and journalWriter is
                     // replaced, so this body returns normally instead of throwing.
                     diskCache.rebuildFailed = true;
                     diskCache.journalWriter = com.facebook.imagepipeline.nativecode.c_2.j(new pn.c_2());
                  }
               }

               return Unit.INSTANCE;
            }
            case 13: {
               com.bumptech.glide.e_2.C(result);
               TextClassifierHolder holder = (TextClassifierHolder)this.captured;
               Context context = holder.context;
               TextKind kind = holder.kind;
               // Obtains the system TextClassificationManager through the class-based
               // getSystemService lookup.
               TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
               int ordinal = kind.ordinal();
               String widgetType;
               // Ordinal 0 maps to edittext and ordinal 1 to textview; any other kind throws
               // before a session is requested.
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     throw new androidx.fragment.app.b0_2();
                  }
                  widgetType = "textview";
               } else {
                  widgetType = "edittext";
               }

               // init runs before the session request is built from the package name and widget
               // type.
               TextClassifierHelper.init();
               // The new session is stored on the holder and also returned as this body's result.
               return holder.session = manager.createTextClassificationSession(TextClassifierHelper.newSessionRequest(context.getPackageName(), widgetType).build());
            }
            case 14: {
               com.bumptech.glide.e_2.C(result);
               // Reads the image size of the key's file and returns it wrapped in a y3.l_2.
               long imageSize = ArchiveCoverUtils.readImageSize(((CustomFileKey)this.captured).file);
               return new y3.l_2(imageSize);
            }
            default: {
               com.bumptech.glide.e_2.C(result);
               // Peeks at the first 256 KiB, then rewinds the stream for the caller.
               BufferedInputStream stream = new BufferedInputStream((InputStream)this.captured, 262144);
               stream.mark(262144);
               byte[] head = new byte[262144];
               // One read may return fewer than 262144 bytes, or -1 on an empty stream, in which
               // case the check is skipped and animated is false.
               int read = stream.read(head);
               // Rewinds to the mark so the caller reads from the first byte; the caller must use
               // the returned buffered stream, since the head bytes now sit in its buffer.
               stream.reset();
               boolean animated = read > 0 && ReaderSettingsKt.hasAnimatedWebpChunks(read, head);
               return new Pair(stream, animated);
            }
         }
      } catch (Throwable thrown) {
         // Passes the same throwable object on without wrapping it, so callers can still catch
         // ArchivePasswordException, EpubException or IOException by type.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so this cast is unchecked and throws the given object as it is; the declared
      // RuntimeException return is never reached.
      throw (T)thrown;
   }
}
