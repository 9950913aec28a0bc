/*
 * Application-wide object graph. The constructor creates one provider per id from 0 to 50 through
 * i4.b_2.q, each bound to this component, and the accessor methods call get() on the provider they
 * need. Database DAOs come from the AppDatabase of the id 8 provider. The settings reader comes
 * from the repository module's store delegate, and the cache directories come from the context
 * held in contextHolder.
 */
package app.inject;

import app.reading.ReadingComponent;

import android.content.Context;

import java.io.File;

import app.bookmark.BookmarkComponent;

import net.fenriria.app.auth.hub.CymeVioOAuthCodeExchange;
import net.fenriria.app.auth.hub.CymeVioOAuthCodeExchangeEntryPoint;
import net.fenriria.app.auth.hub.HubAvatarImageLoaderEntryPoint;
import net.fenriria.app.database.AppDatabase;

import app.bookmark2.BookDao;
import app.bookmark2.HubAccountDao;

import app.reader.share.SettingsReader;
import app.reader.share.ShareComponent;
import app.reader.share.ShareEntryPoint;
import app.reader.share.StoreKeys;

import app.hub2.HubComponent;

/**
 * Application-level dependency component. Each provider field is named after the
 * switch id it is created with.
 */
public final class HubApplicationComponent implements ni.c_2, pi.a_2, HubEntryPoint, CymeVioOAuthCodeExchangeEntryPoint, HubAvatarImageLoaderEntryPoint, ShareComponent, ShareEntryPoint, HubComponent, BookmarkComponent, ReadingComponent {
    /**
     * Its b field is the Context used for the settings store and both cache directories.
     */
    public final m6.e_2 contextHolder;
    /**
     * Holds the settingStoreDelegate and storeProperties read by dataStoreRepository.
     */
    public final StoreKeys repositoryModule;
    /**
     * A second reference to this same instance.
     */
    public final HubApplicationComponent self = this;

    /**
     * Fields are final, so each id keeps the single provider object made for it in the
     * constructor; the accessors below only call get() on them.
     */
    public final qi.c_2 provider4;
    public final qi.c_2 provider7;
    public final qi.c_2 provider6;
    public final qi.c_2 provider5;
    public final qi.c_2 provider3;
    public final qi.c_2 provider2;
    public final qi.c_2 provider1;
    public final qi.c_2 appDatabase;
    public final qi.c_2 cymeVioOAuthCodeExchange;
    public final qi.c_2 hubAvatarImageLoader;
    public final qi.c_2 provider11;
    public final qi.c_2 provider10;
    public final qi.c_2 provider12;
    public final qi.c_2 provider13;
    public final qi.c_2 provider15;
    public final qi.c_2 provider16;
    public final qi.c_2 provider17;
    public final qi.c_2 provider14;
    public final qi.c_2 provider21;
    public final qi.c_2 provider22;
    public final qi.c_2 provider20;
    public final qi.c_2 provider19;
    public final qi.c_2 provider24;
    public final qi.c_2 provider23;
    public final qi.c_2 provider25;
    public final qi.c_2 provider18;
    public final qi.c_2 provider26;
    public final qi.c_2 provider27;
    public final qi.c_2 provider28;
    public final qi.c_2 provider30;
    public final qi.c_2 provider29;
    public final qi.c_2 provider31;
    public final qi.c_2 provider33;
    public final qi.c_2 provider34;
    public final qi.c_2 provider32;
    public final qi.c_2 provider35;
    public final qi.c_2 provider39;
    public final qi.c_2 provider38;
    public final qi.c_2 provider37;
    public final qi.c_2 provider41;
    public final qi.c_2 provider42;
    public final qi.c_2 provider40;
    public final qi.c_2 provider36;
    public final qi.c_2 provider43;
    public final qi.c_2 provider44;
    public final qi.c_2 provider45;
    public final qi.c_2 provider46;
    public final qi.c_2 provider47;
    public final qi.c_2 provider48;
    public final qi.c_2 provider50;
    public final qi.c_2 provider49;

