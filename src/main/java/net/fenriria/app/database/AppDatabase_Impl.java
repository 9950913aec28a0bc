/*
 * Implements AppDatabase by creating each accessor's helper on first request and caching it in a
 * volatile field, using double-checked locking on this instance so concurrent callers get one
 * shared helper per field. Every helper is handed this database, either as a constructor argument
 * or through an assigned field. The overrides a, b, c, e and f give values to the superclass. a
 * builds a g_2 from this database, two empty maps and thirteen table names. b returns a
 * DatabaseSchemaCallback bound to this database, c and e return fresh empty collections, and f
 * maps twelve helper classes to empty lists.
 */
package net.fenriria.app.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.bookmark2.BackendRegistry;
import app.bookmark2.BookDao;
import app.bookmark2.BookPageLister;
import app.bookmark2.CallbackHolder;
import app.bookmark2.CommonUtils;
import app.bookmark2.DatabaseCache;
import app.bookmark2.DatabaseSchemaCallback;
import app.bookmark2.EntityBinder;
import app.bookmark2.EntityInsertAdapter;
import app.bookmark2.FormBuilder;
import app.bookmark2.HubAccountDao;
import app.bookmark2.HubDatabaseTransactions;
import app.bookmark2.IdentityLinker;
import app.bookmark2.ObservableProperty;
import app.bookmark2.TaggedHolder;
import app.bookmark2.TaskHolder;
import app.bookmark2.TypedDelegate;

import r6.v_2;

