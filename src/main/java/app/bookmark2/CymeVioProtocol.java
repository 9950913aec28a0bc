package app.bookmark2;

import net.fenriria.app.R;

public final class CymeVioProtocol extends ProtocolOption
{
    /**
     * Single shared instance; its stored key is "cymevio", all lowercase.
     */
    public static final CymeVioProtocol BAIDU_PAN;
    
    static {
        BAIDU_PAN = new CymeVioProtocol("cymevio", R.string.protocol_baidu_pan);
    }
    
    public CymeVioProtocol(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
