/*
 * Gathers unrelated static helpers next to an abstract base whose typeId decides how toString
 * describes a tile state. The helpers cover little-endian byte packing, a Poly1305 MAC built on
 * readUnsignedIntLe and writeLongLe, array splicing, channel selection from a capacity and an
 * overflow policy, and MIME type parsing. They also cover app version lookup, size-limit clamping,
 * text slicing around a selection, a lazily cached vector icon, and several functions that take a
 * composer and an int of change flags. Most helpers keep no state. The one shared value they touch
 * is receiptLongIcon, which buildReceiptLongIcon fills on its first call and returns on later
 * calls.
 */
package app.image.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.fragment.app.b0_2;

import app.subsample.BitmapTileState;
import app.subsample.EmptyTileState;
import app.subsample.ErrorTileState;

import com.skydoves.landscapist.ImageOptions;

import app.tasks.b1;
import app.tasks.i2_2;

import app.ui.d_2;
import app.ui.n3_2;

import a3.o1_2;

import app.ui2.f0_2;

import app.insets.x1_2;

import app.reader.o_2;
import app.reader.p_2;

import h2.x0_2;

import h3.i_2;
import h3.j;

import i3.m_2;
import i3.n_2;
import i3.r_2;
import i3.v_2;
import i3.y_2;

import j0.s;

import j6.a0_2;
import j6.n0_2;

import jj.l_2;

import k1.h0_2;
import k1.s1_2;

import l1.e_2;

import app.dispatch.l0_2;

import n2.f_2;
import n2.z_2;

import t.g0_2;

import uh.g_2;

import v.y0_2;

import vi.t_2;

import wj.h_2;

import app.translate.stages.k1_2;

import y2.u_2;
import y2.x_2;

import y3.k;

import zm.k0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Abstract base that carries a typeId. toString handles typeId 17 as an ErrorTileState, a
 * BitmapTileState or EmptyTileState.EMPTY, and defers to Object for every other id.
 */
public abstract class ImageState {
   public static Context context;
   public static Boolean flag;
   public static f_2 cachedIcon;
   /**
    * Cache for buildReceiptLongIcon: null until the first call, then that call's result is
    * returned on every later call.
    */
   public static f_2 receiptLongIcon;
   /**
    * Fixed at construction; toString only gives special treatment to the value 17.
    */
   public final int typeId;

   public ImageState(int typeId) {
      this.typeId = typeId;
   }

   // Writes the low 4 bytes of the value in little-endian order.
   public static void writeLongLe(long value, byte[] output, int offset) {
      // Each pass stores the lowest byte and then shifts right by 8, so 0x11223344 becomes 44 33
      // 22 11 at offset to offset+3. Bits above 32 are ignored, and output must have room for
      // index offset+3.
      for(int index = 0; index < 4; ++index) {
         output[offset + index] = (byte)((int)(255L & value));
         value >>= 8L;
      }
   }

   /**
    * Gets bounds from x_2.g(coordinates, true) and passes the top-left and bottom-right corners
    * through coordinates.D. Each point travels as one long: x's raw float bits in the high 32
    * bits, y's in the low 32.
    */
   public static final g2.c_2 toSizeRect(u_2 coordinates) {
      g2.c_2 bounds = x_2.g(coordinates, true);
      long topLeft = coordinates.D(bounds.d());
      float right = bounds.c;
      float bottom = bounds.d;
      // Packs right into the high word and bottom into the low word. Masking bottom's bits stops a
      // negative float's sign extension from overwriting right.
      long bottomRight = coordinates.D((long)Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 4294967295L);
      // Unpacks both returned longs with the same layout: high word is x, low word is y.
      return new g2.c_2(Float.intBitsToFloat((int)(topLeft >> 32)), Float.intBitsToFloat((int)(topLeft & 4294967295L)), Float.intBitsToFloat((int)(bottomRight >> 32)), Float.intBitsToFloat((int)(bottomRight & 4294967295L)));
   }

   /**
    * Returns the integer mean of field m over layoutInfo.k plus layoutInfo.q. For example, m
    * values 100, 120 and 140 with q = 8 give 360 / 3 + 8 = 128.
    */
   public static final int averageItemSize(o_2 layoutInfo) {
      Object items = layoutInfo.k;
      // An empty list returns 0 early, which also avoids dividing by zero below.
      if(((List)items).isEmpty()) {
         return 0;
      }
      int size = ((Collection)items).size();
      int total = 0;
      for(int index = 0; index < size; ++index) {
         total += ((p_2)((List)items).get(index)).m;
      }
      return total / ((List)items).size() + layoutInfo.q;
   }

   /**
    * Depth-first walk that calls consumer once for each visible, non-empty node that has a scroll
    * action and a positive scroll range, passing depth+1 for it. Nodes that fail these tests still
    * have their children searched at the same depth.
    */
   public static final void forEachScrollableNode(r_2 node, int depth, i_2 consumer) {
      e_2 stack = new e_2(new r_2[16]);
      List children = node.i(false, false);

      while(true) {
         // Adds the current children list to the working stack. The outer loop comes back here
         // only when a non-scrollable child's own children need to be searched.
         stack.c(stack.c, children);

         while(true) {
            int size = stack.c;
            if(size == 0) {
               return;
            }
            size--;
            r_2 child = (r_2)stack.l(size);
            // A child that is hidden, or that has property v_2.j, is dropped along with its whole
            // subtree.
            boolean hidden = i3.u_2.g(child);
            n_2 config = child.d;
            g0_2 properties = config.a;
            if(!hidden && !properties.c(v_2.j)) {
               o1_2 coordinator = child.d();
               if(coordinator == null) {
                  // Every visible child must have a coordinator; one without a coordinator ends
                  // the walk with this exception instead of being skipped.
                  throw d_2.z("Expected semantics node to have a coordinator.");
               }
               k bounds = g_2.F(x_2.g(coordinator, true));
               // Bounds with zero or negative width or height also drop the child and its subtree.
               if(bounds.a < bounds.c && bounds.b < bounds.d) {
                  y_2 scrollKey = m_2.e;
                  ij.e_2 scrollAction = (ij.e_2)config.a.g(scrollKey);
                  i3.k scrollRange = (i3.k)properties.g(v_2.w);
                  // A scroll range whose value is 0 or less counts as not scrollable, so the child
                  // is searched for deeper scrollable nodes instead.
                  if(scrollAction != null && scrollRange != null && ((Number)scrollRange.b.invoke()).floatValue() > 0.0F) {
                     int childDepth = 1 + depth;
                     consumer.invoke(new j(child, childDepth, bounds, coordinator));
                     // Recursion covers the whole subtree of a reported node, so the continue
                     // skips pushing its children here; otherwise they would be visited twice.
                     forEachScrollableNode(child, childDepth, consumer);
                     continue;
                  }

                  children = child.i(false, false);
                  break;
               }
            }
         }
      }
   }

