/*
 * Calls Microsoft Graph with a bearer token taken from tokenProvider on every request. getQuota
 * reads the drive quota, and fetchAccountProfile reads the signed-in user's id and name and can
 * also save the profile photo to a file. Each call builds a GET request, runs it on the shared
 * HttpClient, reads the body as text and yields null on a non-success status. The calls share no
 * state besides the client and provider, and the provider is invoked afresh for each request,
 * including the photo download.
 */
package onedrive2;

import android.util.Log;

import app.common.OneDriveClient;
import app.io.FileUtils;
import app.text.StringUtils;

import com.facebook.imagepipeline.nativecode.b_2;
import com.facebook.imagepipeline.nativecode.c_2;

import http.FloatAnimationHelper;

import app.image.ui.ImageState;

import http3.HttpClient;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.RequestBuilder;

import app.function.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

import zm.k0_2;

/**
 * OneDrive REST client.
 *
 * [tokenProvider] returns the access token sent with each request.
 * The client never stores tokens itself.
 */
public final class OneDriveApi {

    public final HttpClient http;
    /**
     * Its invoke() result is appended after "Bearer " in the Authorization header of each request
     * built below.
     */
    public final a_2 tokenProvider;

    static {
        ImageState.parseMimeType("application/json");
    }

    public OneDriveApi(HttpClient http, a_2 tokenProvider) {
        this.http = http;
        this.tokenProvider = tokenProvider;
    }

    // region: Account/Space

    /** `GET /me/drive?$select=quota` -> quota */
    public final OneDriveSpaceUsage getQuota() {
        // Only the quota property is selected. A non-success status or an unparseable body gives
        // null, but an exception from execute itself is not caught here and reaches the caller,
        // which OneDriveServerEnricher.enrich catches.
        RequestBuilder b = FloatAnimationHelper.requestBuilder("https://graph.microsoft.com/v1.0/me/drive?$select=quota");
        b.header("Authorization", "Bearer " + this.tokenProvider.invoke());
        b.get();
        HttpRequest request = new HttpRequest(b);
        HttpResponse res = this.http.newCall(request).execute();
        OneDriveSpaceUsage parseQuota;
        try {
            k0_2 responseBody = res.body;
            // A missing body is read as the empty string, so neither the log line nor the parser
            // sees null.
            String body = responseBody != null ? responseBody.F() : null;
            if (body == null) {
                body = "";
            }
            if (!res.isSuccessful) {
                Log.e("OneDriveOpenApi", "getQuota HTTP " + res.code + " body=" + body);
                parseQuota = null;
            } else {
                // Null from parseQuota means a success body without a usable quota; it is logged
                // and returned rather than thrown.
                parseQuota = OneDriveClient.parseQuota(body);
                if (parseQuota == null) {
                    Log.w("OneDriveOpenApi", "getQuota: could not parse quota from body=" + body);
                }
            }
        } catch (Throwable t) {
            // closes the response, keeping t as the primary failure
            c_2.m(res, t);
            throw t;
        }
        // Reached only when nothing was thrown; the catch above handles the failure path before
        // rethrowing.
        res.close();
        return parseQuota;
    }

