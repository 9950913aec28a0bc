/*
 * Pairs an Android ParcelFileDescriptor with its File and a mutable PdfRenderer; the constructor
 * leaves renderer null until something assigns it.
 */
package app.archive2;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;

public final class PdfRendererHandle extends velocity.VelocityTrackerKt {
    public final ParcelFileDescriptor descriptor;
    public final File file;
    public PdfRenderer renderer;

    public PdfRendererHandle(ParcelFileDescriptor parcelFileDescriptor, File file) {
        this.descriptor = parcelFileDescriptor;
        this.file = file;
    }
}
