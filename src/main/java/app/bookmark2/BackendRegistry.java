/*
 * A holder whose two untyped fields, state and cache, are cast to different types by each group of
 * methods, so an instance must only be used through the group its constructor set up. One group
 * drains a queue of layout nodes and, for each flagged idle node, calls every kind-256
 * dispatchable modifier, including ones reached through delegates, then recurses into children.
 * Another keeps an int slot table with -1 for empty slots and shifts it, and any tracked index
 * entries, when gaps open or close. Others compare or prune elements by extracted key, release
 * counted named locks into a small pool, and resolve backend factories by name from service
 * metadata.
 */
package app.bookmark2;

import app.layout.NodeFlags;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.marker.Marker;

public final class BackendRegistry
    implements app.source.SourceHolder, Marker, app.equiv.Equivalence {
  /**
   * Its type depends on the constructor and the methods used: a node queue, an int slot table, a
   * key extractor, a lock map, a Context or a transformer.
   */
  public Object state;
  /**
   * Companion to state: a reusable node buffer, index entries, an index table, a flag, a lock
   * pool, the cached backend map or a source.
   */
  public Object cache;

  // Notifies the modifier nodes of kind 256 of an idle node, then recurses into its children.
  public static void dispatchNodes(a3.l0_2 node) {
    // A node with P not above zero is skipped with its whole subtree, and its O flag is left as it
    // was.
    if (node.P <= 0) {
      return;
    }

    // Only an idle node passing all these checks has its modifiers dispatched; O is cleared and
    // children are visited either way.
    boolean dispatch =
        node.G.d == app.layout.NodeStage.Idle
            && !node.o()
            && !node.p()
            && !node.Q
            && node.H();
    if (dispatch) {
      app.modifier.ModifierNode head = node.F.f;
      // The head's aggregate mask lets the chain walk be skipped when no modifier carries kind
      // 256.
      if ((head.aggregateMask & 256) != 0) {
        for (app.modifier.ModifierNode current = head; current != null; current = current.next) {
          if ((current.kindMask & 256) != 0) {
            app.modifier.ModifierNode n = current;
            app.library.ReferenceArray set = null;
            // n is the node being handled; a delegating node with one kind-256 delegate is
            // followed directly, while two or more are gathered into set, allocated only then with
            // room for 16.
            while (n != null) {
              if (n instanceof app.layout.DispatchableNode) {
                app.layout.DispatchableNode dispatchable = (app.layout.DispatchableNode) n;
                dispatchable.dispatch(app.layout.NodeKind.selectFor(dispatchable, 256));
              } else if ((n.kindMask & 256) != 0
                  && n instanceof a3.l_2) {
                app.modifier.ModifierNode delegate =
                    ((a3.l_2) n).p;
                int count = 0;
                while (delegate != null) {
                  if ((delegate.kindMask & 256) != 0) {
                    count++;
                    // Example: delegates A (256), B (other), C (256). A becomes n at count 1; at C
                    // the count is 2, so A and then C go into set and n is cleared.
                    if (count == 1) {
                      n = delegate;
                    } else {
                      if (set == null) {
                        set = new app.library.ReferenceArray(new app.modifier.ModifierNode[16]);
                      }
                      if (n != null) {
                        set.add(n);
                        n = null;
                      }
                      set.add(delegate);
                    }
                  }
                  delegate = delegate.next;
                }
                if (count == 1) {
                  // A single delegate was found, so the loop runs again on it without touching
                  // set.
                  continue;
                }
              }
              // Otherwise the next node comes from set through collectFrom; set stays null when
              // nothing was collected.
              n = app.layout.NodeKind.collectFrom(set);
            }
          }
          // The outer walk ends at the first node whose aggregate mask lacks kind 256.
          if ((current.aggregateMask & 256) == 0) {
            break;
          }
        }
      }
    }

    // flushPending dispatches only nodes whose O is still set.
    node.O = false;

    app.library.ReferenceArray children = node.y();
    Object[] content = children.content;
    int size = children.size;
    for (int i = 0; i < size; i++) {
      dispatchNodes((a3.l0_2) content[i]);
    }
  }

  /**
   * Code 4 gives two insertion-ordered maps, code 9 a lock map with a lock pool for releaseLock,
   * and any other code a node queue for flushPending, leaving cache null.
   */
  public BackendRegistry(int i) {
    switch (i) {
      case 4:
        this.state = new LinkedHashMap();
        this.cache = new LinkedHashMap();
        break;
      case 9:
        this.state = new HashMap();
        this.cache = new app.lock.LockPool(0);
        break;
      default:
        {
          this.state = new app.library.ReferenceArray(new a3.l0_2[16]);
          return;
        }
    }
  }

  public BackendRegistry(Object a, Object b) {
    this.state = a;
    this.cache = b;
  }

  /**
   * Marks every slot empty with -1 and drops the entry list; a table that was never created stays
   * null.
   */
  public void clearIndices() {
    int[] array = (int[]) this.state;
    if (array != null) {
      Arrays.fill(array, -1);
    }
    this.cache = null;
  }

  /**
   * Two elements are equivalent when the keys extracted from them pass jj.l_2.a.
   */
  @Override
  public boolean equivalent(Object a, Object b) {
    app.extract.KeyExtractor extractor = (app.extract.KeyExtractor) this.state;
    Object keyA = extractor.extract(a);
    Object keyB = extractor.extract(b);
    return jj.l_2.a(keyA, keyB);
  }

  // Keeps at most seven elements per key; further elements are removed from the source.
  @Override
  public void pruneEntries(app.store.ElementMap source) {
    app.store.IndexTable table = (app.store.IndexTable) this.cache;
    // Counts start fresh on each call, so the limit is per call, not across calls.
    table.clear();

    app.store.HashStorage storage = (app.store.HashStorage) source.cache;
    Object[] keys = storage.keys;
    long[] meta = storage.meta;

    int next;
    // Walks the storage's linked chain from head until the Integer.MAX_VALUE end marker.
    for (int chainIndex = storage.head;
        chainIndex != Integer.MAX_VALUE;
        chainIndex = next) {
      // The next link is the 31 bits starting at bit 31 of meta; for meta equal to 5 shifted left
      // by 31, next is 5. It is read before any removal so the walk can continue.
      next = (int) (meta[chainIndex] >> 31 & 0x7fffffffL);
      Object element = keys[chainIndex];
      Object key = ((app.extract.KeyExtractor) this.state).extract(element);
      int tableIndex = table.indexOf(key);
      int refCount = tableIndex >= 0 ? table.slots[tableIndex] : 0;

      // The eighth and later elements sharing a key are removed; the first seven raise its count
      // from 1 to 7.
      if (refCount == 7) {
        source.remove(element);
      } else {
        refCount++;
        table.put(refCount, key);
      }
    }
  }

  @Override
  public void cancel() {
    // The action in state runs only when compareAndSet(1, 1) on the flag in cache fails.
    if (!((app.atomic.AtomicFlag) this.cache).compareAndSet(1, 1)) {
      ((app.tasks.ActionRunner) this.state).invoke();
    }
  }

  public void flushPending() {
    app.library.ReferenceArray source = (app.library.ReferenceArray) this.state;
    source.beginUpdate(NodeFlags.NONE);

    int size = source.size;
    a3.l0_2[] buffer = (a3.l0_2[]) this.cache;
    // The buffer kept in cache is reused when large enough; otherwise one of at least 16 slots is
    // made.
    if (buffer == null || buffer.length < size) {
      buffer = new a3.l0_2[Math.max(16, size)];
    }
    // cache stays null while the buffer is in use, so a call made during the loop cannot share
    // this array.
    this.cache = null;

    for (int i = 0; i < size; i++) {
      buffer[i] = (a3.l0_2) source.content[i];
    }

    // The queue is emptied before dispatching, so nodes queued meanwhile wait for a later flush.
    source.clear();

    // Nodes are handled last-queued first.
    for (int i = size - 1; -1 < i; i--) {
      a3.l0_2 node = buffer[i];
      jj.l_2.b(node);
      if (node.O) {
        dispatchNodes(node);
      }
      // Nulling each slot keeps the stored buffer free of node references.
      buffer[i] = null;
    }

    this.cache = buffer;
  }

  public void ensureCapacity(int index) {
    int[] array = (int[]) this.state;
    // First use: for index 3 the table gets max(3, 10) + 1 = 11 slots, all -1.
    if (array == null) {
      array = new int[Math.max(index, 10) + 1];
      this.state = array;
      Arrays.fill(array, -1);
      return;
    }
    if (index >= array.length) {
      int newSize = array.length;
      // Length doubles until index fits: from 11 slots, index 30 gives 22 and then 44; old values
      // are copied and the new tail set to -1.
      while ((index + 1) > newSize) {
        newSize *= 2;
      }
      array = new int[newSize];
      System.arraycopy(this.state, 0, array, 0, ((int[]) this.state).length);
      int oldSize = ((int[]) this.state).length;
      Arrays.fill(array, oldSize, array.length, -1);
      this.state = array;
    }
  }

  // Backends are listed in the metadata of the TransportBackendDiscovery service.
  public CctBackendFactory getBackend(String name) {
    // The name map is built once and cached, including the empty map when metadata can't be read,
    // so later calls skip the package manager.
    if (this.cache == null) {
      Context context = (Context) this.state;
      BaseBundle metadata = null;
      try {
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
          Log.w("BackendRegistry", "Context has no PackageManager.");
        } else {
          ComponentName component =
              new ComponentName(context, TransportBackendDiscovery.class);
          ServiceInfo info =
              pm.getServiceInfo(component, PackageManager.GET_META_DATA);
          if (info == null) {
            Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
          } else {
            metadata = info.metaData;
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        Log.w("BackendRegistry", "Application info not found.");
      }

      Map map;
      if (metadata == null) {
        Log.w(
            "BackendRegistry",
            "Could not retrieve metadata, returning empty list of transport backends.");
        map = Collections.EMPTY_MAP;
      } else {
        HashMap result = new HashMap();
        for (String key : metadata.keySet()) {
          Object value = metadata.get(key);
          // Only String values under keys starting with backend: count, and substring(8) drops
          // that prefix. Example: key backend:pkg.Factory with value " a, b," maps a and b to
          // pkg.Factory; the empty trailing piece is skipped.
          if (value instanceof String && key.startsWith("backend:")) {
            String backendName = key.substring(8);
            String[] names = ((String) value).split(",", -1);
            for (String n : names) {
              n = n.trim();
              if (!n.isEmpty()) {
                result.put(n, backendName);
              }
            }
          }
        }
        map = result;
      }

      this.cache = map;
    }

    String className = (String) ((Map) this.cache).get(name);
    if (className == null) {
      return null;
    }

    try {
      // The class is built through its no-argument constructor; each reflective failure below is
      // logged and ends in null.
      Class clazz = Class.forName(className);
      CctBackendFactory factory =
          (CctBackendFactory) clazz
              .asSubclass(CctBackendFactory.class)
              .getDeclaredConstructor()
              .newInstance();
      return factory;
    } catch (ClassNotFoundException e) {
      Log.w("BackendRegistry", "Class " + className + " is not found.", e);
    } catch (IllegalAccessException e) {
      Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
    } catch (InstantiationException e) {
      Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
    } catch (NoSuchMethodException e) {
      Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
    } catch (InvocationTargetException e) {
      Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
    }

    return null;
  }

  @Override
  public app.source.Source getSource() {
    return (app.sources.SourceImpl) this.cache;
  }

  public void insertGap(int index, int count) {
    int[] array = (int[]) this.state;
    // A missing table or a start at or past its end changes nothing, entries included.
    if (array == null || index >= array.length) {
      return;
    }

    ensureCapacity(index + count);

    array = (int[]) this.state;
    // Slots from index move up by count. Example index 2, count 3: slot 2 moves to 5, slots 2 to 4
    // become -1, and an entry at 4 becomes 7.
    System.arraycopy(
        array,
        index,
        array,
        index + count,
        array.length - index - count);

    Arrays.fill((int[]) this.state, index, index + count, -1);

    List entries = (ArrayList) this.cache;
    if (entries != null) {
      for (int i = entries.size() - 1; i >= 0; i--) {
        app.action.IndexEntry entry = (app.action.IndexEntry) ((ArrayList) this.cache).get(i);
        int startIndex = entry.index;
        if (startIndex >= index) {
          entry.index = startIndex + count;
        }
      }
    }
  }

  public void removeGap(int index, int count) {
    int[] array = (int[]) this.state;
    if (array == null || index >= array.length) {
      return;
    }

    // Ensures index + count is in range as the copy source.
    ensureCapacity(index + count);

    array = (int[]) this.state;
    System.arraycopy(
        array,
        index + count,
        array,
        index,
        array.length - index - count);

    array = (int[]) this.state;
    Arrays.fill(array, array.length - count, array.length, -1);

    List entries = (ArrayList) this.cache;
    if (entries != null) {
      // Walking backwards lets entries be removed by position without skipping any. Example index
      // 2, count 3: an entry at 3 is dropped and one at 6 becomes 3.
      for (int i = entries.size() - 1; i >= 0; i--) {
        app.action.IndexEntry entry = (app.action.IndexEntry) ((ArrayList) this.cache).get(i);
        int startIndex = entry.index;
        if (startIndex >= index) {
          if (startIndex < index + count) {
            ((ArrayList) this.cache).remove(i);
          } else {
            entry.index = startIndex - count;
          }
        }
      }
    }
  }

  @Override
  public app.source.Transformer getTransformer() {
    return (app.sources.TransformerImpl) this.state;
  }

  public void releaseLock(String safeKey) {
    app.lock.SafeKeyLock safeKeyLock;
    // Lookup, count change and pooling happen under this object's monitor; the lock itself is
    // unlocked after leaving it.
    synchronized (this) {
      safeKeyLock =
          (app.lock.SafeKeyLock) ((HashMap) this.state).get(safeKey);
      l9.f_2.c(safeKeyLock, "Argument must not be null");

      if (safeKeyLock.count < 1) {
        throw new IllegalStateException(
            "Cannot release a lock that is not held, safeKey: "
                + safeKey
                + ", interestedThreads: "
                + safeKeyLock.count);
      }

      safeKeyLock.count = safeKeyLock.count - 1;

      // The last holder removes the key and offers its lock object back to the pool.
      if (safeKeyLock.count == 0) {
        app.lock.SafeKeyLock removed = (app.lock.SafeKeyLock) ((HashMap) this.state).remove(safeKey);
        if (!removed.equals(safeKeyLock)) {
          throw new IllegalStateException(
              "Removed the wrong lock, expected to remove: "
                  + safeKeyLock
                  + ", but actually removed: "
                  + removed
                  + ", safeKey: "
                  + safeKey);
        }
        app.lock.LockPool pool = (app.lock.LockPool) this.cache;
        ArrayDeque deque = (ArrayDeque) pool.pool;
        synchronized (deque) {
          // The pool keeps at most 10 lock objects; extras are dropped.
          if (((ArrayDeque) pool.pool).size() < 10) {
            ((ArrayDeque) pool.pool).offer(removed);
          }
        }
      }
    }

    safeKeyLock.lock.unlock();
  }

  public BackendRegistry() {}
}
