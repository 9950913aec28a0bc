/*
 * Gathers helpers for a OneDrive integration: it builds the sign-in URL, refreshes OAuth tokens
 * against the Microsoft token endpoint, parses token and quota JSON, and maps virtual paths to
 * Graph content URLs. It also applies the saved app language to a Context, appends device
 * parameters to a URL before fetching it, and recovers SoLoader link errors by re-unpacking backup
 * sources. Several callback and factory interfaces are implemented with small fixed answers, and
 * createUploader assembles Uploader objects. The only shared state is the lazily created instance;
 * the static helpers keep none. refreshAccessToken feeds its response text to parseTokens, and
 * getContentUrl depends on normalizePath.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.facebook.soloader.d0_2;
import com.facebook.soloader.v_2;
import com.facebook.soloader.x_2;

import app.lifecycle.LifecycleHandle;
import app.lifecycle.TransferState;
import app.lifecycle.TreeNode;

import app.monitor.PageFetcher;
import app.monitor.XmlEscaper;

import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.menu.MenuCallback;
import app.menu.MenuState;

import org.json.JSONException;
import org.json.JSONObject;

import app.bookmark2.FormBuilder;

import app.text.StringUtils;

import app.format.PinFormatter;
import app.strings.StringConcat;
import app.language.AppLanguage;
import app.reflect.ReflectionHelper;
import app.net.Requests;
import app.digest.DigestHolder;
import app.factory.ObjectFactory;
import app.recovery.LinkRecovery;
import app.provider.ValueProvider;
import app.supply.Supplier;
import app.upload.Uploader;
import app.callback.UploadListener;
import app.queue.UploadQueue;
import app.command.Command;

import onedrive2.OneDriveSpaceUsage;
import onedrive2.OneDriveApi;

import http3.RequestBuilder;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.HttpClient;

import cloudauth.CloudOAuthTokens;

public final class OneDriveClient implements OrderSummary, ObjectFactory,
        TransferState, Supplier, LinkRecovery, MenuCallback, ValueProvider {

    /**
     * Holds the lazily created shared instance that getInstance fills; createUploader builds
     * separate instances and does not use this one.
     */
    public static OneDriveClient instance;

    // Get instance
    public static synchronized OneDriveClient getInstance() {
        // The method is synchronized on the class, so concurrent first calls through getInstance
        // create only one instance.
        if (instance == null) {
            instance = new OneDriveClient();
        }
        return instance;
    }

    @Override
    public boolean handleError(UnsatisfiedLinkError errorUnrecoverable, x_2[] soSources) {
        // Only errors of type w_2 that are not also v_2, with a non-null message, are handled;
        // every other error returns false so the caller keeps its normal failure path.
        if (errorUnrecoverable instanceof com.facebook.soloader.w_2
                && !(errorUnrecoverable instanceof v_2)) {
            com.facebook.soloader.w_2 soError = (com.facebook.soloader.w_2) errorUnrecoverable;
            String message = soError.getMessage();
            if ((message != null) && (message.contains("/app/") || message.contains(""))) {
                // The field a, when non-null, only names the library in the log messages.
                String description = soError.a;
                Log.e("SoLoader",
                        "Reunpacking "
                        + "BackupSoSources"
                        + " due to "
                        + errorUnrecoverable
                        + (description == null
                        ? ""
                        : (", retrying for specific library " + description)));

                // Each c_2 source gets d(2) in turn; sources of other types are skipped.
                for (x_2 soSource : soSources) {
                    if (soSource instanceof com.facebook.soloader.c_2) {
                        d0_2 backupSource = (com.facebook.soloader.c_2) soSource;
                        try {
                            Log.e("SoLoader", "Runpacking BackupSoSource " + "BackupSoSource");
                            backupSource.d(2);
                        } catch (Exception e) {
                            Log.e(
                                    "SoLoader",
                                    "Encountered an exception while reunpacking BackupSoSource "
                                    + "BackupSoSource"
                                    + " for library "
                                    + description
                                    + ": ",
                                    e);
                            // One failing source stops the loop and reports the error as not
                            // handled, even if earlier sources were already re-unpacked.
                            return false;
                        }
                    }
                }
                // Reached when every c_2 source re-unpacked without throwing, including when there
                // were none.
                return true;
            }
        }

        return false;
    }

    /**
     * Appends the SDK level, OS level, escaped device model and build, and a release-mode value as
     * query parameters, then fetches the URL through PageFetcher with the app context and returns
     * the response text; any throwable is rethrown unchecked.
     */
    public static String fetchWithDeviceParams(String rawUrl) {
        try {
            Uri.Builder builder = Uri.parse(rawUrl).buildUpon();
            builder.appendQueryParameter("sdkver", String.valueOf(48));
            builder.appendQueryParameter("osver", String.valueOf(Build.VERSION.SDK_INT));
            builder.appendQueryParameter("", XmlEscaper.escape(
                    Build.MODEL + ":" + Build.VERSION.INCREMENTAL));
            // Release mode is 3 for a stable build, 2 for a development build, 1 when neither flag
            // is set, and 0 when the reflective lookup throws.
            int releaseMode = 0;
            try {
                Class nfVersion = ReflectionHelper.findClass(null, "");
                // getBoolean(null) reads static fields; a missing class or field throws and lands
                // in the catch, so the value stays 0.
                if (nfVersion.getField("IS_STABLE_VERSION").getBoolean(null)) {
                    releaseMode = 3;
                } else if (nfVersion.getField("IS_DEVELOPMENT_VERSION").getBoolean(null)) {
                    releaseMode = 2;
                } else {
                    releaseMode = 1;
                }
            } catch (Exception e) {
                // Release mode stays 0 when the version class can't be read
            }
            builder.appendQueryParameter("", String.valueOf(releaseMode));

            String finalUrl = builder.toString();

            URL url = new URL(finalUrl);

            if (url.getPort() != -1) {
                url.getPort();
            }

            System.currentTimeMillis();
            String response = PageFetcher.fetch(ReflectionHelper.appContext, url);
            System.currentTimeMillis();
            return response;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so checked exceptions such as MalformedURLException reach
            // the caller unwrapped; the throw keyword only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    /** @param selectAccount When true, adds {@code prompt=select_account}.
     */
    public static String buildLoginUrl(String redirectUri, boolean selectAccount) {
        // Builds an authorization-code request whose code returns in the redirect query string,
        // asking for offline_access so a refresh token is issued with read access to files and the
        // user profile.
        android.net.Uri.Builder builder = new android.net.Uri.Builder()
                .scheme("https")
                .authority("login.microsoftonline.com")
                .appendPath("common")
                .appendPath("oauth2")
                .appendPath("")
                .appendPath("authorize")
                .appendQueryParameter("client_id", "")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("response_mode", "query")
                .appendQueryParameter("scope", "offline_access Files.Read User.Read");
        if (selectAccount) {
            builder.appendQueryParameter("prompt", "select_account");
        }
        return builder.build().toString();
    }

    public static AppLanguage getSavedLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_language_prefs", 0);
        OneDriveClient companion = AppLanguage.Companion;
        // A missing preference reads as "system", which is then matched like any stored code.
        String saved = preferences.getString("language", "system");
        Iterator iterator = AppLanguage.ENTRIES.iterator();
        Object match;
        // Linear search over ENTRIES for the first entry whose code equals the saved string; when
        // none matches, match ends as null.
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!((AppLanguage) match).code.equals(saved));
        AppLanguage language = (AppLanguage) match;
        if (language == null) {
            // Unknown or stale stored codes fall back to the System entry instead of failing.
            return AppLanguage.System;
        }
        return language;
    }

    /**
     * The [^}]* group stops at the first closing brace, so only fields before any nested object
     * inside quota are seen.
     */
    public static OneDriveSpaceUsage parseQuota(String json) {
        Matcher quotaM = Pattern.compile("\"quota\"\\s*:\\s*\\{([^}]*)\\}").matcher(json);
        // Returns null when there is no quota object or no parseable used value, because used is
        // required.
        if (!quotaM.find()) return null;
        String quota = quotaM.group(1);
        if (quota == null) return null;
        Matcher usedM = Pattern.compile("").matcher(quota);
        if (!usedM.find()) return null;
        String usedText = usedM.group(1);
        if (usedText == null) return null;
        Long used = StringUtils.parseLongOrNull(usedText);
        if (used == null) return null;

        // total and remaining are optional; each stays null when absent or when parseLongOrNull
        // gives null.
        Matcher totalM = Pattern.compile("\"total\"\\s*:\\s*(-?\\d+)").matcher(quota);
        String totalText = totalM.find() ? totalM.group(1) : null;
        Long total = totalText != null ? StringUtils.parseLongOrNull(totalText) : null;
        Matcher remM = Pattern.compile("\"remaining\"\\s*:\\s*(-?\\d+)").matcher(quota);
        String remainingText = remM.find() ? remM.group(1) : null;
        Long remaining = remainingText != null ? StringUtils.parseLongOrNull(remainingText) : null;

        long totalBytes;
        // A positive total wins: total 5000 gives 5000 whatever remaining is. With total missing
        // or 0, remaining 600 and used 400 give 1000; a missing or negative remaining gives null.
        if (total != null && total > 0L) {
            totalBytes = total;
        } else {
            if (remaining == null || remaining < 0L) {
                return null;
            }
            // Without a total, the quota is what is used plus what remains
            totalBytes = remaining + used;
        }
        return new OneDriveSpaceUsage(used, totalBytes);
    }

    /**
     * A JSONException from malformed text propagates to the caller; when p0 holds for access_token
     * the result is null.
     */
    public static CloudOAuthTokens parseTokens(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        String accessToken = object.optString("access_token");
        if (sj.l_2.p0(accessToken)) {
            return null;
        }
        String refresh = object.optString("refresh_token");
        // The refresh token becomes null when p0 holds for it, which refreshAccessToken uses to
        // keep the previous one.
        String refreshToken = sj.l_2.p0(refresh) ? null : refresh;
        return new CloudOAuthTokens(accessToken, refreshToken, null, 12);
    }

    /**
     * Posts a refresh_token grant to the v2.0 token endpoint and returns new tokens, or null when
     * the guard fails, the status is not successful, the body gives no access token, or any
     * throwable occurs, which is logged.
     */
    public static CloudOAuthTokens refreshAccessToken(HttpClient http, String refreshToken) {
        if (!sj.l_2.p0("") && !sj.l_2.p0(refreshToken)) {
            FormBuilder form = new FormBuilder(0);
            form.add("client_id", "");
            form.add("scope", "offline_access Files.Read User.Read");
            form.add("refresh_token", refreshToken);
            form.add("grant_type", "refresh_token");
            if (!sj.l_2.p0("")) {
                form.add("client_secret", "");
            }
            RequestBuilder requestBuilder =
                    Requests.builderFor("https://login.microsoftonline.com/common/oauth2/v2.0/token");
            requestBuilder.method("POST", form.build());
            HttpRequest request = new HttpRequest(requestBuilder);
            try {
                HttpResponse response = http.newCall(request).execute();
                CloudOAuthTokens tokens = null;
                try {
                    zm.k0_2 body = response.body;
                    String text;
                    // A missing body or body text is treated as empty, so the log line and the
                    // parser never see null.
                    if (body != null) {
                        text = body.F();
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                    // A failed status is logged with its code and body, and tokens stays null.
                    if (!response.successful) {
                        Log.e("OneDriveOpenApi",
                                "refreshAccessToken failed HTTP " + response.code + " body=" + text);
                    } else {
                        int stable = OneDriveApi.$stable;
                        CloudOAuthTokens parsed = parseTokens(text);
                        if (parsed != null) {
                            // Example: if the response omits refresh_token, parsed.refreshToken is
                            // null and the caller's refreshToken is carried into the copy.
                            String newRefreshToken = parsed.refreshToken;
                            // Keep the old refresh token when the response has none
                            tokens = CloudOAuthTokens.copy$default(parsed,
                                    newRefreshToken != null ? newRefreshToken : refreshToken, null, null, 13);
                        }
                    }
                } catch (Throwable failure) {
                    // On failure the response and throwable go to c_2.m before the rethrow, and
                    // the outer catch then logs and returns null.
                    com.facebook.imagepipeline.nativecode.c_2.m(response, failure);
                    throw failure;
                }
                // Closed only after the body has been read into text.
                response.close();
                return tokens;
            } catch (Throwable error) {
                Log.e("OneDriveOpenApi", "refreshAccessToken error", error);
            }
        }
        return null;
    }

    /**
     * Input for which p0 holds, and the bare root "/", both map to the empty string, which
     * getContentUrl treats as having no file.
     */
    public static String normalizePath(String virtualPath) {
        String trimmed = sj.l_2.p0(virtualPath) || virtualPath.equals("/") ? ""
                : sj.l_2.O0(new char[]{}, virtualPath);
        if (trimmed.length() == 0) {
            return "";
        }
        Iterable pieces = sj.l_2.B0(new char[]{}, trimmed);
        ArrayList<Object> nonEmpty = new ArrayList<>();
        // Zero-length pieces from B0 are dropped before l0 joins the rest with "/".
        for (Object piece : pieces) {
            if (((String) piece).length() > 0) {
                nonEmpty.add(piece);
            }
        }
        String path = StringConcat.concatPair("/", vi.m_2.l0(nonEmpty, "/",
                null, null, new PinFormatter(8), 30));
        return path;
    }

    /**
     * Maps a path to the Graph root-relative content endpoint, which serves the file's bytes; the
     * drive root itself yields null because it has no content.
     */
    public static String getContentUrl(String virtualPath) {
        String path = normalizePath(virtualPath);
        if (path.length() == 0) {
            return null;
        }
        return StringConcat.concatTriple("https://graph.microsoft.com/v1.0/me/drive/root:",
                path, ":/content");
    }

    /**
     * Returns a Context whose resources use the saved language, or src itself when the language
     * has no tag or the configuration change throws.
     */
    public static Context wrapContext(Context src) {
        AppLanguage language = getSavedLanguage(src);
        String tag = language.languageTag;
        if (tag == null) {
            return src;
        }
        try {
            Locale locale = Locale.forLanguageTag(tag);
            // Copies the current configuration so only the locale list changes and the resources
            // of src stay untouched.
            Configuration configuration = new Configuration(src.getResources().getConfiguration());
            configuration.setLocales(new LocaleList(locale));
            return src.createConfigurationContext(configuration);
        } catch (Throwable tx) {
            String msg = "wrapContext failed language=".concat(language.code);
            Log.e("AppLanguage", msg, tx);
            return src;
        }
    }

    /**
     * Menu state changes are ignored.
     */
    @Override
    public void onStateChanged(MenuState state, boolean allClosing) {

    }

    @Override
    public RequestManager createRequestManager(Glide glide, LifecycleHandle lifecycle, TreeNode treeNode, Context context) {
        return new RequestManager(glide, lifecycle, treeNode, context);
    }

    @Override
    public Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Never retains, whatever the state.
     */
    @Override
    public boolean shouldRetain(MenuState request) {
        return false;
    }

    @Override
    public Object get() {
        // Always supplies Boolean.TRUE through autoboxing.
        return true;
    }

    /**
     * Builds an uploader from the listener in params.c with its own new client, queue and
     * single-thread executor, so no two uploaders share these.
     */
    public Uploader createUploader(com.xiaomi.push.service.b0_2 params) {
        Object obj = params.b;
        UploadListener listener = (UploadListener) params.c;
        OneDriveClient onedriveClient = new OneDriveClient();
        new Command(null, null);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        UploadQueue queue = new UploadQueue();
        return new Uploader(onedriveClient, queue, listener, executorService);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
