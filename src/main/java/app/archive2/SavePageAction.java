/*
 * Coroutine body that renders one page of a PdfBookSource into that page's cache file, marks the
 * page as downloaded and writes it into the view model's pages state. It acts only when imagePages
 * is non-null and the index is inside the book's pages. Otherwise it returns Unit with nothing
 * changed, and it never suspends.
 */
package app.archive2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.function.Function2;
import app.reader2.ReaderStateAction;
import app.widget.UiHelpers;

import com.bumptech.glide.e_2;

import async.CoroutineScope;
import collections.CollectionsKt;
import coroutines.Continuation;
import flow.MutableStateFlow;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;

import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.BookPageStatus;

public final class SavePageAction extends SuspendLambda implements Function2 {

    public final PdfBookSource book;
    public final int pageIndex;
    public final File file;
    public final ReaderStateAction stateHolder;

    public SavePageAction(PdfBookSource pdfBookSource, int i, File file, ReaderStateAction readerStateAction, Continuation continuation) {
        super(2, continuation);
        this.book = pdfBookSource;
        this.pageIndex = i;
        this.file = file;
        this.stateHolder = readerStateAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePageAction(book, pageIndex, file, stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once.
        return ((SavePageAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e_2.C(result);
        PdfBookSource book = this.book;
        if (book.imagePages != null) {
            int i2 = this.pageIndex;
            if (i2 >= 0 && i2 < book.getPages().size()) {
                Object obj2 = book.getPages().get(i2);
                ArchivePage page = (ArchivePage) obj2;
                // The file sits inside the book's cache file for this.file and is named after the
                // page's file name.
                File cacheFile = UiHelpers.getCacheFile(book.getCacheFile(this.file), page.getFileName());
                // Any previous render is removed first, so the page is written to a fresh file.
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
                book.renderPageToFile(cacheFile, i2);
                String absolutePath = cacheFile.getAbsolutePath();
                page.setUrl(absolutePath);
                page.setStatus(BookPageStatus.Downloaded.INSTANCE.getValue());
                // Setting downloaded equal to total records the page as fully fetched.
                page.setDownloaded(page.getTotal());
                Integer integer = i2;
                MutableStateFlow mutableStateFlow = stateHolder.viewModel.pagesState;
                ArrayList a01;
                Object value;
                // Copy the current list, replace the page slot and compareAndSet; if another
                // writer changed the list in between, the loop retries on the newer value. With a
                // state list of 3 and index 5, no slot is set and the unchanged copy is stored.
                do {
                    value = mutableStateFlow.getValue();
                    a01 = CollectionsKt.toMutableList((List) value);
                    int size = a01.size();
                    int intValue = integer.intValue();
                    if (intValue < 0 || intValue >= size) {
                    } else {
                        a01.set(integer.intValue(), page);
                    }
                } while (!mutableStateFlow.compareAndSet(value, a01));
            }
        }
        return Unit.INSTANCE;
    }
}
