/*
 * Refreshes a stored OneDrive credential, uses the access token to fetch the account profile,
 * avatar and quota, and folds them into an updated copy of a Server record. The credential goes
 * through OneDriveClient.refreshAccessToken first. If that yields no access token, a credential
 * that looks like a JWT is used directly; otherwise the server is returned unchanged. Profile and
 * quota are fetched independently, and each missing result falls back to the value already stored
 * on the server.
 */
package onedrive2;

import android.content.Context;
import android.util.Log;

import app.common.OneDriveClient;
import app.filebrowser.LabelProvider;
import app.text.StringUtils;
import app.ui.ComposerHelper;

import cloudauth.CloudOAuthTokens;

import http3.HttpClient;

import java.io.File;

import logging.LogFormatter;

import net.fenriria.app.database.Server;

/**
 * OneDrive 服务器元数据同步（刷新 token → GET /me、/me/drive、头像）。
 */
public final class OneDriveServerEnricher {

    public final HttpClient http;
    public final Context context;

    public OneDriveServerEnricher(Context context, HttpClient http) {
        this.http = http;
        this.context = context;
    }

    /**
     * Returns the argument unchanged when the credential is empty or no access token can be had;
     * otherwise returns a new copy. defaultOneDriveTitle replaces the name when the name is blank
     * or just equals the account's display name.
     */
    public final Server enrich(Server server, String credential, String defaultOneDriveTitle) {
        int sid = server.id;
        String serverName = server.name;
        String cachedAvatar = server.oneDriveAvatarPath;
        String defaultTitle = defaultOneDriveTitle;
        // Whitespace is trimmed first, so a credential of only spaces counts as empty.
        String secret = StringUtils.trim(credential).toString();
        if (secret.length() == 0) {
            Log.w("OneDriveServerMetadataSync", "enrich skip id=" + sid + ": empty credential");
            return server;
        }
        Log.i("OneDriveServerMetadataSync", "enrich start id=" + sid + " name=" + serverName);
        CloudOAuthTokens tokens = null;
        // A refresh failure is logged, not thrown, so the JWT fallback below still runs.
        try {
            tokens = OneDriveClient.refreshAccessToken(this.http, secret);
        } catch (Throwable e) {
            Log.e("OneDriveServerMetadataSync", "enrich refresh failed id=" + sid, e);
        }
        String token = null;
        if (tokens != null) {
            String str = tokens.accessToken;
            if (str != null && StringUtils.isBlank(str)) {
                str = null;
            }
            token = str;
        }
        String accessToken = token != null ? token : null;
        if (accessToken == null) {
            // a JWT has at least two dots
            int dotCount = 0;
            for (int i = 0; i < secret.length(); i++) {
                if (secret.charAt(i) == '.') dotCount++;
            }
            // For example, "x.y.z" has two dots and is tried as the access token, while "xyz.abc"
            // has one and ends the sync.
            if (dotCount >= 2) {
                Log.w("OneDriveServerMetadataSync", "enrich id=" + sid + ": using credential as JWT access token");
                accessToken = secret;
            } else {
                Log.e("OneDriveServerMetadataSync", "enrich abort id=" + sid + ": refresh failed and credential is not a JWT");
                return server;
            }
        }
        String newRefresh = null;
        if (tokens != null) {
            String str2 = tokens.refreshToken;
            if (str2 != null && StringUtils.isBlank(str2)) {
                str2 = null;
            }
            newRefresh = str2;
        }
        // A non-blank refresh token from the refresh replaces the stored credential; otherwise the
        // trimmed input credential is kept.
        String effectiveToken = newRefresh != null ? newRefresh : secret;
        OneDriveApi api = new OneDriveApi(this.http, new LabelProvider(accessToken, 0));
        // The avatar file sits under the app's files directory, and its name is built from the
        // server id.
        File avatarOut = new File(this.context.getFilesDir(), ComposerHelper.surround(sid, "onedrive_avatars/", ".jpg"));
        OneDriveAccountProfile profile = null;
        try {
            profile = api.fetchAccountProfile(avatarOut);
        } catch (Throwable e2) {
            Log.e("OneDriveServerMetadataSync", "enrich account failed id=" + sid, e2);
        }
        OneDriveSpaceUsage quota = null;
        // getQuota does not catch network errors itself, so this catch keeps a quota failure from
        // losing the profile result.
        try {
            quota = api.getQuota();
        } catch (Throwable e3) {
            Log.e("OneDriveServerMetadataSync", "enrich quota failed id=" + sid, e3);
        }
        String profileDisplayName = null;
        if (profile != null) {
            String it = profile.displayName;
            if (it != null) {
                if (StringUtils.isBlank(it)) { it = null; }
                profileDisplayName = it;
            }
        }
        // Nickname is the fetched display name if non-blank, else the stored nickname.
        if (profileDisplayName == null) {
            profileDisplayName = server.oneDriveNickname;
        }
        String nextTitle = serverName;
        // A non-blank name is kept unless it equals the fetched display name. For example, a name
        // identical to displayName becomes the default title, while any other custom name stays.
        if (!StringUtils.isBlank(nextTitle)) {
            String pDisplayName = null;
            boolean titleEqualsOldNickname;
            if (profile != null) {
                String it2 = profile.displayName;
                if (it2 != null) {
                    if (StringUtils.isBlank(it2)) { it2 = null; }
                    pDisplayName = it2;
                }
            }
            if (pDisplayName != null && !StringUtils.isBlank(pDisplayName)) {
                titleEqualsOldNickname = nextTitle.equals(profile.displayName);
            } else {
                titleEqualsOldNickname = false;
            }
            if (titleEqualsOldNickname) {
                nextTitle = defaultTitle;
            }
        } else {
            nextTitle = defaultTitle;
        }
        String nextUsername = null;
        if (profile != null) {
            String it3 = profile.id;
            if (it3 != null) {
                if (StringUtils.isBlank(it3)) { it3 = null; }
                nextUsername = it3;
            }
        }
        // Username falls back to the stored one when the profile has no id.
        if (nextUsername == null) {
            nextUsername = server.username;
        }
        // Avatar is the freshly saved path when the photo was written, else the cached path from
        // the record.
        String nextAvatar = null;
        if (profile != null) {
            String it4 = profile.avatarPath;
            if (it4 != null) {
                nextAvatar = StringUtils.isBlank(it4) ? null : it4;
            }
        }
        if (nextAvatar == null && !StringUtils.isBlank(cachedAvatar) && new File(cachedAvatar).isFile()) {
            nextAvatar = cachedAvatar;
        }
        if (nextAvatar == null) {
            nextAvatar = cachedAvatar;
        }
        if (profile != null && (profile.avatarPath == null || StringUtils.isBlank(profile.avatarPath))) {
            Log.i("OneDriveServerMetadataSync", "enrich id=" + sid + ": OneDrive /me/photo missing (common for personal accounts)");
        }
        boolean avatarActuallySet = !StringUtils.isBlank(nextAvatar);
        Long quotaUsed = quota != null ? Long.valueOf(quota.usedBytes) : null;
        Long quotaTotal = quota != null ? Long.valueOf(quota.totalBytes) : null;
        boolean profileWasNull = profile == null;

        StringBuilder sb = LogFormatter.startBuilder(sid, "enrich done id=", " name=", nextTitle, " nickname=");
        LogFormatter.appendParts(sb, profileDisplayName, " account=", nextUsername, " avatar=");
        sb.append(avatarActuallySet);
        sb.append(" quota=");
        sb.append(quotaUsed);
        sb.append("/");
        sb.append(quotaTotal);
        sb.append(" profileNull=");
        sb.append(profileWasNull);
        Log.i("OneDriveServerMetadataSync", sb.toString());

        long oneDriveSpaceTotalSpace = quota != null ? quota.totalBytes : server.oneDriveSpaceTotal;
        long oneDriveSpaceUsed = quota != null ? quota.usedBytes : server.oneDriveSpaceUsed;
        long oneDriveSpaceRemaining;
        // Remaining space is clamped at zero: total 100 and used 120 give 0, not -20. Without a
        // quota, all three stored values are kept.
        if (quota != null) {
            long val = quota.totalBytes - quota.usedBytes;
            oneDriveSpaceRemaining = val < 0 ? 0L : val;
        } else {
            oneDriveSpaceRemaining = server.oneDriveSpaceRemaining;
        }

        int id = 0;
        // The current time from System.currentTimeMillis() is passed along. Callers must use the
        // returned copy, since the argument itself comes back only on the early exits.
        Server updated = Server.copy(server, id, nextTitle, null, null, nextUsername, effectiveToken, null, null, System.currentTimeMillis(), 0L, null, false, null, false, oneDriveSpaceTotalSpace, oneDriveSpaceUsed, oneDriveSpaceRemaining, nextAvatar, profileDisplayName, null, 34601933);
        return updated;
    }
}
