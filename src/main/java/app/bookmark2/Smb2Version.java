/*
 * Declares the SMB 2.0 setting choice, stored under key smb2.0 with its string-resource label.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class Smb2Version extends SmbVersion {
    public static final Smb2Version SMB2_0 = new Smb2Version("smb2.0", R.string.smb_version_2);

    public Smb2Version(String key, int labelRes) {
        super(key, labelRes);
    }
}
