/*
 * Refreshes a Dropbox server entry from its stored credential: it exchanges the credential for
 * tokens, reads the account profile and space usage with the resulting access token, downloads the
 * profile photo into app storage, and returns a Server copy with name, nickname, account id,
 * refresh token, avatar and quota fields filled in. Each network step (token refresh, profile,
 * space usage, photo download) has its own catch that logs and carries on, so a failure only makes
 * the affected fields keep their earlier values or fall back. Only a blank credential returns the
 * input Server as is.
 */
package app.dropbox;

import android.content.Context;
import android.util.Log;

import com.facebook.imagepipeline.nativecode.b_2;
import com.facebook.imagepipeline.nativecode.c_2;

import app.bookmark2.CommonUtils;

import files.FileUtils;

import app.ui.ComposerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.fenriria.app.database.Server;

import network.HttpClient;
import network.HttpRequest;
import network.HttpResponse;
import network.MediaType;
import network.RequestBuilder;
import network.ResponseBody;

import cloudauth.CloudOAuthTokens;

import app.filebrowser.LabelProvider;

import runtime.Intrinsics;

import app.text.StringUtils;

public final class DropboxServerMetadataSync {
    public final HttpClient http;
    public final Context context;

    public DropboxServerMetadataSync(Context context, HttpClient http) {
        this.http = http;
        this.context = context;
    }