import app.coroutine.g_2;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these eleven fields caches one helper, and null means it has not been created yet;
     * volatile lets the unlocked first read in each accessor see a fully constructed instance once
     * another thread has stored it.
     */
    public volatile CallbackHolder callbackHolder;
    public volatile HubDatabaseTransactions hubDatabaseTransactions;
    public volatile FormBuilder formBuilder;
    public volatile ObservableProperty observableProperty;
    public volatile TaggedHolder taggedHolder;
    public volatile BackendRegistry backendRegistry;
    public volatile TypedDelegate typedDelegate;
    public volatile BookPageLister bookPageLister;
    public volatile DatabaseCache databaseCache;
    public volatile TaskHolder taskHolder;
    public volatile BookDao bookDao;

    @Override
    public final g_2 a() {
        return new g_2(this, new HashMap(0), new HashMap(0), "server", "user", "book", "subscription", "hub_account", "hub_user_identity_link", "comic_translation_page", "hub_comic", "hub_mixed_task", "work_lookup_selection_event", "work_catalog_favorite", "reading_daily_stat", "page_bookmark");
    }

    @Override
    public final v_2 b() {
        // Builds a new DatabaseSchemaCallback on every call instead of caching one, each bound to
        // this database.
        return new DatabaseSchemaCallback(this);
    }

    @Override
    public final List c(LinkedHashMap linkedHashMap) {
        // Ignores the map it receives and returns a new, empty, mutable list.
        return new ArrayList();
    }

    @Override
    public final Set e() {
        // Returns a new empty set on each call.
        return new HashSet();
    }

    @Override
    public final Map f() {
        // Each of the twelve helper classes is keyed to the immutable Collections.emptyList();
        // insertion order is irrelevant because HashMap keeps no order.
        HashMap hashMap = new HashMap();
        hashMap.put(BookPageLister.class, Collections.emptyList());
        hashMap.put(CommonUtils.class, Collections.emptyList());
        hashMap.put(BookDao.class, Collections.emptyList());
        hashMap.put(TypedDelegate.class, Collections.emptyList());
        hashMap.put(HubAccountDao.class, Collections.emptyList());
        hashMap.put(IdentityLinker.class, Collections.emptyList());
        hashMap.put(CallbackHolder.class, Collections.emptyList());
        hashMap.put(TaskHolder.class, Collections.emptyList());
        hashMap.put(FormBuilder.class, Collections.emptyList());
        hashMap.put(ObservableProperty.class, Collections.emptyList());
        hashMap.put(TaggedHolder.class, Collections.emptyList());
        hashMap.put(BackendRegistry.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final BookDao serverDao() {
        // Unlike most accessors here, BookDao is filled field by field: the database, an
        // EntityInsertAdapter(0) for inserts, and EntityBinder instances with arguments 0 and 1
        // for updates and deletes. The object is written to the volatile field only after all of
        // these are set, so a caller on the unlocked path never sees a partly filled BookDao.
        BookDao bookDao;
        // Fast path: once the helper exists, it is returned without taking the lock.
        if (this.bookDao != null) {
            return this.bookDao;
        }
        // A second null check under the lock stops two threads that both saw null from each
        // creating a helper and overwriting the other's.
        synchronized (this) {
            if (this.bookDao == null) {
                bookDao = new BookDao();
                bookDao.database = this;
                bookDao.insertAdapter = new EntityInsertAdapter(0);
                bookDao.updateAdapter = new EntityBinder(0);
                bookDao.deleteAdapter = new EntityBinder(1);
                this.bookDao = bookDao;
            } else {
                // Another thread created the helper between the unlocked check and acquiring the
                // lock, so that instance is reused.
                bookDao = this.bookDao;
            }
        }
        return bookDao;
    }

    @Override
    public final CallbackHolder userDao() {
        CallbackHolder callbackHolder;
        if (this.callbackHolder != null) {
            return this.callbackHolder;
        }
        synchronized (this) {
            if (this.callbackHolder == null) {
                this.callbackHolder = new CallbackHolder(this);
            }
            // The field is read back inside the lock, so the caller gets the stored instance
            // whether this call or an earlier one created it.
            callbackHolder = this.callbackHolder;
        }
        return callbackHolder;
    }

    @Override
    public final HubAccountDao bookDao() {
        // The HubAccountDao is a HubDatabaseTransactions, cached in the hubDatabaseTransactions
        // field rather than in a field named after the accessor.
        HubDatabaseTransactions hubDatabaseTransactions;
        if (this.hubDatabaseTransactions != null) {
            return this.hubDatabaseTransactions;
        }
        synchronized (this) {
            if (this.hubDatabaseTransactions == null) {
                this.hubDatabaseTransactions = new HubDatabaseTransactions(this);
            }
            hubDatabaseTransactions = this.hubDatabaseTransactions;
        }
        return hubDatabaseTransactions;
    }

    @Override
    public final ObservableProperty pageBookmarkDao() {
        ObservableProperty observableProperty;
        if (this.observableProperty != null) {
            return this.observableProperty;
        }
        synchronized (this) {
            if (this.observableProperty == null) {
                this.observableProperty = new ObservableProperty(this);
            }
            observableProperty = this.observableProperty;
        }
        return observableProperty;
    }

    @Override
    public final FormBuilder workCatalogFavoriteDao() {
        FormBuilder formBuilder;
        if (this.formBuilder != null) {
            return this.formBuilder;
        }
        synchronized (this) {
            if (this.formBuilder == null) {
                // FormBuilder is built in a local and gets names set to this database and values
                // set to EntityInsertAdapter(10) before it is published to the shared field.
                FormBuilder formBuilder2 = new FormBuilder();
                formBuilder2.names = this;
                formBuilder2.values = new EntityInsertAdapter(10);
                this.formBuilder = formBuilder2;
            }
            formBuilder = this.formBuilder;
        }
        return formBuilder;
    }

    @Override
    public final TaggedHolder comicTranslationPageDao() {
        TaggedHolder taggedHolder;
        if (this.taggedHolder != null) {
            return this.taggedHolder;
        }
        synchronized (this) {
            if (this.taggedHolder == null) {
                this.taggedHolder = new TaggedHolder(this);
            }
            taggedHolder = this.taggedHolder;
        }
        return taggedHolder;
    }

    @Override
    public final BackendRegistry hubUserIdentityLinkDao() {
        BackendRegistry backendRegistry;
        if (this.backendRegistry != null) {
            return this.backendRegistry;
        }
        synchronized (this) {
            if (this.backendRegistry == null) {
                // As with FormBuilder, state and cache are set on the local instance first, so
                // other threads only ever see a complete BackendRegistry.
                BackendRegistry backendRegistry2 = new BackendRegistry();
                backendRegistry2.state = this;
                backendRegistry2.cache = new EntityInsertAdapter(6);
                this.backendRegistry = backendRegistry2;
            }
            backendRegistry = this.backendRegistry;
        }
        return backendRegistry;
    }

    @Override
    public final IdentityLinker hubAccountDao() {
        // A DatabaseCache serves as the IdentityLinker and is cached in the databaseCache field.
        DatabaseCache databaseCache;
        if (this.databaseCache != null) {
            return this.databaseCache;
        }
        synchronized (this) {
            if (this.databaseCache == null) {
                this.databaseCache = new DatabaseCache(this);
            }
            databaseCache = this.databaseCache;
        }
        return databaseCache;
    }

    @Override
    public final TaskHolder subscriptionDao() {
        TaskHolder taskHolder;
        if (this.taskHolder != null) {
            return this.taskHolder;
        }
        synchronized (this) {
            if (this.taskHolder == null) {
                this.taskHolder = new TaskHolder(this);
            }
            taskHolder = this.taskHolder;
        }
        return taskHolder;
    }

    @Override
    public final BookPageLister hubComicDao() {
        BookPageLister bookPageLister;
        if (this.bookPageLister != null) {
            return this.bookPageLister;
        }
        synchronized (this) {
            if (this.bookPageLister == null) {
                this.bookPageLister = new BookPageLister(this);
            }
            bookPageLister = this.bookPageLister;
        }
        return bookPageLister;
    }

    @Override
    public final TypedDelegate readingStatDao() {
        TypedDelegate typedDelegate;
        if (this.typedDelegate != null) {
            return this.typedDelegate;
        }
        synchronized (this) {
            if (this.typedDelegate == null) {
                this.typedDelegate = new TypedDelegate(0, this);
            }
            typedDelegate = this.typedDelegate;
        }
        return typedDelegate;
    }
}
