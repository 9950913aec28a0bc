/*
 * Gson adapter that reads a PaymentStatus from a JSON null, string or number and writes it back as
 * its integer code. A string is trimmed and matched first against the constant names and then
 * parsed as an integer code, while a number is matched by code alone. Any null, unmatched value or
 * other token type becomes Invalid instead of throwing.
 */
package net.fenriria.app.ui.subscription.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.text.StringsKt;


public final class PaymentStatusJsonAdapter extends TypeAdapter<PaymentStatus> {
  public static final int $stable = 8;

  @Override
  public PaymentStatus read(JsonReader in) throws IOException {
    JsonToken peek = in.peek();
    if (peek == null) {
      in.skipValue();
      return PaymentStatus.Invalid;
    }
    PaymentStatus result;
    switch (peek) {
      case NULL:
        in.nextNull();
        return PaymentStatus.Invalid;
      case STRING:
        // Name matching is case-sensitive: " Failed " gives Failed, " 4 " fails valueOf and then
        // resolves to Successful by its code, and "failed" or "9" both end as Invalid.
        String trimmed = StringsKt.trim(in.nextString()).toString();
        if (!trimmed.isEmpty()) {
          try {
            result = PaymentStatus.valueOf(trimmed);
          } catch (Throwable e) {
            result = null;
          }
          // Not a constant name: fall back to the numeric wire value.
          if (result == null) {
            Number parsed = StringsKt.toIntOrNull(trimmed);
            if (parsed != null) {
              int code = parsed.intValue();
              for (PaymentStatus status : PaymentStatus.values()) {
                if (status.getValue() == code) {
                  return status;
                }
              }
            }
            return PaymentStatus.Invalid;
          }
          return result;
        }
        return PaymentStatus.Invalid;
      case NUMBER:
        int code = in.nextInt();
        for (PaymentStatus status : PaymentStatus.values()) {
          if (status.getValue() == code) {
            return status;
          }
        }
        return PaymentStatus.Invalid;
      default:
        // Objects, arrays and booleans are consumed with skipValue, so the reader is left
        // positioned after this value.
        in.skipValue();
        return PaymentStatus.Invalid;
    }
  }

  @Override
  public void write(JsonWriter out, PaymentStatus value) throws IOException {
    out.value(Integer.valueOf(value.getValue()));
  }
}
