/*
 * Declares the automatic SMB version setting choice, stored under key auto with its
 * string-resource label.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class SmbAutoVersion extends SmbVersion {
    public static final SmbAutoVersion AUTO = new SmbAutoVersion("auto", R.string.smb_version_auto);

    public SmbAutoVersion(String key, int labelRes) {
        super(key, labelRes);
    }
}
