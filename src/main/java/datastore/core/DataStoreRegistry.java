package datastore.core;

import java.util.LinkedHashSet;

import app.database.query.l1_2;

public final class DataStoreRegistry
{
	public final ij.c_2 scope;
	public final r7.b_2 serializer;
	
	public DataStoreRegistry(r7.b_2 serializer)
	{
		// Invoked later with the canonical file to build each store's reader session.
		l1_2 sessionFactory = new l1_2(3);
		this.scope = sessionFactory;
		this.serializer = serializer;
	}
	
	// Absolute paths of the files currently in use by a store, guarded by lock.
	public static final LinkedHashSet activeFiles = new LinkedHashSet();
	public static final Object lock = new Object();
}