    /**
     * contextHolder and repositoryModule are stored first, so they are already set when each
     * provider is created.
     */
    public HubApplicationComponent(StoreKeys repositoryModule, m6.e_2 contextHolder) {
        this.contextHolder = contextHolder;
        this.repositoryModule = repositoryModule;
        // Ids 0 to 50 each get exactly one field, assigned out of id order: appDatabase is id 8,
        // cymeVioOAuthCodeExchange id 0 and hubAvatarImageLoader id 9. this is passed before
        // every field is set, so a provider resolved while the constructor is still running would
        // see the later fields as null.
        this.provider4 = i4.b_2.q(this, 4);
        this.provider7 = i4.b_2.q(this, 7);
        this.provider6 = i4.b_2.q(this, 6);
        this.provider5 = i4.b_2.q(this, 5);
        this.provider3 = i4.b_2.q(this, 3);
        this.provider2 = i4.b_2.q(this, 2);
        this.provider1 = i4.b_2.q(this, 1);
        this.appDatabase = i4.b_2.q(this, 8);
        this.cymeVioOAuthCodeExchange = i4.b_2.q(this, 0);
        this.hubAvatarImageLoader = i4.b_2.q(this, 9);
        this.provider11 = i4.b_2.q(this, 11);
        this.provider10 = i4.b_2.q(this, 10);
        this.provider12 = i4.b_2.q(this, 12);
        this.provider13 = i4.b_2.q(this, 13);
        this.provider15 = i4.b_2.q(this, 15);
        this.provider16 = i4.b_2.q(this, 16);
        this.provider17 = i4.b_2.q(this, 17);
        this.provider14 = i4.b_2.q(this, 14);
        this.provider21 = i4.b_2.q(this, 21);
        this.provider22 = i4.b_2.q(this, 22);
        this.provider20 = i4.b_2.q(this, 20);
        this.provider19 = i4.b_2.q(this, 19);
        this.provider24 = i4.b_2.q(this, 24);
        this.provider23 = i4.b_2.q(this, 23);
        this.provider25 = i4.b_2.q(this, 25);
        this.provider18 = i4.b_2.q(this, 18);
        this.provider26 = i4.b_2.q(this, 26);
        this.provider27 = i4.b_2.q(this, 27);
        this.provider28 = i4.b_2.q(this, 28);
        this.provider30 = i4.b_2.q(this, 30);
        this.provider29 = i4.b_2.q(this, 29);
        this.provider31 = i4.b_2.q(this, 31);
        this.provider33 = i4.b_2.q(this, 33);
        this.provider34 = i4.b_2.q(this, 34);
        this.provider32 = i4.b_2.q(this, 32);
        this.provider35 = i4.b_2.q(this, 35);
        this.provider39 = i4.b_2.q(this, 39);
        this.provider38 = i4.b_2.q(this, 38);
        this.provider37 = i4.b_2.q(this, 37);
        this.provider41 = i4.b_2.q(this, 41);
        this.provider42 = i4.b_2.q(this, 42);
        this.provider40 = i4.b_2.q(this, 40);
        this.provider36 = i4.b_2.q(this, 36);
        this.provider43 = i4.b_2.q(this, 43);
        this.provider44 = i4.b_2.q(this, 44);
        this.provider45 = i4.b_2.q(this, 45);
        this.provider46 = i4.b_2.q(this, 46);
        this.provider47 = i4.b_2.q(this, 47);
        this.provider48 = i4.b_2.q(this, 48);
        this.provider50 = i4.b_2.q(this, 50);
        this.provider49 = i4.b_2.q(this, 49);
    }

    @Override
    public final CymeVioOAuthCodeExchange cymeVioOAuthCodeExchange() {
        // Returns whatever the id 0 provider yields, cast to CymeVioOAuthCodeExchange.
        return (CymeVioOAuthCodeExchange) cymeVioOAuthCodeExchange.get();
    }

    public final BookDao bookDao() {
        // Each call asks the id 8 provider for the database and checks it is non-null under the
        // name "db". It then reads workCatalogFavoriteDao and passes the result to yh.a_2.p before
        // returning it.
        AppDatabase db = (AppDatabase) appDatabase.get();
        jj.l_2.e(db, "db");
        BookDao dao = db.workCatalogFavoriteDao();
        yh.a_2.p(dao);
        return dao;
    }

    public final SettingsReader dataStoreRepository() {
        Context context = contextHolder.b;
        // Index 1 of storeProperties selects the delegate property and the context comes from
        // contextHolder; each call wraps the returned store in a new SettingsReader.
        p5.f_2 dataStore = (p5.f_2) repositoryModule.settingStoreDelegate.d(context, StoreKeys.storeProperties[1]);
        return new SettingsReader(dataStore);
    }

    public final HubAccountDao tokenDao() {
        // Same steps as bookDao, but the DAO comes from hubAccountDao.
        AppDatabase db = (AppDatabase) appDatabase.get();
        jj.l_2.e(db, "db");
        HubAccountDao dao = db.hubAccountDao();
        yh.a_2.p(dao);
        return dao;
    }

    @Override
    public final p7.e_2 hubAvatarImageLoader() {
        // Returns the value from the id 9 provider, cast to p7.e_2.
        return (p7.e_2) hubAvatarImageLoader.get();
    }

    public final File bookCacheDirectory() {
        // Resolves to a book_cache folder inside the context's cache directory, e.g.
        // <cacheDir>/book_cache.
        File cacheDir = contextHolder.b.getCacheDir();
        File file = new File(cacheDir, "book_cache");
        // An existing directory is returned at once. Otherwise mkdirs creates it along with any
        // missing parents, and the same File is returned either way.
        if (file.exists() && file.isDirectory()) {
            return file;
        }
        file.mkdirs();
        return file;
    }

    public final File coverCacheDirectory() {
        File cacheDir = contextHolder.b.getCacheDir();
        // Same steps as bookCacheDirectory, using the folder name covers.
        File file = new File(cacheDir, "covers");
        if (file.exists() && file.isDirectory()) {
            return file;
        }
        file.mkdirs();
        return file;
    }
}
