/*
 * Node of a doubly linked list, keyed by an int and holding a LinkedList of values.
 */
package app.memory;

import java.util.LinkedList;

public final class LinkedEntry {
    public int key;
    public LinkedList values;
    public LinkedEntry prev;
    public LinkedEntry next;

    @Override
    public String toString() {
        return "LinkedEntry(key: " + this.key + ")";
    }
}
