/*
 * Keeps the suspended state of RemoteLibraryViewModel.updateFileBook between resumptions. Its
 * fields store values across suspension; invokeSuspend records the result, sets the high bit of
 * labelBits and calls updateFileBook again with this object.
 */
package app.filebrowser;

import java.io.File;

import net.fenriria.app.model.FileObject;

public final class FileLoadContinuation extends aj.c_2 {
    public Object result;
    /**
     * Only its sign bit is set here; the other bits are left to updateFileBook.
     */
    public int labelBits;
    public FileObject file;
    public File outputFile;
    public String title;
    public String author;
    public String fileName;
    public String mimeType;
    public final RemoteLibraryViewModel repository;

    public FileLoadContinuation(RemoteLibraryViewModel repository, aj.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    // Stores the resumed result, flags the state as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORing with Integer.MIN_VALUE sets only bit 31. For example, a labelBits of 1 becomes
        // 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        // Passes null for the four other arguments and this object last, so the state it needs
        // comes from these fields.
        return RemoteLibraryViewModel.updateFileBook(this.repository, null, null, null, null, this);
    }
}
