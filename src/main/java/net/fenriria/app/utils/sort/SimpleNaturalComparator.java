/*
 * Case-sensitive natural ordering that compares non-digit characters by their UTF-16 code unit
 * values, so 'B' sorts before 'a'.
 */
package net.fenriria.app.utils.sort;

import java.util.Comparator;

public final class SimpleNaturalComparator<T extends CharSequence> extends AbstractSimpleNaturalComparator<T> implements Comparator<T> {

    private static final Comparator<?> INSTANCE = new SimpleNaturalComparator<>();

    /**
     * One instance fits any T because compare only reads through the CharSequence interface.
     */
    @SuppressWarnings("unchecked")
    public static <T extends CharSequence> Comparator<T> getInstance() {
        return (Comparator<T>) INSTANCE;
    }

    private SimpleNaturalComparator() {
    }

    @Override
    int compareChars(char c1, char c2) {
        return (int) c1 - (int) c2;
    }

}
