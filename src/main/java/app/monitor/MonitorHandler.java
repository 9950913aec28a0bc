/*
 * A Looper-bound handler whose behaviour is fixed by the mode given at construction. Mode 0 runs
 * an UploadTask carried in the message. Mode 2 drains stored ad monitor events page by page,
 * checking each event's URL and then deleting it or raising its retry count. Mode 5 turns a
 * message carrying an app id into an AppIdTask run on TaskExecutor. schedulePoll queues the
 * delayed message that a mode 2 handler reacts to.
 */
package app.monitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.admonitor.AdMonitorDbExecutor;
import app.admonitor.page.MonitorPage;
import app.admonitor.record.MonitorRecord;
import app.logging.AppLog;
import app.messaging.AppUtils;
import app.messaging.DeviceStatus;
import app.messaging.TaskExecutor;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MonitorHandler extends Handler {

    /**
     * Selects the handleMessage branch: 0, 2 and 5 have their own handling, and any other value
     * only defers to Handler's default.
     */
    public final int mode;

    // The flag is accepted but not used.
    public MonitorHandler(Looper paramLooper, int mode, boolean flag) {
        super(paramLooper);
        this.mode = mode;
    }

    public MonitorHandler(Looper paramLooper, int mode) {
        super(paramLooper);
        this.mode = mode;
        Looper.getMainLooper();
    }

    @Override
    public void handleMessage(Message paramMessage) {
        switch (this.mode) {
            default:
                super.handleMessage(paramMessage);
                return;
            case 0:
                // The cast runs before what is checked, so obj must be an UploadTask or null for
                // every message in this mode.
                UploadTask task = (UploadTask) paramMessage.obj;
                if (paramMessage.what == 0) {
                    Objects.requireNonNull(task);
                } else if (paramMessage.what == 1) {
                    // what 1 runs the task synchronously on this handler's thread.
                    task.execute();
                }
                super.handleMessage(paramMessage);
                return;
            case 2:
                super.handleMessage(paramMessage);
                // In this mode what is only logged, so any message starts a poll.
                AppLog.d("AdMonitorUploadTimer", "AdMonitorUploadTimer.handleMessage, msg.what=" + paramMessage.what);
                try {
                    // Each early return ends the poll without queueing another one, so polling
                    // resumes only when schedulePoll is called again.
                    if (DeviceStatus.isUnprovisioned("AdMonitorUploader")) {
                        AppLog.d("AdMonitorUploader", "the device is not provisioned, stop poll!");
                        return;
                    }

                    if (!com.bumptech.glide.e_2.f()) {
                        AppLog.d("AdMonitorUploader", "network is unconnected, stop poll!");
                        return;
                    }

                    long infoTotalNum = AdMonitorDbExecutor.getInstance().getTotalEventsNumber();
                    if (infoTotalNum == 0) {
                        AppLog.d("AdMonitorUploader", "no data remain in db, stop poll!");
                        return;
                    }

                    AppLog.d("AdMonitorUploader", "即将读取数据库并上传数据");
                    // Upload at most 21 pages per poll.
                    for (int i = 0; i <= 20; ++i) {
                        // Obsolete rows are pruned before each page is read.
                        AdMonitorDbExecutor.getInstance().removeObsolete();
                        MonitorPage page = AdMonitorDbExecutor.getInstance().getAdMonitors();
                        if (page != null) {
                            List<MonitorRecord> list = page.records;
                            if (list != null && list.size() > 0) {
                                List<Integer> successIds = new ArrayList<>();
                                List<Integer> failIds = new ArrayList<>();
                                for (MonitorRecord event : list) {
                                    // For a page of 5 where 3 checks pass, 3 ids are deleted and 2
                                    // get their retry count raised.
                                    boolean isSuccess = AppUtils.checkAdMonitorUrl(event.monitorUrl);
                                    int id = event.id;
                                    if (isSuccess) {
                                        successIds.add(id);
                                    } else {
                                        failIds.add(id);
                                    }
                                }

                                if (successIds.size() > 0) {
                                    AdMonitorDbExecutor.getInstance().deleteAdMonitors(successIds);
                                }

                                if (failIds.size() > 0) {
                                    AdMonitorDbExecutor.getInstance().addRetryCount(failIds);
                                }

                                // Otherwise the loop reads the next page, up to its iteration cap.
                                if (page.reachedEnd) {
                                    AppLog.d("AdMonitorUploader", "No more ad monitor records");
                                    return;
                                }

                                continue;
                            }
                        }

                        // Reached when the page is null or holds no records.
                        AppLog.d("AdMonitorUploader", "满足条件的adMonitor记录为空，即将返回");
                        return;
                    }
                } catch (Throwable t) {
                    // A throw from the database or a URL check ends this poll, and any deletions
                    // or retry counts already applied remain.
                    AppLog.d("AdMonitorUploader", "uploadData Throwable:" + t.getMessage());
                }
                return;
            case 5:
                AppLog.d("AppConfigUpdater", "ScheduleCloudHandler.handleMessage, msg.what=" + paramMessage.what);
                // Only what 0 is acted on; other values are logged and dropped.
                if (paramMessage.what == 0) {
                    if (paramMessage.obj != null) {
                        try {
                            // A non-String obj throws ClassCastException here, which the catch
                            // below logs.
                            String appId = (String) paramMessage.obj;
                            AppLog.d("AppConfigUpdater", "ScheduleCloudHandler.handleMessage, appId: " + appId);
                            TaskExecutor.execute(new AppIdTask(appId, 2));
                        } catch (Exception ex) {
                            AppLog.error("AppConfigUpdater", "handleMessage error: " + ex.getMessage());
                        }
                    } else {
                        AppLog.d("AppConfigUpdater", "ScheduleCloudHandler.handleMessage, msg.obj is null");
                    }
                }
                return;
        }
    }

    /**
     * With a callback, Handler offers each message to the callback first and calls handleMessage
     * only if the callback returns false.
     */
    public MonitorHandler(Looper paramLooper, Handler.Callback paramCallback, int mode) {
        super(paramLooper, paramCallback);
        this.mode = mode;
    }

    public void schedulePoll(long paramLong) {
        // Clearing pending what 0 messages keeps at most one poll queued, so a new call replaces
        // the earlier delay.
        removeMessages(0);
        AppLog.d("AdMonitorUploadTimer", "will post msg, prio=" + 0 + ", delay=" + paramLong);
        sendEmptyMessageDelayed(0, paramLong);
    }
}
