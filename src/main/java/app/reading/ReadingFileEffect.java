/*
 * Composes one row of a lazy list of recent reading items; invoke receives the list scope, a
 * position, the composer and change flags. When the caller left the scope and position change bits
 * unknown, it fills them in. It then either skips the group or draws ReadingRecordItem for the
 * item at that position. The click action passed to the row is a ReadingRecordOpener kept in the
 * composer's remembered slot, rebuilt only when a captured dependency or the item changes.
 */
package app.reading;

import android.content.Context;

import app.archive.StorageViewModel;
import app.bookmark2.BookDao;
import app.bookmark2.BookPageLister;
import app.concurrent.TaskScope;
import app.filebrowser.RemoteLibraryViewModel;
import app.function.Function0;
import app.function.Function4;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.lang.UnitValue;
import app.reader.ComposeScope;
import app.reader2.ReaderStateViewModel;
import app.reading2.RecentReadingItem;
import app.runtime.ComposerEmpty;
import app.runtime.UiComposer;
import app.runtime.UiComposerImpl;

import java.io.File;
import java.util.List;

public final class ReadingFileEffect implements Function4 {
    public final StorageViewModel dataSource;
    public final ReaderStateViewModel dao;
    public final ReaderViewModel store;
    public final RemoteLibraryViewModel sync;
    public final Context context;
    public final AppHomeState navigator;
    public final BookDao settings;
    public final BookPageLister prefs;
    public final List items;
    public final TaskScope scope;

    public ReadingFileEffect(List list, ReaderViewModel readerViewModel, TaskScope taskScope, Context context, BookDao bookDao, BookPageLister bookPageLister, StorageViewModel storageViewModel, RemoteLibraryViewModel remoteLibraryViewModel, ReaderStateViewModel readerStateViewModel, AppHomeState appHomeState) {
        this.items = list;
        this.store = readerViewModel;
        this.scope = taskScope;
        this.context = context;
        this.settings = bookDao;
        this.prefs = bookPageLister;
        this.dataSource = storageViewModel;
        this.sync = remoteLibraryViewModel;
        this.dao = readerStateViewModel;
        this.navigator = appHomeState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        ComposeScope composeScope = (ComposeScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        UiComposer composer = (UiComposer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Bits 2 and 4 record the scope state, and bits 16 and 32 the position state. Each pair is
        // filled only when both of its bits are clear, with 4 or 32 meaning changed. Starting from
        // flags 0 with nothing changed gives 2|16 = 18.
        if ((flags & 6) == 0) {
            flags |= ((UiComposerImpl) composer).changedInstance(composeScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= ((UiComposerImpl) composer).changedInt(index) ? 32 : 16;
        }
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // The composer decides whether to run. With flags 18, 18 & 147 is 18, not 146, so the
        // second argument is true.
        if (composerImpl.shouldExecute(flags & 1, (flags & 147) != 146)) {
            RecentReadingItem recentReadingItem = (RecentReadingItem) this.items.get(index);
            // This replaceable group is closed by the endReplaceableGroup below, and the two calls
            // must stay paired.
            composerImpl.startReplaceableGroup(-1090942618);
            File file = this.store.downloadDir;
            boolean changed = composerImpl.changed(this.scope) | composerImpl.changed(this.context) | composerImpl.changedInstance(recentReadingItem);
            boolean changed2 = changed | composerImpl.changed(this.settings) | composerImpl.changed(this.prefs);
            ReaderViewModel readerViewModel = this.store;
            boolean changed3 = composerImpl.changed(readerViewModel) | changed2 | composerImpl.changed(this.dataSource) | composerImpl.changed(this.sync) | composerImpl.changed(this.dao) | composerImpl.changedInstance(this.navigator);
            Object rememberedValue = composerImpl.rememberedValue();
            // ComposerEmpty.VALUE marks a slot with nothing stored, so the first composition
            // always builds the opener. Later compositions reuse the stored instance unless one of
            // the checked values changed.
            if (changed3 || rememberedValue == ComposerEmpty.VALUE) {
                ReadingRecordOpener readingRecordOpener = new ReadingRecordOpener(this.scope, this.context, recentReadingItem, this.settings, this.prefs, this.store, this.dataSource, this.sync, this.dao, this.navigator);
                composerImpl.updateRememberedValue(readingRecordOpener);
                rememberedValue = readingRecordOpener;
            }
            ReadingRecordScreensKt.ReadingRecordItem(recentReadingItem, file, (Function0) rememberedValue, composer, 0);
            composerImpl.endReplaceableGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
