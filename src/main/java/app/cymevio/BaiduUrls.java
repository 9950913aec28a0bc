/*
 * Rewrites download URLs for logging and resolves them to their final CDN location.
 * redactAccessTokens parses a URL and collects its distinct query names. For each name that passes
 * the check against "access_token", it removes every encoded copy from a builder and adds back one
 * value that records only the length. Input that fails to parse comes back unchanged.
 * resolveCdnUrl sends a HEAD request, takes the URL of the request tied to the response, and logs
 * that URL through redactAccessTokens so the log carries the marker instead of the token value.
 * Neither method keeps state between calls.
 */
package app.cymevio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.text.s;

import app.drive.AppLog;

import app.ui.ComposerHelper;

import collections.EmptyMarker;

import http3.HttpClient;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.RequestBuilder;
import http3.TileBitmap;

import kotlin.jvm.internal.Intrinsics;

import urlcodec.UrlCanonicalizer;

import web.ResourceReference;

public final class BaiduUrls {

    // Returns the URL with every access_token query value replaced by a length marker.
    public static final String redactAccessTokens(String url) {
        // A null url fails here, before any parsing.
        Intrinsics.checkNotNullParameter(url, "<this>");
        TileBitmap parsed = null;
        try {
            // A parse failure surfaces as IllegalArgumentException; it leaves parsed null, so the
            // input is returned untouched instead of throwing.
            ResourceReference builder = new ResourceReference(1);
            builder.parse(null, url);
            parsed = builder.build();
        } catch (IllegalArgumentException ignored) {
        }
        if (parsed == null) {
            return url;
        }
        List rawNames = parsed.queryNamesAndValues;
        // Edits go to this builder, while rawNames still holds the decoded names and values that
        // are read below.
        ResourceReference builder = parsed.newBuilder();

        Set names;
        if (rawNames == null) {
            names = EmptyMarker.INSTANCE;
        } else {

            // Query names sit at the even indexes of the name/value list.
            LinkedHashSet set = new LinkedHashSet(rawNames.size() / 2, 1.0F);
            pj.e_2 range = com.bumptech.glide.g_2.B(com.bumptech.glide.g_2.E(0, rawNames.size()), 2);

            // The walk runs from a to b in steps of c, both ends inclusive; the guard below skips
            // it when the range is empty.
            int it = range.a;
            int first = range.b;
            int last = range.c;
            if (last > 0 && it <= first || last < 0 && first <= it) {

            while (true) {
                Object item = rawNames.get(it);
                Intrinsics.checkNotNull(item);
                // The LinkedHashSet drops repeated names, so access_token=a&access_token=b is
                // handled once, in first-seen order.
                set.add(item);
                if (it == first) {
                    break;
                }
                it += last;
            }
            }

            names = Collections.unmodifiableSet(set);
            Intrinsics.checkNotNullExpressionValue(names, "unmodifiableSet(...)");
        }
        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            if (s.U(name, "access_token", true)) {
                Intrinsics.checkNotNullParameter(name, "name");

                // First value stored under this name, or null when there is none.
                String oldValue;
                // break lookup jumps past the null assignment below, so oldValue is the entry
                // right after the first matching name; falling out of the loop or having no query
                // sets it to null.
                lookup: {
                if (rawNames != null) {

                pj.e_2 valueRange = com.bumptech.glide.g_2.B(com.bumptech.glide.g_2.E(0, rawNames.size()), 2);

                int first = valueRange.a;
                int last = valueRange.b;
                int step = valueRange.c;
                if (step > 0 && first <= last || step < 0 && last <= first) {

                while (true) {
                        if (name.equals(rawNames.get(first))) {
                            oldValue = (String) rawNames.get((first + 1));
                            break lookup;
                        }
                        if (first == last) {
                            break;
                        }
                        first += step;
                    }
                }
                }

                    oldValue = null;
                }

                // Example: access_token=abc123 gives len 6 and a marker built from "<redacted
                // len=", 6 and ">". A null or zero-length value gives "<empty>". Only the length
                // survives, never the characters.
                if (oldValue != null && oldValue.length() != 0) {
                    int len = oldValue.length();
                    oldValue = ComposerHelper.wrapInt(len, "<redacted len=", ">");
                } else {
                    oldValue = "<empty>";
                }

                // Drop every existing value of this parameter before adding the redacted one.
                List existing = (ArrayList)builder.encodedQueryNamesAndValues;
                if (existing != null) {

                    // The name is canonicalized so that it compares against the encoded names the
                    // builder holds.
                    String encodedKey = UrlCanonicalizer.canonicalize(0, 0, 91, name, "", false);

                    List current = (ArrayList)builder.encodedQueryNamesAndValues;
                    Intrinsics.checkNotNull(current);
                    // step starts at the last name index, size - 2, and moves down by 2; walking
                    // backwards means removing a pair never shifts indexes still to be visited.
                    int step = current.size() - 2;

                    int last = com.facebook.imagepipeline.nativecode.b_2.B(step, 0, -2);
                    if (last <= step) {

                    while (true) {
                            List current2 = (ArrayList)builder.encodedQueryNamesAndValues;
                            Intrinsics.checkNotNull(current2);
                            if (encodedKey.equals(current2.get(step))) {
                                List t2 = (ArrayList)builder.encodedQueryNamesAndValues;
                                Intrinsics.checkNotNull(t2);
                                // The value at step + 1 goes before the name at step; in the other
                                // order, the value would slide into step and the second removal
                                // would hit the next pair.
                                t2.remove((step + 1));

                                List t3 = (ArrayList)builder.encodedQueryNamesAndValues;
                                Intrinsics.checkNotNull(t3);
                                t3.remove(step);

                                List t4 = (ArrayList)builder.encodedQueryNamesAndValues;
                                Intrinsics.checkNotNull(t4);
                                if (t4.isEmpty()) {
                                    // An emptied list is set to null and the walk stops, since no
                                    // pairs remain.
                                    builder.encodedQueryNamesAndValues = null;
                                    break;
                                }
                            }
                            if (step == last) {
                                break;
                            }
                            step += (-2);
                        }
                    }
                }

                // One redacted value is added per matching name, however many copies were removed.
                builder.addQueryParameter(name, oldValue);
            }
        }

