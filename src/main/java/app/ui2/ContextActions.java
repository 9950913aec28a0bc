/*
 * A no-argument callback whose kind picks one context-based action: opening one of three fixed web
 * pages, returning an image loader from ServiceLocator, or returning the app's cache directory.
 * Kinds 0 to 2 return the unit value, while kinds 3 and up return an object the caller uses, so
 * callers must know which kind they built.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import app.inject.IntentUtils;
import app.locator.ServiceLocator;

public final class ContextActions implements ij.a_2 {
    public final int kind;
    public final Context context;

    public ContextActions(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ui.q unit = ui.q.a;
        Context context = this.context;
        switch (i) {
            case 0:
                IntentUtils.openUrl(context, "https://community.example/telegram");
                return unit;
            case 1:
                IntentUtils.openUrl(context, "https://community.example/discord");
                return unit;
            case 2:
                // Unlike kinds 0 and 1, this starts a VIEW intent directly instead of going
                // through IntentUtils.openUrl.
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://help.jianguoyun.com/?p=2064")));
                return unit;
            case 3:
                return ServiceLocator.provideImageLoader(context);
            case 4:
                {
                    Bitmap.Config[] configs = f8.e_2.a;
                    File cacheDir = context.getCacheDir();
                    if (cacheDir == null) {
                        throw new IllegalStateException("cacheDir == null");
                    }
                    // The boolean from mkdirs is ignored, so the File is returned even if it could
                    // not be created. Only a null directory throws.
                    cacheDir.mkdirs();
                    return cacheDir;
                }
            // Kind 4 and every higher kind behave the same, since this branch repeats case 4.
            default:
                {
                    Bitmap.Config[] configs = f8.e_2.a;
                    File cacheDir = context.getCacheDir();
                    if (cacheDir == null) {
                        throw new IllegalStateException("cacheDir == null");
                    }
                    cacheDir.mkdirs();
                    return cacheDir;
                }
        }
    }
}
