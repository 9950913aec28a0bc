/*
 * One-argument callback that acts on a single held k1.y0_2 according to kind, which is fixed at
 * construction. Most kinds store the argument unchanged, whether a String, Boolean, Float or
 * y2.u_2 value. Kind 11 stores one of two fields of a y0.i_2, kind 12 stores a list, kind 13 calls
 * a callback held in the state, and kind 8 reads a page's file name from it. Any kind outside 0-18
 * stores TRUE. Every kind except 8 returns unit.
 */
package app.addserver;

import app.reader3.CatalogTab;
import net.fenriria.app.model.BookPage;

import java.util.List;

public final class StateSetterLambda implements ij.c_2 {
    public final int kind;
    public final k1.y0_2 state;

    public StateSetterLambda(k1.y0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        ui.q unit = ui.q.a;
        Object value = this.state;
        switch (this.kind) {
            case 0: {
                String it = (String) obj;
                jj.l_2.e(it, "it");
                ((k1.y0_2) value).setValue(it);
                break;
            }
            case 1: {
                String it = (String) obj;
                jj.l_2.e(it, "it");
                ((k1.y0_2) value).setValue(it);
                break;
            }
            case 2: {
                String it = (String) obj;
                jj.l_2.e(it, "it");
                ((k1.y0_2) value).setValue(it);
                break;
            }
            case 3: {
                String it = (String) obj;
                jj.l_2.e(it, "it");
                ((k1.y0_2) value).setValue(it);
                break;
            }
            case 4: {
                String it = (String) obj;
                jj.l_2.e(it, "it");
                ((k1.y0_2) value).setValue(it);
                break;
            }
            case 5: {
                String it = (String) obj;
                jj.l_2.e(it, "it");
                ((k1.y0_2) value).setValue(it);
                break;
            }
            case 6: {
                String it = (String) obj;
                jj.l_2.e(it, "it");
                ((k1.y0_2) value).setValue(it);
                break;
            }
            case 7: {
                Boolean flag = (Boolean) obj;
                // booleanValue() throws NullPointerException on a null argument, so null never
                // reaches the state; the same holds for floatValue() in kind 17.
                flag.booleanValue();
                ((k1.y0_2) value).setValue(flag);
                break;
            }
            case 8: {
                Integer index = (Integer) obj;
                // Unboxing throws for a null index, and get throws if the index is outside the
                // List held in the state. For example, index 2 on a list of five BookPage values
                // returns the third page's file name together with index 2 in a ui.i_2.
                int position = index;
                String fileName = ((BookPage) ((List) ((k1.y0_2) value).getValue()).get(position)).getFileName();
                return new ui.i_2(fileName, index);
            }
            case 9: {
                String it = (String) obj;
                jj.l_2.e(it, "it");
                ((k1.y0_2) value).setValue(it);
                break;
            }
            case 10: {
                Boolean flag = (Boolean) obj;
                flag.booleanValue();
                ((k1.y0_2) value).setValue(flag);
                break;
            }
            case 11: {
                y0.i_2 choice = (y0.i_2) obj;
                ((k1.y0_2) value).setValue(choice.c ? choice.b : choice.a);
                break;
            }
            case 12: {
                List list = (List) obj;
                k1.y0_2 mutableState = (k1.y0_2) value;
                // This is the only case that checks the state for null, so a null state makes the
                // call a no-op here. The other kinds would throw on it.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                break;
            }
            case 13:
                ((ij.c_2) ((k1.y0_2) value).getValue()).invoke((g2.b_2) obj);
                break;
            case 14:
                ((k1.y0_2) value).setValue((y2.u_2) obj);
                break;
            case 15:
                ((k1.y0_2) value).setValue((y2.u_2) obj);
                break;
            case 16:
                ((k1.y0_2) value).setValue((y2.u_2) obj);
                break;
            case 17: {
                Float number = (Float) obj;
                number.floatValue();
                ((k1.y0_2) value).setValue(number);
                break;
            }
            case 18: {
                String it = (String) obj;
                jj.l_2.e(it, "it");
                ((k1.y0_2) value).setValue(it);
                break;
            }
            default:
                // The CatalogTab argument only goes through jj.l_2.e; whichever tab arrives, the
                // state becomes TRUE.
                jj.l_2.e((CatalogTab) obj, "it");
                ((k1.y0_2) value).setValue(Boolean.TRUE);
                break;
        }
        return unit;
    }
}
