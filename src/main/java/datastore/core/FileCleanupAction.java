/*
 * Runs a file-related action chosen by kind: 0 releases the file's path from the registry of
 * active DataStore files, 1 deletes the file, and any other kind returns the file.
 */
package datastore.core;

import java.io.File;

import transfer.TransferManager;

public final class FileCleanupAction implements ij.a_2
{
	public final int kind;
	public final File file;
	
	public FileCleanupAction(File file, int kind)
	{
		this.kind = kind;
		this.file = file;
	}
	
	@Override
	public final Object invoke()
	{
		switch (kind)
		{
			case 0:
			{
				File file = this.file;
				synchronized (DataStoreRegistry.lock) {
					// The path removed is the absolute path of the canonical file the factory
					// registered, so it matches the entry that was added.
					DataStoreRegistry.activeFiles.remove(file.getAbsolutePath());
				}
				return ui.q.a;
			}
			
			case 1:
			{
				File file = this.file;
				try {
					// The boolean result of delete is ignored, and a throw is passed to
					// com.bumptech.glide.e_2.k instead of escaping invoke.
					file.delete();
				} catch (Throwable e) {
					com.bumptech.glide.e_2.k(e);
				}
				return ui.q.a;
			}
			
			default:
				return this.file;
		}
	}
	
	/**
	 * The manager argument is not stored; this always builds the delete action.
	 */
	public FileCleanupAction(TransferManager manager, File file)
	{
		this.kind = 1;
		this.file = file;
	}
}
