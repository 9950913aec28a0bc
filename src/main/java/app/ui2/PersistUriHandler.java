/*
 * Callback for a picked Uri that asks the content resolver to keep access to it, then either
 * starts a UsageGuideSeedJob for the view model or shows a failure toast. A null uri does nothing.
 * The kind 0 branch and the default branch run identical steps, so kind does not change the
 * outcome.
 */
package app.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import net.fenriria.app.R;

import app.archive.StorageViewModel;
import app.archive.UsageGuideSeedJob;

public final class PersistUriHandler
implements ij.c_2 {
    public final Context context;
    public final int kind;
    public final StorageViewModel viewModel;

    public PersistUriHandler(Context context, StorageViewModel viewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object uriArg) {
        int kind = this.kind;
        Uri uri = (Uri) uriArg;
        switch (kind) {
            default: {
                if (uri == null) return ui.q.a;
                Context context = this.context;
                ContentResolver contentResolver = context.getContentResolver();
                jj.l_2.d(contentResolver, "getContentResolver(...)");
                Object result;
                try {
                    // Flag 3 combines the read (1) and write (2) grant flags, so the kept grant
                    // covers both.
                    contentResolver.takePersistableUriPermission(uri, 3);
                    result = Boolean.TRUE;
                }
                catch (Throwable throwable) {
                    result = com.bumptech.glide.e_2.k(throwable);
                }
                Throwable failure = ui.l_2.a(result);
                if (failure != null) {
                    String message = "takePersistableUriPermission failed uri=" + uri;
                    jj.l_2.e(message, "message");
                    Log.e("PersistableUriPerm", message, failure);
                    // Setting result to FALSE lets the single Boolean test below handle both a
                    // thrown failure and success.
                    result = Boolean.FALSE;
                }
                if ((Boolean) result) {
                    StorageViewModel viewModel = this.viewModel;
                    // The job gets this view model and the same uri, and it is started only after
                    // the grant was taken without error.
                    uj.b0_2.v(androidx.lifecycle.u0_2.g(viewModel), null, new UsageGuideSeedJob(viewModel, uri, null, 1), 3);
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT; the text comes from the failure string
                    // resource.
                    Toast.makeText(context, context.getString(R.string.permission_authorize_take_failed), 0).show();
                }
                return ui.q.a;
            }
            case 0:
        }
        // Kind 0 reaches here through its empty case and repeats the default branch step for step.
        if (uri == null) return ui.q.a;
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        jj.l_2.d(contentResolver, "getContentResolver(...)");
        Object result;
        try {
            contentResolver.takePersistableUriPermission(uri, 3);
            result = Boolean.TRUE;
        }
        catch (Throwable throwable) {
            result = com.bumptech.glide.e_2.k(throwable);
        }
        Throwable failure = ui.l_2.a(result);
        if (failure != null) {
            String message = "takePersistableUriPermission failed uri=" + uri;
            jj.l_2.e(message, "message");
            Log.e("PersistableUriPerm", message, failure);
            result = Boolean.FALSE;
        }
        if ((Boolean) result) {
            StorageViewModel viewModel = this.viewModel;
            uj.b0_2.v(androidx.lifecycle.u0_2.g(viewModel), null, new UsageGuideSeedJob(viewModel, uri, null, 1), 3);
        } else {
            Toast.makeText(context, context.getString(R.string.permission_authorize_take_failed), 0).show();
        }
        return ui.q.a;
    }
}
