/*
 * Declares the SMB 2.1 setting choice, stored under key smb2.1 with its string-resource label.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class Smb21Version extends SmbVersion {
    public static final Smb21Version SMB2_1 = new Smb21Version("smb2.1", R.string.smb_version_2_1);

    public Smb21Version(String key, int labelRes) {
        super(key, labelRes);
    }
}
