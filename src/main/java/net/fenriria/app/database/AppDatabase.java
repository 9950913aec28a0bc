/*
 * Declares eleven abstract accessors on top of r_2, each returning one helper type;
 * AppDatabase_Impl implements every one by creating its helper once and caching it.
 */
package net.fenriria.app.database;

import app.bookmark2.BackendRegistry;
import app.bookmark2.BookDao;
import app.bookmark2.BookPageLister;
import app.bookmark2.CallbackHolder;
import app.bookmark2.FormBuilder;
import app.bookmark2.HubAccountDao;
import app.bookmark2.IdentityLinker;
import app.bookmark2.ObservableProperty;
import app.bookmark2.TaggedHolder;
import app.bookmark2.TaskHolder;
import app.bookmark2.TypedDelegate;

import app.coroutine.r_2;

public abstract class AppDatabase extends r_2 {
    /**
     * Accessor names do not match their return types: serverDao yields BookDao, bookDao yields
     * HubAccountDao and hubAccountDao yields IdentityLinker, so choose an accessor by the type it
     * returns.
     */
    public abstract BookDao serverDao();

    public abstract CallbackHolder userDao();

    public abstract HubAccountDao bookDao();

    public abstract TaskHolder subscriptionDao();

    public abstract IdentityLinker hubAccountDao();

    public abstract BackendRegistry hubUserIdentityLinkDao();

    public abstract TaggedHolder comicTranslationPageDao();

    public abstract BookPageLister hubComicDao();

    public abstract TypedDelegate readingStatDao();

    public abstract ObservableProperty pageBookmarkDao();

    public abstract FormBuilder workCatalogFavoriteDao();
}
