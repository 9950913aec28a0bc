/*
 * Wraps one text string as a HubMessage value whose equality and hash code depend only on that
 * text, and whose string form is Message(text=...).
 */
package app.hub;

import app.ui.ComposerHelper;

public final class TextMessage2 implements HubMessage {
    public final String text;

    public TextMessage2(String str) {
        this.text = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextMessage2)) {
            return false;
        }
        if (!jj.l_2.a(this.text, ((TextMessage2) obj).text)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.text.hashCode();
    }

    public String toString() {
        return ComposerHelper.concat("Message(text=", this.text, ")");
    }
}
