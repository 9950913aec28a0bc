/*
 * Runs one of two jobs chosen by taskType. Type 0 runs an AppIdTask carried as payload. Any other
 * type flushes TrafficRecorder's pending records into the traffic table, sharing the pending list
 * (guarded by TrafficRecorder.lock) and a lazily created helper (guarded by TrafficDbHelper.LOCK).
 */
package app.monitor;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.errors.ErrorReporter;
import app.traffic.TrafficDbHelper;
import java.util.ArrayList;

public final class TrafficWriteTask extends UploadTask {

    /**
     * 代表不同的任务类型。
     */
    public final int taskType;
    /**
     * An AppIdTask when taskType is 0 and a Context otherwise; a mismatched payload throws
     * ClassCastException in perform.
     */
    public final Object payload;

    public TrafficWriteTask(int taskType, Object data) {
        super();
        this.taskType = taskType;
        this.payload = data;
    }

    @Override
    public final void perform() {
        switch (taskType) {
            case 0:
                ((AppIdTask) payload).run();
                return;
            default:
                ArrayList<TrafficRecord> toWrite;
                // Copying then clearing under the lock gives this write its own batch, so records
                // added meanwhile wait for the next flush.
                synchronized (TrafficRecorder.lock) {
                    toWrite = new ArrayList<>(TrafficRecorder.pendingRecords);
                    TrafficRecorder.pendingRecords.clear();
                }

                Context context = (Context) payload;

                try {
                    synchronized (TrafficDbHelper.LOCK) {
                        TrafficDbHelper helper = TrafficRecorder.dbHelper;
                        if (helper == null) {
                            helper = new TrafficDbHelper(context, "traffic.db", null, 1);
                            TrafficRecorder.dbHelper = helper;
                        }

                        SQLiteDatabase database = helper.getWritableDatabase();
                        database.beginTransaction();
                        try {
                            for (TrafficRecord r : toWrite) {
                                ContentValues values = new ContentValues();
                                values.put("package_name", r.packageName);
                                values.put("message_ts", r.messageTs);
                                values.put("network_type", r.networkType);
                                values.put("bytes", r.bytes);
                                values.put("rcv", r.rcv);
                                values.put("imsi", r.imsi);
                                database.insert("traffic", null, values);
                            }

                            // Success is marked only after every insert, so a throw mid-batch
                            // rolls back the whole batch in endTransaction.
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t);
                }
        }
    }
}
