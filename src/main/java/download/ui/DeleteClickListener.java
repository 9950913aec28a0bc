/*
 * Handles a click on the download-task delete dialog, choosing its action by mode. Mode 0 runs the
 * activity's static a(...) only when the flag is set. Any other mode either marks the download
 * Wi-Fi-only and pauses it, or runs a(...). Every path finishes the activity afterwards.
 */
package download.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.byazt.gi.DownloadInfo;
import com.byazt.kt.Downloader;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

import vh.g_2;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
	// selects which dialog button this listener handles
	public final int mode;
	public final DownloadTaskDeleteActivity activity;
	public final boolean deleteFiles;
	public final DownloadInfo info;
	public final int taskId;

	public DeleteClickListener(final DownloadTaskDeleteActivity activity, final boolean deleteFiles, final DownloadInfo info, final int taskId, final int mode) {
		this.mode = mode;
		this.activity = activity;
		this.deleteFiles = deleteFiles;
		this.info = info;
		this.taskId = taskId;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		switch (this.mode) {
			case 0: {
				final boolean b = this.deleteFiles;
				if (b) {
					DownloadTaskDeleteActivity.a(this.activity, this.info, this.taskId);
				}
				// The activity finishes whether or not the flag is set, so a click always ends the
				// screen.
				this.activity.finish();
				return;
			}
			default: {
				final boolean b = this.deleteFiles;
				final DownloadInfo info = this.info;
				if (b) {
					info.setOnlyWifi(true);
					Downloader.getInstance(this.activity).pause(info.getId());
					// The task is posted to the main looper 100 ms after the pause request and
					// receives this listener, so it runs after finish() below has already been
					// called.
					new Handler(Looper.getMainLooper()).postDelayed(new g_2(4, this), 100L);
				} else {
					DownloadTaskDeleteActivity.a(this.activity, info, this.taskId);
				}
				this.activity.finish();
				return;
			}
		}
	}
}
