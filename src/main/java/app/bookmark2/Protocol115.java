/*
 * Declares PROTOCOL_115, a shared ProtocolOption constant whose key is the digit string "115",
 * labelled by a string resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class Protocol115 extends ProtocolOption
{
    public static final Protocol115 PROTOCOL_115;
    
    static {
        PROTOCOL_115 = new Protocol115("115", R.string.protocol_115);
    }
    
    public Protocol115(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
