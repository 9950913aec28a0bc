/*
 * Runs 300 ms after DownloadButtonListener opens the install page on pad or foldable devices. It
 * relabels the download button and swaps in a ContinueClickListener, which reaches the task
 * through this updater's listener.
 */
package com.xiaomi.ecosys.base.vcctrol;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 #PatchByRobust
 */
public class InstalledButtonUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final DownloadButtonListener listener;

    InstalledButtonUpdater(DownloadButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 330, new Class[0], void.class).isSupported) {
            return;
        }
        listener.button.setText("已安装，继续");
        // From now on a tap checks the service version instead of opening the store again.
        listener.button.setOnClickListener(new ContinueClickListener(InstalledButtonUpdater.this));//实现选择后，进入后续步骤
    }
}
