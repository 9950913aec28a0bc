/*
 * Static helpers that hand a URL or an email draft to other apps through implicit intents. A
 * static list of subscription product ids is built when the class loads.
 */
package app.inject;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import logging.LogFormatter;

public abstract class IntentUtils {

    public static final int vipSkuCount = 0;

    public static final void openUrl(Context context, String url) {

        // The url is checked under the name "<this>", Kotlin's name for an extension receiver; a
        // null url or context throws before any intent is built.
        Intrinsics.checkNotNullParameter(url, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");

        Intent intent = new Intent("android.intent.action.VIEW");

        Uri uri = Uri.parse(url);

        intent.setData(uri);

        // If no installed app handles the VIEW action for this URI, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(intent);
    }

    public static final void sendEmail(Context context, String rawAddress, String subject, String body) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(body, "body");

        // A leading "mailto:" is stripped first, so an address given with or without the scheme
        // ends up with exactly one "mailto:" prefix.
        String address = StringsKt.removePrefix(rawAddress, "mailto:");

        // Subject and body are percent-encoded so that spaces, '&' or '?' in them cannot split the
        // query string; the address is inserted as given.
        String encodedSubject = Uri.encode(subject);

        String encodedBody = Uri.encode(body);

        String uriString = LogFormatter.builderOf(
                "mailto:", address, "?subject=", encodedSubject, "&body=")
                .append(encodedBody)
                .toString();

        Uri uri = Uri.parse(uriString);

        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle that scheme; the
        // chooser has no title.
        Intent chooser = Intent.createChooser(intent, null);

        context.startActivity(chooser);
    }

    static {
        String[] vipSku = new String[]{
                "net.fenriria.app.vip.month",
                "net.fenriria.app.vip.season",
                "net.fenriria.app.vip.halfyear",
                "net.fenriria.app.vip.year"
        };
        CollectionsKt.listOf(vipSku);
    }
}
