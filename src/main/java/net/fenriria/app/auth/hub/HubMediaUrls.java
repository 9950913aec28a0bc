/*
 * Turns a path or URL from the Hub into an absolute URL. Absolute http(s) URLs pass through,
 * protocol-relative ones get the base's scheme, and relative paths are joined to the API base.
 * Each non-empty result then goes through an emulator check that rewrites a localhost or empty
 * host to the emulator's host alias.
 */
package net.fenriria.app.auth.hub;

import android.os.Build;

import androidx.annotation.NonNull;

import app.filebrowser.UiUtils;

import text.StringMatching;
import app.text.StringUtils;

import http3.TileBitmap;

import app.inject.IntentUtils;

import logging.LogFormatter;

import java.util.Locale;

import web.ResourceReference;

/** 将 Hub 返回的相对路径转为可加载的绝对 URL（基于 Hub API 基址）。 */
public final class HubMediaUrls {
  /** 模拟器访问宿主机回环时使用；对应宿主机的 127.0.0.1。 */
  private static final String EMULATOR_HOST_LOOPBACK_ALIAS = "10.0.2.2";
  public static final HubMediaUrls INSTANCE = new HubMediaUrls();

  private HubMediaUrls() {
  }

  /**
   * Returns true on the first match among the fingerprint, model, product and hardware markers;
   * ranchu and goldfish are emulator hardware names.
   */
  private static boolean isProbablyEmulator() {
    String fp = Build.FINGERPRINT;
    if (fp.startsWith("generic") || fp.toLowerCase(Locale.ROOT).contains("emulator")) {
      return true;
    }
    String model = Build.MODEL;
    if (StringUtils.contains(model, "google_sdk", true)
        || StringUtils.contains(model, "Emulator", true)
        || StringUtils.contains(model, "Android SDK built for x86", true)) {
      return true;
    }
    String product = Build.PRODUCT;
    if (StringUtils.contains(product, "sdk_gphone", true)
        || StringUtils.contains(product, "emulator", true)) {
      return true;
    }
    String hw = Build.HARDWARE;
    return StringUtils.contains(hw, "ranchu", true) || StringUtils.contains(hw, "goldfish", true);
  }

  /**
   * 在模拟器中，将主机为空或为 {@code localhost} 的 URL 改为 {@link #EMULATOR_HOST_LOOPBACK_ALIAS}。
   */
  private static String remapLocalhostToEmulatorHost(String resolvedAbsoluteUrl) {
    if (!isProbablyEmulator()) {
      return resolvedAbsoluteUrl;
    }
    TileBitmap parsed = null;
    try {
      ResourceReference urlBuilder = new ResourceReference(1);
      urlBuilder.parse(null, resolvedAbsoluteUrl);
      parsed = urlBuilder.build();
    } catch (IllegalArgumentException e) {
      // 无法解析的 URL 原样返回
    }
    if (parsed == null) {
      return resolvedAbsoluteUrl;
    }
    String host = parsed.host;
    // Only an empty host or localhost, in any letter case, is rewritten; any other host returns
    // the original string unchanged.
    if (!host.equals("") && !StringMatching.equals(host, "localhost", true)) {
      return resolvedAbsoluteUrl;
    }
    ResourceReference rebuilt = parsed.newBuilder();
    rebuilt.host(EMULATOR_HOST_LOOPBACK_ALIAS);
    return rebuilt.build().url;
  }

  @NonNull
  public String resolveAgainstHubApiBase(@NonNull String pathOrUrl) {
    String raw = LogFormatter.valueOrDefault(pathOrUrl, "pathOrUrl", pathOrUrl);
    if (raw.isEmpty()) {
      return raw;
    }
    // The scheme test uses a lowercased copy, but the original string is what gets passed on, so
    // its case is kept.
    String lower = raw.toLowerCase(Locale.ROOT);
    if (StringMatching.startsWith(lower, "http://", false)
        || StringMatching.startsWith(lower, "https://", false)) {
      return remapLocalhostToEmulatorHost(raw);
    }
    if (StringMatching.startsWith(raw, "//", false)) {
      int initFlag = IntentUtils.initFlag;
      String scheme =
          StringUtils.substringBefore(
              StringUtils.trim("https://api.hubservice.example/").toString(), ':');
      if (scheme.isEmpty()) {
        scheme = "https";
      }
      return remapLocalhostToEmulatorHost(UiUtils.concatThree(scheme, ":", raw));
    }
    int initFlag = IntentUtils.initFlag;
    String base = StringUtils.trim("https://api.hubservice.example/").toString();
    // Trailing slashes on the base and leading slashes on the path are trimmed before joining with
    // one slash, so /media/a.png and media/a.png give the same URL.
    String root = StringUtils.trimEndChars(new char[] {'/'}, base);
    String path = StringUtils.trimStartChars(new char[] {'/'}, raw);
    return remapLocalhostToEmulatorHost(UiUtils.concatThree(root, "/", path));
  }
}
