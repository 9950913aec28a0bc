package app.reader.model;

public final class SizeInfo extends uh.g_2 {

    public long capacity;

    public long bytes;

    public int count;

    public long key;

    public SizeInfo() {
        // The key defaults to -1 here. FileItem compares items by this key.
        key = -1;
    }

    /** Leaves key at 0, unlike the no-argument constructor. */
    public SizeInfo(int i) {}
}
