/*
 * Builds and shows the guide dialog on the UI thread, and carries the activity, display name,
 * minimum version and callback that the button listeners read later. It inflates a layout looked
 * up by resource name and fills the prompt text. It then stores the dialog in
 * GuideController.dialog and shows it as non-cancelable. The right button gets a
 * DownloadButtonListener; the left button closes the dialog and reports a cancel.
 */
package com.xiaomi.ecosys.base.vcctrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xiaomi.ecosys.base.utils.ResourceUtil;
import com.xiaomi.ecosys.base.utils.ViewUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 #PatchByRobust
 */
public class GuideDialogTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final Activity activity;
    /**
     * Holds the version_string argument; it fills the placeholder of the prompt text.
     */
    final String serviceName;
    /**
     * Minimum version code that ContinueClickListener compares against.
     */
    final long minVersionCode;
    final ServiceInstalledCallback callback;

    GuideDialogTask(Activity activity, String version_string, long lesserVersion, ServiceInstalledCallback callback) {
        this.activity = activity;
        this.serviceName = version_string;
        this.minVersionCode = lesserVersion;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 328, new Class[0], void.class).isSupported) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The layout and the view ids are resolved by name through ResourceUtil.
        View view = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "mi_ecosys_base_dialog_download_service"), null);

        // #获取自定义View中的组件并且根据需要去给组件赋值
        Button btn_right = (Button) view.findViewById(ResourceUtil.getId(activity, "btn_right"));
        Button btn_left = (Button) view.findViewById(ResourceUtil.getId(activity, "btn_left"));
        TextView tv_info = (TextView) view.findViewById(ResourceUtil.getId(activity, "tv_info"));

        //设置文字请求下载游戏服务
        int ask_download_service = ResourceUtil.getStringId(activity, "ask_download_service");
        // The getString overload with a format argument inserts serviceName into the string's
        // placeholder.
        tv_info.setText(activity.getResources().getString(ask_download_service, serviceName));

        // Stored before the finishing check, which nulls it again, so no dialog for a finishing
        // activity stays referenced.
        GuideController.dialog = builder.create();

        if (activity.isFinishing()) {
            //调用finish以后再调用show会Crash，所以这里检查下
            GuideController.dialog = null;
            return;
        }
        GuideController.dialog.show();
        ViewUtils.makeDialogMatchFullWidth(GuideController.dialog, view);
        // Neither the back key nor a tap outside can dismiss the dialog, so it leaves the screen
        // only through its two buttons or through GuideController.
        GuideController.dialog.setCancelable(false);
        GuideController.dialog.setCanceledOnTouchOutside(false);
        // The listener receives this task, from which it reads the activity and the callback.
        btn_right.setOnClickListener(new DownloadButtonListener(GuideDialogTask.this, btn_right));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 332,
                        new Class[]{View.class}, void.class).isSupported)
                    return;
                // Closing the dialog clears the shared reference, so StatusReceiver cannot show it
                // again.
                GuideController.closeGuideDialog();
                if (callback != null)
                    callback.onServiceInstallCanceled();
            }
        });
    }
}
