/*
 * Pairs a file with an atomic closed flag; close only sets the flag and does nothing to the file
 * itself.
 */
package datastore.core;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class SingleFileHandle implements androidx.datastore.core.Closeable
{
	public final File file;
	public final AtomicBoolean closed;
	
	public SingleFileHandle(File file)
	{
		this.file = file;
		this.closed = new AtomicBoolean(false);
	}
	
	@Override public final void close()
	{
		// Setting the flag is atomic, so repeated or concurrent close calls leave it true without
		// further effect.
		closed.set(true);
	}
}
