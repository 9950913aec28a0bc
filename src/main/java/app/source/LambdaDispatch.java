/*
 * Packs many unrelated two-argument functions into one Function2: kind, fixed at construction,
 * picks the branch of invoke that runs. Each branch casts both arguments to the types it expects,
 * so a mismatched argument fails with ClassCastException. Kinds 0, 11 and 12 compare names, and
 * FileSystemSource sorts with kind 0. Kinds 5 to 10 each fold an accumulator p1 with one yi.f_2
 * element, kind 1 copies slot values into a map, and kinds 2 and 4 return p2 or a value read from
 * it. Kinds 3, 13, 14 and all other values emit composer content and return Unit.
 */
package app.source;

import app.ui.a1_2;
import app.ui.i9_2;
import app.ui.z0_2;

import app.biometric.AppUtils;
import app.theme.AppThemeKt;

import app.insets.h2_2;

import java.io.File;
import java.util.Map;

import k1.h0_2;
import k1.p2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.R;
import net.fenriria.app.model.FileObject;

import t.g0_2;

import app.translate.stages.t1_2;

public final class LambdaDispatch implements Function2 {
    /**
     * Set once in the constructor; values outside 0 to 14 fall to the default branch.
     */
    public final int kind;

    public LambdaDispatch(int kind) {
        this.kind = kind;
    }

    public Object invoke(Object p1, Object p2) {

        Object obj = null;

        switch (kind) {
            // Compares the two files by name only, with AppUtils.compareNatural.
            case 0: {
                File file = (File) p1;
                File file2 = (File) p2;
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                String name2 = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                obj = AppUtils.compareNatural(name, name2);
                break;
            }
            // For each occupied slot of holder.b, a non-empty map from the slot value's b() is
            // stored in holder.a under the slot key, and an empty one removes that key. The result
            // is holder.a itself, or null when it ends up empty.
            case 1: {
                x1.a_2 scope = (x1.a_2) p1;
                x1.d_2 holder = (x1.d_2) p2;
                Map map = holder.a;
                g0_2 registries = holder.b;
                Object[] keys = registries.b;
                Object[] values = registries.c;
                long[] metadata = registries.a;
                // Words 0 through metadata.length - 2 are visited, so the final word is never
                // read.
                int last = metadata.length - 2;
                if (last >= 0) {
                    int i = 0;
                    // Walks the occupied slots, eight control bytes per metadata word.
                    while (true) {
                        long word = metadata[i];
                        // Words that pass the mask test in every byte are skipped whole; the
                        // others are scanned byte by byte from the low end.
                        if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                            long slotBits = word;
                            // Gives 8 slots per word, except 7 for the word at last. For i < last,
                            // ~(i - last) is non-negative and shifts to 0; for i == last, ~0 is -1
                            // and shifts to 1.
                            int slotCount = 8 - ((~(i - last)) >>> 31);
                            for (int j = 0; j < slotCount; j++) {
                                // A control byte below 128 marks a slot in use, whose key and
                                // value sit at index i * 8 + j; for example, word 2, byte 3 gives
                                // index 19.
                                if (((slotBits & 255) < 128)) {
                                    int index = (i << 3) + j;
                                    Object key = keys[index];
                                    Map saved = ((x1.f_2) values[index]).b();
                                    if (saved.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, saved);
                                    }
                                }
                                slotBits >>= 8;
                            }
                            // Only the word at last has 7 slots, so this break ends the walk
                            // there.
                            if (slotCount != 8) {
                                break;
                            }
                        }

                        if (i == last) {
                            break;
                        }

                        i++;

                    }
                }
                return map.isEmpty() ? null : map;
            }

            case 2: {
                // Ignores the key and hands back p2 unchanged.
                x1.a_2 key = (x1.a_2) p1;
                return p2;
            }


            case 3: {
                k1.k composer = (k1.k) p1;
                int changed = (Integer) p2;
                // changed 2 gives false, while changed 0, 1 or 3 give true. The result of impl.U
                // with changed & 1 then decides whether the title text goes to i9_2.b or impl.X()
                // is called instead.
                boolean mustRecompose = (changed & 3) != 2;
                h0_2 impl = (h0_2) composer;
                if (impl.U(changed & 1, mustRecompose)) {
                    String title = a.a_2.I(composer, R.string.setting_reading_translate_target_lang_title);
                    i9_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                } else {
                    impl.X();
                }

                return Unit.INSTANCE;
            }


