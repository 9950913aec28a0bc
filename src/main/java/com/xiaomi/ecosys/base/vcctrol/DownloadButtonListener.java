/*
 * Handles the download button of the guide dialog. When the UA marks the device as a pad or
 * foldable, it opens the install page and keeps the dialog, then relabels the button so the next
 * tap checks the version. Otherwise it opens the install page with status tracking and dismisses
 * the dialog. Any throwable makes it report failure, open the download page in a browser and close
 * the dialog.
 */
package com.xiaomi.ecosys.base.vcctrol;

import android.view.View;
import android.widget.Button;

import com.xiaomi.ecosys.base.Client;
import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 #PatchByRobust
 */
public class DownloadButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GuideDialogTask task;
    final Button button;

    DownloadButtonListener(GuideDialogTask task, Button button) {
        this.task = task;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 329, new Class[]{View.class},
                void.class).isSupported)
            return;
        try {
            // Upper-casing first makes the match case-insensitive, so "Pad" and "pad" both count;
            // a null UA counts as neither.
            boolean isPad = Client.UA != null && Client.UA.toUpperCase().contains("PAD");
            boolean isFold = Client.UA != null && Client.UA.toUpperCase().contains("FOLD");
            if (isPad || isFold) {
                GuideController.jumpToInstallService(task.activity);
                // Posting on the clicked view runs the relabel on the UI thread 300 ms later;
                // passing this listener gives the updater the button and the task.
                v.postDelayed(new InstalledButtonUpdater(this), 300L);
            } else {
                GuideController.jumpToInstallService(task.activity, task.callback);
                // The dialog is dismissed but still referenced, so the status receiver can show it
                // again later.
                if (GuideController.dialog != null && GuideController.dialog.isShowing()) {
                    GuideController.dialog.dismiss();
                }
            }
        } catch (Throwable e) {
            if (task.callback != null) {
                // Failure code -1 carries the first ten lines of the stack trace.
                task.callback.onServiceInstallFailed(-1, Logger.getErrTraceTopLines(e, 10));
            }
            GuideController.openBrowser(task.activity.getApplicationContext(),
                    Logger.isTestEnv() ? "http://sdkservice-staging.example/sdkservice/api/sdkconfig/game/url"
                    : "https://sdkservice.example/sdkservice/api/sdkconfig/game/url");
            GuideController.closeGuideDialog();
        }
    }
}
