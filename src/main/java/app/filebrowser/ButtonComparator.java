/*
 * Adapts several kinds of ordering logic to java.util.Comparator, picking one by an integer mode
 * fixed at construction. Most modes cast the held object to a two-argument callable and return the
 * intValue of its Number result. Mode 2 orders MaterialButton children of a toggle group, and mode
 * 16 chains an array of single-argument selectors. compare only reads the two final fields.
 */
package app.filebrowser;

import app.dispatch.DispatchFunction;
import app.source.LambdaDispatch;
import app.ui2.ScreenContentLambda;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ButtonComparator implements Comparator {
    /**
     * Read on every compare; values 0 to 17 have their own case, and any other value, negatives
     * included, takes the default branch.
     */
    public final int mode;
    /**
     * Its runtime type has to fit the mode's cast: a MaterialButtonToggleGroup for mode 2, a
     * Function1 array for mode 16 and a callable for the rest. A wrong type fails with
     * ClassCastException only when compare first runs.
     */
    public final Object comparator;

    public ButtonComparator(int i, Object obj) {
        this.mode = i;
        this.comparator = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // A null result throws NullPointerException and a non-Number result throws
                // ClassCastException; a wider number is narrowed by intValue.
                return ((Number) ((a1.b1) this.comparator).invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) ((a1.b1) this.comparator).invoke(obj, obj2)).intValue();
            case 2:
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.comparator;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean ordering puts false before true, so a button whose u flag is false sorts
                // ahead of one where it is true.
                int compareTo = Boolean.valueOf(materialButton.u).compareTo(Boolean.valueOf(materialButton2.u));
                if (compareTo == 0) {
                    // Pressed state decides only on a tie, again with unpressed first.
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        // The last tie-break is child index, so two distinct children of the group
                        // never compare as 0; buttons outside the group both get -1 and do tie.
                        compareTo = Integer.compare(materialButtonToggleGroup.indexOfChild(materialButton), materialButtonToggleGroup.indexOfChild(materialButton2));
                    }
                }
                return compareTo;
            case 3:
                return ((Number) ((ScreenContentLambda) this.comparator).invoke(obj, obj2)).intValue();
            case 4:
                return ((Number) ((ScreenContentLambda) this.comparator).invoke(obj, obj2)).intValue();
            case 5:
                return ((Number) ((Function2) this.comparator).invoke(obj, obj2)).intValue();
            case 6:
                return ((Number) ((DispatchFunction) this.comparator).invoke(obj, obj2)).intValue();
            case 7:
                return ((Number) ((DispatchFunction) this.comparator).invoke(obj, obj2)).intValue();
            case 8:
                return ((Number) ((DispatchFunction) this.comparator).invoke(obj, obj2)).intValue();
            case 9:
                return ((Number) ((DispatchFunction) this.comparator).invoke(obj, obj2)).intValue();
            case 10:
                return ((Number) ((DispatchFunction) this.comparator).invoke(obj, obj2)).intValue();
            case 11:
                return ((Number) ((DispatchFunction) this.comparator).invoke(obj, obj2)).intValue();
            case 12:
                return ((Number) ((DispatchFunction) this.comparator).invoke(obj, obj2)).intValue();
            case 13:
                return ((Number) ((DispatchFunction) this.comparator).invoke(obj, obj2)).intValue();
            case 14:
                return ((Number) ((DispatchFunction) this.comparator).invoke(obj, obj2)).intValue();
            case 15:
                return ((Number) ((LambdaDispatch) this.comparator).invoke(obj, obj2)).intValue();
            case 16:
                // Compare by each selector in turn until one differs.
                for (Function1 function1 : (Function1[]) this.comparator) {
                    // Example: with selectors for size and then name, two entries of equal size
                    // reach the second selector, and its nonzero result is returned at once.
                    int iN = com.facebook.imagepipeline.nativecode.c_2.n((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (iN != 0) {
                        return iN;
                    }
                }
                // An empty selector array, or a tie on every selector, makes the two items equal.
                return 0;
            case 17:
                return ((Number) ((LambdaDispatch) this.comparator).invoke(obj, obj2)).intValue();
            default:
                return ((Number) ((LambdaDispatch) this.comparator).invoke(obj, obj2)).intValue();
        }
    }
}
