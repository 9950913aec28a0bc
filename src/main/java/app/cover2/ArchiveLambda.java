/*
 * Packs four unrelated callbacks into one Function1, and kind picks the invoke branch. Kind 0
 * deletes a folder's stored cover files and refreshes the file list with a success message. Kind 1
 * streams an extracted cover file to a Glide data callback. Kind 2 shifts a packed offset and
 * passes it with the spread size to a Function2, and any other kind launches a coroutine for an
 * index. Every branch returns Unit, and failures leave through rethrow unchanged.
 */
package app.cover2;

import app.drive.AppLog;
import app.home2.DelayedCallLambda;
import app.inject.ReaderViewModel;
import app.reader2.SpreadTapScope;
import app.ui.compose2.SuccessMessage;
import app.util3.FileUtils;
import app.function.Function1;
import app.function.Function2;
import com.bumptech.glide.load.data.DataFetcher;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import g2.PackedOffset;
import internal.Intrinsics;
import k0.Variant;
import net.fenriria.app.model.FileObject;
import ui.Unit;
import y3.PackedPoint;

import java.io.File;
import java.io.FileInputStream;

public final class ArchiveLambda implements Function1 {

	/**
	 * Selects the invoke branch; the runtime types expected in target, value and the argument all
	 * depend on it, and a mismatch fails with a ClassCastException.
	 */
	public final int kind;
	public final Object target;
	public final Object value;


	public ArchiveLambda(Object target, Object value, int kind) {
		this.kind = kind;
		this.target = target;
		this.value = value;
	}

	// respond to local archive cover extraction result
	public ArchiveLambda(String value, DataFetcher.DataCallback target) {
		// Always kind 1, so invoke treats the argument as the extracted cover file.
		this.kind = 1;
		this.value = value;
		this.target = target;
	}

	@Override
	public final Object invoke(Object result) {
		try {
			switch (kind) {
				case 0: {
					ReaderViewModel viewModel = (ReaderViewModel) target;
					FileObject file = (FileObject) result;
					Intrinsics.checkNotNullParameter(file, "folder");
					viewModel.getClass();
					FolderCoverStore store = viewModel.folderCoverStore;
					store.getClass();
					String key = FolderCoverStore.keyOf(file);
					File webpFile = store.webpFile(key);
					File markerFile = store.markerFile(key);
					// Deletion results are ignored, so absent files don't stop the steps; the
					// version bump runs only after deletion of the plain and resolved copies of
					// both files has been tried.
					webpFile.delete();
					markerFile.delete();
					FileUtils.resolve(webpFile).delete();
					FileUtils.resolve(markerFile).delete();
					store.bumpVersion();
					ReaderViewModel.refreshFileList(viewModel, new SuccessMessage((String) value));
					break;
				}
				case 1:
					File coverFilename = (File) result;
					Intrinsics.checkNotNullParameter((Object) coverFilename, "coverFilename");
					// The FileInputStream below can throw FileNotFoundException, which the catch
					// rethrows as is.
					String string = (String) value;
					AppLog.log("[ArchivePassword][Cover] Local cover extract success key=" + string);
					((DataFetcher.DataCallback) target).onDataReady(new FileInputStream(coverFilename));
					break;
				case 2: {
					long packedValue = ((PackedOffset) result).packedValue;
					SpreadTapScope scope = (SpreadTapScope) value;
					long offset = scope.shiftOrigin(packedValue);
					long contentSize = scope.spreadSize;
					((Function2) target).invoke(new PackedOffset(offset), new PackedPoint(contentSize));
					break;
				}
				default: {
				int index = ((Integer) result).intValue();
				CoroutineScope coroutineScope = (CoroutineScope) target;
				Variant holder = (Variant) value;
				DelayedCallLambda blocks1 = new DelayedCallLambda(holder, index, null, 1);
				CoroutineBuilders.launch(coroutineScope, null, blocks1, 3);
				}
			}
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions such as FileNotFoundException without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
