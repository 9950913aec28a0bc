/*
 * A multipurpose object whose kind and two untyped slots, data and extra, are cast to different
 * types by different methods, so each method works only on instances built with matching contents.
 * One use keeps a pooled map of keyed text actions, where flag 4 marks a waiting pre action and 8
 * a post action, and an entry goes back to the pool once neither is left. Other uses hold a
 * delegate loader with page state, a database for transactional queries, an executor, a range
 * written out as JSON, a counted pool item, or weak maps of futures failed with a status.
 */
package app.bookmark2;

import app.action.ActionKey;
import app.action.ActionState;
import app.provider.Property;
import app.ui.HubDatabaseQuery;
import text.TextAction;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.common.api.Status;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah_2;
import com.tencent.bugly.proguard.al_2;
import com.tencent.bugly.proguard.r_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import net.fenriria.app.database.AppDatabase_Impl;
import net.fenriria.app.database.WorkCatalogFavoriteEntity;

public final class ObservableProperty
    implements ah_2, app.transform.ValueTransformer, app.executor.TaskWrapper, app.repo.Loader, app.async.ResultHolder {
  public final int kind;
  public Object data;
  public Object extra;

  /**
   * Any decoded drawable that isn't an AnimatedImageDrawable becomes an IOException.
   */
  public static app.drawable.AnimatedResult decodeAnimated(
      ImageDecoder.Source source, int width, int height, app.http.EncodeOptions options)
      throws IOException {
    Drawable drawable =
        ImageDecoder.decodeDrawable(source, new app.image.DecodeListener(width, height, options));
    if (!(drawable instanceof AnimatedImageDrawable)) {
      throw new IOException(
          "Received unexpected drawable type for animated image, failing: " + drawable);
    }
    return new app.drawable.AnimatedResult(0, (AnimatedImageDrawable) drawable);
  }

  /**
   * Note the order: a goes to extra and b to data, the reverse of the (a, b, kind) constructor;
   * the boolean is ignored.
   */
  public ObservableProperty(int kind, Object a, Object b, boolean dummy) {
    this.kind = kind;
    this.extra = a;
    this.data = b;
  }

  @Override
  public void releaseRef(Object value) {
    app.util3.RefCountedPool pool = (app.util3.RefCountedPool) this.extra;
    app.util3.RefCountedItem item = (app.util3.RefCountedItem) this.data;
    app.async.ResultBatch notifications;
    boolean freed;
    // The count changes and the item may be removed under the pool's monitor; nested blocks on the
    // same monitor are reentrant. Results are built inside and dispatched after leaving it.
    synchronized (pool) {
      synchronized (pool) {
        app.check.Assertions.check(item.count > 0);
        item.count--;
      }
      synchronized (pool) {
        // The item leaves the map only when this release took its count to zero and it was not
        // already discarded.
        if (item.discarded || item.count != 0) {
          freed = false;
        } else {
          pool.map.discard(item.key, item);
          freed = true;
        }
      }
      notifications = pool.createResult(item);
    }

    app.async.ResultBatch.dispatch(notifications);

    // The listener hears of exclusivity only when the item was freed here.
    if (freed) {
      app.util3.ExclusivityListener listener = item.listener;
      if (listener != null) {
        listener.onExclusivityChanged(item.key, true);
      }
    }

    pool.signal();
    pool.clean();
  }

  public ObservableProperty(int kind) {
    this.kind = kind;
    // Kind 6 holds two synchronized weak maps for notifyListeners, 8 an action map with its key
    // list, 9 leaves both slots null, any other kind an AtomicReference and an ArraySet.
    switch (kind) {
      case 6:
        this.data = Collections.synchronizedMap(new WeakHashMap());
        this.extra = Collections.synchronizedMap(new WeakHashMap());
        break;
      case 8:
        this.data = new app.store.ActionMap(0);
        this.extra = new app.store.ValueList(null);
        break;
      case 9:
        break;
      default:
        this.data = new AtomicReference();
        this.extra = new app.store.ArraySet(0);
        break;
    }
  }

  public ObservableProperty(Object a, Object b, int kind) {
    this.kind = kind;
    this.data = a;
    this.extra = b;
  }

  public ObservableProperty(AppDatabase_Impl database) {
    this.kind = 0;
    this.data = database;
    this.extra = new MembershipTheme(9);
  }

  @Override
  public List load(Integer pageNumber) {
    // The delegate's page for null is fetched on every call and returned as is when limit is
    // negative.
    List defaultPage = ((app.repo.Loader) this.data).load(null);

    app.pagestate.PageState state = (app.pagestate.PageState) this.extra;
    int limit = state.limit;
    if (limit < 0) {
      return defaultPage;
    }

    // Otherwise a range for pageNumber is built from limit and the offset of the state's items,
    // then combined with the default page by vi.m_2.r0.
    List range =
        app.util2.CollectionUtils.buildRange(
            state, pageNumber, limit, state.computeOffset(state.items, limit));
    return vi.m_2.r0(range, defaultPage);
  }

  @Override
  public boolean isLoading() {
    return ((app.repo.Loader) this.data).isLoading();
  }

  @Override
  public void a(boolean success, String message) {
    // On success each bean gets the same timestamp in f and goes to r_2.a with true; a failure
    // changes nothing.
    if (success) {
      al_2.c("[UserInfo] Successfully uploaded user info.");
      long savedAt = System.currentTimeMillis();
      for (UserInfoBean userInfo : (List<UserInfoBean>) this.data) {
        userInfo.f = savedAt;
        r_2.a((r_2) this.extra, userInfo, true);
      }
    }
  }

  @Override
  public Object transform(Object value, Property property) {
    jj.l_2.e(property, "property");
    // The held value is returned whatever value is passed.
    return this.data;
  }

  public ObservableProperty(TaggedHolder holder) {
    this.kind = 11;
    // getClass throws NullPointerException on a null holder before any field is set.
    holder.getClass();
    this.data = (app.data.DataSource) holder.first;
    this.extra = (app.memory.MemoryCache) holder.second;
  }

  public void setPostAction(ActionKey key, TextAction action) {
    app.store.ActionMap map = (app.store.ActionMap) this.data;
    ActionState state = (ActionState) map.get(key);
    // A missing entry is taken from the pool and stored first; flag 8 then records the waiting
    // post action.
    if (state == null) {
      state = ActionState.obtain();
      map.put(key, state);
    }
    state.post = action;
    state.flags |= 8;
  }

  public Object loadByName(String name, aj.c_2 continuation) {
    AppDatabase_Impl database = (AppDatabase_Impl) this.data;
    HubDatabaseQuery query = new HubDatabaseQuery(name, 21);
    return app.messaging.AppUtils.runInTransaction(query, database, continuation, true, false);
  }

  public TextAction takeAction(ActionKey key, int requestedFlags) {
    app.store.ActionMap map = (app.store.ActionMap) this.data;
    int index = map.indexOfKey(key);
    if (index >= 0) {
      ActionState state = (ActionState) map.valueAt(index);
      if (state != null && (state.flags & requestedFlags) != 0) {
        // Example: flags 12 and a request for 8 leave 4, so the post action is returned and the
        // entry stays for its pre action; a later request for 4 leaves 0.
        int remaining = state.flags &= ~requestedFlags;
        TextAction action;
        if (requestedFlags == 4) {
          action = state.pre;
        } else if (requestedFlags == 8) {
          action = state.post;
        } else {
          throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        // With neither 4 nor 8 left the entry is removed, wiped and pooled, so it must not be used
        // afterwards.
        if ((remaining & 0xc) == 0) {
          map.removeAt(index);
          state.flags = 0;
          state.pre = null;
          state.post = null;
          ActionState.POOL.release(state);
        }
        return action;
      }
    }
    return null;
  }

  @Override
  public Type getType() {
    return (Type) this.data;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 3:
        return "ObservableProperty(value=" + data + ")";
      default:
        break;
    }
    return super.toString();
  }

  public void clearFlag(ActionKey key) {
    ActionState state =
        (ActionState) ((app.store.ActionMap) this.data).get(key);
    if (state == null) {
      return;
    }
    // Clears only bit 0, since -2 has every other bit set; a key with no entry is ignored.
    state.flags = state.flags & -2;
  }

  public void removeEntry(ActionKey key) {
    app.store.ValueList list = (app.store.ValueList) this.extra;
    // The last identical key is replaced by a placeholder and the list marked dirty instead of
    // shifted.
    for (int i = list.size() - 1; i >= 0; i--) {
      if (key == list.get(i)) {
        Object[] content = list.items;
        if (content[i] != app.store.Placeholder.EMPTY) {
          content[i] = app.store.Placeholder.EMPTY;
          list.dirty = true;
        }
        break;
      }
    }

    app.store.ActionMap map = (app.store.ActionMap) this.data;
    ActionState state = (ActionState) map.remove(key);
    if (state != null) {
      state.flags = 0;
      state.pre = null;
      state.post = null;
      ActionState.POOL.release(state);
    }
  }

  @Override
  public Object wrapWithExecutor(app.executor.Task task) {
    java.util.concurrent.Executor executor =
        (java.util.concurrent.Executor) this.extra;
    // Without an executor the task is returned unwrapped.
    if (executor == null) {
      return task;
    }
    return new app.executor.ExecutorWrapper(executor, task);
  }

  // Stores the new range and writes it as JSON; min and max are only written when set.
  public void setValue(Object thisRef, Property property, Object newValue) {
    jj.l_2.e(property, "property");
    Object oldValue = this.data;
    this.data = newValue;
    app.config.Range oldRange = (app.config.Range) oldValue;
    app.config.Range newRange = (app.config.Range) newValue;

    app.logging.JsonObject json = ((app.config.SettingsHolder) this.extra).json;
    String key = ((app.kotlin.PropertyMeta) property).name;
    app.service.AsusServiceHolder value = newRange.value;
    app.service.AsusServiceHolder max = newRange.max;
    app.service.AsusServiceHolder min = newRange.min;

    app.logging.JsonElement element;
    // With neither bound set the plain value is written; otherwise an object holds each set bound
    // and the value, so only min set gives keys min and value.
    if (((String) min.raw) == null && ((String) max.raw) == null) {
      element = value.toJson();
    } else {
      app.logging.JsonObject obj = new app.logging.JsonObjectImpl(new char[0]);
      if (((String) min.raw) != null) {
        obj.put("min", min.toJson());
      }
      if (((String) max.raw) != null) {
        obj.put("max", max.toJson());
      }
      obj.put("value", value.toJson());
      element = obj;
    }
    json.put(key, element);
  }

  public Object insertFavorite(WorkCatalogFavoriteEntity entity, aj.c_2 continuation) {
    AppDatabase_Impl database = (AppDatabase_Impl) this.data;
    ReaderState2 query = new ReaderState2(this, entity, 5);
    return app.messaging.AppUtils.runInTransaction(query, database, continuation, false, true);
  }

  public void notifyListeners(boolean force, Status status) {
    HashMap copiedCallbacks;
    // Each map is copied under its own monitor, so the loops run without holding it.
    synchronized ((Map) this.data) {
      copiedCallbacks = new HashMap((Map) this.data);
    }

    HashMap copiedFutures;
    synchronized ((Map) this.extra) {
      copiedFutures = new HashMap((Map) this.extra);
    }

    Set completions = copiedCallbacks.entrySet();
    for (Map.Entry entry : (Iterable<Map.Entry>) completions) {
      if (force || ((Boolean) entry.getValue()).booleanValue()) {
        Object callback = entry.getKey();
        callback.getClass();
        throw new ClassCastException();
      }
    }

    Set futures = copiedFutures.entrySet();
    for (Map.Entry entry : (Iterable<Map.Entry>) futures) {
      // A future is failed unless force is false and its map value is false; the failure wraps
      // status in a StatusException.
      if (!force && !((Boolean) entry.getValue()).booleanValue()) {
        continue;
      }
      util.future.ErrorCompleter completer = (util.future.ErrorCompleter) entry.getKey();
      completer.setException(new app.status.StatusException(status));
    }
  }
}
