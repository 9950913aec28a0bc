/*
 * Holds a pool and two parallel arrays of the same fixed capacity, plus a count that starts at
 * zero.
 */
package queue;

import pool.ObjectPool;

public final class HeapBuffer {
    public final ObjectPool pool;
    public final Object[] slots;
    public final SmbClient[] nodes;
    public int count;

    public HeapBuffer(int capacity, ObjectPool pool) {
        this.pool = pool;
        this.slots = new Object[capacity];
        this.nodes = new SmbClient[capacity];
    }
}
