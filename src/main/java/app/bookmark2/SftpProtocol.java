/*
 * Declares SFTP, a shared ProtocolOption constant keyed "sftp" and labelled by a string resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class SftpProtocol extends ProtocolOption
{
    public static final SftpProtocol SFTP;
    
    static {
        SFTP = new SftpProtocol("sftp", R.string.protocol_sftp);
    }
    
    public SftpProtocol(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
