package app.work;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Scores how closely a keyword matches hit titles.
 */
public abstract class TextMatcher {
    public static final Regex TRAILING_PUNCT = new Regex("[.．…~～]+$");
    public static final Regex WHITESPACE = new Regex("\\s+");

    public static final String sourceName(WorkLookupHitDto workLookupHitDto) {
        Intrinsics.checkNotNullParameter(workLookupHitDto, "<this>");
        String str = workLookupHitDto.id;
        String strH0 = StringsKt.substringBefore(str, ':', str);
        return StringsKt.isBlank(strH0) ? str : strH0;
    }

    /**
     * Takes the higher similarity against title and, when present, titleCn, then multiplies by 100
     * and rounds. For example, 0.96 becomes 96.
     */
    public static final int bestMatchPercent(String keyword, WorkLookupHitDto hit) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(hit, "hit");
        java.util.List listBuilderL = CollectionsKt.createListBuilder();
        listBuilderL.add(Double.valueOf(similarity(keyword, hit.title)));
        String titleCn = hit.getTitleCn();
        if (titleCn != null && !StringsKt.isBlank(titleCn)) {
            listBuilderL.add(Double.valueOf(similarity(keyword, titleCn)));
        }
        Double dValueOf = null;
        for (Object value : CollectionsKt.build(listBuilderL)) {
            double dMax = ((Number) value).doubleValue();
            dValueOf = Double.valueOf(dValueOf != null ? Math.max(dValueOf.doubleValue(), dMax) : dMax);
        }
        return RangesKt.coerceIn(MathKt.roundToInt((dValueOf != null ? dValueOf.doubleValue() : 0.0d) * 100), 0, 100);
    }

    /**
     * NFKC folds compatibility forms such as full-width letters. Trailing runs of dots, ellipses
     * and tildes are dropped, whitespace runs become one space, and lower-casing uses ROOT so the
     * result does not depend on the device locale.
     */
    public static final String normalize2(String str) {
        String strNormalize = Normalizer.normalize(StringsKt.trim(str).toString(), Normalizer.Form.NFKC);
        Intrinsics.checkNotNullExpressionValue(strNormalize, "normalize(...)");
        String strG = TRAILING_PUNCT.replace(strNormalize, "");
        Regex textPattern = WHITESPACE;
        String lowerCase = textPattern.replace(strG, " ").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    /**
     * Returns 0 if either side is empty after normalizing, 1 if they are equal, and 0.96 when the
     * check below passes. Otherwise it returns LCS length divided by the longer length. For
     * example, "abcd" against "abxd" gives 3 / 4 = 0.75.
     */
    public static final double similarity(String actual, String expected) {
        String strNormalize2 = normalize2(actual);
        String strNormalize22 = normalize2(expected);
        if (strNormalize2.length() == 0 || strNormalize22.length() == 0) {
            return 0.0d;
        }
        if (strNormalize2.equals(strNormalize22)) {
            return 1.0d;
        }
        if (StringsKt.contains(strNormalize22, strNormalize2, false) || StringsKt.contains(strNormalize2, strNormalize22, false)) {
            return 0.96d;
        }
        int iMax = Math.max(strNormalize2.length(), strNormalize22.length());
        if (iMax == 0) {
            return 0.0d;
        }
        int i = 0;
        if (strNormalize2.length() == 0 || strNormalize22.length() == 0) {
            return 0.0d;
        }
        // Longest common subsequence length, computed with two rolling rows.
        int[] iArr = new int[strNormalize22.length() + 1];
        int[] iArr2 = new int[strNormalize22.length() + 1];
        int length = strNormalize2.length();
        for (int i2 = 0; i2 < length; i2++) {
            int length2 = strNormalize22.length();
            for (int i3 = 0; i3 < length2; i3++) {
                int i4 = i3 + 1;
                iArr2[i4] = strNormalize2.charAt(i2) == strNormalize22.charAt(i3) ? iArr[i3] + 1 : Math.max(iArr[i4], iArr2[i3]);
            }
            ArraysKt.fill(iArr, 0, 0, iArr.length);
            // The rows are swapped after each pass, so the finished row ends up in iArr, which is
            // why the result reads from iArr.
            int[] iArr3 = iArr2;
            iArr2 = iArr;
            iArr = iArr3;
        }
        return ((double) iArr[strNormalize22.length()]) / ((double) iMax);
    }
}
