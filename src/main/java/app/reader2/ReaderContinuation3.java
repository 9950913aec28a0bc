/*
 * Continuation for the saveTranslationRecord suspend call; its fields give that function a place
 * to keep the values it needs between suspensions. On resume, invokeSuspend stores the result,
 * marks the label, and calls saveTranslationRecord again with itself as the last argument and
 * zero, false or null for every other argument.
 */
package app.reader2;

public final class ReaderContinuation3 extends aj.c_2 {
    public Object result;
    public int label;
    public final ReaderViewModel viewModel;
    public String source;
    public String mimeType;
    public String cover;
    public String filePath;
    public String title;
    public String bookId;
    public String chapter;
    public String url;
    public Long timestamp;
    public String language;
    public long offset;
    public boolean isLoading;
    public int fileIndex;
    public String fileName;
    public String author;

    public ReaderContinuation3(ReaderViewModel viewModel, aj.c_2 c) {
        super(c);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The result is stored before re-entry so that saveTranslationRecord can read it from this
        // object.
        this.result = result;
        // Sign bit tells the suspend function that this continuation is being resumed.
        this.label |= 0x80000000;
        // The placeholder arguments are passed only to satisfy the signature; this object is the
        // one that carries the state.
        return viewModel.saveTranslationRecord(0, null, null, null, null, false, null, null, null, null, null, null, null, this);
    }
}
