/*
 * Composable lambda that renders a share card for a fixed file, title and subtitle. Compose calls
 * it with a Composer and a changed-flags int. It draws ShareCardContent only when the composer
 * says it must execute; otherwise it skips the group and leaves the earlier output in place.
 */
package app.share;

import java.io.File;

import compose.ComposerImpl;
import compose.Composer;

import app.function.Function2;

import lang.Unit;

public final class ShareImageAction implements Function2 {
    public final int mode;
    public final File file;
    public final String subtitle;
    public final String title;

    public ShareImageAction(File file, String str, String str2, int i) {
        this.mode = i;
        this.file = file;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each mode branch passes the same stored fields to ShareCardContent.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits equal 2, no parameter changed. For example, flags value 2
                // gives changed=false and bit 0 clear, so shouldExecute is called with (0, false).
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags, changed)) {
                    ShareCardHelper.ShareCardContent(this.file, this.title, this.subtitle, null, composer, 0);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean changed2 = (intValue2 & 3) != 2;
                int flags2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(flags2, changed2)) {
                    ShareCardHelper.ShareCardContent(this.file, this.title, this.subtitle, null, composer2, 0);
                } else {
                    composerImpl2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
