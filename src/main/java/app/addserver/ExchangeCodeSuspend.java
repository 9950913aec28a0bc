/*
 * Turns an OAuth authorization code plus redirect URI into CloudOAuthTokens for the storage
 * provider named by protocol. invoke copies both strings into a fresh instance that shares the
 * protocol and HTTP client, then runs invokeSuspend, which has no suspension point and returns its
 * result directly. Dropbox is handed to CommonUtils.exchangeAuthCode. OneDrive and Google Drive
 * post a form to their token endpoints, then try a profile request to fill in account id and name.
 * Any other protocol posts to a separate token endpoint and skips the profile step. The failure
 * paths shown here return null.
 */
package app.addserver;

import android.util.Log;

import app.bookmark2.CommonUtils;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.FormBuilder;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.ProtocolOption;
import app.collections.CollectionUtils;
import app.common.OneDriveClient;
import app.dropbox.AccessTokenProvider;
import app.drive.DriveHelper;
import app.drive2.GoogleDriveAccountProfile;
import cloudauth.CloudOAuthTokens;
import http.FloatAnimationHelper;
import onedrive2.OneDriveAccountProfile;
import onedrive2.OneDriveApi;
import org.json.JSONObject;

/**
 * protocol and http are fixed per instance. code and redirectUri are written by invoke on the new
 * instance it creates, just before invokeSuspend reads them.
 */
public final class ExchangeCodeSuspend extends aj.i_2 implements ij.f_2 {
    public String code;
    public String redirectUri;
    public final ProtocolOption protocol;
    public final zm.y_2 http;

    public ExchangeCodeSuspend(ProtocolOption protocol, zm.y_2 http, yi.c_2 continuation) {
        super(3, continuation);
        this.protocol = protocol;
        this.http = http;
    }

    @Override
    public final Object invoke(Object codeArg, Object redirectArg, Object continuationArg) {
        String code = (String) codeArg;
        String redirectUri = (String) redirectArg;
        yi.c_2 continuation = (yi.c_2) continuationArg;
        // Building a new instance per call keeps each exchange's code and redirect URI off this
        // object, so one instance can be invoked repeatedly.
        ExchangeCodeSuspend exchangeCodeSuspend = new ExchangeCodeSuspend(this.protocol, this.http, continuation);
        exchangeCodeSuspend.code = code;
        exchangeCodeSuspend.redirectUri = redirectUri;
        return exchangeCodeSuspend.invokeSuspend(ui.q.a);
    }

