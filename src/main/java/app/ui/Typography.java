/*
 * Holds the thirteen text styles of a type scale, from h1 down to overline, all built once in the
 * constructor. Ten styles can come from the caller, and each is replaced by a built-in default
 * when its bit in defaultsMask is set. body2, button and overline have no parameter and are always
 * built from default values. Every resolved style passes through applyDefaults before it is
 * stored, and equals, hashCode and toString cover the same thirteen fields in declaration order.
 */
package app.ui;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.util.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class Typography {
  public final TextStyle h1;

  public final TextStyle h2;

  public final TextStyle h3;

  public final TextStyle h4;

  public final TextStyle h5;

  public final TextStyle h6;

  public final TextStyle subtitle1;

  public final TextStyle subtitle2;

  public final TextStyle body1;

  public final TextStyle body2;

  public final TextStyle button;

  public final TextStyle caption;

  public final TextStyle overline;

  // Each set bit in defaultsMask replaces the matching argument with a built-in default style.
  public Typography(TextStyle h1, TextStyle h2, TextStyle h3, TextStyle h4, TextStyle h5, TextStyle h6,
      TextStyle subtitle1, TextStyle subtitle2, TextStyle body1, TextStyle caption, int defaultsMask) {
    TextStyle resolvedH1;
    // Bits follow parameter order starting at 0x2: h1 0x2, h2 0x4, h3 0x8, h4 0x10, h5 0x20, h6
    // 0x40, subtitle1 0x80, subtitle2 0x100, body1 0x200 and caption 0x1000. For example, a mask
    // of 0x6 replaces h1 and h2 with defaults and keeps every other argument. Bits 0x1, 0x400 and
    // 0x800 are not tested.
    if ((defaultsMask & 2) != 0) {
      TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
      FontWeight weight = FontWeight.c;
      // The h1 default starts from DEFAULT_TEXT_STYLE and uses 96 and 112 for size and line height
      // and -1.5 for spacing. Each style below follows the same pattern with its own numbers.
      long fontSize = vh.c_2.t(96);
      long lineHeight = vh.c_2.t(112);
      resolvedH1 = TextStyle.a(base, 0L, fontSize, weight, null, vh.c_2.s(-1.5), lineHeight, null, null, 16646009);
    } else {
      resolvedH1 = h1;
    }
    TextStyle resolvedH2;
    if ((defaultsMask & 4) != 0) {
      TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
      FontWeight weight = FontWeight.c;
      long fontSize = vh.c_2.t(60);
      long lineHeight = vh.c_2.t(72);
      resolvedH2 = TextStyle.a(base, 0L, fontSize, weight, null, vh.c_2.s(-0.5), lineHeight, null, null, 16646009);
    } else {
      resolvedH2 = h2;
    }
    TextStyle resolvedH3;
    if ((defaultsMask & 8) != 0) {
      TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
      // h1 and h2 use FontWeight.c, and h6, subtitle2 and button use FontWeight.e. Every other
      // default, including body2, caption and overline, uses FontWeight.d.
      FontWeight weight = FontWeight.d;
      long fontSize = vh.c_2.t(48);
      long lineHeight = vh.c_2.t(56);
      // h3 and h5 pass vh.c_2.t(0) in the spacing position, where the other defaults pass vh.c_2.s
      // with a fractional value.
      resolvedH3 = TextStyle.a(base, 0L, fontSize, weight, null, vh.c_2.t(0), lineHeight, null, null, 16646009);
    } else {
      resolvedH3 = h3;
    }
    TextStyle resolvedH4;
    if ((defaultsMask & 0x10) != 0) {
      TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
      FontWeight weight = FontWeight.d;
      long fontSize = vh.c_2.t(34);
      long lineHeight = vh.c_2.t(36);
      resolvedH4 = TextStyle.a(base, 0L, fontSize, weight, null, vh.c_2.s(0.25), lineHeight, null, null, 16646009);
    } else {
      resolvedH4 = h4;
    }
    TextStyle resolvedH5;
    if ((defaultsMask & 0x20) != 0) {
      TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
      FontWeight weight = FontWeight.d;
      long fontSize = vh.c_2.t(24);
      // The h5 default uses 24 for both size and line height.
      long lineHeight = vh.c_2.t(24);
      resolvedH5 = TextStyle.a(base, 0L, fontSize, weight, null, vh.c_2.t(0), lineHeight, null, null, 16646009);
    } else {
      resolvedH5 = h5;
    }
    TextStyle resolvedH6;
    if ((defaultsMask & 0x40) != 0) {
      TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
      FontWeight weight = FontWeight.e;
      long fontSize = vh.c_2.t(20);
      long lineHeight = vh.c_2.t(24);
      resolvedH6 = TextStyle.a(base, 0L, fontSize, weight, null, vh.c_2.s(0.15), lineHeight, null, null, 16646009);
    } else {
      resolvedH6 = h6;
    }
    TextStyle resolvedSubtitle1;
    if ((defaultsMask & 0x80) != 0) {
      TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
      FontWeight weight = FontWeight.d;
      long fontSize = vh.c_2.t(16);
      long lineHeight = vh.c_2.t(24);
      resolvedSubtitle1 = TextStyle.a(base, 0L, fontSize, weight, null, vh.c_2.s(0.15), lineHeight, null, null, 16646009);
    } else {
      resolvedSubtitle1 = subtitle1;
    }
    TextStyle resolvedSubtitle2;
    if ((defaultsMask & 0x100) != 0) {
      TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
      FontWeight weight = FontWeight.e;
      long fontSize = vh.c_2.t(14);
      long lineHeight = vh.c_2.t(24);
      resolvedSubtitle2 = TextStyle.a(base, 0L, fontSize, weight, null, vh.c_2.s(0.1), lineHeight, null, null, 16646009);
    } else {
      resolvedSubtitle2 = subtitle2;
    }
    TextStyle resolvedBody1;
    if ((defaultsMask & 0x200) != 0) {
      TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
      FontWeight weight = FontWeight.d;
      long fontSize = vh.c_2.t(16);
      long lineHeight = vh.c_2.t(24);
      resolvedBody1 = TextStyle.a(base, 0L, fontSize, weight, null, vh.c_2.s(0.5), lineHeight, null, null, 16646009);
    } else {
      resolvedBody1 = body1;
    }
    // From here on, base and bodyWeight are shared. body2 and button are built unconditionally,
    // and caption and overline reuse the same base style and FontWeight.d.
    TextStyle base = Typography_androidKt.DEFAULT_TEXT_STYLE;
    FontWeight bodyWeight = FontWeight.d;
    long body2Size = vh.c_2.t(14);
    long body2Height = vh.c_2.t(20);
    TextStyle resolvedBody2 = TextStyle.a(base, 0L, body2Size, bodyWeight, null, vh.c_2.s(0.25), body2Height, null, null, 16646009);
    FontWeight buttonWeight = FontWeight.e;
    long buttonSize = vh.c_2.t(14);
    long buttonHeight = vh.c_2.t(16);
    TextStyle resolvedButton = TextStyle.a(base, 0L, buttonSize, buttonWeight, null, vh.c_2.s(1.25), buttonHeight, null, null, 16646009);
    TextStyle resolvedCaption;
    // Caption is the only style after body1 that checks the mask; with 0x1000 clear, the caller's
    // caption is kept as given.
    if ((defaultsMask & 0x1000) != 0) {
      long captionSize = vh.c_2.t(12);
      long captionHeight = vh.c_2.t(16);
      resolvedCaption = TextStyle.a(base, 0L, captionSize, bodyWeight, null, vh.c_2.s(0.4), captionHeight, null, null, 16646009);
    } else {
      resolvedCaption = caption;
    }
    long overlineSize = vh.c_2.t(10);
    long overlineHeight = vh.c_2.t(16);
    // The overline default uses size 10, line height 16 and spacing 1.5, the largest spacing value
    // among the defaults.
    TextStyle resolvedOverline = TextStyle.a(base, 0L, overlineSize, bodyWeight, null, vh.c_2.s(1.5), overlineHeight, null, null, 16646009);
    // Caller-supplied and default styles are treated alike: each goes through applyDefaults before
    // it is stored.
    this.h1 = Typography_androidKt.applyDefaults(resolvedH1);
    this.h2 = Typography_androidKt.applyDefaults(resolvedH2);
    this.h3 = Typography_androidKt.applyDefaults(resolvedH3);
    this.h4 = Typography_androidKt.applyDefaults(resolvedH4);
    this.h5 = Typography_androidKt.applyDefaults(resolvedH5);
    this.h6 = Typography_androidKt.applyDefaults(resolvedH6);
    this.subtitle1 = Typography_androidKt.applyDefaults(resolvedSubtitle1);
    this.subtitle2 = Typography_androidKt.applyDefaults(resolvedSubtitle2);
    this.body1 = Typography_androidKt.applyDefaults(resolvedBody1);
    this.body2 = Typography_androidKt.applyDefaults(resolvedBody2);
    this.button = Typography_androidKt.applyDefaults(resolvedButton);
    this.caption = Typography_androidKt.applyDefaults(resolvedCaption);
    this.overline = Typography_androidKt.applyDefaults(resolvedOverline);
  }

  /**
   * Only body2 and caption have getters; the other styles are read through their public fields.
   */
  public final TextStyle getBody2() {
    return this.body2;
  }

  public final TextStyle getCaption() {
    return this.caption;
  }

  @Override
  public final boolean equals(Object other) {
    // Compares all thirteen styles in declaration order and returns false at the first mismatch.
    // Intrinsics.areEqual treats two nulls as equal.
    if (this == other)
      return true; 
    if (!(other instanceof Typography))
      return false; 
    Typography typography = (Typography)other;
    if (!Intrinsics.areEqual(this.h1, typography.h1))
      return false; 
    if (!Intrinsics.areEqual(this.h2, typography.h2))
      return false; 
    if (!Intrinsics.areEqual(this.h3, typography.h3))
      return false; 
    if (!Intrinsics.areEqual(this.h4, typography.h4))
      return false; 
    if (!Intrinsics.areEqual(this.h5, typography.h5))
      return false; 
    if (!Intrinsics.areEqual(this.h6, typography.h6))
      return false; 
    if (!Intrinsics.areEqual(this.subtitle1, typography.subtitle1))
      return false; 
    if (!Intrinsics.areEqual(this.subtitle2, typography.subtitle2))
      return false; 
    if (!Intrinsics.areEqual(this.body1, typography.body1))
      return false; 
    if (!Intrinsics.areEqual(this.body2, typography.body2))
      return false; 
    if (!Intrinsics.areEqual(this.button, typography.button))
      return false; 
    if (!Intrinsics.areEqual(this.caption, typography.caption))
      return false; 
    if (!Intrinsics.areEqual(this.overline, typography.overline))
      return false; 
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash starts as h1's hash times 31, then folds in h2 through caption with
    // HashCodes.accumulate using multiplier 31. overline's hash is added last with no
    // multiplication.
    int hash = this.h1.hashCode() * 31;
    hash = HashCodes.accumulate(this.h2, hash, 31);
    hash = HashCodes.accumulate(this.h3, hash, 31);
    hash = HashCodes.accumulate(this.h4, hash, 31);
    hash = HashCodes.accumulate(this.h5, hash, 31);
    hash = HashCodes.accumulate(this.h6, hash, 31);
    hash = HashCodes.accumulate(this.subtitle1, hash, 31);
    hash = HashCodes.accumulate(this.subtitle2, hash, 31);
    hash = HashCodes.accumulate(this.body1, hash, 31);
    hash = HashCodes.accumulate(this.body2, hash, 31);
    hash = HashCodes.accumulate(this.button, hash, 31);
    hash = HashCodes.accumulate(this.caption, hash, 31);
    return this.overline.hashCode() + hash;
  }

  @Override
  public final String toString() {
    // The output lists every field as name=value in declaration order, giving the form
    // Typography(h1=..., h2=..., ..., overline=...).
    StringBuilder stringBuilder = new StringBuilder("Typography(h1=");
    stringBuilder.append(this.h1).append(", h2=").append(this.h2).append(", h3=").append(this.h3).append(", h4=").append(this.h4).append(", h5=").append(this.h5).append(", h6=").append(this.h6).append(", subtitle1=").append(this.subtitle1).append(", subtitle2=").append(this.subtitle2).append(", body1=").append(this.body1).append(", body2=").append(this.body2).append(", button=").append(this.button).append(", caption=").append(this.caption).append(", overline=").append(this.overline).append(")");
    return stringBuilder.toString();
  }
}