   /**
    * Bit 1 of mask forces capacity 0 and bit 2 forces SUSPEND, before the capacity is examined.
    * For example, (5, 2, DROP_LATEST) turns into SUSPEND and returns e_2(5).
    */
   public static wj.e_2 createChannel(int capacity, int mask, wj.a_2 onBufferOverflow) {
      if((mask & 1) != 0) {
         capacity = 0;
      }

      if((mask & 2) != 0) {
         onBufferOverflow = wj.a_2.SUSPEND;
      }

      // Special capacities are checked first: -2 and -1 choose their own sizes, 0 needs a one-slot
      // p_2 unless it suspends, and Integer.MAX_VALUE always becomes e_2 whatever the policy.
      if(capacity != -2) {
         if(capacity != -1) {
            if(capacity != 0) {
               if(capacity != Integer.MAX_VALUE) {
                  if(onBufferOverflow == wj.a_2.SUSPEND) {
                     return new wj.e_2(capacity);
                  }
                  // Any other capacity with a non-suspending policy becomes a p_2 of that capacity
                  // that keeps the policy.
                  return new wj.p_2(capacity, onBufferOverflow);
               }
               return new wj.e_2(Integer.MAX_VALUE);
            }
            if(onBufferOverflow == wj.a_2.SUSPEND) {
               return new wj.e_2(0);
            }
            return new wj.p_2(1, onBufferOverflow);
         }
         // -1 is the conflated case named in the message. It accepts only SUSPEND, which it then
         // replaces with a one-slot DROP_OLDEST buffer.
         if(onBufferOverflow != wj.a_2.SUSPEND) {
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
         }
         return new wj.p_2(1, wj.a_2.DROP_OLDEST);
      }
      // -2 with SUSPEND uses the default size h_2.b; with any other policy it falls back to a
      // single slot.
      if(onBufferOverflow == wj.a_2.SUSPEND) {
         Object bufferedCompanion = wj.e_2.b;
         int defaultCapacity = h_2.b;
         return new wj.e_2(defaultCapacity);
      }
      return new wj.p_2(1, onBufferOverflow);
   }

   public static final void errorPlaceholder(sg.a_2 component, a2.p_2 modifier, ImageOptions imageOptions, Throwable throwable, k1.k composer, int changed) {
      l_2.e(component, "<this>");
      l_2.e(modifier, "modifier");
      l_2.e(imageOptions, "imageOptions");
      h0_2 composerImpl = (h0_2)composer;
      composerImpl.f0(334390494);
      // Each argument adds one of two bit values to changed, depending on what g or i reports for
      // it. Throwable is checked with i while the other arguments use g.
      int dirty = (composerImpl.g(component)?4:2) | changed | (composerImpl.g(modifier)?32:16) | (composerImpl.g(imageOptions)?256:128) | (composerImpl.i(throwable)?2048:1024);
      // The body runs only when U returns true for the low bit and for a masked compare of 1171
      // against 1170; otherwise X is called instead.
      if(composerImpl.U(dirty & 1, (dirty & 1171) != 1170)) {
         Iterable plugins = component instanceof sg.a_2 ? component.a : t_2.a;
         ArrayList collected = new ArrayList();
         // Plugins are iterated but none of them is collected.
         for(Object plugin : plugins) {
         }
         Iterator iterator = collected.iterator();
         if(iterator.hasNext()) {
            throw p8.a_2.g(iterator);
         }
      } else {
         composerImpl.X();
      }

      s1_2 scope = composerImpl.u();
      if(scope != null) {
         // When u returns a scope, its d is set to an n3_2 holding the same arguments and the
         // original changed value. Tag 22 keeps it apart from the 23 that imagePlaceholder uses.
         scope.d = new n3_2(changed, 22, component, modifier, imageOptions, throwable);
      }
   }

   public static final void imagePlaceholder(sg.a_2 component, a2.p_2 modifier, ImageOptions imageOptions, u1.d_2 placeholder, k1.k composer, int changed) {
      l_2.e(component, "<this>");
      l_2.e(modifier, "modifier");
      l_2.e(imageOptions, "imageOptions");
      h0_2 composerImpl = (h0_2)composer;
      composerImpl.f0(-1603288356);
      // Only component, modifier and imageOptions add flag bits; placeholder is not folded into
      // dirty here.
      int dirty = (composerImpl.g(component)?4:2) | changed | (composerImpl.g(modifier)?32:16) | (composerImpl.g(imageOptions)?256:128);
      if(composerImpl.U(dirty & 1, (dirty & 1171) != 1170)) {
         Iterable plugins = component instanceof sg.a_2 ? component.a : t_2.a;
         ArrayList collected = new ArrayList();
         // Plugins are iterated but none of them is collected.
         for(Object plugin : plugins) {
         }
         Iterator iterator = collected.iterator();
         if(iterator.hasNext()) {
            throw p8.a_2.g(iterator);
         }
      } else {
         composerImpl.X();
      }

      s1_2 scope = composerImpl.u();
      if(scope != null) {
         // Tag 23 is stored here; the placeholder itself is kept in the scope even though it adds
         // no flag bits.
         scope.d = new n3_2(changed, 23, component, modifier, imageOptions, placeholder);
      }
   }

