/*
 * Bundles many single-argument conversions in one class and picks the body by the kind fixed at
 * construction, so each instance always runs the same branch. Most branches from 9 on come in
 * pairs that move values between packed 64-bit forms or wrappers and the m_2, o_2 or w.l_2 forms.
 * They either split a long into its high and low 32-bit halves or join two halves back into one
 * long.
 */
package app.backdrop;

import a3.o0_2;

import app.imageload.ImageResult;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import jj.l_2;

import ui.q;

import uj.u_2;

import app.state3.i_2;
import app.state3.m_2;
import app.state3.o_2;
import app.state3.q0_2;
import app.state3.x0_2;

import y1.r_2;

import y3.g_2;
import y3.j;

import yi.f_2;

import zm.a0_2;

/**
 * Single-argument functions, selected by [kind].
 */
public final class ConvertFunction implements ij.c_2 {
  /**
   * This selects the branch. Any value outside 0 to 28 falls into the default branch, which casts
   * to q3.i_2.
   */
  public final int kind;

  public ConvertFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        o0_2 drawScope = (o0_2) obj;
        l_2.e(drawScope, "<this>");
        drawScope.b();
        return q.a;
      case 1:
        l_2.e((ImageResult) obj, "it");
        return q.a;
      case 2:
        f_2 element = (f_2) obj;
        if (element instanceof u_2) return (u_2) element;
        else return null;
      case 3:
        um.b_2 entry = (um.b_2) obj;
        l_2.e(entry, "it");
        if (!entry.c) return true;
        else return false;
      case 4:
        um.b_2 namedEntry = (um.b_2) obj;
        l_2.e(namedEntry, "it");
        // Locale.ROOT means the lowercase result does not change with the device's default locale.
        String lowerCase = namedEntry.b.toLowerCase(Locale.ROOT);
        l_2.d(lowerCase, "toLowerCase(...)");
        return lowerCase;
      case 5:
        l_2.e((Long) obj, "it");
        // The Long argument is not used, and every call returns a new instance that no other call
        // shares.
        return new AtomicBoolean(false);
      case 6:
        l_2.e((Long) obj, "it");
        return new Object();
      case 7:
        i_2 ignored = (i_2) obj;
        return q.a;
      case 8:
        x0_2 transaction = (x0_2) obj;
        // f is recorded before h's d is called, so the branch below runs only when that call
        // changed f.
        long before = transaction.f;
        r_2 observer = transaction.h;
        if (observer != null) {
          observer.d(transaction, w.d_2.j_2, transaction.g);
        }
        long after = transaction.f;
        if (before != after) {
          q0_2 state = transaction.o;
          if (state != null) {
            // When f changed and o is set, G runs if o.a is above the new f. Otherwise the new f
            // is stored in o.g, and if o.b is null, o.h becomes lj.a_2.F of (1 - e.a(0)) * f. For
            // example, 0.25 and 400 give 300.0 before F.
            if (state.a > after) transaction.G();
            else {
              state.g = after;
              if (state.b == null) state.h = lj.a_2.F((1.0 - state.e.a(0)) * transaction.f);
            }
          } else {
            // When o is null, J runs only if the new f is nonzero.
            if (after != 0L) {
              transaction.J();
            }
          }
        }
        return q.a;
      case 9:
        float floatValue = (Float) obj;
        return new w.l_2(floatValue);
      case 10:
        int intValue = (Integer) obj;
        return new w.l_2(intValue);
      case 11:
        // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
        return Integer.valueOf((int) ((w.l_2) obj).a);
      case 12:
        y3.f_2 dp = (y3.f_2) obj;
        return new w.l_2(dp.a);
      case 13:
        float dpValue = ((w.l_2) obj).a;
        return new y3.f_2(dpValue);
      case 14:
        g_2 size = (g_2) obj;
        // The high 32 bits hold the first float and the low 32 bits the second. For example, raw
        // bits 0x3F800000 and 0x40000000 give (1.0, 2.0).
        float intBitsToFloat = Float.intBitsToFloat((int) (size.a >> 32));
        return new m_2(intBitsToFloat, Float.intBitsToFloat((int) (size.a & 4294967295L)));
      case 15:
        m_2 vector = (m_2) obj;
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(vector.a)) << 32;
        // The mask is needed because a negative float's raw bits are a negative int. Widening that
        // int to long would fill the top 32 bits with ones and overwrite the first component.
        long floatToRawIntBits2 = Float.floatToRawIntBits(vector.b) & 4294967295L;
        return new g_2(floatToRawIntBits | floatToRawIntBits2);
      case 16:
        g2.e_2 packedValue = (g2.e_2) obj;
        float intBitsToFloat2 = Float.intBitsToFloat((int) (packedValue.a >> 32));
        return new m_2(intBitsToFloat2, Float.intBitsToFloat((int) (packedValue.a & 4294967295L)));
      case 17:
        m_2 vector2 = (m_2) obj;
        long floatToRawIntBits3 = ((long) Float.floatToRawIntBits(vector2.a)) << 32;
        long floatToRawIntBits4 = Float.floatToRawIntBits(vector2.b) & 4294967295L;
        return new g2.e_2(floatToRawIntBits3 | floatToRawIntBits4);
      case 18:
        g2.b_2 packedValue2 = (g2.b_2) obj;
        float intBitsToFloat3 = Float.intBitsToFloat((int) (packedValue2.a >> 32));
        return new m_2(intBitsToFloat3, Float.intBitsToFloat((int) (packedValue2.a & 4294967295L)));
      case 19:
        m_2 vector3 = (m_2) obj;
        long floatToRawIntBits5 = ((long) Float.floatToRawIntBits(vector3.a)) << 32;
        long floatToRawIntBits6 = Float.floatToRawIntBits(vector3.b) & 4294967295L;
        return new g2.b_2(floatToRawIntBits5 | floatToRawIntBits6);
      case 20:
        j packedInts = (j) obj;
        long packed = packedInts.a;
        // Splits a packed int pair; for example, 0x0000000300000004 gives (3, 4).
        return new m_2((int) (packed >> 32), (int) (packed & 4294967295L));
      case 21:
        m_2 vector4 = (m_2) obj;
        // Components are rounded with Math.round before packing, so (1.5, -2.5) gives (2, -2).
        long round = ((long) Math.round(vector4.a)) << 32;
        long round2 = Math.round(vector4.b) & 4294967295L;
        return new j(round | round2);
      case 22:
        y3.l_2 packedInts2 = (y3.l_2) obj;
        long packed2 = packedInts2.a;
        return new m_2((int) (packed2 >> 32), (int) (packed2 & 4294967295L));
      case 23:
        m_2 vector5 = (m_2) obj;
        int round3 = Math.round(vector5.a);
        // Negative rounded components are clamped to 0, so (-3.0, 5.6) packs as (0, 6).
        if (round3 < 0) round3 = 0;
        int round4 = Math.round(vector5.b);
        if (round4 < 0) round4 = 0;
        return new y3.l_2(((long) round3) << 32 | round4 & 4294967295L);
      case 24:
        g2.c_2 bounds = (g2.c_2) obj;
        // Copies the fields a to d in order without converting them; case 25 is the inverse.
        return new o_2(bounds.a, bounds.b, bounds.c, bounds.d);
      case 25:
        o_2 vector6 = (o_2) obj;
        return new g2.c_2(vector6.a, vector6.b, vector6.c, vector6.d);
      case 26:
        return ((w.l_2) obj).a;
      case 27:
        a0_2 arg = (a0_2) obj;
        l_2.e(arg, "it");
        return q.a;
      case 28:
        List items = (List) obj;
        return q.a;
      default:
        q3.i_2 it = (q3.i_2) obj;
        return q.a;
    }
  }
}