    /**
     * `GET /me?$select=id,displayName,mail,userPrincipalName`, optionally fetch `/me/photo/$value`
     * and write it to [avatarOut]. Returns null on error.
     *
     * Note: Personal MSA often has no Photo. The 404 is treated as "no local avatar",
     * but it should NOT affect the rest of the fields (name/id).
     */
    public final OneDriveAccountProfile fetchAccountProfile(File avatarOut) {
        HttpClient http = this.http;
        // Unlike getQuota, every failure in this first request is caught below and becomes a null
        // return, including network errors and malformed JSON from new JSONObject.
        RequestBuilder b = FloatAnimationHelper.requestBuilder("https://graph.microsoft.com/v1.0/me?$select=id,displayName,mail,userPrincipalName");
        a_2 tokenProvider = this.tokenProvider;
        b.header("Authorization", "Bearer " + tokenProvider.invoke());
        b.get();
        HttpRequest request = new HttpRequest(b);
        OneDriveAccountProfile profile;
        try {
            HttpResponse res = http.newCall(request).execute();
            try {
                k0_2 body = res.body;
                String s = body != null ? body.F() : null;
                s = s != null ? s : "";
                if (res.isSuccessful) {
                    JSONObject j = new JSONObject(s);
                    String id = j.optString("id");
                    // optString returns "" for a missing key, so absent and blank fields alike
                    // become null.
                    String idVal = StringUtils.isBlank(id) ? null : id;
                    String name = j.optString("displayName");
                    String nameVal = StringUtils.isBlank(name) ? null : name;
                    // The name falls back to mail, then userPrincipalName. With displayName and
                    // mail both blank, the principal name is used; if all three are blank the name
                    // stays null.
                    if (nameVal == null) {
                        String mail = j.optString("mail");
                        nameVal = StringUtils.isBlank(mail) ? null : mail;
                        if (nameVal == null) {
                            String upn = j.optString("userPrincipalName");
                            nameVal = StringUtils.isBlank(upn) ? null : upn;
                        }
                    }
                    Log.i("OneDriveOpenApi", "getAccountProfile ok name=" + nameVal + " id=" + idVal);
                    // The avatar path starts null and is set only after a successful photo
                    // download.
                    profile = new OneDriveAccountProfile(idVal, nameVal, null);
                } else {
                    Log.e("OneDriveOpenApi", "getAccountProfile HTTP " + res.code + " body=" + s);
                    profile = null;
                }
            } catch (Throwable t) {
                c_2.m(res, t);
                throw t;
            }
            res.close();
        } catch (Throwable t) {
            Log.e("OneDriveOpenApi", "getAccountProfile failed", t);
            return null;
        }
        // With no profile there is nothing to attach a photo to, and a null target means no photo
        // is wanted.
        if (profile == null || avatarOut == null) {
            return profile;
        }
        RequestBuilder b2 = FloatAnimationHelper.requestBuilder("https://graph.microsoft.com/v1.0/me/photo/$value");
        b2.header("Authorization", "Bearer " + tokenProvider.invoke());
        b2.get();
        HttpRequest photoRequest = new HttpRequest(b2);
        // A failure in the photo phase is logged and leaves ok false, so the id and name fetched
        // above are still returned.
        boolean ok = false;
        try {
            HttpResponse httpResponse = http.newCall(photoRequest).execute();
            boolean written = false;
            try {
                if (!httpResponse.isSuccessful) {
                    int code = httpResponse.code;
                    // 404 is the usual answer for an account without a photo, so only other codes
                    // are logged.
                    if (code != 404) {
                        Log.w("OneDriveOpenApi", "downloadProfilePhoto HTTP " + code);
                    }
                } else {
                    k0_2 body2 = httpResponse.body;
                    if (body2 != null) {
                        File parentFile = avatarOut.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        // download into a side file first, then move it over the avatar
                        File f = new File(avatarOut.getAbsolutePath() + ".part");
                        InputStream input = body2.g();
                        try {
                            FileOutputStream output = new FileOutputStream(f);
                            try {
                                // copies the whole input into the output
                                b_2.l(input, output);
                            } catch (Throwable e) {
                                c_2.m(output, e);
                                throw e;
                            }
                            output.close();
                        } catch (Throwable e) {
                            c_2.m(input, e);
                            throw e;
                        }
                        input.close();
                        // The old avatar is deleted before the rename because renameTo can fail
                        // when the target exists. If the rename still fails, the part file is
                        // copied over and then removed.
                        if (avatarOut.exists()) {
                            avatarOut.delete();
                        }
                        if (!f.renameTo(avatarOut)) {
                            FileUtils.copyTo(f, avatarOut);
                            f.delete();
                        }
                        // The download counts only if the final file exists and is non-empty; an
                        // empty body leaves written false.
                        written = avatarOut.isFile() && avatarOut.length() > 0L;
                    }
                }
            } catch (Throwable e) {
                c_2.m(httpResponse, e);
                throw e;
            }
            httpResponse.close();
            ok = written;
        } catch (Throwable t2) {
            Log.e("OneDriveOpenApi", "downloadProfilePhoto failed", t2);
        }
        Log.i("OneDriveOpenApi", "downloadProfilePhoto ok=" + ok + " path=" + avatarOut.getAbsolutePath());
        if (ok) {
            String absolutePath = avatarOut.getAbsolutePath();
            // Rebuilt with the absolute path, keeping id and name; on failure the profile keeps
            // its null avatar path.
            profile = new OneDriveAccountProfile(profile.id, profile.displayName, absolutePath);
        }
        return profile;
    }

    // endregion
}
