/*
 * A mutable ValueRecord that carries a single long size value.
 */
package app.tasks;

public final class SizeHolder
    extends ValueRecord
{

    public long size;
}
