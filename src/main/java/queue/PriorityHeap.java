/*
 * Array-backed binary min-heap of ThreadSafeHeapNode values ordered by their compareTo. Each node
 * records its own slot index and owning heap, so poll can remove any node by index, not just the
 * root, and swap keeps those indexes matching the array. The size lives in a volatile field read
 * and written through SIZE_UPDATER. add moves nodes upward with siftUp, and poll uses siftUp or
 * its own sift-down loop.
 */
package queue;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import coroutines.ThreadSafeHeap;
import coroutines.ThreadSafeHeapNode;
import internal.Intrinsics;

public class PriorityHeap {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(PriorityHeap
       .class, "_size$volatile");
    /**
     * Allocated lazily on the first add; slots from size onward are null.
     */
    public ThreadSafeHeapNode[] items;
    private volatile int _size$volatile;

    public final void add(ThreadSafeHeapNode node) {
        int currentSize;
        node.setHeap((ThreadSafeHeap) this);
        ThreadSafeHeapNode[] items = this.items;
        AtomicIntegerFieldUpdater updater = SIZE_UPDATER;
        // The first add allocates four slots; when the array is full it doubles, so a fifth add
        // copies length 4 to 8.
        if (items == null) {
            items = new ThreadSafeHeapNode[4];
            this.items = items;
        } else {
            currentSize = updater.get(this);
            if (currentSize >= items.length) {
                Object copyOf = Arrays.copyOf(items, updater.get(this)*2);
                Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
                ThreadSafeHeapNode[] heapNodeArray = (ThreadSafeHeapNode[]) copyOf;
                this.items = heapNodeArray;
                items = heapNodeArray;
            }
        }
        // Insert at the next available index and sift up
        int lastIndex = updater.get(this);
        updater.set(this, lastIndex + 1);
        items[lastIndex] = node;
        node.index = lastIndex;
        siftUp(lastIndex);
    }

    /**
     * Removes and returns the node at index, which must be below the current size, and clears its
     * heap link and index; items must already exist.
     */
    public final ThreadSafeHeapNode poll(int index) {
        ThreadSafeHeapNode[] heap = this.items;
        Intrinsics.checkNotNull(heap);
        AtomicIntegerFieldUpdater updater = SIZE_UPDATER;
        updater.set(this, updater.get(this) - 1);
        siftDown: {
            // Removing the last slot needs no reordering; otherwise the last node fills the hole,
            // e.g. size 5 and index 1 move the node from slot 4 into slot 1.
            if (index < updater.get(this)) {
                swap(index, updater.get(this));
                int parentIndex = (index - 1) / 2;
                // The moved node climbs if it is smaller than its parent, and then the downward
                // pass is skipped; at index 0 there is no parent to test.
                if (index > 0) {
                    ThreadSafeHeapNode node = heap[index];
                    Intrinsics.checkNotNull(node);
                    ThreadSafeHeapNode parent = heap[parentIndex];
                    Intrinsics.checkNotNull(parent);

                    if (node.compareTo(parent) < 0) {
                        swap(index, parentIndex);
                        siftUp(parentIndex);
                        break siftDown;
                    }
                }
                while (true) {
                    int childIndex;
                    ThreadSafeHeapNode parent, minChild;
                    int leftIndex = index * 2 + 1;
                    if (leftIndex >= updater.get(this)) break;
                    ThreadSafeHeapNode[] items = this.items;
                    Intrinsics.checkNotNull(items);
                    int rightIndex = leftIndex+1;
                    if (rightIndex < updater.get(this)) {
                        minChild = items[rightIndex];
                        Intrinsics.checkNotNull(minChild);
                        parent = items[leftIndex];
                        Intrinsics.checkNotNull(parent);
                        // Picks the smaller child, taking the left one on a tie.
                        if (minChild.compareTo(parent) >= 0) {
                            childIndex = leftIndex;
                        }else{
                            childIndex = rightIndex;
                        }
                    }else{
                        childIndex = leftIndex;
                    }
                    parent = items[index];
                    Intrinsics.checkNotNull(parent);
                    minChild = items[childIndex];
                    Intrinsics.checkNotNull(minChild);
                    // Stops once the node is no larger than its smaller child.
                    if (parent.compareTo(minChild) <= 0) {
                        break;
                    }
                    swap(index, childIndex);
                    index = childIndex;
                }
            }
        }
        // After the size drop, slot size holds the removed node, whether it was last all along or
        // was swapped there; clearing it keeps the unused tail null.
        ThreadSafeHeapNode node = heap[updater.get(this)];
        Intrinsics.checkNotNull(node);
        node.setHeap(null);
        node.index = -1;
        heap[updater.get(this)] = null;
        return node;
    }


    public final void siftUp(int index) {
        while (index > 0) {
            ThreadSafeHeapNode[] items = this.items;
            Intrinsics.checkNotNull(items);

            int parentIndex = (index - 1) / 2;

            ThreadSafeHeapNode parent = items[parentIndex];
            Intrinsics.checkNotNull(parent);

            ThreadSafeHeapNode current = items[index];
            Intrinsics.checkNotNull(current);

            // Equal keys stop the climb, so an added node does not pass an equal parent.
            if (((Comparable)parent).compareTo(current) <= 0) break;
            swap(index, parentIndex);
            index = parentIndex;
        }
    }

    /**
     * Moves two nodes and updates both index fields, so each node's index keeps naming its slot.
     */
    public final void swap(int i, int j) {
        ThreadSafeHeapNode[] items = this.items;
        Intrinsics.checkNotNull(items);
        ThreadSafeHeapNode oldJ = items[j];
        Intrinsics.checkNotNull(oldJ);
        ThreadSafeHeapNode oldI = items[i];
        Intrinsics.checkNotNull(oldI);
        items[i] = oldJ;
        items[j] = oldI;
        oldJ.index = i;
        oldI.index = j;
    }
}
