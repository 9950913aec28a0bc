/*
 * Declares FTP, a shared ProtocolOption constant keyed "ftp" and labelled by a string resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class FtpProtocol extends ProtocolOption
{
    public static final FtpProtocol FTP;
    
    static {
        FTP = new FtpProtocol("ftp", R.string.protocol_ftp);
    }
    
    public FtpProtocol(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
