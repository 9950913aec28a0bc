/*
 * Captures every argument of one ReaderSettingsKt.SingleImagePageView call so the call can be made
 * later, once a composer is supplied. The constructor copies seventeen values into final fields.
 * invoke replays them in the same order, adding only the composer and two adjusted change masks.
 * Because the fields are final, an instance carries the same image source, page, options,
 * callbacks and flags on every invocation, and a different value needs a new instance.
 */
package app.reader3;

import java.io.File;
import java.io.InputStream;

public final class DisplayPageLambda implements ij.e_2 {

    public final int switchId;
    public final String imageSource;
    public final File imageFile;
    public final InputStream imageStream;
    public final int page;
    public final tl.g0_2 loaderOptions;
    public final tl.k0_2 rendererOptions;
    public final boolean enabled;
    public final boolean active;
    public final ij.e_2 onEvent;
    public final ij.c_2 onChange;
    public final boolean selected;
    public final String altSource;
    public final File altFile;
    public final boolean visible;
    /**
     * Change masks forwarded to SingleImagePageView as its last two arguments after passing
     * through k1.q.K; only changed gets bit 0 set first.
     */
    public final int changed;
    public final int changed1;

    /**
     * switchId is the last parameter but is stored first. Callers must follow this parameter
     * order, since the masks and switchId are all plain ints and a swap would still compile.
     */
    public DisplayPageLambda(String imageSource, File imageFile, InputStream imageStream, int page, tl.g0_2 loaderOptions, tl.k0_2 rendererOptions, boolean enabled, boolean active, ij.e_2 onEvent, ij.c_2 onChange, boolean selected, String altSource, File altFile, boolean visible, int changed, int changed1, int switchId) {
        this.switchId = switchId;
        this.imageSource = imageSource;
        this.imageFile = imageFile;
        this.imageStream = imageStream;
        this.page = page;
        this.loaderOptions = loaderOptions;
        this.rendererOptions = rendererOptions;
        this.enabled = enabled;
        this.active = active;
        this.onEvent = onEvent;
        this.onChange = onChange;
        this.selected = selected;
        this.altSource = altSource;
        this.altFile = altFile;
        this.visible = visible;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * composerObject must be a k1.k or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObject, Object flags) {
        switch (this.switchId) {
            case 0: {
                k1.k composer = (k1.k) composerObject;
                // Bit 0 is ORed in before the call, so changed 6 becomes 7 and changed 7 stays 7.
                int updatedChanged = k1.q.K(this.changed | 1);
                int updatedChanged1 = k1.q.K(this.changed1);
                ReaderSettingsKt.SingleImagePageView(this.imageSource, this.imageFile, this.imageStream, this.page, this.loaderOptions, this.rendererOptions, this.enabled, this.active, this.onEvent, this.onChange, this.selected, this.altSource, this.altFile, this.visible, composer, updatedChanged, updatedChanged1);
                return ui.q.a;
            }
            case 1: {
                k1.k composer = (k1.k) composerObject;
                int updatedChanged = k1.q.K(this.changed | 1);
                int updatedChanged1 = k1.q.K(this.changed1);
                ReaderSettingsKt.SingleImagePageView(this.imageSource, this.imageFile, this.imageStream, this.page, this.loaderOptions, this.rendererOptions, this.enabled, this.active, this.onEvent, this.onChange, this.selected, this.altSource, this.altFile, this.visible, composer, updatedChanged, updatedChanged1);
                return ui.q.a;
            }
            default: {
                k1.k composer = (k1.k) composerObject;
                int updatedChanged = k1.q.K(this.changed | 1);
                int updatedChanged1 = k1.q.K(this.changed1);
                ReaderSettingsKt.SingleImagePageView(this.imageSource, this.imageFile, this.imageStream, this.page, this.loaderOptions, this.rendererOptions, this.enabled, this.active, this.onEvent, this.onChange, this.selected, this.altSource, this.altFile, this.visible, composer, updatedChanged, updatedChanged1);
                return ui.q.a;
            }
        }
    }
}
