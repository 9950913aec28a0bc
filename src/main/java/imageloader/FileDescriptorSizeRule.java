/*
 * Size rule that is enabled only while FileDescriptorCounter.directory lists fewer than 800
 * entries. It allows a size only when both sides exceed 100 pixels. The enabled check reads and
 * updates counter state shared in FileDescriptorCounter under that class's lock.
 */
package imageloader;

import android.os.SystemClock;

import coil.size.Dimension;
import coil.size.Size;

import disk.DirectoryCache;

public final class FileDescriptorSizeRule implements SizeRule {
	public static final FileDescriptorSizeRule INSTANCE = new FileDescriptorSizeRule();
	public static DirectoryCache directoryCache;

	@Override // imageloader.SizeRule
	public boolean isEnabled() {
		boolean belowLimit;
		synchronized (FileDescriptorCounter.lock) {
			// The directory listing is refreshed at most every 30 calls or 30 seconds.
			if (FileDescriptorCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000) {
				FileDescriptorCounter.checkCount = 0;
				FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis();
				String[] entries = FileDescriptorCounter.directory.list();
				// A directory that cannot be listed counts as having no entries, so the rule stays
				// enabled.
				FileDescriptorCounter.belowLimit = (entries == null ? new String[0] : entries).length < 800;
			}
			belowLimit = FileDescriptorCounter.belowLimit;
		}
		return belowLimit;
	}

	@Override // imageloader.SizeRule
	public boolean allows(Size sampleSizing) {
		Dimension size = sampleSizing.getWidth();
		// An undefined dimension counts as Integer.MAX_VALUE and so passes. For example, 100 by
		// 100 fails and 101 by 101 passes.
		if ((size instanceof Dimension.Pixels ? ((Dimension.Pixels) size).px : Integer.MAX_VALUE) > 100) {
			Dimension size2 = sampleSizing.getHeight();
			if ((size2 instanceof Dimension.Pixels ? ((Dimension.Pixels) size2).px : Integer.MAX_VALUE) > 100) {
				return true;
			}
		}
		return false;
	}
}
