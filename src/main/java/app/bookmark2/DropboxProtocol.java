/*
 * Declares DROPBOX, a shared ProtocolOption constant stored under the key "dropbox" and labelled
 * by a string resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class DropboxProtocol extends ProtocolOption
{
    public static final DropboxProtocol DROPBOX;
    
    static {
        DROPBOX = new DropboxProtocol("dropbox", R.string.protocol_dropbox);
    }
    
    public DropboxProtocol(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