            case 4: {
                x1.a_2 key2 = (x1.a_2) p1;
                t1_2 e = (t1_2) p2;
                // Ignores the key and returns e.a.g().
                return e.a.g();
            }
            case 5: {

                // Joins items into a comma list. "" and e2 give e2's text alone, while "a" and e2
                // give "a, " followed by e2's text.
                String a = (String) p1;
                yi.f_2 e2 = (yi.f_2) p2;

                if (a.length() == 0) {
                    obj = e2.toString();
                } else {
                    obj = a + ", " + e2;
                }
                break;
            }
            case 6: {
                yi.h_2 acc = (yi.h_2) p1;
                yi.f_2 element = (yi.f_2) p2;
                // Removes element's key from acc, then pairs element with what is left in a
                // yi.b_2. When the remainder is yi.i_2.a, element alone is the result.
                yi.h_2 result = element;
                yi.h_2 removed = acc.g0(element.getKey());
                yi.i_2 empty = yi.i_2.a;
                if (removed != empty) {
                    yi.d_2 interceptorKey = yi.d_2.a;
                    // If the remainder holds a value under yi.d_2.a, that value becomes the outer
                    // part of the pair. It wraps element alone when nothing else is left,
                    // otherwise element paired with the rest.
                    yi.e_2 interceptor = (yi.e_2) removed.a0(interceptorKey);
                    if (interceptor == null) {
                        result = new yi.b_2(element, removed);
                    } else {
                        yi.h_2 left = removed.g0(interceptorKey);
                        if (left == empty) {
                            result = new yi.b_2(interceptor, result);
                        } else {
                            result = new yi.b_2(interceptor, new yi.b_2(element, left));
                        }
                    }
                }

                obj = result;
                break;
            }
            case 7: {
                // Counts elements: each call adds 1 to the running count and ignores the element.
                int count = (Integer) p1;
                yi.f_2 element = (yi.f_2) p2;
                obj = count + 1;
                break;
            }
            case 8: {
                yi.f_2 element = (yi.f_2) p2;
                // For zj.u_2 elements the accumulator moves on: 0 becomes the element itself, a
                // non-Integer counts as 1 and becomes 2, and n becomes n + 1. Other elements leave
                // p1 as it is.
                if (element instanceof zj.u_2) {
                    Integer count;
                    if (p1 instanceof Integer) {
                        count = (Integer) p1;
                    } else {
                        count = null;
                    }
                    int num;
                    if (count != null) {
                        num = count;
                    } else {
                        num = 1;
                    }
                    if (num == 0) {
                        obj = element;
                    } else {
                        obj = num + 1;
                    }
                } else {
                    obj = p1;
                }
                break;
            }
            case 9: {
                zj.u_2 found = (zj.u_2) p1;
                yi.f_2 e = (yi.f_2) p2;
                // Keeps the first zj.u_2 seen; once found is non-null it is returned for every
                // later element.
                if (found == null) {
                    if (e instanceof zj.u_2) {
                        obj = e;
                    } else {
                        obj = null;
                    }
                } else {
                    obj = found;
                }
                break;
            }
            case 10: {
                zj.x_2 state = (zj.x_2) p1;
                yi.f_2 e6 = (yi.f_2) p2;
                // For each zj.u_2, stores its b(state.a) result in state.b and the element in
                // state.c at index state.d, then advances d. Both arrays need room for every such
                // element, or the store throws ArrayIndexOutOfBoundsException.
                if (e6 instanceof zj.u_2) {
                    zj.u_2 threadElement = (zj.u_2) e6;
                    Object value = threadElement.b(state.a);
                    Object[] objArr = state.b;
                    int index = state.d;
                    objArr[index] = value;
                    zj.u_2[] elements = state.c;
                    state.d = index + 1;
                    elements[index] = threadElement;
                }
                obj = state;
                break;
            }
            case 11: {
                // Compares FileObjects by name with AppUtils.compareLocalized, exactly as kind 12
                // below does.
                FileObject first = (FileObject) p1;
                FileObject b = (FileObject) p2;
                String name3 = first.getName();
                String name4 = b.getName();
                obj = AppUtils.compareLocalized(name3, name4);
                break;
            }
            case 12: {
                FileObject fileObject = (FileObject) p1;
                FileObject fileObject2 = (FileObject) p2;
                String name5 = fileObject.getName();
                String name6 = fileObject2.getName();
                obj = AppUtils.compareLocalized(name5, name6);
                break;
            }
            case 13: {
                k1.k composer = (k1.k) p1;
                int changed = (Integer) p2;
                // Same recomposition check as kind 3, emitting the operation_bookmark text.
                boolean mustRecompose = (changed & 3) != 2;
                h0_2 impl = (h0_2) composer;
                if (impl.U(changed & 1, mustRecompose)) {
                    String title = a.a_2.I(composer, R.string.operation_bookmark);
                    i9_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                } else {
                    impl.X();
                }

                return Unit.INSTANCE;
            }
            case 14: {
                k1.k composer = (k1.k) p1;
                int changed = (Integer) p2;
                // Same as kind 13, but with the reader_page_bookmark_name_hint text.
                boolean mustRecompose = (changed & 3) != 2;
                h0_2 impl = (h0_2) composer;
                if (impl.U(changed & 1, mustRecompose)) {
                    String string = a.a_2.I(composer, R.string.reader_page_bookmark_name_hint);
                    i9_2.b(string, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                } else {
                    impl.X();
                }

                return Unit.INSTANCE;
            }


            // Every kind not matched above lands here, negatives included. It draws ic_reader_back
            // labelled with the back string, tinted by AppThemeKt.iconColor of the value composer
            // returns for a1_2.a.
            default: {
                k1.k composer = (k1.k) p1;
                int changed = (Integer) p2;
                boolean mustRecompose = (changed & 3) != 2;
                h0_2 impl = (h0_2) composer;
                if (impl.U(changed & 1, mustRecompose)) {
                    m2.c_2 drawable = yh.a_2.K(R.drawable.ic_reader_back, composer, 0);
                    String string = a.a_2.I(composer, R.string.back);
                    a2.p_2 modifier = h2_2.l(a2.m_2.a, 25);
                    p2_2 colorSchemeLocal = a1_2.a;
                    long tintColor = AppThemeKt.iconColor((z0_2) ((h0_2) composer).k(colorSchemeLocal));
                    y.n_2.c(drawable, string, modifier, null, null, 0.0F, new h2.n_2(tintColor, 5), composer, 392, 56);
                } else {
                    impl.X();
                }

                return Unit.INSTANCE;
            }
        }

        // Shared return for kinds 0 and 5 to 12.
        return obj;
    }
}
