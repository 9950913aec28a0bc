/*
 * Mutable reader session that starts with a fresh cache, progress, time and size holders, and
 * dirty set to false. clone is Object's shallow copy, so a clone shares those holders with its
 * source.
 */
package app.reader.model;

import java.io.File;
import java.util.ArrayList;

public final class ReaderSession implements Cloneable {

    public boolean active;

    public File file;

    public d9.d_2 cache;

    public ProgressInfo pageQueue;

    public TimeInfo prefs;

    public SizeInfo stats;

    public boolean dirty;

    public ReaderSession() {
        new ArrayList<>();
        new ArrayList<>();
        cache = new d9.d_2(2);
        pageQueue = new ProgressInfo();
        prefs = new TimeInfo();
        stats = new SizeInfo();
        dirty = false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
