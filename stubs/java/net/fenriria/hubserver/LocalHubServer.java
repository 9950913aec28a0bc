/*
 * Every request goes through the synchronized serve, and so do the test helpers, so the plain maps
 * and counters are touched by one caller at a time. route reads a JSON body (for a PUT, from
 * NanoHTTPD's temporary file) and answers the open paths first. For every other path it resolves
 * the bearer token to a user. Replies are success/data envelopes, or success=false with
 * errorMessage, and captcha replies use repCode/repData. Signing in needs a fixed order:
 * captcha/get, then captcha/check, whose single-use captchaVerification send-code consumes, then
 * the single-use code that register or a code login trades for a token.
 */
package net.fenriria.hubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small working replacement for the app's backend ("the hub"), which can't be had: a NanoHTTPD
 * server on 127.0.0.1 that keeps accounts, codes, tokens, saved servers, reading progress, daily
 * stats, captchas and memberships in memory, and exchanges Baidu authorization codes. The app
 * reaches it when the system property {@code fenriria.hub.api_base_url} names {@link #baseUrl()}.
 * A code it "sends" is only stored here and can be read with {@link #lastCodeFor(String)}. No
 * payment ever succeeds: orders stay unpaid; a membership exists only where {@link #setMembership}
 * put it.
 */
public final class LocalHubServer extends NanoHTTPD {

  private static final long CODE_TTL_MS = 10 * 60 * 1000L;

  private final Gson gson = new Gson();
  private final SecureRandom random = new SecureRandom();

  private static final class User {
    long id;
    String email;
    String passwordHash;
    String nickname;
    String avatar;
    boolean profileCompleted;
    String wechatOpenid;
    JsonArray remoteServers = new JsonArray();
    JsonArray networkStorages = new JsonArray();
    Map<String, JsonObject> progress = new LinkedHashMap<>();
    Map<String, JsonObject> dailyStats = new LinkedHashMap<>();
    List<JsonObject> memberships = new ArrayList<>();
    List<JsonObject> orders = new ArrayList<>();
  }

  private static final class Code {
    String code;
    long expiresAt;
  }

  private static final class Captcha {
    int x;
    String secretKey;
  }

  private final Map<Long, User> users = new LinkedHashMap<>();
  private final Map<String, Code> codes = new HashMap<>();
  private final Map<String, Long> tokens = new HashMap<>();
  private final Map<String, Captcha> captchas = new HashMap<>();
  private final Map<String, Boolean> captchaVerifications = new HashMap<>();
  private final List<JsonObject> commodities = new ArrayList<>();
  private String lastCaptchaToken;
  private long nextUserId = 1;
  private long nextOrderId = 1;

  public LocalHubServer() {
    super("127.0.0.1", 0);
  }

  public LocalHubServer startHub() throws IOException {
    start(SOCKET_READ_TIMEOUT, false);
    return this;
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + getListeningPort() + "/";
  }

  /** The last code "sent" to [email] (null if none). */
  public synchronized String lastCodeFor(String email) {
    Code c = codes.get(norm(email));
    return c == null ? null : c.code;
  }

  /** The answer of a pending captcha: the x offset its drag must reach. */
  public synchronized Integer captchaAnswer(String token) {
    Captcha c = captchas.get(token);
    return c == null ? null : c.x;
  }

  /** The answer of the captcha issued last (null once it was checked). */
  public synchronized Integer lastCaptchaAnswer() {
    return captchaAnswer(lastCaptchaToken);
  }

  /** The remote-server list the account [email] keeps on the hub, as JSON. */
  public synchronized String remoteServersOf(String email) {
    return userByEmail(email).remoteServers.toString();
  }

  /** Forgets every issued token, as when they expire. */
  public synchronized void expireAllTokens() {
    tokens.clear();
  }

  /** Adds a commodity to api/commodities (type 2 is a subscription plan). */
  public synchronized void addCommodity(int id, String name, int type, int price, String appleProductId) {
    JsonObject o = new JsonObject();
    o.addProperty("id", id);
    o.addProperty("name", name);
    o.addProperty("shortDescription", name);
    o.addProperty("description", name);
    o.addProperty("price", price);
    o.addProperty("discount", 0);
    o.addProperty("type", type);
    if (appleProductId != null) o.addProperty("appleProductId", appleProductId);
    commodities.add(o);
  }

  /** Records a membership of the account [email] in commodity [commodityId] (what an admin would grant). */
  public synchronized void setMembership(String email, int commodityId, boolean active, String expiryIso,
      String tier, Integer quotaLimit, Integer usedCount) {
    User u = userByEmail(email);
    if (u == null) throw new IllegalArgumentException("no such account");
    u.memberships.removeIf(m -> m.get("commodityId").getAsInt() == commodityId);
    JsonObject m = new JsonObject();
    m.addProperty("commodityId", commodityId);
    m.addProperty("isActive", active);
    m.addProperty("isSubscribed", active);
    if (expiryIso != null) m.addProperty("expiryDate", expiryIso);
    if (tier != null) {
      m.addProperty("membershipTier", tier);
      if (tier.equals("pro")) m.addProperty("proExpiryDate", expiryIso);
      if (tier.equals("basic")) m.addProperty("basicExpiryDate", expiryIso);
    }
    for (JsonObject c : commodities) {
      if (c.get("id").getAsInt() == commodityId) m.addProperty("commodityName", c.get("name").getAsString());
    }
    if (quotaLimit != null) {
      JsonObject usage = new JsonObject();
      usage.addProperty("quotaLimit", quotaLimit);
      usage.addProperty("usedCount", usedCount == null ? 0 : usedCount);
      m.add("memberComicTranslationUsage", usage);
    }
    u.memberships.add(m);
  }

  /** Links a WeChat identity to the account [email] (what a WeChat sign-in on another device would leave). */
  public synchronized void linkWeChat(String email, String openid) {
    userByEmail(email).wechatOpenid = openid;
  }

  @Override
  public synchronized Response serve(IHTTPSession session) {
    try {
      return route(session);
    } catch (Exception e) {
      return json(Response.Status.INTERNAL_ERROR, fail("server_error: " + e.getMessage()));
    }
  }

  private Response route(IHTTPSession s) throws Exception {
    String path = s.getUri().replaceFirst("^/+", "");
    Method m = s.getMethod();
    Map<String, String> files = new HashMap<>();
    if (m == Method.POST || m == Method.PUT || m == Method.DELETE) s.parseBody(files);
    String raw = files.get("postData");
    if (raw == null && m == Method.PUT && files.get("content") != null) {
      // NanoHTTPD keeps a PUT body in a temporary file.
      raw = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(files.get("content"))),
          StandardCharsets.UTF_8);
    }
    JsonObject body = new JsonObject();
    if (raw != null && !path.equals("user/upload-avatar")) {
      try {
        JsonElement e = JsonParser.parseString(raw);
        if (e.isJsonObject()) body = e.getAsJsonObject();
      } catch (Exception ignored) {
        // form or empty body
      }
    }
    Map<String, String> q = new HashMap<>();
    for (Map.Entry<String, List<String>> e : s.getParameters().entrySet()) {
      if (!e.getValue().isEmpty()) q.put(e.getKey(), e.getValue().get(0));
    }

    switch (path) {
      case "captcha/get": return captchaGet();
      case "captcha/check": return captchaCheck(body);
      case "user/send-code": return sendCode(body);
      case "user/check-email": {
        JsonObject d = new JsonObject();
        d.addProperty("exists", userByEmail(q.get("email")) != null);
        return ok(d);
      }
      case "user/login/code": return loginByCode(body, false);
      case "user/app/login/code": return loginByCode(body, true);
      case "user/register": return register(body);
      case "user/login/password":
      case "user/app/login/password": return loginByPassword(body);
      case "api/commodities": return raw(commodities);
      default: break;
    }

    User u = userFor(s);
    if (u == null) return json(Response.Status.UNAUTHORIZED, fail("unauthorized"));
    switch (path) {
      case "user/current": return ok(profile(u));
      case "user/update": {
        if (body.has("nickname") && !body.get("nickname").isJsonNull()) {
          String n = body.get("nickname").getAsString().trim();
          if (n.isEmpty()) return ok400("empty_nickname");
          u.nickname = n;
        }
        if (body.has("avatar") && !body.get("avatar").isJsonNull()) u.avatar = body.get("avatar").getAsString();
        return ok(profile(u));
      }
      case "user/app/onboarding": {
        String p = str(body, "password");
        String n = str(body, "nickname");
        if (p == null || p.length() < 6) return ok400("password_too_short");
        if (n == null || n.trim().isEmpty()) return ok400("empty_nickname");
        u.passwordHash = hash(p);
        u.nickname = n.trim();
        u.profileCompleted = true;
        return ok(profile(u));
      }
      case "user/change-password": {
        if (u.passwordHash == null || !u.passwordHash.equals(hash(str(body, "oldPassword")))) {
          return ok400("wrong_password");
        }
        String np = str(body, "newPassword");
        if (np == null || np.length() < 6) return ok400("password_too_short");
        u.passwordHash = hash(np);
        return message("password_changed");
      }
      case "user/change-password-by-code": {
        if (!takeCode(u.email, str(body, "verificationCode"))) return ok400("invalid_code");
        String np = str(body, "newPassword");
        if (np == null || np.length() < 6) return ok400("password_too_short");
        u.passwordHash = hash(np);
        return message("password_changed");
      }
      case "user/change-email": {
        String e = norm(str(body, "email"));
        if (e.isEmpty()) return ok400("invalid_email");
        if (userByEmail(e) != null) return ok400("email_taken");
        if (!takeCode(e, str(body, "verificationCode"))) return ok400("invalid_code");
        u.email = e;
        return ok(profile(u));
      }
      case "user/delete-account": {
        if (!body.has("confirm") || !body.get("confirm").getAsBoolean()) return ok400("confirm_required");
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        return message("account_deleted");
      }
      case "user/logout": {
        tokens.remove(bearer(s));
        return message("logged_out");
      }
      case "user/remote-servers":
        if (m == Method.PUT) u.remoteServers = body.getAsJsonArray("servers");
        return servers(u.remoteServers);
      case "user/network-storages":
        if (m == Method.PUT) u.networkStorages = body.getAsJsonArray("servers");
        return servers(u.networkStorages);
      case "user/reading-progress":
        if (m == Method.PUT) {
          putProgress(u, body);
          return ok(body);
        }
        return progressList(u);
      case "user/reading-progress/sync": {
        JsonArray items = body.getAsJsonArray("items");
        if (items != null) for (JsonElement e : items) putProgress(u, e.getAsJsonObject());
        return progressList(u);
      }
      case "user/reading-daily-stats/sync": {
        JsonArray items = body.getAsJsonArray("items");
        if (items != null) {
          for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            u.dailyStats.put(str(o, "dayKey") + "|" + str(o, "deviceId"), o);
          }
        }
        return statsList(u, null, null);
      }
      case "user/reading-daily-stats": return statsList(u, q.get("from"), q.get("to"));
      case "user/upload-avatar": {
        if (!files.containsKey("file")) return ok400("no_file");
        // The uploaded file is not kept: only a fresh URL under media/avatar is recorded, and the
        // nanoTime query makes it differ on every upload.
        u.avatar = baseUrl() + "media/avatar/" + u.id + "?v=" + System.nanoTime();
        JsonObject d = new JsonObject();
        d.addProperty("url", u.avatar);
        return ok(d);
      }
      case "user/wechat/unbind":
        u.wechatOpenid = null;
        return message("unbound");
      // These unbind calls change nothing, since an account keeps only a WeChat identity.
      case "user/qq/unbind":
      case "user/weibo/unbind":
      case "user/xiaomi/unbind": return message("unbound");
      case "user/baidu/oauth/token": return baiduToken(body);
      case "api/auth-subscriptions/status": return subscriptionStatus(u, q);
      case "auth/payment/purchase": return createOrder(u, q);
      case "auth/payment/check": return checkOrder(u, q);
      case "auth/payment/orders": return raw(ordersPage(u));
      case "auth/payment/google/prepare":
      case "auth/payment/huawei/prepare": {
        Response r = createOrder(u, q);
        JsonObject o = u.orders.get(u.orders.size() - 1);
        // The store product id is built from the commodity id (commodity 7 gives commodity_7), so
        // no store listing stands behind it.
        o.addProperty("storeProductId", "commodity_" + o.get("commodityId").getAsInt());
        return r;
      }
      case "auth/payment/verify-google":
      case "auth/payment/verify-huawei":
        // No store receipt can be checked here, so no purchase is ever confirmed.
        return ok400("verify_failed");
      case "auth/payment/purchase-subscription-with-balance":
        return json(Response.Status.BAD_REQUEST, fail("insufficient_balance"));
      default: break;
    }
    // Every balance reads as zero, in line with the refused balance purchase above.
    if (path.startsWith("api/user/balance/")) return raw(0);
    if (path.contains("/bind") || path.contains("/login")) {
      // Third-party sign-in can't be checked here: the account SDKs answer "not signed in".
      return ok400("oauth_failed");
    }
    return json(Response.Status.NOT_FOUND, fail("not_found"));
  }

  // ── captcha ──────────────────────────────────────────────────────────

  private Response captchaGet() throws IOException {
    Captcha c = new Captcha();
    // The gap's x is random, from 40 to 199, and check accepts a drag within 5 of it. Both images
    // are flat colour, and the large one has a white 47-pixel square at y 50 to 96 instead of a
    // picture.
    c.x = 40 + random.nextInt(160);
    c.secretKey = randomToken(16).substring(0, 16);
    String token = randomToken(24);
    captchas.put(token, c);
    lastCaptchaToken = token;
    JsonObject d = new JsonObject();
    d.addProperty("originalImageBase64", png(310, 155, 0x3366AA, c.x));
    d.addProperty("jigsawImageBase64", png(47, 155, 0xAA6633, -1));
    d.addProperty("token", token);
    d.addProperty("secretKey", c.secretKey);
    return rep("0000", null, d);
  }

  private Response captchaCheck(JsonObject body) {
    Captcha c = captchas.remove(str(body, "token"));
    if (c == null) return rep("6110", "captcha_expired", null);
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(c.secretKey.getBytes(StandardCharsets.UTF_8), "AES"));
      String point = new String(cipher.doFinal(Base64.getDecoder().decode(str(body, "pointJson"))),
          StandardCharsets.UTF_8);
      int x = JsonParser.parseString(point).getAsJsonObject().get("x").getAsInt();
      if (Math.abs(x - c.x) > 5) return rep("6111", "captcha_mismatch", null);
    } catch (Exception e) {
      return rep("6111", "captcha_mismatch", null);
    }
    String v = randomToken(24);
    captchaVerifications.put(v, true);
    JsonObject d = new JsonObject();
    d.addProperty("captchaVerification", v);
    return rep("0000", null, d);
  }

  // ── accounts ─────────────────────────────────────────────────────────

  private Response sendCode(JsonObject body) {
    String email = norm(str(body, "email"));
    if (!email.contains("@")) return ok400("invalid_email");
    String v = str(body, "captchaVerification");
    if (v == null || captchaVerifications.remove(v) == null) return ok400("captcha_required");
    Code c = new Code();
    c.code = String.format("%06d", random.nextInt(1_000_000));
    c.expiresAt = System.currentTimeMillis() + CODE_TTL_MS;
    codes.put(email, c);
    JsonObject d = new JsonObject();
    d.addProperty("message", "code_sent");
    return ok(d);
  }

  private Response loginByCode(JsonObject body, boolean createIfMissing) {
    String email = norm(str(body, "email"));
    if (!takeCode(email, str(body, "code"))) return ok400("invalid_code");
    User u = userByEmail(email);
    boolean isNew = false;
    if (u == null) {
      if (!createIfMissing) return ok400("account_not_found");
      u = newUser(email, null);
    }
    if (!u.profileCompleted) isNew = true;
    return tokenFor(u, isNew);
  }

  private Response register(JsonObject body) {
    String email = norm(str(body, "email"));
    if (userByEmail(email) != null) return ok400("email_taken");
    if (!takeCode(email, str(body, "verificationCode"))) return ok400("invalid_code");
    String p = str(body, "password");
    if (p == null || p.length() < 6) return ok400("password_too_short");
    User u = newUser(email, hash(p));
    return tokenFor(u, true);
  }

  private Response loginByPassword(JsonObject body) {
    User u = userByEmail(str(body, "email"));
    String p = str(body, "password");
    if (u == null || u.passwordHash == null || p == null || !u.passwordHash.equals(hash(p))) {
      return ok400("wrong_email_or_password");
    }
    return tokenFor(u, false);
  }

  private User newUser(String email, String passwordHash) {
    User u = new User();
    u.id = nextUserId++;
    u.email = email;
    u.passwordHash = passwordHash;
    users.put(u.id, u);
    return u;
  }

  private Response tokenFor(User u, boolean isNewUser) {
    // Tokens never lapse by time: only logout, account deletion and expireAllTokens remove them.
    String token = randomToken(32);
    tokens.put(token, u.id);
    JsonObject d = new JsonObject();
    d.addProperty("token", token);
    d.add("user", profile(u));
    d.addProperty("isNewUser", isNewUser);
    return ok(d);
  }

  private boolean takeCode(String email, String code) {
    Code c = codes.get(norm(email));
    if (c == null || code == null || c.expiresAt < System.currentTimeMillis()) return false;
    if (!c.code.equals(code.trim())) return false;
    codes.remove(norm(email));
    return true;
  }

  private JsonObject profile(User u) {
    JsonObject o = new JsonObject();
    o.addProperty("id", u.id);
    o.addProperty("email", u.email);
    o.addProperty("nickname", u.nickname);
    o.addProperty("avatar", u.avatar);
    o.addProperty("profileCompleted", u.profileCompleted);
    o.addProperty("wechatOpenid", u.wechatOpenid);
    return o;
  }

  private User userFor(IHTTPSession s) {
    Long id = tokens.get(bearer(s));
    return id == null ? null : users.get(id);
  }

  private static String bearer(IHTTPSession s) {
    String h = s.getHeaders().get("authorization");
    if (h == null) return "";
    return h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
  }

  private User userByEmail(String email) {
    String e = norm(email);
    for (User u : users.values()) if (u.email.equals(e)) return u;
    return null;
  }

  // ── sync ─────────────────────────────────────────────────────────────

  private Response servers(JsonArray list) {
    JsonObject d = new JsonObject();
    d.add("servers", list == null ? new JsonArray() : list);
    return ok(d);
  }

  private void putProgress(User u, JsonObject o) {
    String key = str(o, "bookKey");
    if (key == null) key = str(o, "bookUrl");
    if (key == null) key = gson.toJson(o);
    u.progress.put(key, o);
  }

  private Response progressList(User u) {
    JsonArray a = new JsonArray();
    for (JsonObject o : u.progress.values()) a.add(o);
    JsonObject d = new JsonObject();
    d.add("items", a);
    return ok(d);
  }

  private Response statsList(User u, String from, String to) {
    JsonArray a = new JsonArray();
    for (JsonObject o : u.dailyStats.values()) {
      String day = str(o, "dayKey");
      if (from != null && day != null && day.compareTo(from) < 0) continue;
      if (to != null && day != null && day.compareTo(to) > 0) continue;
      a.add(o);
    }
    JsonObject d = new JsonObject();
    d.add("items", a);
    return ok(d);
  }

  // ── Baidu Pan ────────────────────────────────────────────────────────

  /**
   * Exchanges a Baidu authorization code at the OAuth token endpoint (base from the system property
   * {@code fenriria.baidu.oauthBaseUrl}) with the app key and secret the hub holds.
   */
  private Response baiduToken(JsonObject body) throws IOException {
    String url = System.getProperty("fenriria.baidu.oauthBaseUrl", "https://openapi.baidu.com")
        + "/oauth/2.0/token?grant_type=authorization_code&client_id=YOUR_BAIDU_APP_KEY"
        + "&client_secret=YOUR_BAIDU_SECRET_KEY&code=" + URLEncoder.encode(str(body, "code"), "UTF-8")
        + "&redirect_uri=" + URLEncoder.encode(str(body, "redirectUri"), "UTF-8");
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    JsonObject t;
    try (Reader r = new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(),
        StandardCharsets.UTF_8)) {
      t = JsonParser.parseReader(r).getAsJsonObject();
    }
    if (!t.has("access_token")) return ok400(str(t, "error"));
    JsonObject d = new JsonObject();
    d.addProperty("accessToken", str(t, "access_token"));
    d.addProperty("refreshToken", str(t, "refresh_token"));
    d.addProperty("expiresIn", t.get("expires_in").getAsInt());
    return ok(d);
  }

  // ── membership and payments (never paid) ──────────────────────────────

  private Response subscriptionStatus(User u, Map<String, String> q) {
    int commodityId = Integer.parseInt(q.getOrDefault("commodityId", "0"));
    JsonObject env = new JsonObject();
    JsonObject d = null;
    for (JsonObject m : u.memberships) {
      if (m.get("commodityId").getAsInt() == commodityId) d = m;
    }
    if (d == null) {
      d = new JsonObject();
      d.addProperty("commodityId", commodityId);
      d.addProperty("isActive", false);
      d.addProperty("isSubscribed", false);
    }
    env.addProperty("code", 0);
    env.addProperty("success", true);
    env.add("data", d);
    return json(Response.Status.OK, env);
  }

  private Response createOrder(User u, Map<String, String> q) {
    JsonObject o = new JsonObject();
    o.addProperty("paymentId", nextOrderId++);
    o.addProperty("commodityId", Integer.parseInt(q.getOrDefault("commodity_id", "0")));
    o.addProperty("payMethod", q.get("payMethod"));
    // Every order keeps paymentStatus 1 for good, because no path here changes it.
    o.addProperty("paymentStatus", 1);
    u.orders.add(o);
    JsonObject env = new JsonObject();
    env.addProperty("success", true);
    env.add("data", o);
    return json(Response.Status.OK, env);
  }

  private Response checkOrder(User u, Map<String, String> q) {
    long id = Long.parseLong(q.getOrDefault("payment_id", "0"));
    for (JsonObject o : u.orders) {
      if (o.get("paymentId").getAsLong() == id) {
        JsonObject d = new JsonObject();
        d.addProperty("paymentId", id);
        d.addProperty("status", o.get("paymentStatus").getAsInt());
        JsonObject env = new JsonObject();
        env.addProperty("success", true);
        env.add("data", d);
        return json(Response.Status.OK, env);
      }
    }
    return ok400("order_not_found");
  }

  private JsonObject ordersPage(User u) {
    JsonArray a = new JsonArray();
    for (JsonObject o : u.orders) a.add(o);
    JsonObject d = new JsonObject();
    d.add("content", a);
    d.addProperty("totalElements", a.size());
    JsonObject env = new JsonObject();
    env.addProperty("success", true);
    env.add("data", d);
    return env;
  }

  // ── helpers ──────────────────────────────────────────────────────────

  private Response ok(JsonElement data) {
    JsonObject env = new JsonObject();
    env.addProperty("success", true);
    env.add("data", data);
    return json(Response.Status.OK, env);
  }

  private Response message(String msg) {
    JsonObject d = new JsonObject();
    d.addProperty("message", msg);
    return ok(d);
  }

  /** A refused request: HTTP 200 with success=false, the way the app's envelopes read errors. */
  private Response ok400(String msg) {
    return json(Response.Status.OK, fail(msg));
  }

  private static JsonObject fail(String msg) {
    JsonObject env = new JsonObject();
    env.addProperty("success", false);
    env.addProperty("errorMessage", msg);
    return env;
  }

  private Response rep(String code, String msg, JsonObject data) {
    JsonObject env = new JsonObject();
    env.addProperty("repCode", code);
    if (msg != null) env.addProperty("repMsg", msg);
    if (data != null) env.add("repData", data);
    return json(Response.Status.OK, env);
  }

  private Response raw(Object o) {
    return newFixedLengthResponse(Response.Status.OK, "application/json", gson.toJson(o));
  }

  private Response json(Response.Status status, JsonObject o) {
    return newFixedLengthResponse(status, "application/json", gson.toJson(o));
  }

  private static String str(JsonObject o, String k) {
    return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
  }

  private static String norm(String email) {
    return email == null ? "" : email.trim().toLowerCase();
  }

  private String randomToken(int bytes) {
    byte[] b = new byte[bytes];
    random.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }

  private static String hash(String password) {
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-256");
      byte[] d = md.digest(("fenriria-hub:" + password).getBytes(StandardCharsets.UTF_8));
      return Base64.getEncoder().encodeToString(d);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** A solid PNG (the gap, if any, left white), written without java.awt. */
  private static String png(int w, int h, int rgb, int gapX) throws IOException {
    ByteArrayOutputStream raw = new ByteArrayOutputStream();
    for (int y = 0; y < h; y++) {
      raw.write(0);
      for (int x = 0; x < w; x++) {
        boolean gap = gapX >= 0 && x >= gapX && x < gapX + 47 && y >= 50 && y < 97;
        int c = gap ? 0xFFFFFF : rgb;
        raw.write((c >> 16) & 0xFF);
        raw.write((c >> 8) & 0xFF);
        raw.write(c & 0xFF);
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
    java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
        .put((byte) 0).put((byte) 0).put((byte) 0);
    chunk(out, "IHDR", ihdr.array());
    ByteArrayOutputStream z = new ByteArrayOutputStream();
    try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
      d.write(raw.toByteArray());
    }
    chunk(out, "IDAT", z.toByteArray());
    chunk(out, "IEND", new byte[0]);
    return Base64.getEncoder().encodeToString(out.toByteArray());
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    java.util.zip.CRC32 crc = new java.util.zip.CRC32();
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    crc.update(t);
    crc.update(data);
    out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
    out.write(t);
    out.write(data);
    out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
  }

}
