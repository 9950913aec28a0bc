/*
 * Class-load setup for a Context-based DataStore property named hubPushDataStore: the static block
 * records one property reference describing its getter in delegates and creates the
 * DataStoreDelegate held in emptyPrefs. Both run once, when the class is first used.
 */
package app.hub2;

import datastores.DataStoreFactory;

import prefstore.DataStoreDelegate;

import reflect.PropertyDescriptor;

import runtime.PropertyRef;
import runtime.Reflection;

public abstract class HubPushStoreProperties {
    public static final PropertyDescriptor[] delegates;
    public static final DataStoreDelegate emptyPrefs;

    static {
        PropertyRef hubPushDataStore = new PropertyRef("hubPushDataStore", 1, HubPushStoreProperties.class,
                "getHubPushDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        // Fails early if the reflection factory is missing.
        Reflection.factory.getClass();
        delegates = new PropertyDescriptor[]{hubPushDataStore};
        emptyPrefs = DataStoreFactory.create("");
    }
}
