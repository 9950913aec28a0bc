// Stand-in for the platform's native PDF engine (pdfium behind PdfRenderer), which the JVM host lacks: a Robolectric
// shadow of PdfProcessor (named in robolectric.properties) that parses and renders the pages with PDFBox.
package net.fenriria.app.ui.reader

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.awt.Image
import java.awt.image.BufferedImage
import java.io.FileInputStream
import java.nio.ByteBuffer
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(PdfProcessor::class, isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var document: PDDocument? = null

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        // The LoadParams, and any password in them, are ignored.
        val channel = FileInputStream(input.fileDescriptor).channel
        val buffer = ByteBuffer.allocate(channel.size().toInt())
        var position = 0L
        while (buffer.hasRemaining()) {
            val n = channel.read(buffer, position)
            if (n <= 0) break
            position += n
        }
        document = PDDocument.load(buffer.array())
    }

    @Implementation
    fun getNumPages(): Int = document!!.numberOfPages

    @Implementation
    fun getPageWidth(page: Int): Int = document!!.getPage(page).mediaBox.width.toInt()

    @Implementation
    fun getPageHeight(page: Int): Int = document!!.getPage(page).mediaBox.height.toInt()

    @Implementation
    fun retainPage(page: Int) = Unit

    @Implementation
    fun releasePage(page: Int) = Unit

    @Implementation
    fun renderPage(page: Int, output: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {
        // Clip, transform, render params and form fields are ignored, so the whole page is
        // stretched to fill the bitmap, whereas the platform draws it through the given clip and
        // matrix.
        val image = PDFRenderer(document!!).renderImage(page)
        val scaled = BufferedImage(output.width, output.height, BufferedImage.TYPE_INT_ARGB)
        scaled.graphics.drawImage(image.getScaledInstance(output.width, output.height, Image.SCALE_FAST), 0, 0, null)
        val pixels = scaled.getRGB(0, 0, output.width, output.height, null, 0, output.width)
        output.setPixels(pixels, 0, output.width, 0, 0, output.width, output.height)
    }

    @Implementation
    fun ensurePdfDestroyed() {
        document?.close()
        document = null
    }
}
