/*
 * Opens a PDF read through a BlockPreadCache with Pdfium and wraps it as a PdfBookSource. Bit 64
 * of flags decides whether the Pdfium source owns and closes the session.
 */
package app.archive2;

import android.net.Uri;

import io.legere.pdfiumandroid.PdfDocument;
import io.legere.pdfiumandroid.PdfiumCore;

import java.io.IOException;

import app.source.BlockPreadCache;
import com.bumptech.glide.e_2;

public final class PdfArchiveOpener {
    public static final PdfArchiveOpener INSTANCE = new PdfArchiveOpener();

    public static PdfBookSource openArchive(String displayFilename, BlockPreadCache blockPreadSession, Uri previewUri, int flags) throws IOException {
        boolean ownsSource = (flags & 64) != 0;

        // A size of zero or less is rejected before any Pdfium object is created.
        if (blockPreadSession.getSize() <= 0) {
            throw new IllegalStateException("PDF pread session has empty size");
        }
        PdfiumCore core = new PdfiumCore(null, null, 3, null);
        PdfDocument document;
        PreadPdfiumSource source = new PreadPdfiumSource(blockPreadSession, ownsSource);
        try {
            document = core.newDocument(source, null);
        } catch (Throwable th) {
            // On a failed open, an owned session is closed here. A failure while closing goes to
            // e_2.k, and the original error is still rethrown.
            if (ownsSource) {
                try {
                    source.close();
                } catch (Throwable th2) {
                    e_2.k(th2);
                }
            }
            throw th;
        }
        // The core and the document are bundled in a PdfDocumentHolder for the book source.
        PdfBookSource pdfBookSource = new PdfBookSource(displayFilename, new PdfDocumentHolder(core, document), previewUri);

        return pdfBookSource;
    }
}
