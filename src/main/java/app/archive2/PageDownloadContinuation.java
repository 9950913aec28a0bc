/*
 * Continuation state for ArchivePageSource.downloadPages. Its fields keep the values carried
 * across suspension points: the download lock, reader, cache directory, pending pages, three
 * iterators, current page and file, and counters. label records the resume point.
 */
package app.archive2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.archive.ArchiveReader;
import app.download.DownloadLock;

import internal.ContinuationImpl;

import net.fenriria.app.model.ArchivePage;

public final class PageDownloadContinuation extends ContinuationImpl {
    public DownloadLock downloadLock;
    public ArchiveReader reader;
    public File cacheDirectory;
    public ArrayList pendingPages;
    public Iterator outerIterator;
    public Iterator pageIterator;
    public Iterator entryIterator;
    public ArchivePage page;
    public File pageFile;
    public int index;
    public int count;
    public int limit;
    public Object result;
    public int label;
    public final ArchivePageSource owner;

    public PageDownloadContinuation(ArchivePageSource archivePageSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = archivePageSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, following the Kotlin coroutine
        // state-machine convention.
        this.label |= Integer.MIN_VALUE;
        // Re-enters downloadPages with only the owner and this continuation; every other argument
        // is null or 0.
        return ArchivePageSource.downloadPages(this.owner, null, null, null, 0, 0, this);
    }
}
