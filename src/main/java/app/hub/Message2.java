/*
 * A SendCodeError that carries one text; equality and hashing depend on text alone, and toString
 * renders it as Message(text=...).
 */
package app.hub;

public final class Message2 implements SendCodeError {
  public final String text;

  public Message2(String text) {
    this.text = text;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Message2)) {
      return false;
    }
    Message2 message2 = (Message2) obj;
    if (!jj.l_2.a(this.text, message2.text)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.text.hashCode();
  }

  @Override
  public final String toString() {
    return a1.d_2.m("Message(text=", this.text, ")");
  }
}
