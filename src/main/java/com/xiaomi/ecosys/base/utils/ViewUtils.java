/*
 * Static helpers for views and dialogs. They detach a view from its parent, make a dialog window
 * span the full width with no padding or background, and show a fixed alert dialog on the UI
 * thread whose single button opens a web page. Each helper runs its body only when PatchProxy does
 * not report isSupported.
 */
package com.xiaomi.ecosys.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.xiaomi.ecosys.base.Client;
import com.xiaomi.ecosys.base.vcctrol.GuideController;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public class ViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewUtils() {
    }

    /**
     * Does nothing for a null view or one without a parent. The parent is cast to ViewGroup, so
     * any other ViewParent type throws ClassCastException.
     */
    public static void clearViewInParent(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 314, new Class[]{View.class}, Void.TYPE).isSupported && v != null && v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    /**
     * dialog must be non-null. A dialog without a window is left untouched, and otherwise view
     * replaces the window's whole content.
     */
    public static void makeDialogMatchFullWidth(Dialog dialog, View view) {
        if (!PatchProxy.proxy(new Object[]{dialog, view}, null, changeQuickRedirect, true, 316, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
            Window win = dialog.getWindow();
            if (win != null) {
                win.setContentView(view);
                WindowManager.LayoutParams params = win.getAttributes();
                // Full width, zero margins and zero decor padding together let the content reach
                // both screen edges.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.horizontalMargin = 0.0f;
                params.verticalMargin = 0.0f;
                win.setAttributes(params);
                win.getDecorView().setPadding(0, 0, 0, 0);
                // Color 0 is fully transparent, so only the supplied view's own background shows.
                win.getDecorView().setBackgroundColor(0);
                String ua = Client.UA;
                // BOTTOM for a null user agent or one without "PAD" in any case, CENTER when "PAD"
                // is present.
                win.setGravity((ua == null || !ua.toUpperCase().contains("PAD")) ? Gravity.BOTTOM : Gravity.CENTER);
            }
        }
    }

    /**
     * activity must be non-null. runOnUiThread runs the body at once when already on the UI thread
     * and posts it otherwise, because the dialog must be built and shown there.
     */
    public static void showUserAgreementDialog(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 315, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            activity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 317, new Class[0], Void.TYPE).isSupported) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                        dialog.setTitle("SDK接入错误");
                        dialog.setMessage("游戏/应用首次启动需要有隐私协议告知用户搜集相关信息的用途(开发者自己实现)，并且在用户同意后调用MiBasicApi.getInstance().onUserAgreed(Activity);通知SDK用户已经授权");
                        dialog.setPositiveButton("查看", new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 318, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                    // Opens the fixed page in a browser through GuideController,
                                    // then dismisses the dialog. There is no other button, so this
                                    // is the only explicit way out.
                                    GuideController.openBrowser(activity, "https://www.gov.cn/xinwen/2020-07/30/content_5531076.htm");
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.create().show();
                    }
                }
            });
        }
    }
}
