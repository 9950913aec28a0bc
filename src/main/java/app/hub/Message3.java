/*
 * Wraps one text string as a MessageSpec, with value equality on that string.
 */
package app.hub;

import jj.l_2;
import app.ui.ComposerHelper;

public final class Message3 implements MessageSpec {
    public final String text;

    public Message3(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Message3)) return false;
        Message3 other2 = (Message3) other;
        if (l_2.a(this.text, other2.text)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, which compares only text, so equal instances share a hash.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        String text = this.text;
        // The text is passed to ComposerHelper.concat between the prefix and the closing
        // parenthesis.
        return ComposerHelper.concat("Message(text=", text, ")");
    }
}