   public static final void imageFromData(sg.a_2 component, a2.p_2 modifier, Object data, ImageOptions imageOptions, h2.f_2 painter, k1.k composer, int changed) {
      l_2.e(component, "<this>");
      l_2.e(modifier, "modifier");
      l_2.e(imageOptions, "imageOptions");
      h0_2 composerImpl = (h0_2)composer;
      composerImpl.f0(1998038945);
      // Five arguments add flag bits, so the masked compare below uses 9363 against 9362 instead
      // of 1171.
      int dirty = (composerImpl.g(component)?4:2) | changed | (composerImpl.g(modifier)?32:16) | (composerImpl.i(data)?256:128) | (composerImpl.g(imageOptions)?2048:1024) | (composerImpl.i(painter)?16384:8192);
      if(composerImpl.U(dirty & 1, (dirty & 9363) != 9362)) {
         Iterable plugins = component instanceof sg.a_2 ? component.a : t_2.a;
         ArrayList collected = new ArrayList();
         // Plugins are iterated but none of them is collected.
         for(Object plugin : plugins) {
         }
         Iterator iterator = collected.iterator();
         if(iterator.hasNext()) {
            throw p8.a_2.g(iterator);
         }
      } else {
         composerImpl.X();
      }

      s1_2 scope = composerImpl.u();
      if(scope != null) {
         // Unlike the two functions above, this one records its arguments in an f0_2 with tag 9.
         scope.d = new f0_2(component, modifier, data, imageOptions, painter, changed, 9);
      }
   }

   public static final void listOrFallback(sg.a_2 component, u1.d_2 content, k1.k composer, int changed) {
      l_2.e(component, "<this>");
      h0_2 composerImpl = (h0_2)composer;
      composerImpl.f0(-676733423);
      int dirty = (composerImpl.g(component)?4:2) | changed;
      // Only component adds a flag bit here, so the mask is 19 against 18.
      if(composerImpl.U(dirty & 1, (dirty & 19) != 18)) {
         Iterable plugins = component instanceof sg.a_2 ? component.a : t_2.a;
         ArrayList collected = new ArrayList();
         // Plugins are iterated but none of them is collected.
         for(Object plugin : plugins) {
         }
         // With no collected entries, content is invoked directly with 6, between the d0 call and
         // the matching q(false).
         if(collected.isEmpty()) {
            composerImpl.d0(11292734);
            content.invoke(composerImpl, Integer.valueOf(6));
            composerImpl.q(false);
         } else {
            composerImpl.d0(11322556);
            composerImpl.d0(-1800747669);
            int size = collected.size();
            u1.d_2 wrapped = content;
            int index = 0;
            while(index < size) {
               Object item = collected.get(index);
               index++;
               if(item != null) {
                  throw new ClassCastException();
               }
               wrapped = u1.e_2.e(2142620920, new l3.y_2(20), composerImpl);
            }
            composerImpl.q(false);
            wrapped.invoke(composerImpl, Integer.valueOf(0));
            composerImpl.q(false);
         }
      } else {
         composerImpl.X();
      }

      s1_2 scope = composerImpl.u();
      if(scope != null) {
         // The scope records only component and content, with tag 26.
         scope.d = new i0.f0_2(changed, 26, component, content);
      }
   }

