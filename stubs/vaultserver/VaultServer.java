// Stands in for the vault server: a small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that
// does the real work in memory. It serves the endpoints the app's client code calls, with their checks
// (setup code, auth keys compared in constant time, bearer tokens); errors are {"error": "..."} with the
// status code. The state lives in this object and is lost when it stops. Each issue adds its endpoints as
// routes in the table below.
package vaultserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class VaultServer {
   /** A refusal: the status code and the message the app shows. */
   public static final class HttpError extends RuntimeException {
      public final int status;

      public HttpError(int status, String message) {
         super(message);
         this.status = status;
      }
   }

   /** A handler answers with a JsonElement (sent as JSON) or a byte[] (sent as it is). */
   public interface Handler {
      Object handle(Call call) throws IOException;
   }

   /** One request as a handler sees it. */
   public static final class Call {
      public final HttpExchange exchange;
      /** The {name} parts of the route's path. */
      public final Map<String, String> params;
      public final byte[] body;
      /** The signed-in user; null on open routes. */
      public final User user;
      public final String token;

      Call(HttpExchange exchange, Map<String, String> params, byte[] body, User user, String token) {
         this.exchange = exchange;
         this.params = params;
         this.body = body;
         this.user = user;
         this.token = token;
      }

      /** The body as a JSON object; an empty body is {}. */
      public JsonObject json() {
         if (body.length == 0) return new JsonObject(Map.of());
         try {
            JsonElement element = Json.Default.parseToJsonElement(new String(body, StandardCharsets.UTF_8));
            if (element instanceof JsonObject object) return object;
         } catch (RuntimeException e) {
            // answered below
         }
         throw new HttpError(400, "The request isn't valid JSON");
      }

      public String string(String key) {
         if (json().get(key) instanceof JsonPrimitive primitive && primitive.isString()) return primitive.getContent();
         throw new HttpError(400, "Missing " + key);
      }

      public JsonObject object(String key) {
         if (json().get(key) instanceof JsonObject object) return object;
         throw new HttpError(400, "Missing " + key);
      }
   }

   /** What the server keeps per user. Auth keys are kept as their SHA-256. */
   public static final class User {
      public final String id = UUID.randomUUID().toString();
      public String name;
      public String displayName;
      public JsonObject kdf;
      public byte[] authKeyHash;
      public String wrappedVk;
      public JsonObject recoveryKdf;
      public byte[] recoveryAuthKeyHash;
      public String recoveryWrappedVk;
   }

   private record Route(String method, Pattern pattern, List<String> names, boolean open, Handler handler) {
   }

   private static final SecureRandom random = new SecureRandom();

   private final String setupCode;
   private final List<Route> routes = new ArrayList<>();
   /** By name. Guarded by this object, as is all state: every handler runs holding its lock. */
   final Map<String, User> users = new LinkedHashMap<>();
   private final Map<String, User> tokens = new HashMap<>();
   private HttpServer server;
   private ExecutorService executor;
   /** Sync, record versions, History, FX rates and the users list (SyncRoutes). */
   public final SyncRoutes sync;

   public VaultServer(String setupCode) {
      this.setupCode = setupCode;
      accountRoutes();
      updateRoutes();
      telegramRoutes();
      blobRoutes();
      inviteRoutes();
      sync = new SyncRoutes(this);
   }

   /** Binds 127.0.0.1 on a free port and starts serving. */
   public static VaultServer start(String setupCode) throws IOException {
      VaultServer vaultServer = new VaultServer(setupCode);
      vaultServer.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
      vaultServer.executor = Executors.newCachedThreadPool(runnable -> {
         Thread thread = new Thread(runnable, "vault-server");
         thread.setDaemon(true);
         return thread;
      });
      vaultServer.server.setExecutor(vaultServer.executor);
      vaultServer.server.createContext("/", vaultServer::serve);
      vaultServer.server.start();
      return vaultServer;
   }

   public String url() {
      return "http://127.0.0.1:" + server.getAddress().getPort();
   }

   public void stop() {
      server.stop(0);
      executor.shutdownNow();
   }

   /**
    * Adds an endpoint. path may hold {name} parts (one path segment each), e.g.
    * "/api/v1/records/{id}/versions". open: no bearer token needed.
    */
   public void route(String method, String path, boolean open, Handler handler) {
      List<String> names = new ArrayList<>();
      Matcher matcher = Pattern.compile("\\{(\\w+)}").matcher(path);
      StringBuilder regex = new StringBuilder();
      int end = 0;
      while (matcher.find()) {
         regex.append(Pattern.quote(path.substring(end, matcher.start()))).append("([^/]+)");
         names.add(matcher.group(1));
         end = matcher.end();
      }
      regex.append(Pattern.quote(path.substring(end)));
      routes.add(new Route(method, Pattern.compile(regex.toString()), names, open, handler));
   }

   // Account

   private void accountRoutes() {
      route("POST", "/api/v1/auth/prelogin", true, call -> json("kdf", userNamed(call.string("name")).kdf));
      route("POST", "/api/v1/auth/register", true, this::register);
      route("POST", "/api/v1/auth/login", true, call -> {
         User user = userNamed(call.string("name"));
         if (!matches(call.string("authKey"), user.authKeyHash)) {
            throw new HttpError(401, "That master password isn't right.");
         }
         return loginBody(user, user.wrappedVk);
      });
      route("POST", "/api/v1/auth/recovery/prelogin", true,
            call -> json("recoveryKdf", userNamed(call.string("name")).recoveryKdf));
      route("POST", "/api/v1/auth/recovery", true, call -> {
         User user = userNamed(call.string("name"));
         if (!matches(call.string("recoveryAuthKey"), user.recoveryAuthKeyHash)) {
            throw new HttpError(401, "That recovery code isn't right.");
         }
         return loginBody(user, user.recoveryWrappedVk);
      });
      route("POST", "/api/v1/auth/password", false, call -> {
         String current = call.string("currentAuthKey");
         User user = call.user;
         // Both are compared, so neither answer time tells which one matched.
         boolean password = matches(current, user.authKeyHash);
         boolean recovery = matches(current, user.recoveryAuthKeyHash);
         if (!(password | recovery)) throw new HttpError(401, "The current master password is not right.");
         JsonObject kdf = call.object("kdf");
         byte[] authKeyHash = hash(call.string("authKey"));
         String wrappedVk = call.string("wrappedVk");
         user.kdf = kdf;
         user.authKeyHash = authKeyHash;
         user.wrappedVk = wrappedVk;
         return json();
      });
      route("POST", "/api/v1/auth/logout", false, call -> {
         tokens.remove(call.token);
         return json();
      });
      route("POST", "/api/v1/me", false, call -> {
         String displayName = call.string("displayName").trim();
         if (displayName.isEmpty()) throw new HttpError(400, "Enter a name");
         call.user.displayName = displayName;
         return json();
      });
   }

   private Object register(Call call) {
      if (!MessageDigest.isEqual(call.string("setupCode").getBytes(StandardCharsets.UTF_8),
            setupCode.getBytes(StandardCharsets.UTF_8))) {
         throw new HttpError(403, "That setup code isn't right.");
      }
      if (!users.isEmpty()) throw new HttpError(409, "This server already holds a vault.");
      User user = new User();
      user.name = call.string("name").trim();
      user.displayName = call.string("displayName").trim();
      if (user.name.isEmpty()) throw new HttpError(400, "Enter a name");
      if (user.displayName.isEmpty()) user.displayName = user.name;
      user.kdf = call.object("kdf");
      user.authKeyHash = hash(call.string("authKey"));
      user.wrappedVk = call.string("wrappedVk");
      user.recoveryKdf = call.object("recoveryKdf");
      user.recoveryAuthKeyHash = hash(call.string("recoveryAuthKey"));
      user.recoveryWrappedVk = call.string("recoveryWrappedVk");
      users.put(user.name, user);
      return loginBody(user, user.wrappedVk);
   }

   private User userNamed(String name) {
      User user = users.get(name.trim());
      if (user == null) throw new HttpError(404, "No such name on this vault");
      return user;
   }

   /** The answer to register, login, recovery and invite-accept, with a new token. */
   JsonObject loginBody(User user, String wrappedVk) {
      byte[] bytes = new byte[32];
      random.nextBytes(bytes);
      String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
      tokens.put(token, user);
      return json("userId", user.id, "kdf", user.kdf, "name", user.name, "displayName", user.displayName,
            "token", token, "wrappedVk", wrappedVk);
   }

   /** SHA-256 of a Base64 auth key's bytes. */
   static byte[] hash(String authKeyB64) {
      byte[] bytes;
      try {
         bytes = Base64.getDecoder().decode(authKeyB64);
      } catch (IllegalArgumentException e) {
         throw new HttpError(400, "An auth key isn't Base64");
      }
      try {
         return MessageDigest.getInstance("SHA-256").digest(bytes);
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException(e);
      }
   }

   /** Constant-time comparison of a sent auth key with a kept hash. */
   static boolean matches(String authKeyB64, byte[] keptHash) {
      return MessageDigest.isEqual(hash(authKeyB64), keptHash);
   }

   /** A JSON object from key, value pairs; a String value becomes a JSON string. */
   static JsonObject json(Object... keysAndValues) {
      Map<String, JsonElement> map = new LinkedHashMap<>();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         Object value = keysAndValues[i + 1];
         map.put((String) keysAndValues[i], value instanceof JsonElement element ? element
               : value instanceof Number number ? JsonElementKt.JsonPrimitive(number)
               : value instanceof Boolean bool ? JsonElementKt.JsonPrimitive(bool)
               : JsonElementKt.JsonPrimitive((String) value));
      }
      return new JsonObject(map);
   }

   // Telegram: the server's switch, which users have linked the bot, and link codes ("/start CODE", 15 minutes)

   /** Whether Telegram is switched on on this server. */
   public volatile boolean telegramEnabled = true;
   private final Map<String, User> telegramCodes = new HashMap<>();
   private final Map<String, Long> telegramCodeExpiry = new HashMap<>();
   private final java.util.Set<User> telegramLinked = new java.util.HashSet<>();

   /** What the bot does on "/start CODE": links the code's user while the code is valid. */
   public synchronized boolean telegramStart(String code) {
      User user = telegramCodes.remove(code);
      Long expiry = telegramCodeExpiry.remove(code);
      if (user == null || expiry < System.currentTimeMillis()) return false;
      telegramLinked.add(user);
      return true;
   }

   private void telegramRoutes() {
      route("GET", "/api/v1/telegram", false,
            call -> json("enabled", telegramEnabled, "linked", telegramLinked.contains(call.user)));
      route("POST", "/api/v1/telegram/link-code", false, call -> {
         if (!telegramEnabled) throw new HttpError(409, "Telegram isn't switched on on the server yet.");
         String code = String.format("%06d", random.nextInt(1_000_000));
         telegramCodes.put(code, call.user);
         telegramCodeExpiry.put(code, System.currentTimeMillis() + 15 * 60_000L);
         return json("code", code, "link", "https://t.me/vault_reminders_bot?start=" + code);
      });
   }

   // Blobs: a file's ciphertext, raw bytes, PUT once its attachment row is synced (same size and SHA-256), then GET

   /** By attachment id. */
   public final Map<String, byte[]> blobs = new HashMap<>();

   private void blobRoutes() {
      route("PUT", "/api/v1/blobs/{id}", false, call -> {
         String id = call.params.get("id");
         if (call.body.length > 73_400_320) throw new HttpError(413, "That file is too big");
         if (!sync.attachmentMatches(id, call.body.length, sha256Hex(call.body))) {
            throw new HttpError(409, "That file doesn't match its attachment");
         }
         blobs.put(id, call.body);
         sync.blobUploaded(id);
         return json();
      });
      route("GET", "/api/v1/blobs/{id}", false, call -> {
         byte[] blob = blobs.get(call.params.get("id"));
         if (blob == null) throw new HttpError(404, "No such file on the vault server");
         return blob;
      });
   }

   static String sha256Hex(byte[] bytes) {
      try {
         return java.util.HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException(e);
      }
   }

   // Invites: the inviter registers the SHA-256 hex of a random token; whoever holds the token (in the
   // invite's QR code) can accept it once, within a day, becoming the invited user with their own
   // master password. The vault key travels in the QR code, sealed under the code read out.

   private static final long INVITE_LIFETIME_MS = 24 * 60 * 60_000L;

   private static final class Invite {
      String forName;
      String displayName;
      long expiresAt;
      boolean used;
   }

   /** By token hash. */
   private final Map<String, Invite> invites = new HashMap<>();

   private void inviteRoutes() {
      route("POST", "/api/v1/invites", false, call -> {
         String tokenHash = call.string("tokenHash");
         if (!tokenHash.matches("[0-9a-f]{64}")) throw new HttpError(400, "The token hash isn't SHA-256 hex");
         if (invites.containsKey(tokenHash)) throw new HttpError(409, "That invite already exists.");
         Invite invite = new Invite();
         invite.forName = call.string("forName").trim();
         invite.displayName = call.string("displayName").trim();
         if (invite.forName.isEmpty()) throw new HttpError(400, "Enter a name");
         if (users.containsKey(invite.forName)) throw new HttpError(409, "That name is already on this vault.");
         if (invite.displayName.isEmpty()) invite.displayName = invite.forName;
         invite.expiresAt = System.currentTimeMillis() + INVITE_LIFETIME_MS;
         invites.put(tokenHash, invite);
         return json();
      });
      route("POST", "/api/v1/invites/accept", true, call -> {
         Invite invite = invites.get(sha256Hex(call.string("token").getBytes(StandardCharsets.UTF_8)));
         if (invite == null) throw new HttpError(404, "That invite isn't known to the vault server.");
         if (invite.used) throw new HttpError(410, "That invite has already been used.");
         if (invite.expiresAt < System.currentTimeMillis()) throw new HttpError(410, "That invite has expired. Ask for a new one.");
         if (users.containsKey(invite.forName)) throw new HttpError(409, "That name is already on this vault.");
         User user = new User();
         user.name = invite.forName;
         user.displayName = invite.displayName;
         user.kdf = call.object("kdf");
         user.authKeyHash = hash(call.string("authKey"));
         user.wrappedVk = call.string("wrappedVk");
         invite.used = true;
         users.put(user.name, user);
         return loginBody(user, user.wrappedVk);
      });
   }

   // Update feed: GET /updates/latest.json and /updates/<file>.apk, no token, serving what publishUpdate put there

   private String latestJson;
   private final Map<String, byte[]> updateFiles = new HashMap<>();

   /** Publishes latestJson (a Release) and the APK it names, served as /updates/<apkName>. */
   public synchronized void publishUpdate(String latestJson, String apkName, byte[] apk) {
      this.latestJson = latestJson;
      updateFiles.put(apkName, apk);
   }

   private void updateRoutes() {
      route("GET", "/updates/latest.json", true, call -> {
         if (latestJson == null) throw new HttpError(404, "No release published");
         return latestJson;
      });
      route("GET", "/updates/{file}", true, call -> {
         byte[] apk = updateFiles.get(call.params.get("file"));
         if (apk == null) throw new HttpError(404, "Not found");
         return apk;
      });
   }

   // Dispatch

   private void serve(HttpExchange exchange) throws IOException {
      try (exchange) {
         int status = 200;
         Object answer;
         try {
            answer = dispatch(exchange);
         } catch (HttpError e) {
            status = e.status;
            answer = json("error", e.getMessage());
         } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = json("error", "The vault server failed: " + e);
         }
         byte[] bytes;
         if (answer instanceof byte[] raw) {
            bytes = raw;
            exchange.getResponseHeaders().set("content-type", "application/octet-stream");
         } else {
            bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("content-type", "application/json");
         }
         exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
         try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
         }
      }
   }

   private Object dispatch(HttpExchange exchange) throws IOException {
      String path = exchange.getRequestURI().getPath();
      boolean pathKnown = false;
      for (Route route : routes) {
         Matcher matcher = route.pattern.matcher(path);
         if (!matcher.matches()) continue;
         pathKnown = true;
         if (!route.method.equals(exchange.getRequestMethod())) continue;
         Map<String, String> params = new HashMap<>();
         for (int i = 0; i < route.names.size(); i++) params.put(route.names.get(i), matcher.group(i + 1));
         byte[] body;
         try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
         }
         synchronized (this) {
            String token = null;
            User user = null;
            if (!route.open) {
               String authorization = exchange.getRequestHeaders().getFirst("authorization");
               if (authorization != null && authorization.startsWith("Bearer ")) {
                  token = authorization.substring("Bearer ".length());
                  user = tokens.get(token);
               }
               if (user == null) throw new HttpError(401, "Sign in again");
            }
            return route.handler.handle(new Call(exchange, params, body, user, token));
         }
      }
      throw pathKnown ? new HttpError(405, "Method not allowed") : new HttpError(404, "Not found");
   }
}
