/*
 * Builds a DataStore for a file, with one store at most per canonical path. For kind 0 it resolves
 * the file from the registry's serializer, claims its absolute path in
 * DataStoreRegistry.activeFiles under the shared lock, and hands the store a FileCleanupAction
 * that releases the path again. Any other kind returns the store field of the DataStore already
 * held by the source. Checked exceptions from file resolution pass through unchanged.
 */
package datastore.core;

import java.io.File;
import java.util.Set;

public final class DataStoreFactory implements ij.a_2
{
	/**
	 * 0 creates a new store; every other value reads the existing one from source.state.
	 */
	public final int kind;
	public final ResourceReference source;
	
	public DataStoreFactory(ResourceReference source, int kind)
	{
		this.kind = kind;
		this.source = source;
	}
	
	@Override public final Object invoke()
	{
		try
		{
			switch (kind)
			{
				case 0:
				{
					DataStoreRegistry registry = source.registry;
					// Canonicalising first means two spellings of one file, such as "a/../x.pb"
					// and "x.pb", map to the same key in activeFiles.
					File canonicalFile = ((File) registry.serializer.invoke()).getCanonicalFile();
					// The check and the add happen under one lock, so two threads cannot both find
					// the path free and both claim it.
					synchronized (DataStoreRegistry.lock)
					{
						String absolutePath = canonicalFile.getAbsolutePath();
						Set set = DataStoreRegistry.activeFiles;
						if (set.contains(absolutePath))
							throw new IllegalStateException(("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
						jj.l_2.b(absolutePath);
						set.add(absolutePath);
					}
					// The cleanup action of kind 0 removes this same absolute path, so the file
					// can be opened again once the store releases it.
					return new DataStore(canonicalFile, (ReaderSession) registry.scope.invoke(canonicalFile), new FileCleanupAction(canonicalFile, 0));
				}
				
				default:
					return ((DataStore) source.state.getValue()).store;
			}
		}
		catch (Throwable throwable) {
			// getCanonicalFile can throw IOException, which invoke cannot declare; rethrow lets it
			// reach the caller as is.
			throw rethrow(throwable);
		}
	}
	
	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