   public static final void verticalImageLayout(j0.v_2 state, a2.p_2 modifier, j0.u_2 savedState, x1_2 contentPadding, float spacing, e0.f_2 itemSize, b1 flingBehavior, boolean userScrollEnabled, y.i_2 interactionSource, ij.c_2 content, k1.k composer, int changed) {
      h0_2 composerImpl = (h0_2)composer;
      composerImpl.f0(-578931208);
      // Fixed bits 0x80 and 0x16406000 are always set, whatever happened to the arguments they
      // stand for. Only state and contentPadding add change-dependent bits.
      int dirty = changed | (composerImpl.g(state)?4:2) | 0x80 | (composerImpl.g(contentPadding)?2048:1024) | 0x16406000;
      int dirtyContent;
      // The content flag does not go into dirty; it is kept in its own word, dirtyContent, as 4 or
      // 2.
      if(composerImpl.i(content)) {
         dirtyContent = 4;
      } else {
         dirtyContent = 2;
      }

      j0.u_2 resolvedState;
      y.i_2 resolvedInteraction;
      b1 resolvedFling;
      // The body runs when U allows it, using both flag words: either dirty differs from its
      // masked pattern or dirtyContent's low bits are not 2.
      if(composerImpl.U(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirtyContent & 3) != 2)) {
         composerImpl.Z();
         k1.c_2 emptyValue = k1.j.a;
         int dirtyAfterDefaults;
         int changedFlag;
         // When changed has bit 1 set and C() is false, the caller's savedState, flingBehavior and
         // interactionSource are kept as given. Otherwise defaults are built in the else branch.
         if((changed & 1) != 0 && !composerImpl.C()) {
            composerImpl.X();
            resolvedState = savedState;
            resolvedFling = flingBehavior;
            dirtyAfterDefaults = dirty & 0x8e3ffc7f;
            changedFlag = 1;
            resolvedInteraction = interactionSource;
         } else {
            Object[] inputs = new Object[0];
            x1.k saver = j0.u_2.x;
            boolean invalid = composerImpl.e(0) | composerImpl.e(0);
            Object factory = composerImpl.R();
            // The factory is rebuilt and stored with o0 when e reported a change or R returned the
            // empty marker k1.j.a. Otherwise the stored one is reused across passes.
            if(invalid || factory == emptyValue) {
               factory = new h1.o_2(15);
               composerImpl.o0(factory);
            }
            resolvedState = (j0.u_2)x1.l_2.d(inputs, saver, (ij.a_2)factory, composerImpl, 0);
            w.u_2 decay = y0_2.a(composerImpl);
            boolean decayChanged = composerImpl.g(decay);
            Object fling = composerImpl.R();
            // The default fling is rebuilt only when decay changed or nothing was stored yet, so
            // one stored instance follows the current decay.
            if(decayChanged || fling == emptyValue) {
               fling = new a0.p_2(decay);
               composerImpl.o0(fling);
            }
            a0.p_2 defaultFling = (a0.p_2)fling;
            resolvedInteraction = k1_2.a(composerImpl);
            resolvedFling = defaultFling;
            dirtyAfterDefaults = dirty & 0x8e3ffc7f;
            // Building defaults also forces userScrollEnabled to true, replacing whatever the
            // caller passed.
            userScrollEnabled = true;
            changedFlag = 1;
         }

         composerImpl.r();
         i2_2 orientation = i2_2.Vertical;
         float sizeValue = itemSize.a();
         // Keeps bits 0xe, sets 0x30, and shifts bits 0x1c00 down by 3 into 0x380. For example,
         // contentPadding's 2048 (0x800) becomes 0x100 and its 1024 becomes 0x80.
         int forwarded = dirtyAfterDefaults & 0xe | 0x30 | dirtyAfterDefaults >> 3 & 0x380;
         // providerChanged is nonzero when the state bits or the contentPadding bits say that
         // argument changed. The g checks are made only when the bits leave it open.
         int providerChanged = ((forwarded & 0xe ^ 6) > 4 && composerImpl.g(state) || (forwarded & 6) == 4 ? 1 : 0)
               | (((forwarded & 0x380 ^ 0x180) <= 256 || !composerImpl.g(contentPadding)) && (forwarded & 0x180) != 256 ? 0 : changedFlag);
         Object provider = composerImpl.R();
         if(providerChanged != 0 || provider == emptyValue) {
            // The provider is rebuilt only on such a change or when nothing is stored yet;
            // otherwise the stored s is reused.
            provider = new s(new im.p_2(contentPadding, state, itemSize, 3));
            composerImpl.o0(provider);
         }
         // Flags are forwarded by shifting dirtyAfterDefaults left 3 into 0xe000 over the fixed
         // 0x30c30c30, and dirtyContent left 3 into 0x70. For example, dirtyContent 4 forwards as
         // 0x20.
         qh.a_2.e(resolvedState, (s)provider, modifier, contentPadding, resolvedFling, userScrollEnabled, resolvedInteraction, spacing, sizeValue, content, composerImpl, 0xe000 & dirtyAfterDefaults << 3 | 0x30c30c30, dirtyContent << 3 & 0x70);
      } else {
         composerImpl.X();
         // The skipped path keeps the caller's values so the scope below still records valid ones.
         resolvedState = savedState;
         resolvedFling = flingBehavior;
         resolvedInteraction = interactionSource;
      }

