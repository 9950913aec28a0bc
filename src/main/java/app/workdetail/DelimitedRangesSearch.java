/*
 * Serves two jobs, chosen by variant. Variants 0, 1 and 2 replay a composable call with the given
 * composer: TagRow with ColorPalette.INSTANCE, or PurchaseSection. Any other variant searches a
 * character sequence, starting at a given index, for the earliest occurrence of any string in
 * items. The search returns a CropOutput of the match index and the matched string's length, or
 * null when nothing is found. The one-argument constructor selects the search.
 */
package app.workdetail;

import app.collections.CollectionsKt;
import app.core.CropOutput;
import app.core.Unit;
import app.function.Function2;
import app.internal.Intrinsics;
import app.modifier.ColorPalette;
import app.ranges.IntProgression;
import app.ranges.IntRange;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.text.StringUtils;
import app.text.StringsKt;
import java.util.Iterator;
import java.util.List;

public final class DelimitedRangesSearch implements Function2 {
    public final int variant;
    public final List items;

    /**
     * Fixes variant at 3, which falls to the default case, so instances built here only search.
     */
    public DelimitedRangesSearch(List items) {
        this.variant = 3;
        this.items = items;
    }

    @Override // app.function.Function2
    public final Object invoke(Object p1, Object p2) {
        Object found;
        CropOutput match;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Only bit 0 reaches updateChangedFlags here because no flags are stored. The int
                // from p2 is unboxed but not used.
                int changed = ComposerUtils.updateChangedFlags(1);
                WorkDetailContent2.TagRow(this.items, ColorPalette.INSTANCE, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int changed2 = ComposerUtils.updateChangedFlags(1);
                WorkDetailContent2.PurchaseSection(this.items, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                int changed3 = ComposerUtils.updateChangedFlags(1);
                WorkDetailContent2.PurchaseSection(this.items, composer3, changed3);
                return Unit.INSTANCE;
            default:
                CharSequence charSequence = (CharSequence) p1;
                int intValue = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                List items = this.items;
                CropOutput cropOutput = null;
                // With exactly one delimiter the work is a single indexOf call from the start
                // index, and a found index is paired with that delimiter. The start index is not
                // clamped on this path.
                if (items.size() == 1) {
                    String delimiter = (String) CollectionsKt.single(items);
                    int index = StringUtils.indexOf(charSequence, delimiter, intValue, false, 4);
                    if (index >= 0) {
                        match = new CropOutput(Integer.valueOf(index), delimiter);
                    } else {
                        match = null;
                    }
                } else {
                    // Lists of zero or several delimiters are scanned position by position, and a
                    // negative start is raised to 0 first. An empty list matches nowhere, so the
                    // result is null.
                    int i = intValue < 0 ? 0 : intValue;
                    IntProgression progression = new IntRange(i, charSequence.length(), 1);
                    boolean isString = charSequence instanceof String;
                    int step = progression.step;
                    int last = progression.last;
                    if (isString) {
                        // This condition holds only when the progression is empty, for example a
                        // start of 10 on a 5-character text, and then there is no match.
                        if ((step <= 0 || i > last) && (step >= 0 || last > i)) {
                            match = null;
                        } else {
                            while (true) {
                                // At each position the delimiters are tried in list order, and the
                                // first whose whole text matches there wins. With items ab and a
                                // at a position holding ab, the match is ab; with items a and ab,
                                // the match is a.
                                Iterator iterator = items.iterator();
                                while (true) {
                                    if (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        String candidate = (String) next;
                                        String text = (String) charSequence;
                                        if (StringsKt.regionMatches(0, i, candidate.length(), candidate, text, false)) {
                                            found = next;
                                            break;
                                        }
                                    } else {
                                        found = null;
                                        break;
                                    }
                                }
                                String matched = (String) found;
                                if (matched != null) {
                                    match = new CropOutput(Integer.valueOf(i), matched);
                                    break;
                                }
                                // The scan stops after testing the last position of the range;
                                // otherwise it advances by the progression step.
                                if (i == last) {
                                    match = null;
                                    break;
                                }
                                i += step;
                            }
                        }
                    } else if ((step <= 0 || i > last) && (step >= 0 || last > i)) {
                        match = null;
                    } else {
                        while (true) {
                            Iterator iterator = items.iterator();
                            while (true) {
                                if (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    String candidate = (String) next;
                                    if (StringUtils.regionMatches(candidate, 0, charSequence, i, candidate.length(), false)) {
                                        found = next;
                                        break;
                                    }
                                } else {
                                    found = null;
                                    break;
                                }
                            }
                            String matched = (String) found;
                            if (matched != null) {
                                match = new CropOutput(Integer.valueOf(i), matched);
                                break;
                            }
                            if (i == last) {
                                match = null;
                                break;
                            }
                            i += step;
                        }
                    }
                }
                // The matched string is replaced by its length. For example, text a,b;c with items
                // comma and semicolon and start 2 skips b and matches the semicolon at 3, giving
                // index 3 and length 1.
                if (match != null) {
                    Object first = match.first;
                    cropOutput = new CropOutput(first, Integer.valueOf(((String) match.second).length()));
                }
                return cropOutput;
        }
    }

    public DelimitedRangesSearch(List list, int flags, int variant) {
        this.variant = variant;
        this.items = list;
    }
}
