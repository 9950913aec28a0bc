/*
 * Handles a tap on the relabelled download button. It compares the version code reported by Client
 * with the task's minimum, then either prompts for an upgrade and reopens the install page, or
 * closes the guide dialog and reports success through the task's callback.
 */
package com.xiaomi.ecosys.base.vcctrol;

import android.view.View;
import android.widget.Toast;

import com.xiaomi.ecosys.base.Client;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 #PatchByRobust
 */
public class ContinueClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final InstalledButtonUpdater updater;

    ContinueClickListener(InstalledButtonUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 331, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        long versionCode = Client.getServiceVersionCode();

        GuideDialogTask task = updater.listener.task;
        // Example: with a minimum of 120, a reported 100 reopens the install page and leaves the
        // dialog up, while 120 or more closes it.
        if (versionCode < task.minVersionCode) {
            Toast.makeText(task.activity, "请升级后继续", Toast.LENGTH_SHORT).show();
            GuideController.jumpToInstallService(task.activity);
        } else {
            GuideController.closeGuideDialog();
            if (task.callback != null) {
                task.callback.onServiceInstalled();
            }
        }
    }
}
