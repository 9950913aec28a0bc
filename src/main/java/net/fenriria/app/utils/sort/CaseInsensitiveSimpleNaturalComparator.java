/*
 * Natural ordering that ignores case by lowercasing each non-digit pair before subtracting; one
 * shared instance serves every element type through an unchecked cast.
 */
package net.fenriria.app.utils.sort;

import java.util.Comparator;

public final class CaseInsensitiveSimpleNaturalComparator<T extends CharSequence> extends AbstractSimpleNaturalComparator<T> implements Comparator<T> {

    private static final Comparator<?> INSTANCE = new CaseInsensitiveSimpleNaturalComparator<>();

    private CaseInsensitiveSimpleNaturalComparator() {
    }

    @Override
    int compareChars(char c1, char c2) {
        // The difference of two chars always fits in an int, so its sign alone gives the order.
        return Character.toLowerCase(c1) - Character.toLowerCase(c2);
    }

    @SuppressWarnings("unchecked")
    static public <T extends CharSequence> Comparator<T> getInstance() {
        return (Comparator<T>) INSTANCE;
    }

}
