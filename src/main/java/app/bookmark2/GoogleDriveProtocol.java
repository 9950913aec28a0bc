/*
 * Declares GOOGLE_DRIVE, a shared ProtocolOption constant keyed "googledrive" as one word,
 * labelled by a string resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class GoogleDriveProtocol extends ProtocolOption
{
    public static final GoogleDriveProtocol GOOGLE_DRIVE;
    
    static {
        GOOGLE_DRIVE = new GoogleDriveProtocol("googledrive", R.string.protocol_google_drive);
    }
    
    public GoogleDriveProtocol(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
