/*
 * Closes the download-task delete activity when its dialog is cancelled, so backing out of the
 * dialog also ends the screen.
 */
package download.ui;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public final class CancelListener implements DialogInterface.OnCancelListener {
	public final DownloadTaskDeleteActivity activity;

	public CancelListener(final DownloadTaskDeleteActivity activity) {
		this.activity = activity;
	}

	public final void onCancel(final DialogInterface dialog) {
		this.activity.finish();
	}
}
