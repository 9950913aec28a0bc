/*
 * A no-argument callback that acts on a stored URI according to kind. Kind 1 starts a SENDTO
 * intent for a mailto address, and every other kind hands the URI to IntentUtils.openUrl.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.inject.IntentUtils;

public final class UriAction implements ij.a_2 {
    public final int kind;
    public final String uri;
    public final Context context;

    public UriAction(Context context, int i, String str) {
        this.kind = i;
        this.uri = str;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ui.q unit = ui.q.a;
        String str = this.uri;
        Context context = this.context;
        switch (i) {
            case 0:
                IntentUtils.openUrl(context, str);
                return unit;
            case 1:
                {
                    int flags = IntentUtils.flags;
                    // The address without its scheme is also passed as the recipient extra.
                    String address = sj.s.Y(str, "mailto:", "");
                    Uri mailUri = Uri.parse(str);
                    Intent intent = new Intent("android.intent.action.SENDTO", mailUri);
                    intent.putExtra("android.intent.extra.EMAIL", address);
                    context.startActivity(intent);
                    return unit;
                }
            case 2:
                IntentUtils.openUrl(context, str);
                return unit;
            // Kinds 0, 2 and any value other than 1 all behave the same.
            default:
                IntentUtils.openUrl(context, str);
                return unit;
        }
    }
}
