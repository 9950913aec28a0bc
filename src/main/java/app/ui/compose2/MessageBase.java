/*
 * Base for message options. It adds a drawable resource id and the message text to SettingOption's
 * key and name id.
 */
package app.ui.compose2;

import app.inject.SettingOption;

public abstract class MessageBase extends SettingOption {
    public final int image;
    public final String message;

    public MessageBase(String _name, int name, int image, String message) {
        super(_name, name);
        this.image = image;
        this.message = message;
    }
}