        // The result is the builder's own serialization, not the input text with a substring
        // swapped.
        return builder.build().urlString;
    }

    // Follows redirects with a HEAD request and returns the final URL, or the given one on failure.
    public static final String resolveCdnUrl(HttpClient client, final String urlWithAccessToken) {
        // o holds the fallback answer, the original URL, until the probe succeeds.
        Object o = urlWithAccessToken;

        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(urlWithAccessToken, "urlWithAccessToken");

        RequestBuilder rb = new RequestBuilder();
        rb.url(urlWithAccessToken);
        rb.method("HEAD", null);
        // HEAD fetches headers only, so resolving downloads no body; User-Agent is sent as an
        // empty header.
        rb.header("User-Agent", "");

        HttpRequest headReq = new HttpRequest(rb);

        Object result;
        try {
            HttpResponse headResp = client.newCall(headReq).execute();
            try {
                // The URL comes from the request attached to the response, not the one built
                // above; a differing value is logged as a redirect.
                String mappedUrl = headResp.request.url.urlString;
                result = mappedUrl;
                boolean flag = !Intrinsics.areEqual(result, urlWithAccessToken);
                // Any status code counts as a finished probe here; the code is only logged.
                AppLog.info("[CymeVio] CDN URL probe OK http=" + headResp.code + " redirected=" + flag
                        + " effective=" + BaiduUrls.redactAccessTokens(mappedUrl));
            }
            catch (Throwable throwable) {
                com.facebook.imagepipeline.nativecode.c_2.m(headResp, throwable);
                // Rethrowing lets the outer catch record the failure in result.
                throw throwable;
            }
            headResp.close();
        }
        catch (Throwable failure) {
            result = com.bumptech.glide.e_2.k(failure);
        }

        Throwable t = ui.l_2.a(result);

        // When t is null the probe result is used; otherwise o keeps the original URL and only the
        // message is logged.
        if (t == null) {
            o = result;
        } else {
            AppLog.warn(ComposerHelper.concat("[CymeVio] CDN URL resolve failed, using original URL: ", t.getMessage()));
        }

        return (String) o;
    }
}