      s1_2 scope = composerImpl.u();
      if(scope != null) {
         // The scope records the resolved state, fling and interaction source, not the raw
         // arguments, along with the original changed value.
         scope.d = new j0.b_2(state, modifier, resolvedState, contentPadding, spacing, itemSize, resolvedFling, userScrollEnabled, resolvedInteraction, content, changed);
      }
   }

   /**
    * The result is two slots longer than source, with key at index and value at index+1. index
    * must lie in 0..source.length, or writing value goes out of bounds.
    */
   public static final Object[] insertPair(Object[] source, int index, Object key, Object value) {
      Object[] result = new Object[source.length + 2];
      vi.l_2.a0(source, result, 0, index, 6);
      vi.l_2.Y(source, result, index + 2, index, source.length);
      result[index] = key;
      result[index + 1] = value;
      return result;
   }

   /**
    * The result is two slots shorter than source. A source of length 0 or 1 throws
    * NegativeArraySizeException when the result is allocated.
    */
   public static final Object[] removePair(int index, Object[] source) {
      Object[] result = new Object[source.length - 2];
      vi.l_2.a0(source, result, 0, index, 6);
      vi.l_2.Y(source, result, index, index + 2, source.length);
      return result;
   }

   /**
    * The result is one slot shorter than source; an empty source throws
    * NegativeArraySizeException.
    */
   public static final Object[] removeAt(int index, Object[] source) {
      Object[] result = new Object[source.length - 1];
      vi.l_2.a0(source, result, 0, index, 6);
      vi.l_2.Y(source, result, index, index + 1, source.length);
      return result;
   }

   // Poly1305 MAC of the data under a 32-byte one-time key, computed with 26-bit limbs.
   public static byte[] poly1305Mac(byte[] key, byte[] data) {
      if(key.length != 32) {
         throw new IllegalArgumentException("The key length in bytes must be 32.");
      }
      // Bytes 0..15 of the key form r. The masks apply Poly1305's clamp while splitting r into
      // five 26-bit limbs at bit offsets 0, 26, 52, 78 and 104.
      long r0 = readUnsignedIntLe(0, key) & 67108863L;
      long r1 = readUnsignedIntLe(3, key) >> 2 & 67108611L;
      long r2 = readUnsignedIntLe(6, key) >> 4 & 67092735L;
      long r3 = readUnsignedIntLe(9, key) >> 6 & 66076671L;
      long r4 = readUnsignedIntLe(12, key) >> 8 & 1048575L;
      // 2^130 is congruent to 5 modulo 2^130-5, so a product term that passes the top limb folds
      // back into a lower one multiplied by 5. Precomputing r*5 does that fold.
      long s1 = r1 * 5L;
      long s2 = r2 * 5L;
      long s3 = r3 * 5L;
      long s4 = r4 * 5L;
      // Seventeen bytes hold a full 16-byte block plus the 0x01 marker byte that Poly1305 appends.
      byte[] block = new byte[17];
      long acc1 = 0L;
      long acc2 = 0L;
      long acc3 = 0L;
      long acc4 = 0L;
      long acc0 = 0L;
      int offset = 0;
      // Empty data skips the loop, leaving the accumulator at zero, so the tag is just key bytes
      // 16..31.
      while(offset < data.length) {
         int length = Math.min(16, data.length - offset);
         System.arraycopy(data, offset, block, 0, length);
         // The marker follows the last data byte. For a full block it lands at index 16 and enters
         // limb 4 at bit 24, which is bit 128 overall.
         block[length] = 1;
         if(length != 16) {
            length++;
            // Zeroing after the marker clears leftovers from the previous block in the reused
            // buffer. A 5-byte tail gives bytes 0..4 data, byte 5 = 1 and bytes 6..16 zero.
            Arrays.fill(block, length, 17, (byte)0);
         }
         // Adds the block, split into the same five 26-bit limbs, to the accumulator.
         long sum0 = acc0 + (readUnsignedIntLe(0, block) & 67108863L);
         long sum1 = acc1 + (readUnsignedIntLe(3, block) >> 2 & 67108863L);
         long sum2 = acc2 + (readUnsignedIntLe(6, block) >> 4 & 67108863L);
         long sum3 = acc3 + (readUnsignedIntLe(9, block) >> 6 & 67108863L);
         long sum4 = acc4 + (readUnsignedIntLe(12, block) >> 8 & 67108863L | block[16] << 24);
         // Schoolbook product of accumulator and r modulo 2^130-5. Each column takes the carry (>>
         // 26) from the column below.
         long prod0 = sum4 * s1 + (sum3 * s2 + (sum2 * s3 + (sum1 * s4 + sum0 * r0)));
         long prod1 = sum4 * s2 + (sum3 * s3 + (sum2 * s4 + (sum1 * r0 + sum0 * r1))) + (prod0 >> 26);
         long prod2 = sum4 * s3 + (sum3 * s4 + (sum2 * r0 + (sum1 * r1 + sum0 * r2))) + (prod1 >> 26);
         long prod3 = sum4 * s4 + (sum3 * r0 + (sum2 * r1 + (sum1 * r2 + sum0 * r3))) + (prod2 >> 26);
         long prod4 = sum4 * r0 + (sum3 * r1 + (sum2 * r2 + (sum1 * r3 + sum0 * r4))) + (prod3 >> 26);
         acc4 = prod4 & 67108863L;
         // The carry out of limb 4 is multiplied by 5 and added to limb 0, with its own overflow
         // passed on to limb 1.
         long carry = (prod4 >> 26) * 5L + (prod0 & 67108863L);
         offset += 16;
         acc2 = prod2 & 67108863L;
         acc3 = prod3 & 67108863L;
         acc0 = carry & 67108863L;
         acc1 = (prod1 & 67108863L) + (carry >> 26);
      }
      // One more full carry pass brings every limb under 2^26 before the final reduction.
      long carried2 = acc2 + (acc1 >> 26);
      long reduced2 = carried2 & 67108863L;
      long carried3 = acc3 + (carried2 >> 26);
      long reduced3 = carried3 & 67108863L;
      long carried4 = acc4 + (carried3 >> 26);
      long reduced4 = carried4 & 67108863L;
      long carried0 = (carried4 >> 26) * 5L + acc0;
      long reduced0 = carried0 & 67108863L;
      long reduced1 = (acc1 & 67108863L) + (carried0 >> 26);
      // Computes h + 5 - 2^130, which is h - p. It is negative exactly when h is already below p.
      long shifted0 = reduced0 + 5L;
      long shifted1 = reduced1 + (shifted0 >> 26);
      long shifted2 = reduced2 + (shifted1 >> 26);
      long shifted3 = reduced3 + (shifted2 >> 26);
      long shifted4 = reduced4 + (shifted3 >> 26) - 67108864L;
      // The arithmetic shift gives all ones when h - p is negative and zero otherwise. The masks
      // then pick h or h - p without a branch.
      long selectMask = shifted4 >> 63;
      long invertedMask = ~selectMask;
      long final1 = reduced1 & selectMask | shifted1 & 67108863L & invertedMask;
      long final2 = reduced2 & selectMask | shifted2 & 67108863L & invertedMask;
      long final3 = reduced3 & selectMask | shifted3 & 67108863L & invertedMask;
      // Repacks the 26-bit limbs into four 32-bit words and adds key bytes 16..31 as s, carrying
      // between words. The top carry is dropped, so the tag is taken mod 2^128.
      long word0 = readUnsignedIntLe(16, key) + ((reduced0 & selectMask | shifted0 & 67108863L & invertedMask | final1 << 26) & 4294967295L);
      long word1 = readUnsignedIntLe(20, key) + ((final1 >> 6 | final2 << 20) & 4294967295L) + (word0 >> 32);
      long word2 = readUnsignedIntLe(24, key) + ((final2 >> 12 | final3 << 14) & 4294967295L) + (word1 >> 32);
      long word3 = readUnsignedIntLe(28, key) + ((final3 >> 18 | (reduced4 & selectMask | shifted4 & invertedMask) << 8) & 4294967295L) + (word2 >> 32) & 4294967295L;
      // The 16-byte tag is written little-endian, one 32-bit word at a time.
      byte[] mac = new byte[16];
      writeLongLe(word0 & 4294967295L, mac, 0);
      writeLongLe(word1 & 4294967295L, mac, 4);
      writeLongLe(word2 & 4294967295L, mac, 8);
      writeLongLe(word3, mac, 12);
      return mac;
   }

   public static final a0_2 createImageLoader(Context context) {
      l_2.e(context, "context");
      // Registers k6.g_2, k6.i_2 and k6.n_2 on options.s of a new a0_2 and returns that a0_2
      // itself.
      a0_2 builder = new a0_2(context);
      m6.g_2 options = builder.b;
      n0_2 registry = options.s;
      registry.a(new k6.g_2(registry));
      n0_2 componentRegistry = options.s;
      componentRegistry.a(new k6.i_2());
      componentRegistry.a(new k6.n_2());
      return builder;
   }

   /**
    * Clamps height to 262142, then picks a width cap from the height that is used: maxHeight, or
    * minHeight when maxHeight is unbounded. A taller height gives a smaller cap.
    */
   public static long computeCacheSize(int minWidth, int maxWidth, int minHeight, int maxHeight) {
      int limit = 262142;
      int clampedMinHeight = Math.min(minHeight, 262142);
      int unbounded = Integer.MAX_VALUE;
      int clampedMaxHeight;
      if(maxHeight == Integer.MAX_VALUE) {
         clampedMaxHeight = Integer.MAX_VALUE;
      } else {
         clampedMaxHeight = Math.min(maxHeight, 262142);
      }

      int size;
      if(clampedMaxHeight == Integer.MAX_VALUE) {
         size = clampedMinHeight;
      } else {
         size = clampedMaxHeight;
      }

      // Caps by height: below 8191 gives 262142, 8191..32766 gives 65534, 32767..65534 gives
      // 32766, and 65535..262142 gives 8190. For example, maxHeight 10000 caps width at 65534.
      if(size >= 8191) {
         if(size < 32767) {
            limit = 65534;
         } else if(size < 65535) {
            limit = 32766;
         } else {
            if(size >= 262143) {
               y3.b_2.l(size);
               throw new b0_2();
            }
            limit = 8190;
         }
      }

      // An unbounded maxWidth stays unbounded; a bounded one, like minWidth, is capped by limit.
      int clampedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(limit, maxWidth) : unbounded;
      return y3.b_2.a(Math.min(limit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight);
   }

   /**
    * Mirrors computeCacheSize with the axes swapped: width is clamped first and then sets the cap
    * for height.
    */
   public static long computeCacheLimit(int minWidth, int maxWidth, int minHeight, int maxHeight) {
      int limit = 262142;
      int clampedMinWidth = Math.min(minWidth, 262142);
      int unbounded = Integer.MAX_VALUE;
      int clampedMaxWidth;
      if(maxWidth == Integer.MAX_VALUE) {
         clampedMaxWidth = Integer.MAX_VALUE;
      } else {
         clampedMaxWidth = Math.min(maxWidth, 262142);
      }

      int size;
      if(clampedMaxWidth == Integer.MAX_VALUE) {
         size = clampedMinWidth;
      } else {
         size = clampedMaxWidth;
      }

      if(size >= 8191) {
         if(size < 32767) {
            limit = 65534;
         } else if(size < 65535) {
            limit = 32766;
         } else {
            if(size >= 262143) {
               y3.b_2.l(size);
               throw new b0_2();
            }
            limit = 8190;
         }
      }

      // An unbounded maxHeight stays unbounded; otherwise both height values are capped by the
      // limit chosen from width.
      int clampedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(limit, maxHeight) : unbounded;
      return y3.b_2.a(clampedMinWidth, clampedMaxWidth, Math.min(limit, minHeight), clampedMaxHeight);
   }

   public static zm.u_2 parseMimeType(String value) {
      l_2.e(value, "<this>");
      // The match must start at index 0; a null match rejects the whole value.
      sj.h_2 typeMatch = zm.u_2.d.c(0, value);
      if(typeMatch == null) {
         throw new IllegalArgumentException("No subtype found for: \"" + value + "\"");
      }
      String typeGroup = (String)((sj.g_2)typeMatch.a()).get(1);
      Locale locale = Locale.ROOT;
      // Locale.ROOT makes the lowercasing independent of the device's locale, so type and subtype
      // compare the same everywhere.
      String type = typeGroup.toLowerCase(locale);
      l_2.d(type, "toLowerCase(...)");
      String subtype = ((String)((sj.g_2)typeMatch.a()).get(2)).toLowerCase(locale);
      l_2.d(subtype, "toLowerCase(...)");
      // Parameter names and values are stored alternately as name, value, name, value; the
      // constructor receives them as one flat array.
      ArrayList parameterNamesAndValues = new ArrayList();
      int end = typeMatch.b().b;
      int start;
      while(true) {
         // Each parameter search starts one character past the previous match's end. Reaching the
         // end of the string returns the finished result.
         start = end + 1;
         if(start >= value.length()) {
            return new zm.u_2((String[])parameterNamesAndValues.toArray(new String[0]), value, type, subtype);
         }
         sj.h_2 parameter = zm.u_2.e.c(start, value);
         if(parameter == null) {
            // When no parameter matches at start, the loop exits into the error below, which
            // quotes the unparsed remainder.
            break;
         }
         r1.k groups = parameter.c;
         sj.f_2 nameGroup = groups.b(1);
         String parameterValue = null;
         String name;
         if(nameGroup != null) {
            name = nameGroup.a;
         } else {
            name = null;
         }

         // A match with no name group is stepped over without being recorded.
         if(name == null) {
            end = parameter.b().b;
            continue;
         }

         sj.f_2 tokenGroup = groups.b(2);
         if(tokenGroup != null) {
            parameterValue = tokenGroup.a;
         }

         // Group 2 is the value when present. Otherwise group 3 must be present, and l_2.b is
         // applied to it before its value is read.
         if(parameterValue == null) {
            sj.f_2 quotedGroup = groups.b(3);
            l_2.b(quotedGroup);
            parameterValue = quotedGroup.a;
         } else if(sj.l_2.C0(parameterValue, '\'') && sj.l_2.i0(parameterValue, '\'') && parameterValue.length() > 2) {
            parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
            l_2.d(parameterValue, "substring(...)");
         }

         parameterNamesAndValues.add(name);
         parameterNamesAndValues.add(parameterValue);
         end = parameter.b().b;
      }

      StringBuilder builder = new StringBuilder("Parameter is not formatted correctly: \"");
      String rest = value.substring(start);
      l_2.d(rest, "substring(...)");
      String message = i4.b_2.l(builder.append(rest).append("\" for: \""), value, '"');
      throw new IllegalArgumentException(message.toString());
   }

   /**
    * Returns a two-bit mask: 1 for bold, 2 for italic, 3 for both, 0 for neither. Bold means l_2.f
    * of the weight's a against p3.k.b's a is at least zero; italic means style is exactly 1.
    */
   public static final int orientationFlags(p3.k fontWeight, int style) {
      p3.k bold = p3.k.b;
      boolean isBold;
      if(l_2.f(fontWeight.a, bold.a) >= 0) {
         isBold = true;
      } else {
         isBold = false;
      }

      boolean isItalic;
      if(style == 1) {
         isItalic = true;
      } else {
         isItalic = false;
      }

      if(isItalic && isBold) {
         return 3;
      }
      if(isBold) {
         return 1;
      }
      if(isItalic) {
         return 2;
      }
      return 0;
   }

   /**
    * Returns the versionCode of the package named by qh.a_2.s(). It returns -1 when the name is
    * null or all whitespace, when the lookup finds nothing, or when it throws
    * NameNotFoundException.
    */
   public static int getAppVersionCode() {
      String packageName = qh.a_2.s().getPackageName();
      if(packageName != null) {
         int length = packageName.length();
         // A package name made only of whitespace counts as missing.
         for(int index = 0; index < length; ++index) {
            // The first non-whitespace character ends the scan and moves straight to the lookup,
            // so the loop only tests for a blank name.
            if(!Character.isWhitespace(packageName.charAt(index))) {
               try {
                  PackageInfo packageInfo = qh.a_2.s().getPackageManager().getPackageInfo(packageName, 0);
                  if(packageInfo == null) {
                     return -1;
                  }
                  return packageInfo.versionCode;
               } catch (PackageManager.NameNotFoundException exception) {
                  exception.printStackTrace();
                  return -1;
               }
            }
         }
         return -1;
      }
      return -1;
   }

   /**
    * Same lookup as getAppVersionCode, but returns versionName, and an empty string in each case
    * where that method returns -1.
    */
   public static String getAppVersionName() {
      String packageName = qh.a_2.s().getPackageName();
      if(packageName != null) {
         int length = packageName.length();
         // A package name made only of whitespace counts as missing.
         for(int index = 0; index < length; ++index) {
            if(!Character.isWhitespace(packageName.charAt(index))) {
               try {
                  PackageInfo packageInfo = qh.a_2.s().getPackageManager().getPackageInfo(packageName, 0);
                  if(packageInfo == null) {
                     return "";
                  }
                  return packageInfo.versionName;
               } catch (PackageManager.NameNotFoundException exception) {
                  exception.printStackTrace();
                  return "";
               }
            }
         }
         return "";
      }
      return "";
   }

   /**
    * Builds the icon only on the first call, on a 24 by 24 grid. Later calls return the cached f_2
    * without rebuilding it.
    */
   public static final f_2 buildReceiptLongIcon() {
      f_2 cached = receiptLongIcon;
      if(cached != null) {
         return cached;
      }
      n2.e_2 builder = new n2.e_2("Outlined.ReceiptLong", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int fillType = n2.h0_2.a;
      long color = h2.v_2.b;
      x0_2 outlineFill = new x0_2(color);
      jj.b0_2 path = new jj.b0_2();
      path.j(19.5F, 3.5F);
      path.h(18.0F, 2.0F);
      path.i(-1.5F, 1.5F);
      path.h(15.0F, 2.0F);
      path.i(-1.5F, 1.5F);
      path.h(12.0F, 2.0F);
      path.i(-1.5F, 1.5F);
      path.h(9.0F, 2.0F);
      path.h(7.5F, 3.5F);
      path.h(6.0F, 2.0F);
      path.n(14.0F);
      path.f(3.0F);
      path.n(3.0F);
      path.e(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
      path.g(12.0F);
      path.e(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
      path.m(2.0F);
      path.h(19.5F, 3.5F);
      path.c();
      path.j(15.0F, 20.0F);
      path.f(6.0F);
      path.e(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
      path.n(-1.0F);
      path.g(10.0F);
      path.m(20.0F);
      path.c();
      path.j(19.0F, 19.0F);
      path.e(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
      path.l(-1.0F, -0.45F, -1.0F, -1.0F);
      path.n(-3.0F);
      path.f(8.0F);
      path.m(5.0F);
      path.g(11.0F);
      path.m(19.0F);
      path.c();
      // The first path is added with its own fill in the shared color h2.v_2.b.
      n2.e_2.a(builder, path.a, outlineFill);
      x0_2 firstLineFill = new x0_2(color);
      ArrayList firstLine = new ArrayList(32);
      // Four small shapes follow: two at x 9 and two at x 16, on rows y 7 and y 10. Each is built
      // from the same four-step list ending in the shared n2.j.c.
      firstLine.add(new n2.n_2(9.0F, 7.0F));
      firstLine.add(new n2.t_2(6.0F));
      firstLine.add(new z_2(2.0F));
      firstLine.add(new n2.t_2(-6.0F));
      n2.j close = n2.j.c;
      firstLine.add(close);
      n2.e_2.a(builder, firstLine, firstLineFill);
      x0_2 firstAmountFill = new x0_2(color);
      ArrayList firstAmount = new ArrayList(32);
      firstAmount.add(new n2.n_2(16.0F, 7.0F));
      firstAmount.add(new n2.t_2(2.0F));
      firstAmount.add(new z_2(2.0F));
      firstAmount.add(new n2.t_2(-2.0F));
      firstAmount.add(close);
      n2.e_2.a(builder, firstAmount, firstAmountFill);
      x0_2 secondLineFill = new x0_2(color);
      ArrayList secondLine = new ArrayList(32);
      secondLine.add(new n2.n_2(9.0F, 10.0F));
      secondLine.add(new n2.t_2(6.0F));
      secondLine.add(new z_2(2.0F));
      secondLine.add(new n2.t_2(-6.0F));
      secondLine.add(close);
      n2.e_2.a(builder, secondLine, secondLineFill);
      x0_2 secondAmountFill = new x0_2(color);
      ArrayList secondAmount = new ArrayList(32);
      secondAmount.add(new n2.n_2(16.0F, 10.0F));
      secondAmount.add(new n2.t_2(2.0F));
      secondAmount.add(new z_2(2.0F));
      secondAmount.add(new n2.t_2(-2.0F));
      secondAmount.add(close);
      n2.e_2.a(builder, secondAmount, secondAmountFill);
      // Stores the built icon in receiptLongIcon before returning it, so the next call takes the
      // early return.
      return receiptLongIcon = builder.b();
   }

   public static final l3.g_2 selectedText(q3.x_2 value) {
      l3.g_2 text = value.a;
      long selection = value.b;
      // The selection is one long; l0_2.f and l0_2.e give its two ends, and the text between them
      // is returned.
      return text.subSequence(l0_2.f(selection), l0_2.e(selection));
   }

   public static final l3.g_2 textAfterSelection(q3.x_2 value, int count) {
      l3.g_2 text = value.a;
      long selection = value.b;
      int end = l0_2.e(selection);
      // end + count can overflow. For example, end 5 with count Integer.MAX_VALUE wraps target to
      // a negative number.
      int target = end + count;
      // On integer overflow the end of the text is used.
      return text.subSequence(end, Math.min(((count ^ target) & (end ^ target)) < 0 ? text.b.length() : target, text.b.length()));
   }

   public static final l3.g_2 textBeforeSelection(q3.x_2 value, int count) {
      l3.g_2 text = value.a;
      long selection = value.b;
      int start = l0_2.f(selection);
      int target = start - count;
      // On integer overflow the start of the text is used.
      return text.subSequence(Math.max(0, ((start ^ target) & (count ^ start)) < 0 ? 0 : target), l0_2.f(selection));
   }

   public static final int extractBits(int value, int shift) {
      // Returns the 5-bit field that starts at bit shift; for example 864 with shift 5 gives 27.
      return value >> shift & 31;
   }

   public static long readUnsignedIntLe(int offset, byte[] bytes) {
      // Masking each byte with 255 stops sign extension, so a byte like 0x80 adds 128 and not
      // -128.
      int low = bytes[offset] & 255 | (bytes[offset + 1] & 255) << 8 | (bytes[offset + 2] & 255) << 16;
      // The int result is widened with its sign and then masked, so bytes 01 00 00 80 read as
      // 2147483649 and not as a negative value.
      return ((bytes[offset + 3] & 255) << 24 | low) & 4294967295L;
   }

   public static String interleaveStrings(String first, String second) {
      // first must be as long as second or exactly one longer; any other pair throws.
      if(first.length() - second.length() >= 0 && first.length() - second.length() <= 1) {
         StringBuilder builder = new StringBuilder(second.length() + first.length());

         // Characters alternate starting with first, so "ace" and "bd" give "abcde" and two empty
         // strings give "".
         for(int index = 0; index < first.length(); ++index) {
            builder.append(first.charAt(index));
            if(second.length() > index) {
               builder.append(second.charAt(index));
            }
         }

         return builder.toString();
      } else {
         throw new IllegalArgumentException("Invalid input received");
      }
   }

   public static final boolean isWriteMethod(String method) {
      l_2.e(method, "method");
      // The XOR with true negates each check, so any method other than exactly GET or HEAD returns
      // true. The comparison is case-sensitive, so "get" returns true.
      return method.equals("GET") ^ true && method.equals("HEAD") ^ true;
   }

   public static final zm.h0_2 withRequestBody(zm.h0_2 response) {
      l_2.e(response, "<this>");
      // The new zm.h0_2 comes from response.g(); its g field is set to an an.c_2 built from the
      // body's z() and t() results.
      zm.g0_2 builder = response.g();
      k0_2 body = response.g;
      builder.g = new an.c_2(body.z(), body.t());
      return builder.a();
   }

   @Override
   public String toString() {
      // Only typeId 17 gets a state description; any other id uses Object's toString.
      switch(this.typeId) {
      case 17:
         String description;
         if(this instanceof ErrorTileState) {
            // getMessage may be null, in which case the message part of the description is built
            // from that null.
            description = d_2.m("Error(message=", ((ErrorTileState)this).throwable.getMessage(), ")");
         } else if(this instanceof BitmapTileState) {
            Bitmap bitmap = ((BitmapTileState)this).bitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            boolean recycled = bitmap.isRecycled();
            // The description is built from the bitmap's width, height and recycled flag. For
            // example, a 512 by 256 bitmap that is not recycled gives those three values around
            // "Loaded(bitmap=", "x" and ", recycled=".
            description = d_2.o(")", p8.a_2.n(width, height, "Loaded(bitmap=", "x", ", recycled="), recycled);
         } else {
            // For typeId 17, an instance that is neither an error nor a bitmap state must equal
            // EmptyTileState.EMPTY; any other instance throws b0_2.
            if(!this.equals(EmptyTileState.EMPTY)) {
               throw new b0_2();
            }

            description = "Loading";
         }

         return description;
      default:
         return super.toString();
      }
   }
}
