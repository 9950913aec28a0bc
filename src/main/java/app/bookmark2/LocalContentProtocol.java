/*
 * Declares LOCAL, a shared ProtocolOption constant whose stored key is "content" rather than the
 * constant's name, labelled by a string resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class LocalContentProtocol extends ProtocolOption
{
    public static final LocalContentProtocol LOCAL;
    
    static {
        LOCAL = new LocalContentProtocol("content", R.string.protocol_local);
    }
    
    public LocalContentProtocol(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
