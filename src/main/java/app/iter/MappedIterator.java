/*
 * A read-only iterator that takes the owner's source iterator once, at construction, and returns
 * the owner's transform applied to each element in turn; remove always throws.
 */
package app.iter;

import java.util.Iterator;

public final class MappedIterator implements Iterator, kj.a_2 {
    public final Iterator iterator;
    public final MappedIterable owner;

    public MappedIterator(MappedIterable owner) {
        this.owner = owner;
        this.iterator = owner.source.iterator();
    }

    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    public final Object next() {
        return this.owner.transform.invoke(this.iterator.next());
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
