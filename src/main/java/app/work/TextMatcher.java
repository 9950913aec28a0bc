/*
 * Scores how well a search keyword matches a hit's titles. normalize2 puts strings in a comparable
 * form, and similarity turns a pair of them into a score from 0 to 1. bestMatchPercent keeps the
 * highest score over the title and a non-blank titleCn, as a whole percent.
 */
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

public abstract class TextMatcher {
    /**
     * Matches a run of ASCII or fullwidth periods, ellipses, or ASCII or fullwidth tildes at the
     * end of the string.
     */
    public static final Regex TRAILING_PUNCT = new Regex("[.．…~～]+$");
    public static final Regex WHITESPACE = new Regex("\\s+");

    /**
     * For example, id "abc:123" gives "abc", an id with no colon is returned whole, and ":123"
     * gives a blank prefix, so the whole id is returned.
     */
    public static final String sourceName(WorkLookupHitDto workLookupHitDto) {
        Intrinsics.checkNotNullParameter(workLookupHitDto, "<this>");
        String id = workLookupHitDto.id;
        String source = StringsKt.substringBefore(id, ':', id);
        return StringsKt.isBlank(source) ? id : source;
    }

    /**
     * For example, a title score of 0.5 and a titleCn score of 0.957 give a best of 0.957, which
     * rounds to 96.
     */
    public static final int bestMatchPercent(String keyword, WorkLookupHitDto hit) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(hit, "hit");
        java.util.List scores = CollectionsKt.createListBuilder();
        scores.add(Double.valueOf(similarity(keyword, hit.title)));
        String titleCn = hit.getTitleCn();
        if (titleCn != null && !StringsKt.isBlank(titleCn)) {
            scores.add(Double.valueOf(similarity(keyword, titleCn)));
        }
        Double best = null;
        for (Object value : CollectionsKt.build(scores)) {
            double score = ((Number) value).doubleValue();
            best = Double.valueOf(best != null ? Math.max(best.doubleValue(), score) : score);
        }
        return RangesKt.coerceIn(MathKt.roundToInt((best != null ? best.doubleValue() : 0.0d) * 100), 0, 100);
    }

    public static final String normalize2(String text) {
        // Trimming and NFKC run first, so fullwidth letters fold to ASCII and an ellipsis becomes
        // three periods before stripping. For example, "  Ｆｏｏ  Bar… " becomes "foo bar". A space
        // left before stripped punctuation stays, so "a ." becomes "a ".
        String normalized = Normalizer.normalize(StringsKt.trim(text).toString(), Normalizer.Form.NFKC);
        Intrinsics.checkNotNullExpressionValue(normalized, "normalize(...)");
        String trimmed = TRAILING_PUNCT.replace(normalized, "");
        Regex textPattern = WHITESPACE;
        String lowerCase = textPattern.replace(trimmed, " ").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    public static final double similarity(String actual, String expected) {
        String normalizedActual = normalize2(actual);
        String normalizedExpected = normalize2(expected);
        // A string made only of the stripped punctuation, such as "...", normalizes to empty and
        // scores 0.
        if (normalizedActual.length() == 0 || normalizedExpected.length() == 0) {
            return 0.0d;
        }
        if (normalizedActual.equals(normalizedExpected)) {
            return 1.0d;
        }
        // Containment either way scores 0.96, as with "sea" against "sea story", however short the
        // contained string is.
        if (StringsKt.contains(normalizedExpected, normalizedActual, false) || StringsKt.contains(normalizedActual, normalizedExpected, false)) {
            return 0.96d;
        }
        int longerLength = Math.max(normalizedActual.length(), normalizedExpected.length());
        if (longerLength == 0) {
            return 0.0d;
        }
        int i = 0;
        if (normalizedActual.length() == 0 || normalizedExpected.length() == 0) {
            return 0.0d;
        }
        // Longest common subsequence length, computed with two rolling rows.
        int[] previousRow = new int[normalizedExpected.length() + 1];
        int[] currentRow = new int[normalizedExpected.length() + 1];
        int length = normalizedActual.length();
        for (int actualIndex = 0; actualIndex < length; actualIndex++) {
            int length2 = normalizedExpected.length();
            for (int expectedIndex = 0; expectedIndex < length2; expectedIndex++) {
                int nextIndex = expectedIndex + 1;
                currentRow[nextIndex] = normalizedActual.charAt(actualIndex) == normalizedExpected.charAt(expectedIndex) ? previousRow[expectedIndex] + 1 : Math.max(previousRow[nextIndex], currentRow[expectedIndex]);
            }
            // The old row is cleared before it becomes the next current row, which keeps column 0
            // at 0 as the base case.
            ArraysKt.fill(previousRow, 0, 0, previousRow.length);
            // The rows are swapped after each pass, so the finished row ends up in previousRow, which is
            // why the result reads from previousRow.
            int[] finishedRow = currentRow;
            currentRow = previousRow;
            previousRow = finishedRow;
        }
        // For example, "abcd" against "acbd" has a common subsequence of length 3; divided by the
        // longer length 4, that gives 0.75.
        return ((double) previousRow[normalizedExpected.length()]) / ((double) longerLength);
    }
}