    // Exchanges an OAuth authorization code for tokens at the selected storage provider.
    @Override
    public final Object invokeSuspend(Object obj) {
        String code = this.code;
        String redirectUri = this.redirectUri;
        zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(obj);
        ProtocolOption protocol = this.protocol;
        // Checks run in this order: Dropbox, OneDrive, then anything that is not Google Drive,
        // with Google Drive last. Matching uses equals, so a protocol equal to none of the three
        // takes the third branch.
        boolean isDropbox = protocol.equals(DropboxProtocol.DROPBOX);
        zm.y_2 http = this.http;
        if (isDropbox) {
            return CommonUtils.exchangeAuthCode(http, code, redirectUri);
        }
        if (protocol.equals(OneDriveProtocol.ONEDRIVE)) {
            jj.l_2.e(http, "http");
            jj.l_2.e(code, "code");
            jj.l_2.e(redirectUri, "redirectUri");
            // When sj.l_2.p0 returns true for the client id, no request is made. The error is
            // logged and control falls through to the final return null.
            if (sj.l_2.p0("YOUR_ONEDRIVE_CLIENT_ID")) {
                Log.e("OneDriveOpenApi", "exchangeCode: ONEDRIVE_CLIENT_ID is blank (rebuild after local.properties?)");
            } else {
                // The form sends the client id, offline_access plus read scopes, the code, the
                // redirect URI and the authorization_code grant. The secret is appended only when
                // its own check returns false; otherwise a warning is logged and the form goes out
                // without it.
                FormBuilder formBuilder = new FormBuilder(0);
                formBuilder.addEncodedPair("client_id", "YOUR_ONEDRIVE_CLIENT_ID");
                formBuilder.addEncodedPair("scope", "offline_access Files.Read User.Read");
                formBuilder.addEncodedPair("code", code);
                formBuilder.addEncodedPair("redirect_uri", redirectUri);
                formBuilder.addEncodedPair("grant_type", "authorization_code");
                if (!sj.l_2.p0("YOUR_ONEDRIVE_CLIENT_SECRET")) {
                    formBuilder.addEncodedPair("client_secret", "YOUR_ONEDRIVE_CLIENT_SECRET");
                } else {
                    Log.w("OneDriveOpenApi", "exchangeCode: ONEDRIVE_CLIENT_SECRET is blank");
                }
                zm.a0_2 requestBuilder = FloatAnimationHelper.newRequestBuilder("https://login.microsoftonline.com/common/oauth2/v2.0/token");
                requestBuilder.d("POST", formBuilder.build());
                zm.b0_2 request = new zm.b0_2(requestBuilder);
                try {
                    // An exception from http.b(request).d() lands in the outer catch, which logs
                    // it with the redirect URI, and the method then returns null.
                    zm.h0_2 response = http.b(request).d();
                    CloudOAuthTokens tokens = null;
                    try {
                        zm.k0_2 responseBody = response.g;
                        // A null body becomes an empty string, so the log lines and the parser
                        // never receive null.
                        String body = responseBody != null ? responseBody.F() : null;
                        if (body == null) {
                            body = "";
                        }
                        // When response.q is false, tokens stays null and the body is logged.
                        // Otherwise the body is parsed, and a parse that yields null is logged
                        // too.
                        if (!response.q) {
                            Log.e("OneDriveOpenApi", "exchangeCode failed HTTP " + response.d + " redirectUri=" + redirectUri + " body=" + body);
                        } else {
                            tokens = OneDriveClient.parseTokenResponse(body);
                            if (tokens == null) {
                                Log.e("OneDriveOpenApi", "exchangeCode: no access_token in body=" + body);
                            }
                        }
                    } catch (Throwable t) {
                        // A failure while reading or parsing passes the response and the error to
                        // c_2.m, then rethrows. The outer catch logs it, null is returned, and
                        // response.close() below is skipped.
                        com.facebook.imagepipeline.nativecode.c_2.m(response, t);
                        throw t;
                    }
                    // The response is closed on the normal path before the profile request,
                    // including when tokens is null.
                    response.close();
                    if (tokens == null) {
                        return null;
                    }
                    OneDriveAccountProfile profile;
                    try {
                        // The profile step is best effort: any throwable is logged and the tokens
                        // from the exchange are returned unchanged.
                        profile = new OneDriveApi(http, new AccessTokenProvider(tokens, 2)).fetchProfile(null);
                    } catch (Throwable t) {
                        Log.e("OneDriveOpenApi", "attachProfile after exchange failed", t);
                        profile = null;
                    }
                    if (profile == null) {
                        return tokens;
                    }
                    // Profile values take priority and token values fill the gaps. For example,
                    // profile id "p1" with a null name and a token name "n1" gives id "p1" and
                    // name "n1".
                    String accountId = profile.accountId;
                    if (accountId == null) {
                        accountId = tokens.accountId;
                    }
                    String accountName = profile.accountName;
                    if (accountName == null) {
                        accountName = tokens.accountName;
                    }
                    return CloudOAuthTokens.copyWith(tokens, null, accountId, accountName, 3);
                } catch (Throwable th) {
                    Log.e("OneDriveOpenApi", "exchangeCode network/parse error redirectUri=" + redirectUri, th);
                }
            }
        } else if (!protocol.equals(GoogleDriveProtocol.GOOGLE_DRIVE)) {
            jj.l_2.e(http, "http");
            jj.l_2.e(code, "code");
            jj.l_2.e(redirectUri, "redirectUri");
            // The client id and secret are constants here. The request is built only when
            // sj.l_2.p0 returns false for both; otherwise null is returned without logging.
            if (!sj.l_2.p0("") && !sj.l_2.p0("")) {
                FormBuilder formBuilder = new FormBuilder(0);
                formBuilder.addEncodedPair("client_id", "");
                formBuilder.addEncodedPair("client_secret", "");
                formBuilder.addEncodedPair("code", code);
                formBuilder.addEncodedPair("redirect_uri", redirectUri);
                formBuilder.addEncodedPair("grant_type", "authorization_code");
                zm.o_2 formBody = formBuilder.build();
                zm.a0_2 requestBuilder = new zm.a0_2();
                requestBuilder.e("https://passportapi.115.com/open/authCodeToToken");
                requestBuilder.d("POST", formBody);
                // This branch has no outer catch, so a network error or a rethrown read error
                // propagates to the caller instead of turning into null.
                zm.h0_2 response = http.b(new zm.b0_2(requestBuilder)).d();
                CloudOAuthTokens tokens = null;
                try {
                    zm.k0_2 responseBody = response.g;
                    String body = responseBody != null ? responseBody.F() : null;
                    if (body == null) {
                        body = "";
                    }
                    // When response.q is false the result is null, with no log line, unlike the
                    // other branches.
                    if (response.q) {
                        tokens = CollectionUtils.parseTokenResponse(body);
                    }
                } catch (Throwable t) {
                    com.facebook.imagepipeline.nativecode.c_2.m(response, t);
                    throw t;
                }
                response.close();
                return tokens;
            }
            return null;
        } else {
            jj.l_2.e(http, "http");
            jj.l_2.e(code, "code");
            jj.l_2.e(redirectUri, "redirectUri");
            // This is the same guard as the OneDrive branch: if p0 returns true for the client id,
            // the error is logged and the final return null is reached.
            if (sj.l_2.p0("YOUR_GOOGLE_DRIVE_CLIENT_ID")) {
                Log.e("GoogleDriveOpenApi", "exchangeCode: GOOGLE_DRIVE_CLIENT_ID blank");
            } else {
                // The form matches the OneDrive one minus the scope field, and the secret is again
                // optional.
                FormBuilder formBuilder = new FormBuilder(0);
                formBuilder.addEncodedPair("client_id", "YOUR_GOOGLE_DRIVE_CLIENT_ID");
                formBuilder.addEncodedPair("code", code);
                formBuilder.addEncodedPair("redirect_uri", redirectUri);
                formBuilder.addEncodedPair("grant_type", "authorization_code");
                if (!sj.l_2.p0("YOUR_GOOGLE_DRIVE_CLIENT_SECRET")) {
                    formBuilder.addEncodedPair("client_secret", "YOUR_GOOGLE_DRIVE_CLIENT_SECRET");
                } else {
                    Log.w("GoogleDriveOpenApi", "exchangeCode: GOOGLE_DRIVE_CLIENT_SECRET blank");
                }
                zm.a0_2 requestBuilder = FloatAnimationHelper.newRequestBuilder("https://oauth2.googleapis.com/token");
                requestBuilder.d("POST", formBuilder.build());
                zm.b0_2 request = new zm.b0_2(requestBuilder);
                try {
                    zm.h0_2 response = http.b(request).d();
                    CloudOAuthTokens tokens = null;
                    try {
                        zm.k0_2 responseBody = response.g;
                        String body = responseBody != null ? responseBody.F() : null;
                        if (body == null) {
                            body = "";
                        }
                        if (!response.q) {
                            Log.e("GoogleDriveOpenApi", "exchangeCode HTTP " + response.d + " body=" + body);
                        } else {
                            // A malformed body throws here. The error is passed on and rethrown
                            // below, then ends in the outer catch, which logs it and leads to
                            // null.
                            JSONObject json = new JSONObject(body);
                            String accessToken = json.optString("access_token");
                            jj.l_2.b(accessToken);
                            // Tokens are built only when p0 returns false for the access token. A
                            // refresh token for which p0 returns true is stored as null rather
                            // than kept as a string.
                            if (sj.l_2.p0(accessToken)) {
                                tokens = null;
                            } else {
                                String refreshToken = json.optString("refresh_token");
                                jj.l_2.b(refreshToken);
                                String refresh = sj.l_2.p0(refreshToken) ? null : refreshToken;
                                tokens = new CloudOAuthTokens(accessToken, refresh, null, 12);
                            }
                            if (tokens == null) {
                                Log.e("GoogleDriveOpenApi", "exchangeCode: no access_token body=" + body);
                            }
                        }
                    } catch (Throwable t) {
                        com.facebook.imagepipeline.nativecode.c_2.m(response, t);
                        throw t;
                    }
                    response.close();
                    if (tokens == null) {
                        return null;
                    }
                    GoogleDriveAccountProfile profile;
                    try {
                        profile = new DriveHelper(http, new AccessTokenProvider(tokens, 1)).fetchProfile(null);
                    } catch (Throwable t) {
                        Log.e("GoogleDriveOpenApi", "attachProfile failed", t);
                        profile = null;
                    }
                    if (profile == null) {
                        return tokens;
                    }
                    String accountId = profile.accountId;
                    if (accountId == null) {
                        accountId = tokens.accountId;
                    }
                    // The name falls back twice: profile.accountName, then profile.fallbackName,
                    // then the name already in tokens. The id falls back once, as in the OneDrive
                    // branch.
                    String accountName = profile.accountName;
                    if (accountName == null) {
                        accountName = profile.fallbackName;
                        if (accountName == null) {
                            accountName = tokens.accountName;
                        }
                    }
                    return CloudOAuthTokens.copyWith(tokens, null, accountId, accountName, 3);
                } catch (Throwable th) {
                    Log.e("GoogleDriveOpenApi", "exchangeCode error", th);
                }
            }
        }
        // This is the common exit for the OneDrive and Google Drive branches when the client-id
        // check fails or a throwable is caught.
        return null;
    }
}
