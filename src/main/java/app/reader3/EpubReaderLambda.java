/*
 * Captures the arguments of one of two ReaderSettingsKt calls and replays that call when invoked
 * with a composer and a changed value. Each constructor fixes switchId: the File-based one sets 0
 * and leads to renderPageImage, the other sets 1 and leads to ImageViewer. Fields typed Object
 * hold whichever argument type the chosen constructor took. invoke casts them back before the
 * call, so each field must be read only through the branch matching its constructor.
 */
package app.reader3;

import app.subsample.SubsampleLayout;
import app.subsample.SubsampleSource;

import java.io.File;

public final class EpubReaderLambda implements ij.e_2 {
    public final int switchId;
    public final Object file;
    public final int pageIndex;
    public final Object source;
    public final SubsampleLayout layout;
    public final boolean flag;
    public final ij.e_2 callback;
    public final Object options;
    public final boolean enabled;
    /**
     * invoke sets bit 0 of these saved bits before passing them through k1.q.K; for example, 6
     * becomes 7.
     */
    public final int changedBits;

    public EpubReaderLambda(File file, int pageIndex, SubsampleSource source, SubsampleLayout layout, boolean flag, ij.e_2 callback, ij.c_2 options, boolean enabled, int changedBits) {
        switchId = 0;
        this.file = file;
        this.pageIndex = pageIndex;
        this.source = source;
        this.layout = layout;
        this.flag = flag;
        this.callback = callback;
        this.options = options;
        this.enabled = enabled;
        this.changedBits = changedBits;
    }

    public EpubReaderLambda(p7.e_2 file, Object source, int pageIndex, SubsampleLayout layout, boolean flag, boolean enabled, ij.e_2 callback, a2.p_2 options, int changedBits) {
        switchId = 1;
        this.file = file;
        this.source = source;
        this.pageIndex = pageIndex;
        this.layout = layout;
        this.flag = flag;
        this.enabled = enabled;
        this.callback = callback;
        this.options = options;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // switchId selects which composable this lambda restarts
        switch (switchId) {
            case 0:
                {
                    File file = (File) this.file;
                    SubsampleSource source = (SubsampleSource) this.source;
                    ij.c_2 options = (ij.c_2) this.options;
                    k1.k comp = (k1.k) composer;
                    ((Integer) changed).getClass();
                    int flags = k1.q.K(changedBits | 1);
                    ReaderSettingsKt.renderPageImage(file, pageIndex, source, this.layout, flag, callback, options, enabled, comp, flags);
                    break;
                }
            // Any switchId other than 0 lands here. Only the second constructor sets such a value,
            // namely 1.
            default:
                {
                    p7.e_2 file = (p7.e_2) this.file;
                    a2.p_2 options = (a2.p_2) this.options;
                    k1.k comp = (k1.k) composer;
                    ((Integer) changed).getClass();
                    int flags = k1.q.K(changedBits | 1);
                    ReaderSettingsKt.ImageViewer(file, this.source, pageIndex, this.layout, flag, enabled, callback, options, comp, flags);
                    break;
                }
        }
        return ui.q.a;
    }
}
