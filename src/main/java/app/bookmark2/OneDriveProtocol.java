/*
 * Declares ONEDRIVE, a shared ProtocolOption constant keyed "onedrive" and labelled by a string
 * resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class OneDriveProtocol extends ProtocolOption
{
    public static final OneDriveProtocol ONEDRIVE;
    
    static {
        ONEDRIVE = new OneDriveProtocol("onedrive", R.string.protocol_onedrive);
    }
    
    public OneDriveProtocol(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
