/*
 * Parses the query of an OAuth-style redirect URI into key-value pairs. It maps the pairs to a
 * SuccessResult holding the code or to an ErrorResult holding a message. It also holds a shared
 * event queue, exposed through a read-only flow wrapper.
 */
package cloudauth;

import android.net.Uri;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;

import app.text.StringUtils;
import app.text.TextEncodings;

import lang.Failure;

import flow.ReaderSession;
import flow.ReadOnlyEventFlow;
import flow.StateFlowFactory;

import events.EventDispatcher;

import intrinsics.Intrinsics;

public abstract class CallbackParser {
    public static final ReadOnlyEventFlow eventFlow;
    public static final ReaderSession events;
    public static volatile boolean initialized;

    static {
        ReaderSession queue = StateFlowFactory.create(0, 1, null, 4);
        events = queue;
        // Readers get the read-only wrapper, while events is the same underlying queue.
        eventFlow = new ReadOnlyEventFlow(queue);
    }

    public static EventDispatcher parseResult(Uri data) {
        LinkedHashMap linkedHashMap;
        List<String> split;
        String str2;
        Object wrapFailure;
        Object wrapFailure2;
        // The raw encoded query is preferred so that each key and value is percent-decoded exactly
        // once below; the decoded query is used only when there is no encoded one.
        String str3 = data.getEncodedQuery();
        if (str3 == null) {
            str3 = data.getQuery();
        }
        linkedHashMap = new LinkedHashMap();
        // A URI without a query yields no pairs and ends as ErrorResult("missing_code").
        if (str3 == null) {
            str3 = "";
        }
        split = StringUtils.split(new char[]{'&'}, str3);
        for (String part : split) {
            if (part.length() == 0) {
                continue;
            } else {
                // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c". A part
                // without '=' becomes a key with an empty value.
                int indexOf = StringUtils.indexOf(part, '=', 0, 6);
                if (indexOf < 0) {
                    str2 = part;
                } else {
                    str2 = part.substring(0, indexOf);
                    Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
                }
                String substring2 = indexOf < 0 ? "" : part.substring(indexOf + 1);
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                try {
                    wrapFailure = URLDecoder.decode(str2, TextEncodings.charset.name());
                } catch (Throwable th) {
                    wrapFailure = com.bumptech.glide.e_2.k(th);
                }
                // Fall back to the raw key when decoding fails
                Object obj = str2;
                if (!(wrapFailure instanceof Failure)) {
                    obj = wrapFailure;
                }
                // Pairs whose decoded key is empty, such as "=x", are dropped.
                if (((String) obj).length() == 0) {
                    continue;
                } else {
                    try {
                        wrapFailure2 = URLDecoder.decode(substring2, TextEncodings.charset.name());
                    } catch (Throwable th2) {
                        wrapFailure2 = com.bumptech.glide.e_2.k(th2);
                    }
                    // A value that fails to decode is kept in its raw form.
                    if (wrapFailure2 instanceof Failure) {
                        wrapFailure2 = substring2;
                    }
                    // A repeated key keeps its last value.
                    linkedHashMap.put(obj, (String) wrapFailure2);
                }
            }
        }
        String str4 = (String) linkedHashMap.get("code");
        String str5 = (String) linkedHashMap.get("error");
        if (str5 == null) {
            str5 = (String) linkedHashMap.get("error_description");
        }
        // A non-blank code wins even when an error is present, so "code=abc&error=x" yields
        // SuccessResult("abc"). For the message, "error" is preferred over "error_description".
        if (str4 != null && !StringUtils.isBlank(str4)) {
            return new SuccessResult(str4);
        }
        if (str5 != null && !StringUtils.isBlank(str5)) {
            return new ErrorResult(str5);
        }
        return new ErrorResult("missing_code");
    }
}
