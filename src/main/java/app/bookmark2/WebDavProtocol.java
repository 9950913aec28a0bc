package app.bookmark2;

import net.fenriria.app.R;

public final class WebDavProtocol extends ProtocolOption {
    /**
     * Shared single instance, created with the key "webdav".
     */
    public static final WebDavProtocol WEBDAV = new WebDavProtocol("webdav", R.string.protocol_webdav);

    public WebDavProtocol(String key, int labelRes) {
        super(key, labelRes);
    }
}
