/*
 * Holds the Pdfium PdfDocument opened for a PDF book source in a single final field.
 */
package app.archive2;

import io.legere.pdfiumandroid.PdfDocument;
import io.legere.pdfiumandroid.PdfiumCore;

public final class PdfDocumentHolder extends velocity.VelocityTrackerKt {

    public final PdfDocument document;

    public PdfDocumentHolder(PdfiumCore pdfiumCore, PdfDocument pdfDocument) {
        super();
        this.document = pdfDocument;
    }
}
