/*
 * Pairs a source with a transform; kind 0 makes iterator() hand this object to rj.f_2, and any
 * other kind yields a MappedIterator over source.
 */
package app.iter;

import java.util.Iterator;

public final class MappedIterable implements rj.i_2 {
    public final int kind;
    public final rj.i_2 source;
    public final ij.c_2 transform;

    public MappedIterable(rj.i_2 source, ij.c_2 transform, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // Only kind 1 passes the source, with the label "sequence", to jj.l_2.e before
                // storing it.
                jj.l_2.e(source, "sequence");
                this.source = source;
                this.transform = transform;
                return;
            default:
                this.source = source;
                this.transform = transform;
                return;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new rj.f_2(this);
            default:
                return new MappedIterator(this);
        }
    }
}
