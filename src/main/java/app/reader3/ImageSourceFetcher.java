/*
 * Chooses where a page image comes from: a local file in fileState is preferred, otherwise the
 * trimmed URL in urlState. The chosen source and index are handed to uj.b0_2.G on bk.d_2.c.
 */
package app.reader3;

import java.io.File;

public final class ImageSourceFetcher implements tl.z_2 {
    public final k1.y0_2 fileState;
    public final k1.y0_2 urlState;
    public final int index;

    public ImageSourceFetcher(k1.y0_2 fileState, k1.y0_2 urlState, int index) {
        this.fileState = fileState;
        this.urlState = urlState;
        this.index = index;
    }

    @Override
    public final Object a(yi.c_2 continuation) {
        File file = (File) this.fileState.getValue();
        int index = this.index;
        // A missing file, a directory or an empty file falls back to the URL.
        if (file != null && file.isFile() && file.length() > 0L) {
            return uj.b0_2.G(bk.d_2.c, new a0.b2_2(index, file, null), continuation);
        }
        String str = (String) this.urlState.getValue();
        if (str != null) {
            String trimmed = sj.l_2.L0(str).toString();
            if (trimmed != null) {
                // A URL that is empty or all whitespace trims to length zero and counts as absent.
                String url = trimmed.length() <= 0 ? null : trimmed;
                if (url != null) {
                    return uj.b0_2.G(bk.d_2.c, new a0.b2_2(url, index, null, 27), continuation);
                }
            }
        }
        // Thrown when neither source is usable.
        throw new IllegalStateException("Translated image URL missing");
    }
}
