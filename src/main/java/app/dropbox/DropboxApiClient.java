/*
 * Calls two Dropbox account endpoints over the shared HTTP client and turns their JSON into a
 * DropboxAccountProfile or a DropboxSpaceUsage. Both methods build a POST with an empty JSON
 * object as the body and a Bearer header whose token is fetched from tokenProvider on every call.
 * getAccountProfile logs every failure and reports it as null. getSpaceUsage returns null only for
 * a non-success status and lets transport and parsing errors propagate.
 */
package app.dropbox;

import android.util.Log;

import app.bookmark2.CommonUtils;

import jj.l_2;

import org.json.JSONObject;

import zm.a0_2;
import zm.b0_2;
import zm.b_2;
import zm.h0_2;
import zm.k0_2;
import zm.u_2;
import zm.y_2;

/**
 * Minimal Dropbox HTTP API v2 client used by DropboxFileSource.
 *
 * All calls are POST with a JSON body and a Bearer token in the Authorization header.
 */
public final class DropboxApiClient {


    public final y_2 http;
    public final ij.a_2 tokenProvider;

    public DropboxApiClient(y_2 http, ij.a_2 tokenProvider) {
        l_2.e(http, "http");
        this.http = http;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Shared with DropboxFileSource, which posts its list_folder bodies with the same media type.
     */
    public static final u_2 JSON_MEDIA_TYPE = qd.a_2.n("application/json");

    private static final String API = "https://api.dropboxapi.com/2/";

    public DropboxAccountProfile getAccountProfile() {
        Throwable th2;
        String url = API + "users/get_current_account";
        a0_2 request = p8.a_2.p(url);
        request.c("Authorization", "Bearer " + this.tokenProvider.invoke());

        String jsonBody = "{}";
        request.d("POST", b_2.d(jsonBody, JSON_MEDIA_TYPE));

        b0_2 httpRequest = new b0_2(request);
        h0_2 response;

        try {
            // A failure to execute the call is logged and turned into null before any response
            // exists to close.
            response = this.http.b(httpRequest).d();
        } catch (Throwable th) {
            Log.e("DropboxOpenApi", "getAccountProfile failed", th);
            return null;
        }

        DropboxAccountProfile accountProfile = null;

        try {
            k0_2 responseBody = response.g;
            String str = responseBody != null ? responseBody.F() : null;

            String bodyStr = str == null ? "" : str;

            // A non-success status is logged with its body and leaves accountProfile null; the
            // response is still closed below.
            if (!response.q) {
                Log.e("DropboxOpenApi", "getAccountProfile HTTP " + response.d + " body=" + bodyStr);
            } else {
                JSONObject json = new JSONObject(bodyStr);
                String accountId = json.optString("account_id");
                l_2.b(accountId);

                // Each optional field becomes null instead of its raw string when the sj.l_2.p0
                // check holds for it, starting with account_id.
                accountId = sj.l_2.p0(accountId) ? null : accountId;

                String nameFromDisplay = null;

                JSONObject nameObj = json.optJSONObject("name");

                if (nameObj != null) {
                    nameFromDisplay = nameObj.optString("display_name");
                    if (nameFromDisplay != null) {
                        nameFromDisplay = sj.l_2.p0(nameFromDisplay) ? null : nameFromDisplay;
                    }
                }

                // The name prefers name.display_name and falls back to the email field when no
                // display name survives the check; a missing name object also leads to the email.
                String name = nameFromDisplay;

                if (name == null) {
                    name = json.optString("email");
                    l_2.b(name);

                    if (sj.l_2.p0(name)) {
                        name = null;
                    }
                }

                String photoUrl = json.optString("profile_photo_url");
                l_2.b(photoUrl);

                if (sj.l_2.p0(photoUrl)) {
                    photoUrl = null;
                }

                String email = json.optString("email");
                l_2.b(email);

                String str2 = sj.l_2.p0(email) ? null : email;

                // z only feeds the log line, which reports whether a photo URL was found without
                // printing it.
                boolean z = photoUrl == null || sj.l_2.p0(photoUrl);

                Log.i("DropboxOpenApi", "getAccountProfile ok name=" + name + " photo=" + !z + " id=" + accountId);

                accountProfile = new DropboxAccountProfile(accountId, name, photoUrl, str2);
            }

        } catch (Throwable th) {
            // Any parsing failure is logged and returns null, so callers cannot tell it apart from
            // a network failure.
            try {
                throw th;
            } catch (Throwable th22) {
                com.facebook.imagepipeline.nativecode.c_2.m(response, th);
                th2 = th22;
            }

            {
                Log.e("DropboxOpenApi", "getAccountProfile failed", th2);
                return null;
            }
        }

        // A failure while closing is logged and also yields null, discarding a profile that was
        // already parsed.
        try {
            response.close();
        } catch (Throwable th) {
            Log.e("DropboxOpenApi", "getAccountProfile failed", th);
            return null;
        }

        return accountProfile;
    }

    /**
     * Unlike getAccountProfile, the execute call is not guarded, so I/O errors reach the caller.
     */
    public final DropboxSpaceUsage getSpaceUsage() {
        String totalRaw;
        String url = API + "users/get_space_usage";
        a0_2 request = p8.a_2.p(url);

        Object tokenStr = this.tokenProvider.invoke();
        request.c("Authorization", "Bearer " + tokenStr);

        String jsonBody = "{}";
        request.d("POST", b_2.d(jsonBody, JSON_MEDIA_TYPE));

        b0_2 httpRequest = new b0_2(request);
        h0_2 response = this.http.b(httpRequest).d();

        DropboxSpaceUsage usage;

        try {
            k0_2 responseBody = response.g;
            totalRaw = responseBody != null ? responseBody.F() : null;

            String bodyStr = totalRaw != null ? totalRaw : "";

            // A non-success status yields null, a success body is handed to
            // CommonUtils.parseSpaceUsage, and the response is closed on both paths.
            if (!response.q) {
                usage = null;
            } else {
                usage = CommonUtils.parseSpaceUsage(bodyStr);
            }
        } catch (Throwable th) {
            com.facebook.imagepipeline.nativecode.c_2.m(response, th);
            throw th;
        }

        response.close();
        return usage;
    }

}
