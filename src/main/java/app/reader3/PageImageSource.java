/*
 * Turns one reader page into a stream source for image loading by trying candidate sources in a
 * fixed priority order. A local file comes first. Otherwise the translated flag picks one of two
 * searches: translated file then translated URL, or dual panel file then the view model's page
 * stream. Every result is tagged with key, and a search that finds nothing throws
 * IllegalStateException naming the page.
 */
package app.reader3;

import app.phone.ImageStreamLoader;
import app.subsample.StreamSource;
import app.reader2.ReaderViewModel;
import app.remote.ReaderWebViewClientSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class PageImageSource implements ImageStreamLoader {
    public final File localFile;
    public final String key;
    public final boolean translated;
    public final File translatedFile;
    public final String translatedUrl;
    public final Integer page;
    public final File dualPanelFile;
    public final ReaderViewModel readerViewModel;

    public PageImageSource(File localFile, String key, boolean translated, File translatedFile, String translatedUrl, Integer page, File dualPanelFile, ReaderViewModel readerViewModel) {
        this.localFile = localFile;
        this.key = key;
        this.translated = translated;
        this.translatedFile = translatedFile;
        this.translatedUrl = translatedUrl;
        this.page = page;
        this.dualPanelFile = dualPanelFile;
        this.readerViewModel = readerViewModel;
    }

    @Override
    public final Object fetch(yi.c_2 continuation) throws FileNotFoundException {
        String str = this.key;
        File file = this.localFile;
        if (file != null) {
            return new StreamSource(new FileInputStream(file), str);
        }
        boolean z = this.translated;
        Integer num = this.page;
        if (z) {
            File file2 = this.translatedFile;
            if (file2 != null) {
                return new StreamSource(new FileInputStream(file2), str);
            }
            String str2 = this.translatedUrl;
            if (str2 != null) {
                String string = sj.l_2.L0(str2).toString();
                if (string != null) {
                    // A URL whose converted string is empty counts as absent, so it falls through
                    // to the exception below instead of starting a load.
                    if (string.length() <= 0) {
                        string = null;
                    }
                    if (string != null) {
                        bk.e_2 defaultDispatcher = uj.m0_2.a;
                        // This is the only path that does not build a StreamSource here: the
                        // result comes from G, which receives the caller's continuation.
                        return uj.b0_2.G(bk.d_2.c, new ReaderWebViewClientSource(string, str, null, 10), continuation);
                    }
                }
            }
            // Reached when the translated file is null and the URL is null or empty.
            throw new IllegalStateException(("Translated image URL missing page=" + num).toString());
        }
        File file3 = this.dualPanelFile;
        if (file3 != null) {
            return new StreamSource(new FileInputStream(file3), str);
        }
        // This is the last resort of the untranslated search, and a null stream turns into the
        // exception below.
        InputStream pageStream = this.readerViewModel.openPageStream(num);
        if (pageStream == null) {
            throw new IllegalStateException(("No input stream for dual panel page=" + num).toString());
        }
        return new StreamSource(pageStream, str);
    }
}
