/*
 * Mutable holder that ties an owner reference to two fixed values, with a changeable count and an
 * optional pending u1.d_2.
 */
package app.lambda;

public final class SlotHolder {
    public u1.d_2 pending;
    public final ResourceReference owner;
    public final Object first;
    public final Object second;
    public int count;

    public SlotHolder(ResourceReference owner, int count, Object first, Object second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.count = count;
    }
}
