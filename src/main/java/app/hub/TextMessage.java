/*
 * A HubAuthEvent holding one final text value. equals compares only that text, through jj.l_2.a,
 * after the identity and type checks, and hashCode is the text's own hash.
 */
package app.hub;

public final class TextMessage implements HubAuthEvent {
    public final String text;

    public TextMessage(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextMessage)) {
            return false;
        }
        TextMessage message = (TextMessage) other;
        if (!jj.l_2.a(this.text, message.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // text must be non-null here, since its hashCode is called directly.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return a1.d_2.m("Message(text=", this.text, ")");
    }
}