    public final Server enrich(Server server, String credential, String defaultDropboxTitle) {
        int sid = server.id;
        // The credential is trimmed first, so a whitespace-only value takes the early-return path
        // below.
        String raw = StringUtils.trim(credential).toString();
        if (raw.length() == 0) {
            Log.w("DropboxServerMetadataSync", "enrich skip id=" + sid + ": empty credential");
            return server;
        }
        Log.i("DropboxServerMetadataSync", "enrich start id=" + sid + " name=" + server.name);
        CloudOAuthTokens tokens = null;
        try {
            MediaType jsonType = DropboxApiClient.JSON_MEDIA_TYPE;
            tokens = CommonUtils.refreshAccessToken(this.http, raw);
        } catch (Throwable error) {
            Log.e("DropboxServerMetadataSync", "enrich refresh failed id=" + sid, error);
        }
        // Both tokens start as the raw credential, so if the refresh throws, returns null or
        // returns blank fields, the credential itself is tried as the access token and stored as
        // the refresh token.
        String accessToken = raw;
        String refreshToken = raw;
        if (tokens != null) {
            String token = tokens.accessToken;
            if (token != null) {
                if (StringUtils.isBlank(token)) {
                    token = null;
                }
                if (token != null) {
                    accessToken = token;
                }
            }
            String refresh = tokens.refreshToken;
            if (refresh != null) {
                if (StringUtils.isBlank(refresh)) {
                    refresh = null;
                }
                if (refresh != null) {
                    refreshToken = refresh;
                }
            }
        }
        if (tokens == null) {
            Log.w("DropboxServerMetadataSync", "enrich id=" + sid + ": refresh returned null, trying credential as access token");
        }
        DropboxApiClient client = new DropboxApiClient(this.http, new LabelProvider(accessToken, 0));
        DropboxAccountProfile profile = null;
        // Profile and space usage are fetched independently; either may end up null, and every
        // later use checks for that.
        try {
            profile = client.getAccountProfile();
        } catch (Throwable error) {
            Log.e("DropboxServerMetadataSync", "enrich account failed id=" + sid, error);
        }
        DropboxSpaceUsage usage = null;
        try {
            usage = client.getSpaceUsage();
        } catch (Throwable error) {
            Log.e("DropboxServerMetadataSync", "enrich space failed id=" + sid, error);
        }
        // The nickname (held in email) becomes the profile display name when it is non-blank,
        // otherwise the stored nickname stays.
        String email = server.nickname;
        if (profile != null) {
            String displayName = profile.displayName;
            if (displayName != null) {
                if (StringUtils.isBlank(displayName)) {
                    displayName = null;
                }
                if (displayName != null) {
                    email = displayName;
                }
            }
        }
        String name = server.name;
        String defaultTitle = defaultDropboxTitle;
        // Example: a server named "Jane" whose profile display name is also "Jane" becomes
        // defaultDropboxTitle; a blank name becomes defaultDropboxTitle even when the profile is
        // null.
        if (!StringUtils.isBlank(name)) {
            String profileName = profile != null ? profile.displayName : null;
            // A server named after the account's display name gets the default title instead
            if (profileName != null && !StringUtils.isBlank(profileName)) {
                // Cannot fail here, since a non-null profileName implies a non-null profile.
                Intrinsics.checkNotNull(profile);
                if (name.equals(profile.displayName)) {
                    name = defaultTitle;
                }
            }
        } else {
            name = defaultTitle;
        }
        String accountId = server.accountId;
        if (profile != null) {
            String id = profile.accountId;
            if (id != null) {
                if (StringUtils.isBlank(id)) {
                    id = null;
                }
                if (id != null) {
                    accountId = id;
                }
            }
        }
        String avatarUrl = server.avatar;
        String remoteUrl = profile != null ? profile.profilePhotoUrl : null;
        if (remoteUrl != null && StringUtils.isBlank(remoteUrl)) {
            remoteUrl = null;
        }
        // The local avatar path under the app's files directory is derived from the server id, so
        // repeated syncs of one server overwrite the same file.
        File destImg = new File(this.context.getFilesDir(), ComposerHelper.wrapNumber(sid, "dropbox_avatars/", ".jpg"));
        boolean avatarSaved = false;
        if (remoteUrl != null && !StringUtils.isBlank(remoteUrl)) {
            try {
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.url(remoteUrl);
                requestBuilder.get();
                // On success the response is closed after the body is handled; if anything throws,
                // it is passed with the error to c_2.m and rethrown to the outer catch.
                HttpResponse response = this.http.newCall(new HttpRequest(requestBuilder)).execute();
                try {
                    // A non-success status is only logged and does not throw, so avatarSaved stays
                    // false and the remote URL is kept below.
                    if (!response.successful) {
                        Log.w("DropboxServerMetadataSync", "downloadAvatar HTTP " + response.code + " url=" + remoteUrl);
                    } else {
                        ResponseBody body = response.body;
                        if (body != null) {
                            File parent = destImg.getParentFile();
                            // Creates the avatar directory on first use; without it the
                            // FileOutputStream for the .part file would fail.
                            if (parent != null) {
                                parent.mkdirs();
                            }
                            // Download into a temporary file first, then move it into place
                            File tmp = new File(destImg.getAbsolutePath() + ".part");
                            InputStream input = body.byteStream();
                            try {
                                FileOutputStream output = new FileOutputStream(tmp);
                                try {
                                    b_2.l(input, output);
                                } catch (Throwable error) {
                                    c_2.m(output, error);
                                    throw error;
                                }
                                output.close();
                            } catch (Throwable error) {
                                c_2.m(input, error);
                                throw error;
                            }
                            input.close();
                            // The old avatar is removed before the rename because File.renameTo
                            // onto an existing target is platform-dependent.
                            if (destImg.exists()) {
                                destImg.delete();
                            }
                            // When the rename fails, the file is copied instead and the temporary
                            // file removed.
                            if (!tmp.renameTo(destImg)) {
                                FileUtils.copy(tmp, destImg);
                                tmp.delete();
                            }
                            // An empty file counts as a failed download, so the remote URL is used
                            // instead of a zero-byte local image.
                            avatarSaved = destImg.isFile() && destImg.length() > 0;
                        }
                    }
                } catch (Throwable error) {
                    c_2.m(response, error);
                    throw error;
                }
                response.close();
            } catch (Throwable error) {
                // Any error from the request, streaming or file moves lands here, leaving the
                // avatar decision to the fallbacks below.
                avatarSaved = false;
                Log.e("DropboxServerMetadataSync", "downloadAvatar failed url=" + remoteUrl, error);
            }
        }
        // Avatar precedence is the saved local file, then the remote photo URL, then the stored
        // avatar, with a blank stored value replaced by an empty string.
        if (avatarSaved) {
            avatarUrl = destImg.getAbsolutePath();
        } else if (remoteUrl != null && !StringUtils.isBlank(remoteUrl)) {
            // Download failed: keep the remote URL as the avatar
            avatarUrl = remoteUrl;
        } else if (StringUtils.isBlank(avatarUrl)) {
            avatarUrl = "";
        }
        if (remoteUrl == null || StringUtils.isBlank(remoteUrl)) {
            Log.i("DropboxServerMetadataSync", "enrich id=" + sid + ": Dropbox profile_photo_url empty (account may have no photo)");
        }
        Intrinsics.checkNotNull(avatarUrl);
        boolean hasAvatar = !StringUtils.isBlank(avatarUrl);
        StringBuilder sb = new StringBuilder();
        sb.append("enrich done id=").append(sid).append(" name=").append(name).append(" nickname=");
        sb.append(email).append(" account=").append(accountId).append(" avatar=").append(hasAvatar);
        sb.append(" quota=").append(usage != null ? Long.valueOf(usage.usedBytes) : null);
        sb.append("/").append(usage != null ? Long.valueOf(usage.allocatedBytes) : null);
        sb.append(" profileNull=").append(profile == null);
        Log.i("DropboxServerMetadataSync", sb.toString());
        // quotaFree is allocated minus used, floored at zero: allocated 2000 and used 2500 give 0,
        // allocated 2000 and used 500 give 1500; with no usage result all three quota fields keep
        // the server's stored values.
        Server updated = Server.copy(server, 0, name, null, null, accountId, refreshToken, null, null, System.currentTimeMillis(), 0L, null, false, null, false, usage != null ? usage.allocatedBytes : server.quotaTotal, usage != null ? usage.usedBytes : server.quotaUsed, usage != null ? Math.max(0L, usage.allocatedBytes - usage.usedBytes) : server.quotaFree, avatarUrl, email, null, 34601933);
        return updated;
    }
}
