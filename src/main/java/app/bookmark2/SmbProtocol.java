/*
 * Declares SMB, a shared ProtocolOption constant keyed "smb" with a string-resource label.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class SmbProtocol extends ProtocolOption
{
    public static final SmbProtocol SMB;
    
    static {
        SMB = new SmbProtocol("smb", R.string.protocol_smb);
    }
    
    public SmbProtocol(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
