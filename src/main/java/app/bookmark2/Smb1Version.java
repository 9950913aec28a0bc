/*
 * Declares the SMB 1.0 setting choice, stored under key smb1.0 with its string-resource label.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class Smb1Version extends SmbVersion {
    public static final Smb1Version SMB1_0 = new Smb1Version("smb1.0", R.string.smb_version_1);

    public Smb1Version(String key, int labelRes) {
        super(key, labelRes);
    }
}
