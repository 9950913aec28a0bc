/*
 * Composable content for one file entry that either draws the list item directly or, when the file
 * has a Book, wraps it in a banner showing the book's status. One class serves three roles, picked
 * by the constructor: variant 0 draws the item when the composer says to run, variant 1 draws it
 * with fixed flags and no skip check, and variant 2 makes the book check. For the banner, variant
 * 2 builds a variant-0 instance over the same fields and passes it as the banner's content. That
 * inner item therefore receives the same arguments and flags as the direct FileListItem call.
 */
package app.filebrowser;

import app.composables.ComposableLambdas;
import app.events.EventDispatcher;
import app.function.Function2;
import app.inject.ReaderViewModel;
import app.insets.ModifierFactory;
import app.layout.ColorPalette;
import app.layout.Modifier;
import app.queries.DocumentQueries;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.MutableState;
import app.ui.compose2.MessageBanner;
import net.fenriria.app.database.Book;
import net.fenriria.app.model.FileObject;
import ui.Unit;

public final class BookCoverContent implements Function2 {
    /**
     * Set to 0, 1 or 2 by whichever constructor is called; every other field is passed unchanged
     * to FileListItem.
     */
    public final int variant;

    public final FileObject fileObject;

    public final ReaderViewModel viewModel;

    public final MutableState state;

    public final ReaderState readerState;

    public final boolean selected;

    public final ResourceReference resource;

    public final Function2 content;

    public final long pageIndex;

    public final int fileIndex;

    public final boolean showBookStatus;

    /**
     * The FileObject-first argument order selects variant 2, the book-status check.
     */
    public BookCoverContent(FileObject fileObject, ReaderViewModel viewModel, MutableState state, ReaderState readerState, boolean selected, ResourceReference resource, Function2 content, long pageIndex, int fileIndex, boolean showBookStatus) {
        this.variant = 2;
        this.fileObject = fileObject;
        this.viewModel = viewModel;
        this.state = state;
        this.readerState = readerState;
        this.selected = selected;
        this.resource = resource;
        this.content = content;
        this.pageIndex = pageIndex;
        this.fileIndex = fileIndex;
        this.showBookStatus = showBookStatus;
    }

    /**
     * The ViewModel-first argument order selects variant 0, which variant 2 uses as the banner
     * content.
     */
    public BookCoverContent(ReaderViewModel viewModel, FileObject fileObject, MutableState state, ReaderState readerState, boolean selected, ResourceReference resource, Function2 content, long pageIndex, int fileIndex, boolean showBookStatus) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.fileObject = fileObject;
        this.state = state;
        this.readerState = readerState;
        this.selected = selected;
        this.resource = resource;
        this.content = content;
        this.pageIndex = pageIndex;
        this.fileIndex = fileIndex;
        this.showBookStatus = showBookStatus;
    }

    /**
     * The extra trailing int selects variant 1.
     */
    public BookCoverContent(ReaderViewModel viewModel, FileObject fileObject, MutableState state, ReaderState readerState, boolean selected, ResourceReference resource, Function2 content, long pageIndex, int fileIndex, boolean showBookStatus, int flags) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.fileObject = fileObject;
        this.state = state;
        this.readerState = readerState;
        this.selected = selected;
        this.resource = resource;
        this.content = content;
        this.pageIndex = pageIndex;
        this.fileIndex = fileIndex;
        this.showBookStatus = showBookStatus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Example: flags 2 gives changed false and force 0; flags 3 gives changed true and
                // force 1.
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    // 384 is the fixed changed-flags value handed to FileListItem here and in the
                    // direct path of variant 2.
                    FileItemKt.FileListItem(this.viewModel, this.fileObject, this.state, this.readerState, this.selected, this.resource, this.content, this.pageIndex, this.fileIndex, this.showBookStatus, composer, 384);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                // No skip check, and obj2 is not read. 385 is 384 with bit 0 set, the bit the
                // other branches read as force, and it goes through updateChangedFlags before use.
                int changedFlags = ComposerUtils.updateChangedFlags(385);
                FileItemKt.FileListItem(this.viewModel, this.fileObject, this.state, this.readerState, this.selected, this.resource, this.content, this.pageIndex, this.fileIndex, this.showBookStatus, composer2, changedFlags);
                return unit;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int force = 1 & flags;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.shouldExecute(force, changed)) {
                    FileObject file = this.fileObject;
                    // getBook decides the path: a null Book means no banner.
                    Book book = file.getBook();
                    Unit shown;
                    if (book == null) {
                        // An empty group for the no-book case, keyed one below the banner group.
                        // shown is left null, so the item is drawn directly below.
                        composerImpl.startReplaceGroup(608491608);
                        composerImpl.endGroup(false);
                        shown = null;
                    } else {
                        composerImpl.startReplaceGroup(608491609);
                        // The value from the status's getName is used as a string resource id, so
                        // the banner text comes from the app's resources.
                        String status = DocumentQueries.stringResource(composer3, book.getBookStatus().getName());
                        long backgroundColor = EventDispatcher.pack(10);
                        Modifier modifier = ModifierFactory.fillMaxWidth(ColorPalette.DEFAULT, 1.0f);
                        // A new variant-0 wrapper over this object's fields.
                        // ComposableLambdas.create keys it with -667925888 before it is passed to
                        // the banner as content.
                        BookCoverContent cover = new BookCoverContent(this.viewModel, file, this.state, this.readerState, this.selected, this.resource, this.content, this.pageIndex, this.fileIndex, this.showBookStatus);
                        MessageBanner.showMessage(false, status, backgroundColor, false, 14, 12, 0L, 0L, modifier, ComposableLambdas.create(-667925888, cover, composer3), composer3, 906191232);
                        composerImpl.endGroup(false);
                        // A non-null shown records that the banner branch ran.
                        shown = unit;
                    }
                    // FileListItem is called directly only when no Book was found; otherwise an
                    // empty group with its own key takes this position.
                    if (shown == null) {
                        composerImpl.startReplaceGroup(609040154);
                        FileItemKt.FileListItem(this.viewModel, file, this.state, this.readerState, this.selected, this.resource, this.content, this.pageIndex, this.fileIndex, this.showBookStatus, composer3, 384);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-534560883);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
