/*
 * Broadcast receiver with two roles chosen by kind. For kind 0 it reads debug-mode extras from the
 * broadcast and sets the global logging and quick-upload flags on AppLog, but only when the
 * broadcast names this app's package. It may then start a background task with the host, project
 * and user extras. Every other kind forwards the broadcast to the owner's onBroadcast. The owner
 * is cast without a check, so its type must match the kind.
 */
package app.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import crashreport.event.AppContext;
import receiver.BroadcastTarget;
import tracking.AppLog;

public final class DebugModeReceiver extends BroadcastReceiver {
    /**
     * 0 selects debug-mode handling with a PoolAdapter owner; any other value selects forwarding
     * to a BroadcastTarget owner.
     */
    public final int kind;
    public final Object owner;

    public DebugModeReceiver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                PoolAdapter parent = (PoolAdapter) this.owner;
                try {
                    String oneTrackHost = intent.getStringExtra("host");
                    String packagename = intent.getStringExtra("packagename");
                    String projectId = intent.getStringExtra("projectId");
                    String user = intent.getStringExtra("user");
                    // Missing boolean extras default to false, so a matching broadcast without
                    // them turns both flags off.
                    boolean debugModeOn = intent.getBooleanExtra("logon", false);
                    boolean onetrackQuickMode = intent.getBooleanExtra("quickuploadon", false);
                    String pkg = AppContext.packageName;
                    // Only broadcasts addressed to this package switch the debug flags.
                    if (TextUtils.isEmpty(packagename) || "".equals(packagename) || !pkg.equals(packagename)) {
                        return;
                    }
                    AppLog.logOn = debugModeOn;
                    AppLog.quickUploadOn = onetrackQuickMode;
                    // The task starts only when quick mode is on and the host is non-empty and
                    // ends with the required suffix; otherwise only the flags change.
                    if (onetrackQuickMode && !TextUtils.isEmpty(oneTrackHost) && oneTrackHost.endsWith(".mi.com")) {
                        TaskExecutor.execute(new TileDefaults(parent, oneTrackHost, projectId, user, 0));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    AppLog.warn("e", e.getMessage());
                    return;
                }
            }
            default: {
                ((BroadcastTarget) this.owner).onBroadcast();
            }
        }
    }
}
