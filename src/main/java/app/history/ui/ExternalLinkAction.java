/*
 * Zero-argument callback that clears a loading flag and then, depending on caseIndex, opens a URI,
 * shows a toast, or opens the external link resolved from a catalog item. The two constructors
 * choose the case: the first takes caseIndex from the caller, and the second fixes it at 2 and
 * stores the item. In the link case the url field is only the message shown in a toast on failure,
 * and the address comes from the resolved link. Every path returns Unit.INSTANCE.
 */
package app.history.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.text.StringUtils;
import app.workdetail.CatalogItem;
import app.workdetail.WorkDetailKt;
import app.workdetail.WorkExternalResourceLinkDto;
import app.function.Function0;
import core.Result;
import core.Unit;
import internal.Intrinsics;
import logging.LogFormatter;
import runtime.MutableState;

public final class ExternalLinkAction implements Function0 {
    public final int caseIndex;
    public final Context context;
    public final String url;
    public final MutableState loading;
    private CatalogItem item;

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The flag is reset before openExternalUri runs, so it is already false even if
                // opening the URI throws.
                TranslationHistoryComposablesKt.setBooleanState(this.loading, false);
                TranslationHistoryComposablesKt.openExternalUri(this.context, this.url);
                break;
            case 1:
                // Case 1 clears loading before showing the toast.
                this.loading.setValue(Boolean.FALSE);
                Toast.makeText(this.context, this.url, 0).show();
                break;
            default:
                this.loading.setValue(Boolean.FALSE);
                // Any caseIndex other than 0 or 1 lands here, not only 2.
                WorkExternalResourceLinkDto resolveLink = WorkDetailKt.resolveLink(this.item);
                final String str = this.url;
                final Context context = this.context;
                if (resolveLink != null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    String category = resolveLink.category;
                    Intrinsics.checkNotNullParameter(str, "userMessage");
                    // Because the url is trimmed first, a link of only whitespace, such as "   ",
                    // counts as empty and is logged with its category instead of being launched.
                    String trim = StringUtils.trim(resolveLink.url).toString();
                    if (trim.length() == 0) {
                        final String logMessage = "external link open failed: empty url category=" + category;
                        Intrinsics.checkNotNullParameter(logMessage, "message");
                        Log.w("WorkExternalResourceLink", logMessage);
                        Toast.makeText(context, str, 0).show();
                    } else {
                        Object result;
                        try {
                            // The catch covers any Throwable from parsing the URI or starting the
                            // activity, so the failure is kept as a value instead of propagating.
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(trim)).addFlags(268435456));
                            result = Unit.INSTANCE;
                        } catch (Throwable th) {
                            result = com.bumptech.glide.e_2.k(th);
                        }
                        // A failure is present only when the try block threw. In that case the
                        // message, the cause and the trimmed url are logged, and the user message
                        // toast is shown.
                        Throwable failure = Result.exceptionOrNull(result);
                        if (failure != null) {
                            String message = failure.getMessage();
                            Log.w("WorkExternalResourceLink", LogFormatter.builder("external link open failed category=", category, " url=", trim, ": ").append(message).toString(), failure);
                            Toast.makeText(context, str, 0).show();
                        }
                    }
                } else {
                    Toast.makeText(context, str, 0).show();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public ExternalLinkAction(Context context, String str, MutableState loading, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.url = str;
        this.loading = loading;
    }

    // Always runs the link-opening branch
    public ExternalLinkAction(CatalogItem item, Context context, String str, MutableState loading) {
        this.caseIndex = 2;
        this.item = item;
        this.context = context;
        this.url = str;
        this.loading = loading;
    }
}
